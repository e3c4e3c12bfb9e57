/*
 * Toggles the in-game menu panel and sends each of its five buttons to another escape-menu panel.
 * The panel and its buttons are built on the first onoff() that opens it, so input() and logic60()
 * rely on onoff() having run at least once. Opening sets Balrum.pause and close() clears it;
 * resume and the panel's close button both go through close().
 */
package talverex.escapemenu;

import gamedir.Balrum;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

/**
 * The in-game menu, GUI element 0; the game is paused while it is open.
 */
public final class EscapeMenu {

    private static SimplePanel panel;
    public static SimpleButton resume, loadsave, options, mainmenu, exit;

    private EscapeMenu() {
    }

    private static void init() {
        int wd = 260, ht = 230;
        // Centres the 260 by 230 panel; on a 1280 by 720 screen its corner lands at 640 - 130 =
        // 510 and 360 - 115 = 245.
        panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 0, true, false, false, false, false);
        // Each button is placed 10 pixels below the bottom edge of the one before it, so the
        // creation order sets the stacking order.
        resume = new SimpleButton(Texts.escape_menu[0], panel, panel.rajzy + 25, (short) -1);
        loadsave = new SimpleButton(Texts.escape_menu[1], panel, resume.endy + 10, (short) -1);
        options = new SimpleButton(Texts.escape_menu[2], panel, loadsave.endy + 10, (short) -1);
        mainmenu = new SimpleButton(Texts.escape_menu[3], panel, options.endy + 10, (short) -1);
        exit = new SimpleButton(Texts.simple[2], panel, mainmenu.endy + 10, (short) -1);
    }

    public static void onoff() {
        if (GUI_Logic.active((short) 0)) {
            close();
        } else {
            if (panel == null) init();
            GUI_Logic.processing_order((short) 0, true);
            Balrum.pause = true;
        }
    }

    public static void close() {
        GUI_Logic.processing_order((short) 0, false);
        Balrum.pause = false;
    }

    public static void input() {
        // Only the first clicked button acts in a frame, because each branch returns before the
        // later buttons are polled.
        if (panel.x.input() || resume.input()) {close(); return;}
        if (loadsave.input()) {LoadSave.open(); return;}
        if (options.input()) {OptionsPanel.open(); return;}
        if (mainmenu.input()) {ExitToMenu.open(); return;}
        if (exit.input()) Exit.open();
    }

    public static void logic60() {
        panel.logic60();
    }
}
