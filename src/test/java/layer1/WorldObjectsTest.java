/*
 * Uses the world objects of the new game's map as a player does, through WorldTest's use and
 * choose helpers: altars, crafting stations, the inn bed, a tent, a bee hive, a berry bush and
 * traps. Each test starts a game named with the A key and returns to the main menu afterwards.
 * Checks read the player's fields, inventory counts by item id, the active panels, and the Layer1
 * object on a tile, which is null once the object is picked up.
 */
package layer1;

import static gamedir.WorldTest.at;
import static gamedir.WorldTest.choose;
import static gamedir.WorldTest.rightClick;
import static gamedir.WorldTest.use;
import static gamedir.WorldTest.walkTo;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Combat_General;
import gamedir.Globals;
import gamedir.NPC;
import gamedir.Play;
import gamedir.Rain;
import gamedir.Timer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import savesystem.Load;
import savesystem.Save;
import talverex.Bar;
import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.crafting.Crafting_Simple;
import talverex.crafting.Crafting_Variables;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.inventory.SlotArray;
import talverex.objects.GUI;
import talverex.objects.Right_Click_Menu;

/**
 * The nine world objects of the new game's map, used as a player uses them.
 */
class WorldObjectsTest {

    @BeforeEach
    void newGame() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_A);
    }

    @AfterEach
    void toMainMenu() {
        Play.toMainMenu();
    }

    private static int buffs(Combat_General.BuffType type) {
        int n = 0;
        // Null entries in the buff array are skipped.
        for (gamedir.Buffs b : Globals.player.buffs) if (b != null && b.buffType == type) n++;
        return n;
    }

    /** Right click on slot i of the inventory's shown tab. */
    private static void rightClickSlot(int i) {
        GUI inv = GUI_Logic.get((short) 5);
        // Slots are 8 to a row, CELL pixels apart, starting 10 pixels in and 50 pixels down inside
        // inventory panel 5, with +16 aiming into the cell. For example, slot 9 is row 1, column
        // 1.
        rightClick(inv.stx + 10 + i % 8 * SlotArray.CELL + 16, inv.sty + 50 + i / 8 * SlotArray.CELL + 16);
    }

    private static int slotOf(SlotArray tab, int id) {
        // Returns the first non-empty slot whose first item has the id, or -1 if there is none.
        for (int i = 0; i < tab.slots.length; i++) if (!tab.slots[i].empty && tab.slots[i].obj_array.get(0).id == id) return i;
        return -1;
    }

    @Test
    void altarsTakeTheDonationAndRaiseAStatOncePerCounter() {
        NPC p = Globals.player;
        p.money = 100000;
        int health = p.baseHealth, mana = p.baseMana, donations = 0;
        Right_Click_Menu m = use(22, 18);
        // Donates 20 thalers at a time while altarUsed20 is above 0, reopening the menu after each
        // choice. The cap of 400 ends the loop even if the counter never runs out.
        while (p.altarUsed20 > 0 && donations < 400) {
            choose(m, 0);
            donations++;
            m = use(22, 18);
        }
        assertEquals(100000 - 20 * donations, p.money);
        assertEquals(health + 20, p.baseHealth);
        choose(m, 0); // the counter is spent: the choice is disabled
        p.money = 50;
        choose(m, 1); // 80 thalers the player cannot pay
        assertEquals(50, p.money);
        assertEquals(health + 20, p.baseHealth);
        Play.key(Keyboard.KEY_ESCAPE);
        p.money = 100000;
        // Moves nearer before using the second altar, at (24, 18), whose donations cost 40 and
        // raise mana by 20 in all.
        walkTo(23, 20);
        donations = 0;
        m = use(24, 18);
        while (p.altarUsed40 > 0 && donations < 400) {
            choose(m, 0);
            donations++;
            m = use(24, 18);
        }
        assertEquals(100000 - 40 * donations, p.money);
        assertEquals(mana + 20, p.baseMana);
        Play.key(Keyboard.KEY_ESCAPE);
    }

    @Test
    void stationsOpenTheirCraftingPanelAndTheMastersGiveTheCraftCriticalBuffOnce() {
        Play.frames(5);
        // After five frames each crafting buff is on the player exactly once.
        assertEquals(1, buffs(Combat_General.BuffType.CRAFTCRITICAL_BLACKSMIT_MAJOR));
        assertEquals(1, buffs(Combat_General.BuffType.CRAFTCRITICAL_ALCHEMY_MAJOR));
        walkTo(17, 20);
        use(17, 18);
        assertTrue(GUI_Logic.active((short) 41));
        assertEquals(Crafting_Variables.CATEGORY.BLACKSMITHING, Crafting_Simple.category);
        // The panel works on the station's own container rather than a separate one.
        assertSame(at(17, 18).container, Crafting_Simple.array01);
        Play.key(Keyboard.KEY_ESCAPE);
        use(15, 18);
        assertEquals(Crafting_Variables.CATEGORY.ALCHEMY, Crafting_Simple.category);
        assertEquals(1, Crafting_Simple.array01.size);
        assertEquals(8, Crafting_Simple.array02.slots.length);
        walkTo(26, 20);
        // Walking away to (26, 20) closes crafting panel 41.
        assertFalse(GUI_Logic.active((short) 41));
    }

    @Test
    void theInnBedSleepsUntilTheChosenHourAndRestoresButNotWithAnEnemyNear() {
        NPC p = Globals.player;
        p.actual_Health = 10;
        choose(use(18, 23), 0); // morning
        // Sleeping until morning sets the hour to 7 and fills health to the maximum. The sleeping
        // buff then wears off within 40 frames.
        assertEquals(7, Timer.actualHour);
        assertEquals(Combat_General.giveMaximum_Health(p), p.actual_Health);
        assertTrue(p.isThisTypeBuffOnMe(Combat_General.BuffType.SLEEPING));
        Play.frames(40);
        assertFalse(p.isThisTypeBuffOnMe(Combat_General.BuffType.SLEEPING));
        // The wolf from (37, 37) is sent toward (24, 26), near the bed. With it close, choosing
        // noon leaves the hour at 7.
        NPC wolf = Globals.MAP[37][37].NPConTile;
        wolf.walkToX = 24;
        wolf.walkToY = 26;
        wolf.imwalking = true;
        Play.frames(100);
        choose(use(18, 23), 1); // noon
        assertEquals(7, Timer.actualHour);
        Play.key(Keyboard.KEY_ESCAPE);
    }

    @Test
    void theTentTendsWoundsWithASplintStoresItemsAndIsPickedUp() {
        NPC p = Globals.player;
        walkTo(14, 24);
        p.actual_Health = 10;
        choose(use(12, 24), 0); // sleeps until morning
        assertEquals(7, Timer.actualHour);
        assertTrue(p.actual_Health > 10);
        Play.frames(40);
        assertFalse(p.isThisTypeBuffOnMe(Combat_General.BuffType.SLEEPING));
        int splints = InventoryOperations.return_item_db((short) 1227), tents = InventoryOperations.return_item_db((short) 1242);
        p.actual_Health = 5;
        choose(use(12, 24), 4); // tend wounds
        // Tending wounds sets health to a fifth of the maximum and uses one splint (item 1227).
        // The menu closes, and five more frames take no further splint.
        assertEquals(Combat_General.giveMaximum_Health(p) / 5, p.actual_Health);
        assertEquals(splints - 1, InventoryOperations.return_item_db((short) 1227));
        assertNull(GUI_Variables.rightclickmenu);
        Play.frames(5);
        assertEquals(splints - 1, InventoryOperations.return_item_db((short) 1227));

        // The inventory is opened first, so a right click on its slot moves the item into the open
        // tent.
        Play.click(Bar.inventory);
        choose(use(12, 24), 3); // its container
        SlotArray tent = at(12, 24).container;
        assertEquals(9, tent.slots.length);
        short food = Inventory.food.slots[0].obj_array.get(0).id;
        int n = Inventory.food.slots[0].darabszam;
        // The whole stack of food slot 0, n items, goes to tent slot 0.
        rightClickSlot(0);
        assertEquals(n, tent.slots[0].darabszam);
        Play.key(Keyboard.KEY_ESCAPE);
        choose(use(12, 24), 5); // not while something is in it
        assertTrue(at(12, 24).interactable);
        Play.key(Keyboard.KEY_ESCAPE);
        choose(use(12, 24), 3);
        // A right click on tent slot 0 moves the stack back, leaving the tent empty.
        rightClick(tent.x + 10 + 16, tent.y + 30 + 16);
        assertTrue(tent.empty());
        assertEquals(n, InventoryOperations.return_item_db(food));
        Play.key(Keyboard.KEY_ESCAPE);
        choose(use(12, 24), 5);
        // Picking up the empty tent adds one item 1242, and 12 frames later the tile holds no
        // object.
        assertEquals(tents + 1, InventoryOperations.return_item_db((short) 1242));
        Play.frames(12);
        assertNull(at(12, 24));
    }

    @Test
    void theBeeHiveClickedFromAfarGivesHoneyAfterTheWalkOnceAndStaysUsedThroughSaveAndLoad() {
        walkTo(24, 16);
        // The hive is clicked from out of reach, so the player first walks to row 22. Ten frames
        // after the walk, 3 to 5 honey (item 1285) arrive.
        use(23, 23);
        while (Globals.player.imwalking) Play.frame();
        assertEquals(22, Globals.player.isoY_Realtime);
        Play.frames(10);
        int honey = InventoryOperations.return_item_db((short) 1285);
        assertTrue(honey >= 3 && honey <= 5, "honey " + honey);
        // A second use gives nothing more.
        use(23, 23);
        Play.frames(10);
        assertEquals(honey, InventoryOperations.return_item_db((short) 1285));
        int id = Save.newSaveID();
        Save.save(id);
        Play.toMainMenu();
        // After the load and its 65-frame fade, the hive is still used and can no longer be used.
        assertTrue(Load.requestLoad(id));
        Play.frames(65);
        assertTrue(at(23, 23).used);
        assertFalse(at(23, 23).interactable);
        Save.delete(id);
    }

    @Test
    void aPlantedBerryBushGrowsFasterInTheRain() {
        assertTrue(at(25, 21) instanceof BerryBush_Placeable);
        // Rain lasting 100000 is started; after 200 frames the bush has not changed yet.
        Rain.start(100000);
        Play.frames(200);
        assertTrue(at(25, 21) instanceof BerryBush_Placeable);
        Play.frames(60);
        // By 260 rainy frames the tile holds an object with ID 244 to 246. The rain is stopped
        // before the test leaves.
        Rain.raining = false;
        int grown = at(25, 21).ID;
        assertTrue(grown >= 244 && grown <= 246, "grown " + grown);
    }

    @Test
    void aTrapPutDownFromTheInventoryStartsTamingTheCreatureThatStepsOnItAndIsPickedUp() {
        // a new character with a point in hunting
        Play.toMainMenu();
        Play.newGame(new int[]{3}, Keyboard.KEY_A);
        walkTo(29, 26);
        int traps = InventoryOperations.return_item_db((short) 595);
        Play.click(Bar.inventory);
        // The trap, item 595, is looked for in the misc tab.
        Play.click(Inventory.tabButtons[Inventory.misc.invtype.ordinal()]);
        // A right click on the trap's slot puts it down on (30, 26), beside the player at (29,
        // 26).
        rightClickSlot(slotOf(Inventory.misc, 595));
        assertEquals(traps - 1, InventoryOperations.return_item_db((short) 595));
        assertTrue(at(30, 26) instanceof Trap_Pet);
        NPC boar = Globals.MAP[30][28].NPConTile;
        // The boar from (30, 28) is walked to (30, 25) across the trap. Within 20 frames it
        // carries the taming buff and the trap is gone from the tile.
        boar.walkToX = 30;
        boar.walkToY = 25;
        boar.imwalking = true;
        Play.frames(20);
        assertTrue(boar.isThisTypeBuffOnMe(Combat_General.BuffType.PET_TRAPING));
        assertNull(at(30, 26));
        Play.key(Keyboard.KEY_ESCAPE);
        use(27, 25); // the map's trap
        Play.frames(10);
        assertNull(at(27, 25));
        // Picking up the map's own trap brings the count back to its value before the placed trap
        // was used.
        assertEquals(traps, InventoryOperations.return_item_db((short) 595));
    }
}
