package talverex.escapemenu;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.texts.Texts;

import savesystem.Save;

/**
 * The question before saving over a save, GUI element 56, asked from LoadSave; yes (or Enter)
 * saves the game in play over it.
 */
public final class Overwrite_Save {

    public static Question question;
    private static int saveID;
    /** The save list panel asked from (LoadSave 58 or Load_Main_Menu_or_GameOver 40), hidden meanwhile. */
    private static short under;

    private Overwrite_Save() {
    }

    public static void open(int id) {
        if (question == null) question = new Question(Texts.escape_menu[19], (short) 56);
        saveID = id;
        // Any case where LoadSave (58) is not active is taken as the main menu or game over list
        // (40).
        under = GUI_Logic.active((short) 58) ? (short) 58 : (short) 40;
        GUI_Logic.processing_order(under, false);
        GUI_Logic.processing_order((short) 56, true);
    }

    private static void yes() {
        // Closed first so the list is back; then the game in play is written under the chosen id.
        off();
        Save.save(saveID);
        // Refilled so the row shows the new character name and no row stays chosen.
        SaveRow.fill();
    }

    public static void logic() {
        // Enter counts as yes. The press is used up so it is not handled again.
        if (Input_Logic.isEnterPressed()) {Input_Logic.useUpEnters(); yes();}
    }

    public static void input() {
        switch (question.input()) {
            case 0: off(); break;
            case 1: yes(); break;
        }
    }

    public static void off() {
        GUI_Logic.processing_order((short) 56, false);
        GUI_Logic.processing_order(under, true);
    }
}
