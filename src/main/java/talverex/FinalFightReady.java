package talverex;

/**
 * The question before the final fight, GUI element 106.
 * Nothing opens it; the ticks have nothing to do and close() only closes it.
 */
public final class FinalFightReady {

    /**
     * Only static members; the private constructor keeps instances from being made.
     */
    private FinalFightReady() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void close() {
        GUI_Logic.processing_order((short) 106, false);
    }
}
