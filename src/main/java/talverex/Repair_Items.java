package talverex;

/**
 * Panel for repairing items, GUI element 66. Nothing opens it; the ticks have nothing to do and
 * off() only closes it.
 */
public final class Repair_Items {

    /**
     * Only static members; the private constructor prevents instances.
     */
    private Repair_Items() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        GUI_Logic.processing_order((short) 66, false);
    }
}
