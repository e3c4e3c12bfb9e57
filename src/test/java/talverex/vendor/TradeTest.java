/*
 * Drives trades with the NPC on map tile 21,19 through simulated clicks and frames, then checks
 * how money, stacks and refusal messages come out. Each test boots and starts a new game, and most
 * of them open the trade with openTrade(), which makes the player a warrior, clicks the trader's
 * tile and picks the trade offer. slot() and slider() turn a slot index or an amount into a click
 * position on a Vendor_Slot_Array, and said() checks which floating message ids appeared. Player,
 * trader and panel state are static, in Globals, Vendor_Panel and Inventory, so each test reads
 * them after the clicks, and the reset in toMainMenu() runs before the next test's new game.
 */
package talverex.vendor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buffs.PoisonArrowDebuff;
import dialogs.AutomaticCurerDialog;
import dialogs.AutomaticSpellTrainerDialog;
import dialogs.AutomaticTradeDialog;
import gamedir.Combat_General;
import gamedir.Globals;
import gamedir.NPC;
import gamedir.PeopleTest;
import gamedir.Play;
import gamedir.Talk;
import gamedir.WorldTest;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import owl_var_objects.TopicObject;
import skills.Skills;
import talverex.GUI_Logic;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.inventory.SlotArray;
import talverex.logbook.FloatingObjectLogic;
import talverex.spellbook.Spellbook;

/**
 * Trading with Ward (map 0, 21 19, in reach of the start) once the player is a warrior, and his
 * cure and spells.
 */
public class TradeTest {

