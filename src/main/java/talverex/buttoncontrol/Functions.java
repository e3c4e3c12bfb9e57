package talverex.buttoncontrol;

import gamedir.Balrum;
import gamedir.Globals;
import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.Lockpicking;
import talverex.Map;
import talverex.Player_Panel;
import talverex.QuestPanel;
import talverex.escapemenu.EscapeMenu;
import talverex.inventory.Inventory;
import talverex.spellbook.Spellbook;

import maps.MapsDatabaseAndLoreDirt;

import org.lwjgl.input.Keyboard;

/**
 * What the keys do, once a frame after the input is read.
 */
public final class Functions {

    private Functions() {
    }

    public static void event() {
        // A row of the key bindings is waiting for this key.
        if (ControlsPanel.waiting != null) return;

        // The map type of the active map; on the main-menu cutscene the panel keys do nothing.
        boolean mainMenu = MapsDatabaseAndLoreDirt.maps_2[Globals.activeMAP].mapType == MapsDatabaseAndLoreDirt.MAPTYPE.MAINMENU_CUTSCENE;

        // Escape closes the open panels; with none open it toggles the escape menu in a game.
        if (Input_Logic.isKeyDown(Keyboard.KEY_ESCAPE)) {
            // Used up so one press acts once.
            Input_Logic.useUp_Key(Keyboard.KEY_ESCAPE);
            // The escape menu toggles only when nothing was closed and the game is not at the main
            // menu.
            if (!GUI_Logic.close_gui_elements(false, (short) -1) && !mainMenu) EscapeMenu.onoff();
            return;
        }

        // Keys typed into the password window are not commands.
        if (mainMenu || Balrum.pause || GUI_Logic.active((short) 38)) return;

        // While a lock is picked, the west and east keys step it.
        if (GUI_Logic.active((short) 29)) {
            // pressed() uses up the key, so stepping the lock and the toggles below never both
            // take one press.
            if (pressed(ControlsPanel.WEST)) Lockpicking.left();
            if (pressed(ControlsPanel.EAST)) Lockpicking.right();
        }

        // Ids 0 to 4 are the first five IDS entries of ControlsPanel.
        if (pressed(0)) Inventory.onoff();
        if (pressed(1)) Spellbook.on_off();
        if (pressed(2)) Player_Panel.onoff();
        if (pressed(3)) QuestPanel.onoff();
        if (pressed(4)) Map.onoff();
    }

    private static boolean pressed(int id) {
        int key = ControlsPanel.key(id);
        if (!Input_Logic.isKeyDown(key)) return false;
        // Used up so a press toggles its panel once.
        Input_Logic.useUp_Key(key);
        return true;
    }
}
