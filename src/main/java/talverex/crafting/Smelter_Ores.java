package talverex.crafting;

import talverex.GUI_Logic;

/**
 * Smelter panel for ores, GUI element 47. The ticks have nothing to do and off() only closes it.
 */
public final class Smelter_Ores {

    private Smelter_Ores() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        // Only removes element 47 from the processing order; nothing else is reset.
        GUI_Logic.processing_order((short) 47, false);
    }
}
