package talverex.escapemenu;

import talverex.GUI_Logic;

/**
 * The question before deleting a save, GUI element 46. It is asked from the save list, which comes
 * with the save system; until then the ticks have nothing to do and off() only closes it.
 */
public final class Delete_Save {

    private Delete_Save() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void off() {
        GUI_Logic.processing_order((short) 46, false);
    }
}
