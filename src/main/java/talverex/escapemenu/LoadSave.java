/*
 * Builds the panel and its four bottom buttons on the first open() and refills the shared SaveRow
 * list every time it opens. input() checks the close button first, then the list's scroll, then
 * the buttons. The chosen row's id, or -1 when no row is chosen, gates save, load and delete.
 * Overwrite and delete pass control to their question panels, and a successful load closes this
 * panel and the escape menu.
 */
package talverex.escapemenu;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import savesystem.Load;
import savesystem.Save;

/**
 * The in-game save and load panel, GUI element 58, opened from the escape menu: the save list,
 * a new save, saving over the chosen save (asked first), loading it, and deleting it (asked
 * first).
 */
public final class LoadSave {

    private static SimplePanel panel;
    public static SimpleButton newSave, save, load, delete;

    private LoadSave() {
    }

    private static void init() {
        int wd = 500, ht = 400;
        panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 58, true, false, false, false, false);
        // The buttons form one row 50 pixels above the panel's bottom edge, each 105 wide with 10
        // pixel gaps, so 4*105 + 3*10 = 450 of the 500 width.
        int y = panel.endy - 50;
        newSave = new SimpleButton(Texts.escape_menu[15], panel.rajzx + 10, y, 105, 30, (short) -1, 1f, 1f, 1f, 1f);
        save = new SimpleButton(Texts.escape_menu[16], newSave.endx + 10, y, 105, 30, (short) -1, 1f, 1f, 1f, 1f);
        load = new SimpleButton(Texts.escape_menu[17], save.endx + 10, y, 105, 30, (short) -1, 1f, 1f, 1f, 1f);
        delete = new SimpleButton(Texts.escape_menu[18], load.endx + 10, y, 105, 30, (short) -1, 1f, 1f, 1f, 1f);
    }

    public static void open() {
        if (panel == null) init();
        SaveRow.fill();
        GUI_Logic.processing_order((short) 58, true);
    }

    public static void close() {
        GUI_Logic.processing_order((short) 58, false);
    }

    public static void input() {
        if (panel.x.input()) {close(); return;}
        // A click used by the scroll returns here, so the same click is not also read as a button
        // press.
        if (SaveRow.scroll.inputs()) return;
        int chosen = SaveRow.chosen();
        if (newSave.input()) {
            // A new save needs no chosen row; the list is refilled so the new save appears at its
            // top.
            Save.save(Save.newSaveID());
            SaveRow.fill();
        } else if (save.input() && chosen != -1) {
            Overwrite_Save.open(chosen);
        } else if (load.input() && chosen != -1 && Load.requestLoad(chosen)) {
            close();
            EscapeMenu.close();
        } else if (delete.input() && chosen != -1) {
            Delete_Save.open(chosen);
        }
    }

    public static void logic() {
    }

    public static void logic60() {
        panel.logic60();
        SaveRow.scroll.logic60();
    }
}
