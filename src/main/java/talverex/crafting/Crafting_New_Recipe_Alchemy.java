package talverex.crafting;

import talverex.GUI_Logic;

/**
 * Panel for working out a new alchemy recipe, GUI element 48. The ticks have nothing to do and off() only closes it.
 */
public final class Crafting_New_Recipe_Alchemy {

    /**
     * Only static members; the private constructor prevents instances from being made.
     */
    private Crafting_New_Recipe_Alchemy() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        GUI_Logic.processing_order((short) 48, false);
    }
}