    /**
     * Every test begins from a fresh boot and a new game started with the A key.
     */
    @BeforeEach
    void newGame() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_A);
    }

    @AfterEach
    void toMainMenu() {
        // Skills.swordplay is static, so its level is put back to 0 before the next test's game
        // begins.
        Skills.swordplay.level = 0;
        Play.toMainMenu();
    }

    static NPC trader() {
        return Globals.MAP[21][19].NPConTile;
    }

    /**
     * True when any floating message now listed has this id; the tests use 135, 136 and 63 to see
     * that a refusal or a warning was shown.
     */
    static boolean said(int id) {
        return FloatingObjectLogic.list.stream().anyMatch(f -> f.id == id);
    }

    /** Clicks the talk's offer of this kind. */
    static void offer(Class<? extends TopicObject> kind) {
        // The loop has no bound, so an offer of this kind must be among Talk.actualDialogs; its
        // index is then used as the row to click.
        int i = 0;
        while (!kind.isInstance(Talk.actualDialogs.get(i))) i++;
        PeopleTest.row(i);
    }

    /**
     * The player is made a warrior before talking, then the tile is clicked and the trade offer
     * picked; GUI id 21 being active confirms that the trade screen opened.
     */
    public static void openTrade() {
        PeopleTest.joinWarriors();
        WorldTest.clickTile(21, 19);
        offer(AutomaticTradeDialog.class);
        assertTrue(GUI_Logic.active((short) 21));
    }

    public static void slot(Vendor_Slot_Array view, int i) {
        // Slots lie in rows of 8, each 32 pixels wide and high, and the click lands on a slot's
        // centre: i = 11 gives column 3 and row 1, so (stx + 112, sty + 48).
        Play.click(view.stx + i % 8 * 32 + 16, view.sty + i / 8 * 32 + 16);
    }

    /** The left button held for a frame on the slider's bar, where it gives amount v. */
    static void slider(Vendor_Slot_Array view, int v) {
        Vendor_Slot_Array.Slider s = view.slider;
        // x is the first column of the bar that maps to amount v, rounded up by adding max - 1:
        // with stx 0, endx 99 and max 10, v = 3 gives (2 * 100 + 9) / 10 = 20. y turns the
        // top-based sty into the mouse's bottom-based y, offset by 2.
        int x = s.stx + ((v - 1) * (s.endx - s.stx + 1) + s.max - 1) / s.max, y = Globals.verticalreso - s.sty - 2;
        Mouse.event(x, y, 0, true, 0);
        // The press is held across two frames before the release, then one more frame lets the
        // release be handled.
        Play.frames(2);
        Mouse.event(x, y, 0, false, 0);
        Play.frame();
    }

    @Test
    void buyingTakesTheSliderPartOfAStackForItsPriceAndWithoutTheMoneyNothingMoves() {
        NPC p = Globals.player, trader = trader();
        // The player's bread count and the trader's money are read first, so the checks below
        // compare against the start of this game.
        int breads = InventoryOperations.return_item_db((short) 310), traderMoney = trader.money;
        // Five thalers cannot pay for three breads at 2 each (6), so the first buy is refused.
        p.money = 5;
        openTrade();
        // ten breads at 2 thalers, three of them
        slot(Vendor_Panel.al_vr_inv, 0);
        slider(Vendor_Panel.al_vr_inv, 3);
        assertEquals(3, Vendor_Panel.al_vr_inv.slots[0].act_db);
        assertFalse(said(135));
        Play.click(Vendor_Panel.buy);
        assertTrue(said(135));
        // The refused buy moves nothing: the breads, the trader's stack of 10 and the player's 5
        // thalers stay as they were.
        assertEquals(breads, InventoryOperations.return_item_db((short) 310));
        assertEquals(10, trader.inventory.slots[0].darabszam);
        assertEquals(5, p.money);

        // With 100 thalers the same choice goes through: 3 * 2 = 6, so the player keeps 94, the
        // trader gains 6 and his stack drops from 10 to 7.
        p.money = 100;
        Play.click(Vendor_Panel.buy);
        assertEquals(breads + 3, InventoryOperations.return_item_db((short) 310));
        assertEquals(7, trader.inventory.slots[0].darabszam);
        assertEquals(94, p.money);
        assertEquals(traderMoney + 6, trader.money);
    }

    @Test
    void sellingPaysHalfTheWorthRoundedDownPerStackAndATraderWithoutTheMoneyRefuses() {
        NPC p = Globals.player, trader = trader();
        int money = p.money;
        // A trader with no money cannot pay for anything, so the first sale is refused with
        // message 136.
        trader.money = 0;
        openTrade();
        // the food tab: food worth 3 (slot 2) and worth 1 (slot 5) pay 1 + 0
        slot(Vendor_Panel.pr_vr_inv[0], 2);
        slot(Vendor_Panel.pr_vr_inv[0], 5);
        Play.click(Vendor_Panel.sell);
        assertTrue(said(136));
        assertEquals(1, InventoryOperations.return_item_db((short) 432));

        trader.money = 50;
        Play.click(Vendor_Panel.sell);
        assertEquals(0, InventoryOperations.return_item_db((short) 432));
        assertEquals(0, InventoryOperations.return_item_db((short) 254));
        // Each stack pays half its worth rounded down: 3 / 2 = 1 and 1 / 2 = 0, so the player
        // gains 1, the trader goes from 50 to 49 and both items pass to him.
        assertEquals(money + 1, p.money);
        assertEquals(49, trader.money);
        assertEquals(1, countIn(trader, 432));
        assertEquals(1, countIn(trader, 254));

        // he deals in no scrolls: their tab takes no choice
        Play.click(Vendor_Panel.categorys.buttons.get(4));
        assertEquals(4, Vendor_Panel.categorys.lastindex);
        slot(Vendor_Panel.pr_vr_inv[4], 0);
        // The view stays without a transaction type, so no sale was started for the scroll tab.
        assertNull(Vendor_Panel.actual_trans_type);
        // the seventh tab shows the quest items
        Play.click(Vendor_Panel.categorys.buttons.get(6));
        assertEquals(6, Vendor_Panel.categorys.lastindex);
    }

    /**
     * Adds darabszam over the NPC's non-empty slots whose first object has this id, so an item
     * split over several stacks is counted in full.
     */
    static int countIn(NPC n, int id) {
        int db = 0;
        for (var s : n.inventory.slots) if (!s.empty && s.obj_array.get(0).id == id) db += s.darabszam;
        return db;
    }

    @Test
    void aBuyThatCannotFitShowsTheItemsTabAndSaysSo() {
        // 48 of item 447 leave no room in the armour tab for the chest armour bought below.
        InventoryOperations.put((short) 447, 48);
        int money = Globals.player.money;
        openTrade();
        // The trade opens on tab 0; the refused buy switches it to tab 3, where the goods could
        // not fit.
        assertEquals(0, Vendor_Panel.categorys.lastindex);
        // the trader's chest armour (slot 4) into a full armour tab
        slot(Vendor_Panel.al_vr_inv, 4);
        assertFalse(said(63));
        Play.click(Vendor_Panel.buy);
        assertEquals(3, Vendor_Panel.categorys.lastindex);
        assertTrue(said(63));
        // Nothing moved: the player has no 434, the trader still has one and the player's money is
        // unchanged.
        assertEquals(0, InventoryOperations.return_item_db((short) 434));
        assertEquals(1, countIn(trader(), 434));
        assertEquals(money, Globals.player.money);
    }

    @Test
    void aTabWithNoEmptySlotButRoomOnAStackTakesTheGoodsAndTheMoneyMovesWithThem() {
        NPC p = Globals.player, trader = trader();
        // The weapon tab is emptied and 17 arrows (400) are put in; every other empty slot there
        // and in the trader's inventory is then filled with item 69, so the goods can only join
        // existing stacks.
        Inventory.weaponTool.emptyThisContainer();
        for (int i = 0; i < 17; i++) Inventory.weaponTool.put((short) 400);
        for (SlotArray.Slot s : Inventory.weaponTool.slots) if (s.empty) Inventory.weaponTool.put((short) 69);
        for (SlotArray.Slot s : trader.inventory.slots) if (s.empty) trader.inventory.put((short) 69);
        InventoryOperations.put((short) 431, 3);
        p.money = 100;
        int traderMoney = trader.money;
        openTrade();
        // five of his 40 arrows (slot 3) at 1 thaler onto the player's 17
        slot(Vendor_Panel.al_vr_inv, 3);
        slider(Vendor_Panel.al_vr_inv, 5);
        Play.click(Vendor_Panel.buy);
        // 17 + 5 = 22 arrows for the player, 40 - 5 = 35 for the trader, and 5 thalers at 1 each
        // go from the player to the trader.
        assertEquals(22, InventoryOperations.return_item_db((short) 400));
        assertEquals(35, countIn(trader, 400));
        assertEquals(95, p.money);
        assertEquals(traderMoney + 5, trader.money);

        // three nails worth 3 onto his 5: half of 9, rounded down
        Play.click(Vendor_Panel.categorys.buttons.get(5));
        // The nails' index in the player's misc tab is clicked as the same slot index in the
        // view's sixth tab.
        int n = 0;
        while (Inventory.misc.slots[n].empty || Inventory.misc.slots[n].obj_array.get(0).id != 431) n++;
        slot(Vendor_Panel.pr_vr_inv[5], n);
        Play.click(Vendor_Panel.sell);
        assertEquals(0, InventoryOperations.return_item_db((short) 431));
        assertEquals(8, countIn(trader, 431));
        // The sale is paid per stack and not per item: half of 3 * 3 = 9 rounded down is 4, where
        // half of 3 rounded down times three would be 3. So the player has 95 + 4 = 99 and the
        // trader ends 5 - 4 = 1 above where he began.
        assertEquals(99, p.money);
        assertEquals(traderMoney + 1, trader.money);
    }

    @Test
    void wardCuresAPoisonAndTeachesASpell() {
        NPC p = Globals.player;
        PeopleTest.joinWarriors();
        // The poison is put on first, so the cure offer has something to remove.
        p.addDebuff_or_Buff(new PoisonArrowDebuff(Globals.dummyinGlobals, p));
        WorldTest.clickTile(21, 19);
        offer(AutomaticCurerDialog.class);
        // Choosing the cure offer removes the poison at once.
        assertFalse(p.isThisTypeBuffOnMe(Combat_General.BuffType.POISON));
        PeopleTest.row(0);

        offer(AutomaticSpellTrainerDialog.class);
        // Choosing the spell offer adds spell 669 to the spellbook.
        assertTrue(Spellbook.spells.contains((short) 669));
        PeopleTest.row(0);
        // the other spell is still offered
        assertEquals(1, Talk.actualDialogs.stream().filter(t -> t instanceof AutomaticSpellTrainerDialog).count());
        assertTrue(GUI_Logic.active((short) 9));
    }
}
