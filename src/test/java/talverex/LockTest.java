/*
 * Drives the locked chests through their two kinds of panel: lockpicking by left and right steps,
 * and typed passwords. Each test begins a fresh game with one lockpicking point at (20, 18) and
 * ends at the main menu. Lockpicking progress is read from the static Lockpicking.db and
 * Lockpicking.index. Outcomes are read from chest.locked(), panel ids, item counts and the
 * floating messages listed in FloatingObjectLogic.
 */
package talverex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Combat_General;
import gamedir.Globals;
import gamedir.Layer1;
import gamedir.Main_Render;
import gamedir.Play;
import gamedir.WorldTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import skills.Skills;
import talverex.inventory.InventoryOperations;
import talverex.logbook.FloatingObjectLogic;

/**
 * The locked chests and the big stone of map 0, picked and answered from (20, 18) by a new
 * character with a point in lockpicking.
 */
class LockTest {

    @BeforeEach
    void newGame() throws Exception {
        Play.boot();
        // Skill choice {0} gives one point in lockpicking, which the first test checks as level 1.
        Play.newGame(new int[]{0}, Keyboard.KEY_A);
        WorldTest.walkTo(20, 18);
    }

    @AfterEach
    void toMainMenu() {
        Play.toMainMenu();
    }

    /**
     * True while any floating message with this id is on the list.
     */
    static boolean said(int id) {
        return FloatingObjectLogic.list.stream().anyMatch(f -> f.id == id);
    }

    /** A step by a button, then a frame drawn as the loop draws it (the button springs back). */
    static void step(boolean left) {
        Play.click(left ? Lockpicking.balra : Lockpicking.jobbra);
        Main_Render.mrender_Modern();
        Play.frame();
    }

    /**
     * Each key waits 25 frames so the key-repeat delay passes before the next one, and Enter then
     * submits the field.
     */
    static void type(int... keys) {
        for (int k : keys) {
            Play.key(k);
            Play.frames(25);
        }
        Play.key(Keyboard.KEY_RETURN);
    }

    @Test
    void theRightStepsOpenTheChestAWrongOneMayBreakAPickAndRestartsWithoutPicksItSaysSo() {
        assertEquals(1, Skills.picklocking.level);
        Layer1 chest = WorldTest.at(19, 16);
        boolean[] combo = chest.combination;
        // With none of object 431 held, the click only shows message 35 and the panel 29 stays
        // closed.
        WorldTest.clickTile(19, 16);
        assertFalse(GUI_Logic.active((short) 29));
        assertTrue(said(35));

        // Five of object 431 are given; Lockpicking.db mirrors that count once the panel opens.
        InventoryOperations.put((short) 431, 5);
        // A rare critical roll settles the lock at once: undone, and the chest clicked again.
        for (int i = 0; i < 10 && !GUI_Logic.active((short) 29); i++) {
            // The saved combination is put back each time so the steps below still match the lock.
            chest.combination = combo;
            Globals.player.removeThisTypeBuff(Combat_General.BuffType.CRITICAL_PICKLOCK_FAIL);
            WorldTest.clickTile(19, 16);
        }
        assertTrue(GUI_Logic.active((short) 29));
        assertEquals(5, Lockpicking.db);

        // Dexterity is zeroed before the wrong steps; the loop then retries wrong keys up to ten
        // times until db drops below 5.
        Globals.player.dexterity = 0;
        step(combo[0]);
        // One right step brings index to 0.
        assertEquals(0, Lockpicking.index);
        for (int k = 0; k < 10 && Lockpicking.db == 5; k++) {
            // A true step is taken with the left button, so a true entry is answered here with D
            // and a false one with A, which is always wrong; each wrong key sets index back to -1.
            Play.key(combo[Lockpicking.index + 1] ? Keyboard.KEY_D : Keyboard.KEY_A);
            assertEquals(-1, Lockpicking.index);
        }
        // A broken pick shows as db and the held count of object 431 both falling from 5 to 4.
        assertEquals(4, Lockpicking.db);
        assertEquals(4, InventoryOperations.return_item_db((short) 431));

        // At level 1 all steps but the last open it.
        for (int i = 0; i < combo.length - 1; i++) step(combo[i]);
        assertFalse(chest.locked());
        assertFalse(GUI_Logic.active((short) 29));
        // Clicking the opened chest and waiting 12 frames must give the player 50 money and one of
        // object 124.
        int money = Globals.player.money;
        WorldTest.clickTile(19, 16);
        Play.frames(12);
        assertEquals(money + 50, Globals.player.money);
        assertEquals(1, InventoryOperations.return_item_db((short) 124));
    }

    @Test
    void theRightPasswordInAnyCaseOpensTheChestOrTurnsTheStoneAWrongOneClearsTheField() {
        Layer1 chest = WorldTest.at(21, 16);
        WorldTest.clickTile(21, 16);
        // This chest is a password lock and opens panel 38 rather than lockpicking.
        assertTrue(GUI_Logic.active((short) 38));
        type(Keyboard.KEY_N, Keyboard.KEY_O, Keyboard.KEY_P, Keyboard.KEY_E);
        // A wrong word leaves the panel open and the chest locked.
        assertTrue(GUI_Logic.active((short) 38) && chest.locked());
        // "open" for "Open": it opens only if the wrong answer was cleared.
        type(Keyboard.KEY_O, Keyboard.KEY_P, Keyboard.KEY_E, Keyboard.KEY_N);
        assertFalse(GUI_Logic.active((short) 38) || chest.locked());
        Play.frames(12);
        // The opened chest yields two of object 122.
        assertEquals(2, InventoryOperations.return_item_db((short) 122));

        WorldTest.clickTile(23, 16);
        // Answering "stone" at (23, 16) replaces the stone with object 202, whose container holds
        // object 124 in its first slot.
        type(Keyboard.KEY_S, Keyboard.KEY_T, Keyboard.KEY_O, Keyboard.KEY_N, Keyboard.KEY_E);
        Layer1 opened = WorldTest.at(23, 16);
        assertEquals(202, opened.ID);
        assertEquals(124, opened.container.slots[0].obj_array.get(0).id);
    }
}
