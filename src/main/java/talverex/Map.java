package talverex;

import talverex.objects.SimplePanel;

/**
 * The world map, GUI element 37, covering the screen but for a 100 margin.
 */
public final class Map {

    private static SimplePanel panel;

    private Map() {
    }

    /**
     * Opens or closes the panel; it is built at its first opening.
     */
    public static void onoff() {
        if (panel == null) {
            // A 100 margin on each side takes 200 from each dimension; e.g. 1920x1080 gives
            // 1720x880.
            panel = new SimplePanel(100, 100, GUI_Variables.horRes - 200, GUI_Variables.verRes - 200, (short) 37, true, false, false, false, false);
        }
        // Toggles: an active map closes and an inactive one opens.
        GUI_Logic.processing_order((short) 37, !GUI_Logic.active((short) 37));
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
