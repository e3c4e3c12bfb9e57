package talverex.indicatorbars;

/**
 * The pet's health and mana bars, GUI element 104, shown when the option is on. The ticks
 * have nothing to do.
 */
public final class PetHealthMana {

    /**
     * Only static hooks; the private constructor prevents instances.
     */
    private PetHealthMana() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }
}
