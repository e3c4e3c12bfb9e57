/*
 * Checks that a saved game comes back whole when loaded, driving the real game through Play: boot,
 * start a character, save, change the world, then load. Saves go through the escape menu,
 * Save.save or Save.newSaveID, and loads through Load.requestLoad, the continue button or the load
 * panel. Results are checked either through map tiles and static state, or by comparing the saved
 * XML after withoutClock has removed the parts that keep changing. Each test deletes the save it
 * made and returns to the main menu.
 */
package savesystem;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import entitys.Entity_ENUMS;
import gamedir.Combat_General;
import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Layer1_PlaceObject;
import gamedir.NPC;
import gamedir.Pet_Logic;
import gamedir.Play;
import gamedir.WorldTest;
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
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.objects.GUI_List_Element;
import talverex.vendor.TradeTest;
import talverex.vendor.Vendor_Panel;

class SaveLoadTest {

    /**
     * Builds the path files/saves/<id>/Save.FILE relative to the working directory; for id 3 the
     * folder is files/saves/3.
     */
    private static Path file(int id) {
        return Path.of("files", "saves", String.valueOf(id), Save.FILE);
    }

    /**
     * Clicks 2 px inside the top-left corner of the row whose saveID matches. If no row has that
     * id, nothing is clicked and the check fails unless that id was already chosen.
     */
    private static void clickRow(int id) {
        for (GUI_List_Element e : SaveRow.scroll.list.elements) {
            // The cast relies on every element of this scroll list being a SaveRow.
            if (((SaveRow) e).saveID == id) Play.click(e.stx + 2, e.sty + 2);
        }
        assertEquals(id, SaveRow.chosen());
    }

    /** In play: Escape, the escape menu's save and load, and a new save; its id. */
    private static int saveNew() {
        Play.key(Keyboard.KEY_ESCAPE);
        Play.click(EscapeMenu.loadsave);
        assertTrue(GUI_Logic.active((short) 58));
        // The id is read before the click, and the test relies on the newSave button writing to
        // that same id.
        int id = Save.newSaveID();
        Play.click(LoadSave.newSave);
        assertTrue(Files.exists(file(id)));
        return id;
    }

    /** The clock, and the objects that age with it, go on while the load fades in. */
    private static String withoutClock(String xml) {
        // Removes the first clock="digits" attribute, and in multiline mode every whole line
        // holding a self-closing spec element; for example, clock="812" x="1" becomes " x="1"".
        return xml.replaceFirst("clock=\"\\d+\"", "").replaceAll("(?m)^\\s*<spec .*/>\n", "");
    }

