package objektumok;

public class Scroll_Book extends Objektum {

    public short drop_recipe_id = 0; //the lore entry it shows

    /**
     * Objektum_Builder gives it SCROLL_BOOK type and tab; drop_recipe_id stays 0.
     */
    public Scroll_Book(short id) {
        super(id);
    }
}
