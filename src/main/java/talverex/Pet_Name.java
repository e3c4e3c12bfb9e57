package talverex;

/**
 * Popup for naming a pet, GUI element 53. Nothing opens it; the ticks have nothing to do.
 */
public final class Pet_Name {

    /**
     * Only static members; no instance is ever made.
     */
    private Pet_Name() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }
}
