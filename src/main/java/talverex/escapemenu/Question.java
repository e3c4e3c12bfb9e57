package talverex.escapemenu;

import talverex.GUI_Variables;
import talverex.font.OWL_String;
import talverex.objects.Button;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

/**
 * A yes/no question panel in the middle of the screen, sized to its text; the question panels
 * (Exit, ExitToMenu, Overwrite_Save, Delete_Save) each hold one.
 */
public final class Question {

    public final Button yes, no;
    private final SimplePanel panel;

    public Question(CharSequence text, short id) {
        // Wrapped at 400 px. The panel is 30 px wider than the widest line and tall enough for the
        // text, the buttons and 40 px of margin.
        OWL_String question = new OWL_String(1, 1, 1, 1, 1, 400, text);
        int buttonht = 25;
        int panelWD = question.max_width + 30;
        int panelHT = question.all_line_height + 40 + buttonht;
        // The two buttons split the width, 5 px from the outer edges. A 430 px panel gives 195 px
        // buttons.
        int buttonwd = panelWD / 2 - 20;
        panel = new SimplePanel(GUI_Variables.horRes / 2 - panelWD / 2, GUI_Variables.verRes / 2 - panelHT / 2, panelWD, panelHT, id, true, false, false, false, false);
        yes = new Button(panel.stx + 5, panel.endy - buttonht - 5, buttonwd, buttonht, Texts.escape_menu[32], 0, 1f, 1f, 1f, 1f);
        no = new Button(panel.endx - 5 - buttonwd, panel.endy - buttonht - 5, buttonwd, buttonht, Texts.escape_menu[33], 0, 1f, 1f, 1f, 1f);
    }

    /**
     * 1 when yes was clicked, 0 when the panel's close button or no was, else -1.
     */
    public int input() {
        // Closing the panel counts as no.
        if (panel.x.input() || no.input()) return 0;
        return yes.input() ? 1 : -1;
    }
}
