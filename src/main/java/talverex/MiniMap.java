package talverex;

import talverex.objects.SimplePanel;

/**
 * The minimap, GUI element 91, in the top-right corner.
 */
public final class MiniMap {

    private static SimplePanel panel;

    private MiniMap() {
    }

    /**
     * Opens or closes the panel; it is built at its first opening.
     */
    public static void onoff() {
        if (panel == null) {
            // 210 from the right edge leaves a 10 margin beside the 200-wide panel; e.g. x is 1710
            // at 1920.
            panel = new SimplePanel(GUI_Variables.horRes - 210, 10, 200, 200, (short) 91, true, false, false, false, false);
        }
        GUI_Logic.processing_order((short) 91, !GUI_Logic.active((short) 91));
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
