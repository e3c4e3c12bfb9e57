package gamedir;

/**
 * Light maps are drawing only and are not built; the tile distance is computed for real.
 */
public final class Lighting {

    private Lighting() {
    }

    /** Tiles between two tiles, counting a diagonal step as one. */
    public static int howManyTilesBetween(int x1, int y1, int x2, int y2) {
        // From (0,0) to (3,1) this gives 3.
        return Math.max(Math.abs(x1 - x2), Math.abs(y1 - y2));
    }

    public static void reInitLightingArrays() {
    }
}
