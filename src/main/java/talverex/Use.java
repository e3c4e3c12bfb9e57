package talverex;

/**
 * The use popup, GUI element 8. Nothing opens it; the ticks have nothing to do and off() only
 * closes it.
 */
public final class Use {

    /**
     * Only static members; no instance is made.
     */
    private Use() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        GUI_Logic.processing_order((short) 8, false);
    }
}
