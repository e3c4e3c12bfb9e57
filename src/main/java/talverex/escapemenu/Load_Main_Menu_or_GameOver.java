package talverex.escapemenu;

import gamedir.Globals;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.Main_Menu;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import savesystem.Load;

/**
 * The load panel of the main menu and of the game over screen, GUI element 40: the save list,
 * loading the chosen save and deleting it (asked first).
 */
public final class Load_Main_Menu_or_GameOver {

    private static SimplePanel panel;
    public static SimpleButton load, delete;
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
            load = new SimpleButton(Texts.escape_menu[17], panel.rajzx + 10, panel.endy - 50, 105, 30, (short) -1, 1f, 1f, 1f, 1f);
            // Delete sits on load's row, 10 px to its right.
            delete = new SimpleButton(Texts.escape_menu[18], load.endx + 10, load.sty, 105, 30, (short) -1, 1f, 1f, 1f, 1f);
        }
        SaveRow.fill();
        // The main menu hides itself right after this; closing brings it back.
        fromMainMenu = GUI_Logic.active((short) 39);
        GUI_Logic.processing_order((short) 40, true);
    }

    /**
     * Back to the main menu, whose continue button follows the saves left.
     */
    public static void off() {
        GUI_Logic.processing_order((short) 40, false);
        if (fromMainMenu) {
            fromMainMenu = false;
            // After deletions there may be no continue save left (-1), so the continue button is
            // disabled.
            if (Globals.continueFolderID_inGlobals == -1) Main_Menu.main_menu.deactivate(0);
            else Main_Menu.main_menu.activate(0);
            GUI_Logic.processing_order((short) 39, true);
        }
    }

    public static void input() {
        if (panel.x.input()) {off(); return;}
        // A click taken by the list's scroll goes no further.
        if (SaveRow.scroll.inputs()) return;
        int chosen = SaveRow.chosen();
        if (load.input() && chosen != -1 && Load.requestLoad(chosen)) {
            // Closed directly rather than through off(), so the main menu does not come back over
            // the loaded game. The flag is cleared for the next open.
            fromMainMenu = false;
            GUI_Logic.processing_order((short) 40, false);
        } else if (delete.input() && chosen != -1) {
            Delete_Save.open(chosen);
        }
    }

    public static void logic60() {
        panel.logic60();
        SaveRow.scroll.logic60();
    }
}
