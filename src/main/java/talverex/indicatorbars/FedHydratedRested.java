package talverex.indicatorbars;

/**
 * The fed, hydrated and rested indicators, GUI element 98, shown when the option is on. The
 * ticks have nothing to do.
 */
public final class FedHydratedRested {

    /**
     * Only static hooks; the private constructor prevents instances.
     */
    private FedHydratedRested() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }
}
