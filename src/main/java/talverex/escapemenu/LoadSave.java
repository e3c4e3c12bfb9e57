package talverex.escapemenu;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.objects.SimplePanel;

/**
 * The in-game save and load panel, GUI element 58. Saving and loading come with the save
 * system; until then it only opens and closes.
 */
public final class LoadSave {

    private static SimplePanel panel;

    private LoadSave() {
    }

    public static void open() {
        if (panel == null) {
            int wd = 500, ht = 400;
            panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 58, true, false, false, false, false);
        }
        GUI_Logic.processing_order((short) 58, true);
    }

    public static void close() {
        GUI_Logic.processing_order((short) 58, false);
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
