package talverex.escapemenu;

import gamedir.Globals;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.objects.SimplePanel;

/**
 * The load panel of the main menu and of the game over screen, GUI element 40. Loading a chosen
 * save comes with the save system; until then it only opens and closes.
 */
public final class Load_Main_Menu_or_GameOver {

    private static SimplePanel panel;
    private static boolean fromMainMenu = false;

    private Load_Main_Menu_or_GameOver() {
    }

    /**
     * Finds the saves, and with them the continue save.
     */
    public static void init() {
        Globals.saveFileNames.loadFile();
    }

    public static void open() {
        if (panel == null) {
            int wd = 500, ht = 400;
            panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 40, true, false, false, false, false);
        }
        // The main menu hides itself right after this; closing brings it back.
        fromMainMenu = GUI_Logic.active((short) 39);
        GUI_Logic.processing_order((short) 40, true);
    }

    public static void off() {
        GUI_Logic.processing_order((short) 40, false);
        if (fromMainMenu) {
            fromMainMenu = false;
            GUI_Logic.processing_order((short) 39, true);
        }
    }

    public static void input() {
        if (panel.x.input()) off();
    }

    public static void logic60() {
        panel.logic60();
    }
}
