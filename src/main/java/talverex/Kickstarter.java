package talverex;

/**
 * The Kickstarter panel, GUI element 102.
 * Nothing opens it; the ticks have nothing to do and close() only closes it.
 */
public final class Kickstarter {

    /**
     * Only static members; the private constructor prevents instances.
     */
    private Kickstarter() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void close() {
        GUI_Logic.processing_order((short) 102, false);
    }
}
