/*
 * Exercises panels around a new character: spending level-up points, picking one group from a
 * mixed potion stack, tooltips for items, traps and NPCs, and wiping a lore scroll clean. Each
 * test starts a fresh game and ends at the main menu. The helpers move the mouse with a frame
 * drawn after each move, and turn an inventory slot index into a screen point.
 */
package talverex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Globals;
import gamedir.Play;
import gamedir.WorldTest;
import java.lang.reflect.Field;
import maps.MapsDatabaseAndLoreDirt;
import objektumok.Objektum;
import objektumok.Objektum_Builder;
import objektumok.Scroll_Book;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;

/**
 * Level-up points, sorting a stack, tooltips and lore scrolls in a new game.
 */
class PlayerPanelsTest {

    @BeforeEach
    void newGame() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_A);
    }

    @AfterEach
    void toMainMenu() {
        Play.toMainMenu();
    }

    static void move(int x, int y) {
        // Flips y to LWJGL's bottom-up coordinates; button -1 sends a motion event with nothing
        // pressed, and the frame lets hover logic run.
        Mouse.event(x, Globals.verticalreso - y, -1, false, 0);
        Play.frame();
    }

    /** A point inside slot i of the open inventory tab (its grid is 40 px below the content). */
    static int[] slot(int i) {
        SimpleButton tab0 = Inventory.tabButtons[0];
        // Slots are 8 per row at 32 px, with 10 px added to land inside one; slot 9 is column 1,
        // row 1, giving x = stx + 42 and y = sty + 77.
        return new int[]{tab0.stx + i % 8 * 32 + 10, tab0.sty - 5 + 40 + i / 8 * 32 + 10};
    }

    static void openTab(int tab) {
        Play.key(Keyboard.KEY_I);
        Play.click(Inventory.tabButtons[tab]);
    }

    @Test
    void twoPointsGoIntoStrengthAndThePanelCloses() throws Exception {
        int strength = Globals.player.strength;
        // Two pending points open panel 65 on the next frame.
        Globals.player.canIncreaseAttributesThisManyTimes = 2;
        Play.frame();
        assertTrue(GUI_Logic.active((short) 65));
        // The strength button is a private static field, so it is read by reflection.
        Field f = LevelUpPanel.class.getDeclaredField("strength");
        f.setAccessible(true);
        SimpleButton button = (SimpleButton) f.get(null);
        Play.click(button);
        Play.click(button);
        Play.frame();
        assertEquals(strength + 2, Globals.player.strength);
        // The panel closes once no points remain.
        assertFalse(GUI_Logic.active((short) 65));
    }

    @Test
    void aMixedPotionStackOffersItsGroupsAndTheChosenOneIsCarriedAlone() {
        // The held healing potion is removed so the stack holds only the three below, with 60
        // between two 40s.
        InventoryOperations.remove((short) 313, 1);
        for (int health : new int[]{40, 60, 40}) {
            Objektum p = Objektum_Builder.builder((short) 313, (short) 0);
            p.stats.healthregen = (short) health;
            // brewed potions show an animated icon
            p.icon = -1;
            p.animateicon = new short[]{420, 421};
            InventoryOperations.put(p);
        }
        openTab(1);
        int[] s = slot(0);
        Play.click(s[0], s[1]);
        // Clicking a mixed stack opens panel 31 to choose a group instead of picking it all up.
        assertTrue(GUI_Logic.active((short) 31));
        // the popup opens at the cursor: the single 60 first, then the two 40s
        Play.click(s[0] + 34, s[1] + 2);
        // Two potions are now carried.
        assertEquals(2, GUI_Operations.db);
        int[] d = slot(17);
        Play.click(d[0], d[1]);
        // Dropping on slot 17 leaves the two 40s there and the single 60 in slot 0, and the popup
        // is closed.
        assertEquals(2, Inventory.potion.slots[17].darabszam);
        assertEquals(40, Inventory.potion.slots[17].obj_array.get(1).stats.healthregen);
        assertEquals(1, Inventory.potion.slots[0].darabszam);
        assertEquals(60, Inventory.potion.slots[0].obj_array.get(0).stats.healthregen);
        assertFalse(GUI_Logic.active((short) 31));
    }

    @Test
    void anItemAndTheTrapShowTheirTooltipLinesTheTrapsWithItsDisarmChance() {
        openTab(1);
        int[] s = slot(0);
        move(s[0], s[1]);
        // An item's tooltip is the shared list object for its id, not a copy.
        assertSame(TooltipPanel.tooltips[313], TooltipPanel.tooltip);
        assertEquals("Healing potion", TooltipPanel.tooltip.get(0).adat.toString());
        Play.key(Keyboard.KEY_I);

        Globals.player.dexterity = 37;
        int[] t = WorldTest.screen(27, 25);
        move(t[0], t[1]);
        Play.frame();
        assertSame(TooltipPanel.layer1_tooltips[86], TooltipPanel.tooltip);
        // The trap's first line must contain 37, the dexterity set above.
        assertTrue(TooltipPanel.tooltip.get(0).adat.toString().contains("37"), TooltipPanel.tooltip.get(0).adat.toString());
        t = WorldTest.screen(26, 25);
        move(t[0], t[1]);
        Play.frame();
        // The tile next to the trap has no tooltip.
        assertNull(TooltipPanel.tooltip);

        // from the altar straight onto Ward: his name at once
        t = WorldTest.screen(22, 18);
        move(t[0], t[1]);
        assertSame(TooltipPanel.layer1_tooltips[Globals.MAP[22][18].layer1obj.tooltip], TooltipPanel.tooltip);
        t = WorldTest.screen(21, 19);
        move(t[0], t[1]);
        assertEquals("Ward", TooltipPanel.tooltip.get(0).adat.toString());
        // off him to an empty tile and back to the same pixel: his name again
        int[] e = WorldTest.screen(19, 19);
        move(e[0], e[1]);
        assertNull(TooltipPanel.tooltip);
        move(t[0], t[1]);
        assertEquals("Ward", TooltipPanel.tooltip.get(0).adat.toString());
    }

    @Test
    void wipingAReadScrollCleansItsDirtAndMarksItRead() {
        // Tab 4 holds the scrolls; right-clicking the first opens panel 19 with that scroll as
        // LorePanel.pointer.
        openTab(4);
        Scroll_Book scroll = (Scroll_Book) Inventory.scrollBook.slots[0].obj_array.get(0);
        int[] s = slot(0);
        WorldTest.rightClick(s[0], s[1]);
        assertTrue(GUI_Logic.active((short) 19));
        assertSame(scroll, LorePanel.pointer);
        assertEquals(0, scroll.allapot);
        SimplePanel p = LorePanel.panel;
        for (int i = 0; i < MapsDatabaseAndLoreDirt.DIRT_DB && scroll.allapot == 0; i++) {
            // Each dirt spot is stored as a fraction of the panel size; dirtX 0.5 on a 400 px wide
            // panel is stx + 200. The loop stops as soon as the scroll reads as wiped.
            move(p.stx + Math.round(MapsDatabaseAndLoreDirt.dirtX[i] * p.wd), p.sty + Math.round(MapsDatabaseAndLoreDirt.dirtY[i] * p.ht));
            Play.frames(12);
        }
        assertEquals(1, scroll.allapot);
        assertTrue(MapsDatabaseAndLoreDirt.isItCompletelyClean());
    }
}
