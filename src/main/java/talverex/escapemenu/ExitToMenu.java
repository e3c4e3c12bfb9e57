package talverex.escapemenu;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.Main_Menu;
import talverex.font.OWL_String;
import talverex.objects.Button;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

/**
 * Asks before leaving the game for the main menu, GUI element 60.
 */
public final class ExitToMenu {

    private static Button yes, no;
    private static SimplePanel panel;

    private ExitToMenu() {
    }

    private static void init() {
        OWL_String question = new OWL_String(1, 1, 1, 1, 1, 400, Texts.escape_menu[6]);
        int buttonht = 25;
        int panelWD = question.max_width + 30;
        int panelHT = question.all_line_height + 40 + buttonht;
        int buttonwd = panelWD / 2 - 20;
        panel = new SimplePanel(GUI_Variables.horRes / 2 - panelWD / 2, GUI_Variables.verRes / 2 - panelHT / 2, panelWD, panelHT, (short) 60, true, false, false, false, false);
        yes = new Button(panel.stx + 5, panel.endy - buttonht - 5, buttonwd, buttonht, Texts.escape_menu[32], 0, 1f, 1f, 1f, 1f);
        no = new Button(panel.endx - 5 - buttonwd, panel.endy - buttonht - 5, buttonwd, buttonht, Texts.escape_menu[33], 0, 1f, 1f, 1f, 1f);
    }

    public static void open() {
        if (panel == null) init();
        GUI_Logic.processing_order((short) 60, true);
    }

    public static void close() {
        GUI_Logic.processing_order((short) 60, false);
    }

    private static void yes() {
        close();
        EscapeMenu.close();
        Main_Menu.return_to_main_menu();
    }

    public static void input() {
        if (panel.x.input() || no.input()) {close(); return;}
        if (yes.input()) yes();
    }

    public static void logic() {
        if (Input_Logic.isEnterPressed()) {Input_Logic.useUpEnters(); yes();}
    }
}
