package talverex.escapemenu;

import talverex.GUI_Logic;

/**
 * The question before overwriting a save, GUI element 56. It is asked from the save list, which comes
 * with the save system; until then the ticks have nothing to do and off() only closes it.
 */
public final class Overwrite_Save {

    private Overwrite_Save() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        GUI_Logic.processing_order((short) 56, false);
    }
}
