/*
 * Creates characters through the character panel and checks what a new game hands out. Covers the
 * name, the extra-item codes, starting items, spells, recipes and the skill levels the chosen
 * points give. Keys are typed with a 25-frame wait each.
 */
package talverex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Globals;
import gamedir.Play;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import skills.Skills;
import talverex.crafting.Recipes;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.spellbook.Spellbook;

class NewGameTest {

    /** A typed key repeats only after its delay, so each key waits it out. */
    private static void type(int... keys) {
        for (int k : keys) {
            Play.key(k);
            Play.frames(25);
        }
    }

    /**
     * Clicks the code field, sends seven backspaces to clear any earlier 7-digit code, types the
     * new one, then presses tryCode.
     */
    private static void typeCode(int... keys) {
        Play.click(CharacterGeneratePanel.codeField);
        for (int i = 0; i < 7; i++) type(Keyboard.KEY_BACK);
        type(keys);
        Play.click(CharacterGeneratePanel.tryCode);
    }

    @Test
    void aNamedCharacterWithAKickstarterCodeStartsOnTheStartMap() throws Exception {
        Play.boot();
        Play.click(Main_Menu.main_menu.buttons.get(1));
        assertTrue(GUI_Logic.active((short) 99));
        // a comma is no letter and types nothing
        type(Keyboard.KEY_A, Keyboard.KEY_COMMA, Keyboard.KEY_D, Keyboard.KEY_A);
        int k1 = Keyboard.KEY_1, k2 = Keyboard.KEY_2, k3 = Keyboard.KEY_3, k4 = Keyboard.KEY_4, k5 = Keyboard.KEY_5,
                k6 = Keyboard.KEY_6, k7 = Keyboard.KEY_7, k8 = Keyboard.KEY_8, k9 = Keyboard.KEY_9;
        typeCode(k1, k5, k8, k4, k7, k2, k9); // grants item 859
        assertTrue(CharacterGeneratePanel.codeAccepted);
        assertEquals(List.of((short) 859), CharacterGeneratePanel.oneExtraItemList);
        // A rejected code clears the item the previous code granted, not just the accepted flag.
        typeCode(k1, k2, k3, k4, k5, k6, k7); // not a code
        assertFalse(CharacterGeneratePanel.codeAccepted);
        assertTrue(CharacterGeneratePanel.oneExtraItemList.isEmpty());
        // Only the last accepted code's item is kept, so the game later holds 857 but none of 859.
        typeCode(k4, k6, k5, k3, k7, k9, k8); // grants the ring 857
        assertEquals(List.of((short) 857), CharacterGeneratePanel.oneExtraItemList);
        Play.click(CharacterGeneratePanel.start);
        Play.frames(65);

        // The comma typed nothing, so "ada" is the name.
        assertEquals("ada", Globals.playerName);
        assertEquals(Globals.NEW_GAME_MAP, Globals.activeMAP);
        assertTrue(GUI_Logic.active((short) 4) && GUI_Logic.active((short) 14));
        assertFalse(GUI_Logic.active((short) 39) || GUI_Logic.active((short) 99));
        assertTrue(Spellbook.spells.contains((short) 14));
        // Every new character starts with 25 of object 1330 and spell 14; apparel slot 1 holds
        // object 434 and 12 recipes are known.
        assertEquals(25, InventoryOperations.return_item_db((short) 1330));
        assertEquals(1, InventoryOperations.return_item_db((short) 857));
        assertEquals(0, InventoryOperations.return_item_db((short) 859));
        assertEquals(434, Inventory.apparelslots.apparelbox[1].objektum.get(0).id);
        assertEquals(12, Recipes.known.size());
        Play.key(Keyboard.KEY_ESCAPE); // the tutorial notice
        Play.toMainMenu();
    }

    @Test
    void theThreeSkillPointsChosenAreTheNewCharactersLevelsAndArcheryGivesTheBow() throws Exception {
        Play.boot();
        // archery thrice (the third is over the limit), lockpicking once, then a fourth point
        Play.newGame(new int[]{1, 1, 1, 0, 2}, Keyboard.KEY_A);
        // Archery stops at 2, so the third archery choice is refused and lockpicking takes the
        // third point; the last choice finds no point left and survival stays 0.
        assertEquals(2, Skills.archery.level);
        assertEquals(1, Skills.picklocking.level);
        assertEquals(0, Skills.survival.level);
        assertTrue(Inventory.searchForEquipment((short) 405));
        Play.toMainMenu();
    }
}
