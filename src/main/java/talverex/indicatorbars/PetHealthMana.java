package talverex.indicatorbars;

/**
 * The pet's health and mana bars, GUI element 104, shown when the option is on. Their
 * values come with the play HUD; until then the ticks have nothing to do.
 */
public final class PetHealthMana {

    private PetHealthMana() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }
}
