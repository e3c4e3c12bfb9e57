package talverex.crafting;

import talverex.GUI_Logic;

/**
 * Panel for naming a crafted item, GUI element 22. The ticks have nothing to do and
 * open_and_close() only toggles the panel.
 */
public final class Add_Name {

    /**
     * Only static members; the private constructor prevents instances.
     */
    private Add_Name() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void open_and_close() {
        // Flips the active state: open closes, closed opens.
        GUI_Logic.processing_order((short) 22, !GUI_Logic.active((short) 22));
    }
}
