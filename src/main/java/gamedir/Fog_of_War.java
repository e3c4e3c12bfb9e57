package gamedir;

/**
 * The fog of war is drawing only; nothing is kept.
 */
public final class Fog_of_War {

    private Fog_of_War() {
    }

    /**
     * Empty. The fog keeps no state, so any arguments are accepted and ignored.
     */
    public static void fastFOW(int isox, int isoy, int radius, float from, float to) {
    }
}
