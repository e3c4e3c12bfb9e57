package talverex;

/**
 * The drop popup, GUI element 10. Nothing opens it; the ticks have nothing to do and off() only
 * closes it.
 */
public final class Drop {

    private Drop() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        // This only hides element 10.
        GUI_Logic.processing_order((short) 10, false);
    }
}
