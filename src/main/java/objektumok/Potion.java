/*
 * A potion item, built from its item id like any other Objektum.
 */
package objektumok;

public class Potion extends Objektum {

    public Potion(short id) {
        super(id);
    }
}
