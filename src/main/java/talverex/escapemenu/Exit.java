package talverex.escapemenu;

import gamedir.Balrum;
import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.font.OWL_String;
import talverex.objects.Button;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

/**
 * Asks before quitting, GUI element 61. Yes (or Enter) stops the frame loop, which then ends
 * the program through Balrum.cleanup(): the config is written and the process exits.
 */
public final class Exit {

    private static Button yes, no;
    private static SimplePanel panel;

    private Exit() {
    }

    private static void init() {
        OWL_String question = new OWL_String(1, 1, 1, 1, 1, 400, Texts.escape_menu[5]);
        int buttonht = 25;
        int panelWD = question.max_width + 30;
        int panelHT = question.all_line_height + 40 + buttonht;
        int buttonwd = panelWD / 2 - 20;
        panel = new SimplePanel(GUI_Variables.horRes / 2 - panelWD / 2, GUI_Variables.verRes / 2 - panelHT / 2, panelWD, panelHT, (short) 61, true, false, false, false, false);
        yes = new Button(panel.stx + 5, panel.endy - buttonht - 5, buttonwd, buttonht, Texts.escape_menu[32], 0, 1f, 1f, 1f, 1f);
        no = new Button(panel.endx - 5 - buttonwd, panel.endy - buttonht - 5, buttonwd, buttonht, Texts.escape_menu[33], 0, 1f, 1f, 1f, 1f);
    }

    public static void open() {
        if (panel == null) init();
        GUI_Logic.processing_order((short) 61, true);
    }

    public static void close() {
        GUI_Logic.processing_order((short) 61, false);
    }

    public static void input() {
        if (panel.x.input() || no.input()) {close(); return;}
        if (yes.input()) Balrum.stop();
    }

    public static void logic() {
        if (Input_Logic.isEnterPressed()) {Input_Logic.useUpEnters(); Balrum.stop();}
    }
}
