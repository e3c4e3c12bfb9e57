package talverex.crafting;

import talverex.GUI_Logic;

/**
 * Butter churn panel, GUI element 108. The ticks have nothing to do and off() only closes it.
 */
public final class Crafting_Churn {

    /**
     * Only static members; the private constructor prevents instances.
     */
    private Crafting_Churn() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        GUI_Logic.processing_order((short) 108, false);
    }
}
