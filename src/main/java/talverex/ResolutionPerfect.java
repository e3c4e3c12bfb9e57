package talverex;

/**
 * Panel 97, the resolution notice; it has no content here.
 */
public final class ResolutionPerfect {

    /**
     * Only static members; no instance is ever made.
     */
    private ResolutionPerfect() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void close() {
        GUI_Logic.processing_order((short) 97, false);
    }
}
