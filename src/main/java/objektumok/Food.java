/*
 * An edible item; Objektum_Builder gives it hunger and health-regeneration stats.
 */
package objektumok;

public class Food extends Objektum {

    public Food(short id) {
        super(id);
    }
}
