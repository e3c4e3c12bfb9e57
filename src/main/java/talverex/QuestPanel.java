package talverex;

import talverex.objects.SimplePanel;

/**
 * The quest journal, GUI element 27, centred.
 */
public final class QuestPanel {

    private static SimplePanel panel;

    private QuestPanel() {
    }

    /**
     * Opens or closes the panel; it is built at its first opening.
     */
    public static void onoff() {
        if (panel == null) {
            // Half of 500x400 is subtracted to centre it; e.g. at 1920x1080 it starts at 710, 340.
            panel = new SimplePanel(GUI_Variables.horRes / 2 - 250, GUI_Variables.verRes / 2 - 200, 500, 400, (short) 27, true, false, false, false, false);
        }
        GUI_Logic.processing_order((short) 27, !GUI_Logic.active((short) 27));
    }

    public static void off() {
        GUI_Logic.processing_order((short) 27, false);
    }

    public static void input() {
        // The close button only closes; onoff() is not called because it would toggle.
        if (panel.x.input()) off();
    }

    public static void logic60() {
        panel.logic60();
    }

    public static void logic() {
    }
}
