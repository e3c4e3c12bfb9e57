package savesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Globals;
import gamedir.Layer1_PlaceObject;
import gamedir.Play;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import quests.QuestSystem;
import quests.van.VanFindTheMagesCoin;
import skills.Skills;
import talverex.GUI_Logic;
import talverex.Main_Menu;
import talverex.escapemenu.Delete_Save;
import talverex.escapemenu.EscapeMenu;
import talverex.escapemenu.LoadSave;
import talverex.escapemenu.Load_Main_Menu_or_GameOver;
import talverex.escapemenu.Overwrite_Save;
import talverex.escapemenu.SaveRow;
import talverex.inventory.InventoryOperations;
import talverex.objects.GUI_List_Element;

class SaveLoadTest {

    private static Path file(int id) {
        return Path.of("files", "saves", String.valueOf(id), Save.FILE);
    }

    private static void clickRow(int id) {
        for (GUI_List_Element e : SaveRow.scroll.list.elements) {
            if (((SaveRow) e).saveID == id) Play.click(e.stx + 2, e.sty + 2);
        }
        assertEquals(id, SaveRow.chosen());
    }

    /** In play: Escape, the escape menu's save and load, and a new save; its id. */
    private static int saveNew() {
        Play.key(Keyboard.KEY_ESCAPE);
        Play.click(EscapeMenu.loadsave);
        assertTrue(GUI_Logic.active((short) 58));
        int id = Save.newSaveID();
        Play.click(LoadSave.newSave);
        assertTrue(Files.exists(file(id)));
        return id;
    }

    /** The clock, and the objects that age with it, go on while the load fades in. */
    private static String withoutClock(String xml) {
        return xml.replaceFirst("clock=\"\\d+\"", "").replaceAll("(?m)^\\s*<spec .*/>\n", "");
    }

    @Test
    void theEscapeMenuSavesAndAsksBeforeSavingOver() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_B, Keyboard.KEY_O);
        int id = saveNew();
        String xml = Files.readString(file(id));
        assertTrue(xml.contains("name=\"bo\"") && xml.contains("<spell id=\"14\"") && xml.contains("id=\"1330\""), xml);
        assertEquals(id, Globals.continueFolderID_inGlobals);

        Play.key(Keyboard.KEY_ESCAPE);
        Play.key(Keyboard.KEY_ESCAPE);
        Play.frames(10); // the clock goes on
        Play.key(Keyboard.KEY_ESCAPE);
        Play.click(EscapeMenu.loadsave);
        clickRow(id);
        Play.click(LoadSave.save);
        assertTrue(GUI_Logic.active((short) 56));
        assertEquals(xml, Files.readString(file(id)));
        Play.click(Overwrite_Save.question.yes);
        assertFalse(GUI_Logic.active((short) 56));
        assertEquals(withoutClock(xml), withoutClock(Files.readString(file(id))));
        assertFalse(xml.equals(Files.readString(file(id))));

        Save.delete(id);
        Play.key(Keyboard.KEY_ESCAPE);
        Play.toMainMenu();
    }

    @Test
    void continueAndTheLoadPanelBringBackTheSavedGame() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_C, Keyboard.KEY_Y);
        assertTrue(Layer1_PlaceObject.placeFromInventory((short) 595)); // an object the map does not hold
        int id = saveNew();
        String xml = Files.readString(file(id));
        Play.key(Keyboard.KEY_ESCAPE);

        // the game goes on and changes
        InventoryOperations.remove((short) 1330, 5);
        Globals.player.money += 50;
        Skills.archery.level = 2;
        QuestSystem.add(new VanFindTheMagesCoin(), 1);
        Play.toMainMenu();

        assertEquals(id, Globals.continueFolderID_inGlobals);
        assertFalse(Main_Menu.main_menu.buttons.get(0).deactivate);
        Play.click(Main_Menu.main_menu.buttons.get(0));
        Play.frames(65);
        assertFalse(GUI_Logic.active((short) 39));
        assertEquals(25, InventoryOperations.return_item_db((short) 1330));
        assertEquals(0, Skills.archery.level);
        assertTrue(QuestSystem.active.isEmpty());
        int check = Save.newSaveID();
        Save.save(check);
        assertEquals(withoutClock(xml), withoutClock(Files.readString(file(check))));
        Save.delete(check);

        InventoryOperations.remove((short) 1330, 5);
        Play.toMainMenu();
        Play.click(Main_Menu.main_menu.buttons.get(2));
        assertTrue(GUI_Logic.active((short) 40));
        clickRow(id);
        Play.click(Load_Main_Menu_or_GameOver.load);
        Play.frames(65);
        assertEquals(25, InventoryOperations.return_item_db((short) 1330));

        Play.toMainMenu();
        Play.click(Main_Menu.main_menu.buttons.get(2));
        clickRow(id);
        Play.click(Load_Main_Menu_or_GameOver.delete);
        Play.click(Delete_Save.question.yes);
        assertFalse(Files.exists(file(id)));
        Play.key(Keyboard.KEY_ESCAPE);
        assertTrue(GUI_Logic.active((short) 39));
        assertEquals(Globals.continueFolderID_inGlobals == -1, Main_Menu.main_menu.buttons.get(0).deactivate);
    }
}
