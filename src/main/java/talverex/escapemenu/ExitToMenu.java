/*
 * Asks for confirmation above the escape menu and builds its question the first time it opens. A
 * yes, by click or by Enter, goes through yes(). It closes this panel and the escape menu before
 * calling return_to_main_menu.
 */
package talverex.escapemenu;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.Main_Menu;
import talverex.texts.Texts;

/**
 * Asks before leaving the game for the main menu, GUI element 60.
 */
public final class ExitToMenu {

    private static Question question;

    private ExitToMenu() {
    }

    public static void open() {
        if (question == null) question = new Question(Texts.escape_menu[6], (short) 60);
        GUI_Logic.processing_order((short) 60, true);
    }

    public static void close() {
        GUI_Logic.processing_order((short) 60, false);
    }

    private static void yes() {
        // EscapeMenu.close() also clears Balrum.pause, so the game is unpaused before the switch
        // to the main menu.
        close();
        EscapeMenu.close();
        Main_Menu.return_to_main_menu();
    }

    public static void input() {
        switch (question.input()) {
            case 0: close(); break;
            case 1: yes(); break;
        }
    }

    public static void logic() {
        if (Input_Logic.isEnterPressed()) {Input_Logic.useUpEnters(); yes();}
    }
}
