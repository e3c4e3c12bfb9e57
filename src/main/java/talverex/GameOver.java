/*
 * Builds the game over panel once, centred on the GUI size at first opening, and activates element
 * 28 on each open. In input, the load button opens the load screen, and the main menu button
 * closes the panel and returns to the main menu.
 */
package talverex;

import talverex.escapemenu.Load_Main_Menu_or_GameOver;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

/**
 * The game over screen, GUI element 28: load a save or go back to the main menu.
 */
public final class GameOver {

    private static SimplePanel panel;
    private static SimpleButton load, mainmenu;

    private GameOver() {
    }

    public static void open() {
        if (panel == null) {
            int wd = 300, ht = 150;
            panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 28, false, false, false, false, false);
            load = new SimpleButton(Texts.simple[1], panel, panel.rajzy + 30, (short) -1);
            mainmenu = new SimpleButton(Texts.escape_menu[3], panel, load.endy + 10, (short) -1);
        }
        // Other panels are closed before element 28 is activated.
        GUI_Logic.close_gui_elements(false, (short) -1);
        GUI_Logic.processing_order((short) 28, true);
    }

    public static void input() {
        // Returning here keeps a single frame from also checking the main menu button.
        if (load.input()) {Load_Main_Menu_or_GameOver.open(); return;}
        if (mainmenu.input()) {GUI_Logic.processing_order((short) 28, false); Main_Menu.return_to_main_menu();}
    }
}
