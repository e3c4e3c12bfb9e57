/*
 * Checks that leaving a game through the escape menu's main-menu button asks first, clears the
 * temporary save folder and returns to the menu. It also checks that the next new game starts with
 * fresh state rather than the one that was left.
 */
package talverex.escapemenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Globals;
import gamedir.Play;
import java.nio.file.Files;
import java.nio.file.Path;
import maps.MapsDatabaseAndLoreDirt;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import talverex.GUI_Logic;
import talverex.inventory.InventoryOperations;

class ExitToMenuTest {

    @Test
    void exitToMenuReturnsToTheMainMenuAndANewGameStartsAfresh() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_E, Keyboard.KEY_X);
        Path tmp = Path.of("files", "saves", "tmp", "left.xml");
        // A file left in the tmp save folder must be gone once the game is left.
        Files.writeString(tmp, "<left/>");
        Play.key(Keyboard.KEY_ESCAPE);
        Play.click(EscapeMenu.mainmenu);
        // The main-menu button asks through panel 60, and Enter confirms it.
        assertTrue(GUI_Logic.active((short) 60));
        Play.key(Keyboard.KEY_RETURN);
        Play.frames(65);
        assertTrue(GUI_Logic.active((short) 39));
        assertFalse(GUI_Logic.active((short) 4) || GUI_Logic.active((short) 0));
        // The main menu runs on map 9.
        assertEquals(9, Globals.activeMAP);
        assertFalse(Files.exists(tmp));

        Play.newGame(Keyboard.KEY_F, Keyboard.KEY_G);
        assertEquals("fg", Globals.playerName);
        // A fresh start gives 25 of object 1330 and 10 map notes again, not what the left game
        // held.
        assertEquals(25, InventoryOperations.return_item_db((short) 1330));
        assertEquals(10, MapsDatabaseAndLoreDirt.mapNotes.size());
        Play.toMainMenu();
    }
}
