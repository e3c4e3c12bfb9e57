package gamedir;

import java.util.ArrayList;

/**
 * Blood and other stains on the ground, on the tiles of the map; the oldest goes when there are
 * more than MAX. Drawing them is the renderer's part.
 */
public final class Layer0_DynamicDecals {

    public static final int MAX = 100;
    /** Tiles of the stains, {isox, isoy}, oldest first. */
    public static final ArrayList<int[]> decals = new ArrayList<>();

    private Layer0_DynamicDecals() {
    }

    public static void placeBloodDecal(int isox, int isoy) {
        decals.add(new int[]{isox, isoy});
        // At most MAX (100) stains are kept. The 101st drops the oldest.
        if (decals.size() > MAX) decals.remove(0);
    }
}