    @Test
    void theEscapeMenuSavesAndAsksBeforeSavingOver() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_B, Keyboard.KEY_O);
        int id = saveNew();
        String xml = Files.readString(file(id));
        // Typing B then O gives the name "bo"; spell 14 and object 1330 must already be in a new
        // character's save.
        assertTrue(xml.contains("name=\"bo\"") && xml.contains("<spell id=\"14\"") && xml.contains("id=\"1330\""), xml);
        // A new save becomes the folder the continue button uses.
        assertEquals(id, Globals.continueFolderID_inGlobals);

        Play.key(Keyboard.KEY_ESCAPE);
        Play.key(Keyboard.KEY_ESCAPE);
        Play.frames(10); // the clock goes on
        Play.key(Keyboard.KEY_ESCAPE);
        Play.click(EscapeMenu.loadsave);
        clickRow(id);
        // Saving onto an existing row opens panel 56 first and writes nothing until it is
        // answered, which the unchanged file proves.
        Play.click(LoadSave.save);
        assertTrue(GUI_Logic.active((short) 56));
        assertEquals(xml, Files.readString(file(id)));
        Play.click(Overwrite_Save.question.yes);
        assertFalse(GUI_Logic.active((short) 56));
        // After yes, only the clock and spec lines differ, and the file is not byte-identical, so
        // it was really written again with the later clock.
        assertEquals(withoutClock(xml), withoutClock(Files.readString(file(id))));
        assertFalse(xml.equals(Files.readString(file(id))));

        Save.delete(id);
        Play.key(Keyboard.KEY_ESCAPE);
        Play.toMainMenu();
    }

    @Test
    void aLoadBringsBackThePetWithItsBagTheTradersMoneyTheCreaturesPlacesAndNotTheDead() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_D);
        // NPCs are taken from fixed tiles of the new game's map, with the boar becoming the pet.
        NPC boar = Globals.MAP[30][28].NPConTile, ward = Globals.MAP[21][19].NPConTile, wolf = Globals.MAP[37][37].NPConTile;
        Pet_Logic.trappedNewPetGenerate(boar, "Rex");
        Inventory.pet.put((short) 310);
        // Killing the NPC at (10, 3) lets the load show that a dead creature stays dead.
        Combat_General.die(Globals.MAP[10][3].NPConTile, null);
        // food worth 3 sold to Ward pays 1
        TradeTest.openTrade();
        TradeTest.slot(Vendor_Panel.pr_vr_inv[0], 2);
        Play.click(Vendor_Panel.sell);
        assertEquals(399, ward.money);
        Play.key(Keyboard.KEY_ESCAPE);
        // the wolf comes for the player
        WorldTest.walkFar(32, 32);
        // Three turns of frames let the wolf leave (37, 37) before the save, so its new tile can
        // be checked.
        Play.frames(3 * Game_Logic.TURN_TICKS);
        // The positions are recorded now because the checks after the load look NPCs up by tile,
        // not through these references.
        int wolfX = wolf.isoX_Realtime, wolfY = wolf.isoY_Realtime, petX = boar.isoX_Realtime, petY = boar.isoY_Realtime;
        assertTrue(wolfX != 37 || wolfY != 37);
        int id = Save.newSaveID();
        Save.save(id);
        Play.toMainMenu();
        assertTrue(Load.requestLoad(id));
        // 65 frames give the load and its fade time to finish, the same wait used after starting a
        // game.
        Play.frames(65);
        // The save is deleted before the checks so a failing assertion does not leave its folder
        // behind.
        Save.delete(id);

        NPC pet = Pet_Logic.pet;
        assertSame(pet, Globals.MAP[petX][petY].NPConTile);
        assertTrue(pet.neutral && pet.entityType == Entity_ENUMS.ENTITY_ALIGNMENT.PET);
        assertEquals("Rex", Pet_Logic.petName);
        assertEquals(1, Inventory.pet.slots[0].darabszam);
        // Ward is read from the map again, not through the reference taken before the load.
        assertEquals(399, Globals.MAP[21][19].NPConTile.money);
        assertEquals(wolf.NPC_ID, Globals.MAP[wolfX][wolfY].NPConTile.NPC_ID);
        assertNull(Globals.MAP[10][3].NPConTile);
        Play.toMainMenu();
    }

    @Test
    void continueAndTheLoadPanelBringBackTheSavedGame() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_C, Keyboard.KEY_Y);
        // placeFromInventory returning true shows object 595 was placed, and the later XML
        // comparison shows it survives the round trip.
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
        // The first main-menu button is enabled while a continue id is set, and clicking it loads
        // that save.
        assertFalse(Main_Menu.main_menu.buttons.get(0).deactivate);
        Play.click(Main_Menu.main_menu.buttons.get(0));
        Play.frames(65);
        assertFalse(GUI_Logic.active((short) 39));
        assertEquals(25, InventoryOperations.return_item_db((short) 1330));
        assertEquals(0, Skills.archery.level);
        assertTrue(QuestSystem.active.isEmpty());
        // Saving the loaded game to a new id must give the same XML as the first save, apart from
        // the clock.
        int check = Save.newSaveID();
        Save.save(check);
        assertEquals(withoutClock(xml), withoutClock(Files.readString(file(check))));
        Save.delete(check);

        // Five are removed again so the load panel path can also be shown to restore 25.
        InventoryOperations.remove((short) 1330, 5);
        Play.toMainMenu();
        // The third main-menu button opens panel 40, which lists the saves for clickRow.
        Play.click(Main_Menu.main_menu.buttons.get(2));
        assertTrue(GUI_Logic.active((short) 40));
        clickRow(id);
        Play.click(Load_Main_Menu_or_GameOver.load);
        Play.frames(65);
        assertEquals(25, InventoryOperations.return_item_db((short) 1330));

        Play.toMainMenu();
        Play.click(Main_Menu.main_menu.buttons.get(2));
        clickRow(id);
        // Deleting asks first; only the yes answer removes the file.
        Play.click(Load_Main_Menu_or_GameOver.delete);
        Play.click(Delete_Save.question.yes);
        assertFalse(Files.exists(file(id)));
        Play.key(Keyboard.KEY_ESCAPE);
        assertTrue(GUI_Logic.active((short) 39));
        // After the delete, the continue id may point to another save or be -1, and the first
        // button is disabled exactly in the second case.
        assertEquals(Globals.continueFolderID_inGlobals == -1, Main_Menu.main_menu.buttons.get(0).deactivate);
    }
}
