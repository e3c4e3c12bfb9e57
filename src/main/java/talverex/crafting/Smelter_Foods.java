package talverex.crafting;

import talverex.GUI_Logic;

/**
 * Smelter panel for foods, GUI element 24. The ticks have nothing to do and off() only closes it.
 */
public final class Smelter_Foods {

    private Smelter_Foods() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        // Only removes element 24 from the processing order; nothing else is reset.
        GUI_Logic.processing_order((short) 24, false);
    }
}
