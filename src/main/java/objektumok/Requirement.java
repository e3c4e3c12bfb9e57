package objektumok;

/**
 * The attributes an item needs before it can be used.
 */
public class Requirement {

    /**
     * Objektum_Builder.req fills them in the order strength, dexterity, intellect.
     */
    public int strength, dexterity, intellect;
}
