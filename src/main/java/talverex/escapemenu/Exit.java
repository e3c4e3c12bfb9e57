package talverex.escapemenu;

import gamedir.Balrum;
import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.texts.Texts;

/**
 * Asks before quitting, GUI element 61. Yes (or Enter) stops the frame loop, which then ends
 * the program through Balrum.cleanup(): the config is written and the process exits.
 */
public final class Exit {

    private static Question question;

    private Exit() {
    }

    public static void open() {
        if (question == null) question = new Question(Texts.escape_menu[5], (short) 61);
        GUI_Logic.processing_order((short) 61, true);
    }

    public static void close() {
        GUI_Logic.processing_order((short) 61, false);
    }

    public static void input() {
        switch (question.input()) {
            case 0: close(); break;
            // Only stops the loop, so the config still gets written by Balrum.cleanup before the
            // process exits.
            case 1: Balrum.stop(); break;
        }
    }

    public static void logic() {
        // Enter confirms like yes and is used up first.
        if (Input_Logic.isEnterPressed()) {Input_Logic.useUpEnters(); Balrum.stop();}
    }
}
