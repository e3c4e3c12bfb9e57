package talverex;

import talverex.objects.SimplePanel;

/**
 * The new game's character panel, GUI element 99, opened from the main menu. Making the
 * character comes with the new game; until then it only opens and closes.
 */
public final class CharacterGeneratePanel {

    private static SimplePanel panel;

    private CharacterGeneratePanel() {
    }

    public static void open() {
        if (panel == null) {
            int wd = 600, ht = 450;
            panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 99, true, false, false, false, false);
        }
        GUI_Logic.processing_order((short) 99, true);
    }

    /**
     * Back to the main menu, which hid itself when this opened.
     */
    public static void close() {
        GUI_Logic.processing_order((short) 99, false);
        GUI_Logic.processing_order((short) 39, true);
    }

    public static void input() {
        if (panel.x.input()) close();
    }

    public static void logic() {
    }

    public static void logic60() {
        panel.logic60();
    }
}
