package talverex.escapemenu;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.font.OWL_String;
import talverex.objects.Button;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import savesystem.Save;

/**
 * The question before saving over a save, GUI element 56, asked from LoadSave; yes (or Enter)
 * saves the game in play over it.
 */
public final class Overwrite_Save {

    public static Button yes, no;
    private static SimplePanel panel;
    private static int saveID;
    /** The save list panel asked from (LoadSave 58 or Load_Main_Menu_or_GameOver 40), hidden meanwhile. */
    private static short under;

    private Overwrite_Save() {
    }

    public static void open(int id) {
        if (panel == null) {
            OWL_String question = new OWL_String(1, 1, 1, 1, 1, 400, Texts.escape_menu[7]);
            int panelWD = question.max_width + 30, panelHT = question.all_line_height + 65, buttonwd = panelWD / 2 - 20;
            panel = new SimplePanel(GUI_Variables.horRes / 2 - panelWD / 2, GUI_Variables.verRes / 2 - panelHT / 2, panelWD, panelHT, (short) 56, true, false, false, false, false);
            yes = new Button(panel.stx + 5, panel.endy - 30, buttonwd, 25, Texts.escape_menu[32], 0, 1f, 1f, 1f, 1f);
            no = new Button(panel.endx - 5 - buttonwd, panel.endy - 30, buttonwd, 25, Texts.escape_menu[33], 0, 1f, 1f, 1f, 1f);
        }
        saveID = id;
        under = GUI_Logic.active((short) 58) ? (short) 58 : (short) 40;
        GUI_Logic.processing_order(under, false);
        GUI_Logic.processing_order((short) 56, true);
    }

    private static void yes() {
        off();
        Save.save(saveID);
        SaveRow.fill();
    }

    public static void logic() {
        if (Input_Logic.isEnterPressed()) {Input_Logic.useUpEnters(); yes();}
    }

    public static void input() {
        if (panel.x.input() || no.input()) {off(); return;}
        if (yes.input()) yes();
    }

    public static void off() {
        GUI_Logic.processing_order((short) 56, false);
        GUI_Logic.processing_order(under, true);
    }
}
