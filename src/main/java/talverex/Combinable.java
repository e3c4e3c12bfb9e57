package talverex;

import talverex.objects.SimplePanel;

/**
 * The panel for combining two items, GUI element 26, centred.
 */
public final class Combinable {

    private static SimplePanel panel;

    private Combinable() {
    }

    /**
     * Opens or closes the panel; it is built at its first opening.
     */
    public static void onoff() {
        if (panel == null) {
            // The position is taken from the resolution at first opening and kept.
            panel = new SimplePanel(GUI_Variables.horRes / 2 - 150, GUI_Variables.verRes / 2 - 100, 300, 200, (short) 26, true, false, false, false, false);
        }
        // This toggles the panel: it opens if hidden and closes if shown.
        GUI_Logic.processing_order((short) 26, !GUI_Logic.active((short) 26));
    }

    public static void off() {
        GUI_Logic.processing_order((short) 26, false);
    }

    public static void input() {
        if (panel.x.input()) off();
    }

    public static void logic60() {
        panel.logic60();
    }

    public static void logic() {
    }
}
