package gamedir;

/**
 * Hover_in_World maps a pixel to its tile diamond by arithmetic, so there is no mouse map
 * (pixel table) to compile.
 */
public final class Mousemap {

    private Mousemap() {
    }

    /**
     * There is no table to build, so this call does nothing.
     */
    public static void mousemapcompile() {
    }
}
