package talverex;

/**
 * Popup for a note on the map, GUI element 90. Nothing opens it; the ticks have nothing to do
 * and close() only closes it.
 */
public final class MapNotePanel {

    /**
     * Only static members; the private constructor prevents instances.
     */
    private MapNotePanel() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void close() {
        GUI_Logic.processing_order((short) 90, false);
    }
}
