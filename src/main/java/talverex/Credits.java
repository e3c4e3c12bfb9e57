package talverex;

/**
 * The credits panel, GUI element 103.
 * Nothing opens it; the ticks have nothing to do and close() only closes it.
 */
public final class Credits {

    private Credits() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void close() {
        // This only hides element 103.
        GUI_Logic.processing_order((short) 103, false);
    }
}
