package talverex.crafting;

import talverex.GUI_Logic;

/**
 * Panel for working out a new cooking recipe, GUI element 42. The ticks have nothing to do and off() only closes it.
 */
public final class Crafting_New_Recipe_Cooking {

    /**
     * Only static members; the private constructor prevents instances from being made.
     */
    private Crafting_New_Recipe_Cooking() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        GUI_Logic.processing_order((short) 42, false);
    }
}
