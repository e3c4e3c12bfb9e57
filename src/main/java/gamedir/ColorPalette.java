package gamedir;

/**
 * The colour palette only tints drawing, and no palette file is shipped.
 */
public final class ColorPalette {

    private ColorPalette() {
    }

    /**
     * This reads nothing, so drawing keeps its untinted colours.
     */
    public static void readPalette() {
    }
}
