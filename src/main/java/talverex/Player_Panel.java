package talverex;

import talverex.objects.SimplePanel;

/**
 * The character sheet, GUI element 25, centred.
 */
public final class Player_Panel {

    private static SimplePanel panel;

    private Player_Panel() {
    }

    /**
     * Opens or closes the panel; it is built at its first opening.
     */
    public static void onoff() {
        if (panel == null) {
            // Half of 400x450 is subtracted to centre it; e.g. at 1920x1080 it starts at 760, 315.
            panel = new SimplePanel(GUI_Variables.horRes / 2 - 200, GUI_Variables.verRes / 2 - 225, 400, 450, (short) 25, true, false, false, false, false);
        }
        GUI_Logic.processing_order((short) 25, !GUI_Logic.active((short) 25));
    }

    public static void input() {
        if (panel.x.input()) onoff();
    }

    public static void logic60() {
        panel.logic60();
    }

    public static void logic() {
    }
}
