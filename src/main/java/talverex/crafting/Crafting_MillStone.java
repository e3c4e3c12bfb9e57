package talverex.crafting;

import talverex.GUI_Logic;

/**
 * Millstone panel, GUI element 89. The ticks have nothing to do and off() only closes it.
 */
public final class Crafting_MillStone {

    /**
     * Only static members; the private constructor prevents instances.
     */
    private Crafting_MillStone() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        GUI_Logic.processing_order((short) 89, false);
    }
}
