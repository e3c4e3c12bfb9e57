package gamedir;

import objektumok.Objektum;

/**
 * The plants by their sprite: the item a wild plant gives, the icon of a farmed one. No plant
 * sprite is known, so every sprite gives none.
 */
public final class Plants_Database {

    private Plants_Database() {
    }

    /** The item a wild plant gives, null for none. */
    public static Objektum plantNonFarming(int sprite) {
        // No sprite gives an item, so callers must handle null.
        return null;
    }

    /** The icon of a farmed plant, -1 for none. */
    public static short plantIcon(int sprite) {
        // Always -1, for every sprite.
        return -1;
    }
}
