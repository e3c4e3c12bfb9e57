package talverex;

/**
 * The end-of-beta notice, GUI element 96.
 * Nothing opens it; the ticks have nothing to do and close() only closes it.
 */
public final class BetaOverPanel {

    private BetaOverPanel() {
    }

    public static void logic60() {
    }

    public static void input() {
    }

    public static void close() {
        // This only hides element 96; nothing else is reset.
        GUI_Logic.processing_order((short) 96, false);
    }
}
