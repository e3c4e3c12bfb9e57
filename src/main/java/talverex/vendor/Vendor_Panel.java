/*
 * Runs the trade window used when the player deals with an NPC vendor: open() loads seven player
 * category views and one trader view, and each frame input(), logic(), logic60() and render()
 * drive it. Selections in the slot arrays are priced by transaction_gold() into shared static
 * totals. The buy and sell buttons first test placement with pre_transaction(), which records
 * reservations in the pre_transaction list, then move items through the slot arrays' transaction()
 * and settle money. init() must run before any other method because it builds every component, and
 * close() resets the shared state.
 */
package talverex.vendor;

import gamedir.Dimensionjump;
import gamedir.Globals;
import gamedir.NPC;
import gamedir.Talk;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GUI_Variables;
import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.inventory.SlotArray;
import talverex.logbook.FloatingObjectLogic;
import talverex.objects.Button;
import talverex.objects.ButtonGroup;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import java.util.ArrayList;

import objektumok.Objektum;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

import sprites.GUI_TextCords_and_Vertex_DATA;

/**
 * Holds only static state and methods; the private constructor prevents instances.
 */
public final class Vendor_Panel {

    /**
     * van-e elég aranya a játékosnak
     */
    private static boolean have_enough_money_player;    
    /**
     * True when the trader's money minus the total of the player's offered items is zero or more;
     * recomputed by transaction_gold and required by the sell button.
     */
    private static boolean have_enough_money_trader;

    /**
     * nem sikeres tranzakciót jelez
     */
    private static boolean fail;

    /**
     * panel pozíciója
     */
    public static int x;
    /**
     * Both coordinates are first centred from the size of sprite 842 in init, then moved by
     * resolutionset when the screen size changes.
     */
    public static int y;

    /**
     * These hold handles into Fontsystem's global string list, not amounts; the label objects are
     * reached through Fontsystem.global.get.
     */
    private static int Sell;
    private static int Buy;

    /**
     * Label strings drawn before the trader's balance and before the projected player balance.
     */
    private static OWL_String tradersMoney;
    private static OWL_String afterTrade;

    /**
     * játékos inventory-kat jeleníti meg
     */
    public static Vendor_Slot_Array pr_vr_inv[] = new Vendor_Slot_Array[7];

    /**
     * kereskedőtára
     */
    public static Vendor_Slot_Array al_vr_inv;

    /**
     * Their deactivate flags are set every frame by logic() from actual_trans_type, so only the
     * button for the side with a selection is usable.
     */
    public static SimpleButton buy;
    public static SimpleButton sell;

    /**
     * Projected player money after the pending trade, filled by transaction_gold and drawn in
     * render.
     */
    private static int player_thaler;

    /**
     * a játékos által eladásra kínált tárgyak ára
     */
    private static int pr_vr_gold;

    /**
     * a kereskedő által felkínált tárgyak ára
     */
    private static int al_vr_gold;

    /**
     * The current NPC's inventory, assigned in open; it is the source when buying and the
     * destination when selling.
     */
    public static SlotArray al_storage;

    /**
     * kereskedő panelje
     */
    public static SimplePanel panel;

    /**
     * Colour of the projected balance: green when the result is positive, red when negative, white
     * when it is exactly zero.
     */
    private static float transaction_gold_r;
    private static float transaction_gold_g;
    private static float transaction_gold_b;

    public static boolean[] possible = new boolean[6];
    /**
     * Dry-run reservations per destination slot, cleared at the start of possible_buy and
     * possible_sell and filled by pre_transaction.
     */
    public static ArrayList<False_Transaction> pre_transaction = new ArrayList<False_Transaction>();

    /**
     * van érték, ha kereskedett valamit a játékos; jelzi, merről volt
     */
    public static Vendor_Slot_Array.TYPE actual_trans_type;

    /**
     * panel megjelenítésének alfája
     */
    private static float global_Alpha = 0f;

    /**
     * Seven tabs whose lastindex picks which pr_vr_inv entry is drawn, ticked and given input;
     * index order is food, potion, weaponTool, armor, scrollBook, misc, quest.
     */
    public static ButtonGroup categorys;

    /**
     * a kereskedő NPC hash-e, -1 ha a panel zárva
     */
    public static int npcHash = -1;

    /**
     * Blocks instantiation of this static-only class.
     */
    private Vendor_Panel() {
    }


    /**
     * Builds the panel, tabs, slot arrays, buttons and labels. All seven player arrays share one
     * position because only the selected tab's array is rendered and processed at a time.
     */
    public static void init() {

        // Centres the panel: with horRes 1920 and a sprite width of 600, x = 960 - 300 = 660.
        x = GUI_Variables.horRes / 2 - GUI_TextCords_and_Vertex_DATA.sprites[842].width / 2;
        y = GUI_Variables.verRes / 2 - GUI_TextCords_and_Vertex_DATA.sprites[842].height / 2;

        // The value 21 is the same order id that open and close pass to
        // GUI_Logic.processing_order.
        panel = new SimplePanel(842, x, y, -1, -1,(short)21, true, false,false,false,false);
        panel.x.set(-5,5);
        
        categorys = new ButtonGroup(false, (short)-1);
        // Only the first tab is built with an explicit position and size; the six adds that follow
        // give the group seven tabs, one per pr_vr_inv entry.
        categorys.add(new Button(panel.stx + 7, panel.sty+5, 42, 20, Texts.simple[42], 0, 1, 1, 1, 1));
        categorys.add(Texts.simple[43], 1, 1, 1, 1);
        categorys.add(Texts.simple[44], 1, 1, 1, 1);
        categorys.add(Texts.simple[45], 1, 1, 1, 1);
        categorys.add(Texts.simple[46], 1, 1, 1, 1);
        categorys.add(Texts.simple[47], 1, 1, 1, 1);
        categorys.add(Texts.simple[48], 1, 1, 1, 1);

        pr_vr_inv[0] = new Vendor_Slot_Array(panel.stx + 11, panel.sty + 27, 8, 6, Vendor_Slot_Array.TYPE.PLAYER);
        pr_vr_inv[1] = new Vendor_Slot_Array(panel.stx + 11, panel.sty + 27, 8, 6, Vendor_Slot_Array.TYPE.PLAYER);
        pr_vr_inv[2] = new Vendor_Slot_Array(panel.stx + 11, panel.sty + 27, 8, 6, Vendor_Slot_Array.TYPE.PLAYER);
        pr_vr_inv[3] = new Vendor_Slot_Array(panel.stx + 11, panel.sty + 27, 8, 6, Vendor_Slot_Array.TYPE.PLAYER);
        pr_vr_inv[4] = new Vendor_Slot_Array(panel.stx + 11, panel.sty + 27, 8, 6, Vendor_Slot_Array.TYPE.PLAYER);
        pr_vr_inv[5] = new Vendor_Slot_Array(panel.stx + 11, panel.sty + 27, 8, 6, Vendor_Slot_Array.TYPE.PLAYER);
        pr_vr_inv[6] = new Vendor_Slot_Array(panel.stx + 11, panel.sty + 27, 8, 6, Vendor_Slot_Array.TYPE.PLAYER);
        
        // The trader's view sits 435 pixels right of the player views, with the same 8 by 6
        // layout.
        al_vr_inv = new Vendor_Slot_Array(panel.stx + 435, panel.sty + 27, 8, 6, Vendor_Slot_Array.TYPE.NPC);
        buy = new SimpleButton(Texts.simple[30], panel.stx + 535, panel.sty + 226, 56, 25, (short)-1,1, 1, 1, 1);
        sell = new SimpleButton(Texts.simple[31], panel.stx + 110, panel.sty + 226, 56, 25, (short)-1,1, 1, 1, 1);
        // Registering these labels globally lets setAlpha reach their alpha through the returned
        // handle.
        Buy = Fontsystem.identify_and_put_global_OWL_String_array(1, 1, 1, 1, 1, Texts.simple[32]);
        Sell = Fontsystem.identify_and_put_global_OWL_String_array(1, 1, 1, 1, 1, Texts.simple[33]);
        tradersMoney = new OWL_String(1, 1, 1, 1, 1, Texts.simple[34]);
        afterTrade = new OWL_String(1, 1, 1, 1, 1, Texts.simple[35]);
    }

    /**
     * Draws the panel, the visible tab's array, the trader array, the buttons, the money figures
     * and the NPC name, all faded by global_Alpha.
     */
    public static void render() {
        panel.render();
        // Tab buttons never exceed 0.35 alpha, even when the rest of the panel is fully shown.
        if (global_Alpha > 0.35f) {
            categorys.buttonGroupRender(0.35f);
        } else {
            categorys.buttonGroupRender(global_Alpha);
        }
        pr_vr_inv[categorys.lastindex].render();
        al_vr_inv.render();
        buy.render();
        sell.render();
        //trader's money
        Fontsystem.render_from_OWL_String(tradersMoney, panel.endx-250, panel.sty + 4, global_Alpha);
        // Shows the trader's balance as it would be after buying the player's offer; green only
        // when strictly positive, so money 100 against an offer of 100 gives 0 and is drawn red.
        if ((Talk.aktNPC.money - pr_vr_gold) > 0) {
            Fontsystem.render_number_with_stringbuilder(Talk.aktNPC.money - pr_vr_gold, 1, 0.2f, 0.9f, 0.2f, global_Alpha, panel.endx-250 + tradersMoney.max_width+10, panel.sty+5);
        } else {
            Fontsystem.render_number_with_stringbuilder(Talk.aktNPC.money - pr_vr_gold, 1, 0.8f, 0.2f, 0.2f, global_Alpha, panel.endx-250 + tradersMoney.max_width+10, panel.sty+5);
        }

        //after trade:
        Fontsystem.render_from_OWL_String(afterTrade,  panel.stx + panel.wd / 2 - afterTrade.max_width / 2, panel.sty + 160, global_Alpha);
        // The projected balance is drawn at size 2 and centred on the screen using its own pixel
        // width.
        Fontsystem.render_number_with_stringbuilder(player_thaler, 2, transaction_gold_r, transaction_gold_g, transaction_gold_b, global_Alpha, GUI_Variables.horRes / 2 - Fontsystem.number_pixel_width(player_thaler, 2) / 2, panel.sty + 185);
        // Placed under the first player array; since all seven arrays share a position, this lines
        // up with whichever tab is shown.
        Fontsystem.render_from_global_OWL_String(Sell, pr_vr_inv[0].stx, pr_vr_inv[0].edy+3);
        Fontsystem.render_number_with_stringbuilder(pr_vr_gold, 1, 1f, 1f, 1f, global_Alpha, pr_vr_inv[0].stx + Fontsystem.global.get(Sell).max_width, pr_vr_inv[0].edy+3);
        Fontsystem.render_from_global_OWL_String(Buy, al_vr_inv.stx, (pr_vr_inv[0].edy + 3));
        Fontsystem.render_number_with_stringbuilder(al_vr_gold, 1, 1f, 1f, 1f, global_Alpha, al_vr_inv.stx + Fontsystem.global.get(Buy).max_width, pr_vr_inv[0].edy + 3);

        // The name string in Texts.npcNames is shared, so its colour is set on every frame: orange
        // for bosses, white otherwise.
        if (Talk.aktNPC.ai_Type == NPC.AI_TYPE.BOSS) {//BOSS, 
            Texts.npcNames[Talk.aktNPC.name].set_color(1, 0.5f, 0, 1);
        } else {
            Texts.npcNames[Talk.aktNPC.name].set_color(1, 1, 1, 1);
        }
        Fontsystem.render_from_OWL_String(Texts.npcNames[Talk.aktNPC.name], panel.stx + panel.wd / 2 - Texts.npcNames[Talk.aktNPC.name].max_width / 2, panel.sty + 1, 1, 1, 1,  global_Alpha);
    }

    /**
     * Fixed-rate tick. The panel closes when a global close is requested, when the NPC with
     * npcHash is no longer near the player, or when Talk.aktNPC has become null, in that order.
     */
    public static void logic60() {
        panel.logic60();
        al_vr_inv.logic60();
        pr_vr_inv[categorys.lastindex].logic60();

        if (GUI_Variables.mustClosePanel) {
            close();
            return;
        }

        //radiusban?
        if (!GUI_Operations.isThisNPC_Hash_NearMe(npcHash)) {
            close();
            return;
        }

        //váratlanul megsemmisült a npc?
        if (Talk.aktNPC == null) {
            close();
            return;
        }

        // When a slider reports a change, set_slider applies the new quantity and transaction_gold
        // reprices the trade.
        if (al_vr_inv.slider_active) {
            if (al_vr_inv.slider.logic60()) {
                al_vr_inv.set_slider();
                transaction_gold();
            }
        }

        if (pr_vr_inv[categorys.lastindex].slider_active) {
            if (pr_vr_inv[categorys.lastindex].slider.logic60()) {
                pr_vr_inv[categorys.lastindex].set_slider();
                transaction_gold();
            }
        }

    }

    /**
     * Per-frame step that advances the fade and sets which trade button is enabled.
     */
    public static void logic() {
        setAlpha();
        al_vr_inv.logic();
        pr_vr_inv[categorys.lastindex].logic();

        // A player-side selection enables only sell, a trader-side selection enables only buy, and
        // no selection disables both.
        if (actual_trans_type != null) {
            if (actual_trans_type == Vendor_Slot_Array.TYPE.PLAYER) {
                buy.deactivate = true;
                sell.deactivate = false;
            } else {
                sell.deactivate = true;
                buy.deactivate = false;
            }
        } else {
            sell.deactivate = true;
            buy.deactivate = true;
        }

    }

    /**
     * Raises alpha by 0.09 per call and clamps at 1, so from 0 the twelfth call reaches full
     * opacity (11 calls give 0.99). Hidden tabs get the same alpha so switching tabs shows no
     * flicker in fade.
     */
    private static void setAlpha() {
        global_Alpha += 0.09f;
        if (global_Alpha > 1) {
            global_Alpha = 1;
        }
        panel.setAlpha(global_Alpha);
        categorys.setAlpha(global_Alpha);
        pr_vr_inv[0].setAlpha(global_Alpha);
        pr_vr_inv[1].setAlpha(global_Alpha);
        pr_vr_inv[2].setAlpha(global_Alpha);
        pr_vr_inv[3].setAlpha(global_Alpha);
        pr_vr_inv[4].setAlpha(global_Alpha);
        pr_vr_inv[5].setAlpha(global_Alpha);
        pr_vr_inv[6].setAlpha(global_Alpha);
        al_vr_inv.setAlpha(global_Alpha);
        buy.setAlpha(global_Alpha);
        sell.setAlpha(global_Alpha);
        Fontsystem.global.get(Sell).a = global_Alpha;
        Fontsystem.global.get(Buy).a =global_Alpha;
    }

    /**
     * tranzakció után frissítés
     */
    private static void refresh() {
        // Rebuilds every view after a trade: all arrays are closed first, then reopened from the
        // current inventories so moved items appear where they now are.
        for (int i = 0; i < pr_vr_inv.length; i++) {
            pr_vr_inv[i].close();
        }
        al_vr_inv.close();

        transaction_gold_r = 1;
        transaction_gold_g = 1;
        transaction_gold_b = 1;

        // The index to inventory mapping matches open, possible_sell and possible_buy, and the
        // order of the tabs.
        for (int i = 0; i < pr_vr_inv.length; i++) {
            switch (i) {
                case 0:
                    pr_vr_inv[i].open(Inventory.food);
                    break;
                case 1:
                    pr_vr_inv[i].open(Inventory.potion);
                    break;
                case 2:
                    pr_vr_inv[i].open(Inventory.weaponTool);
                    break;
                case 3:
                    pr_vr_inv[i].open(Inventory.armor);
                    break;
                case 4:
                    pr_vr_inv[i].open(Inventory.scrollBook);
                    break;
                case 5:
                    pr_vr_inv[i].open(Inventory.misc);
                    break;
                case 6:
                    pr_vr_inv[i].open(Inventory.quest);
                    break;
            }
        }
        // The trader view is reopened on al_storage, whose contents the trade has changed.
        al_vr_inv.open(al_storage);
    }

    /**
     * sikeres-e az összes tranzakció? ha true akkor volt
     */
    private static boolean success() {
        // True only when the trader array and each of the seven player arrays report
        // all_transaction_succes; returns false at the first array that does not.
        boolean success = true;

        if (al_vr_inv.all_transaction_succes() == false) {
            success = false;
            return success;
        }

        for (int i = 0; i < pr_vr_inv.length; i++) {
            if (pr_vr_inv[i].all_transaction_succes() == false) {
                success = false;
                return success;
            }
        }
        return success;
    }

    /**
     * ha nem lehetséges, akkor false értéket ad vissza!eladásról
     *
     * @return false ha nem lehetséges eladni valamit
     */
    public static boolean possible_sell()//ellenoriz mielott berakna
    {
        // Dry-runs a sale: each player category's selection is tested against al_storage. fail is
        // reset and the list cleared so old reservations do not count, while reservations made for
        // one category do count against the trader's slots when later categories are tested.
        // Returns false at the first category that leaves items unplaced.
        fail = false;
        pre_transaction.clear();
        for (int i = 0; i < pr_vr_inv.length; i++) {
            if (!fail) {
                switch (i) {
                    case 0:
                        pre_transaction(pr_vr_inv[i].actual_transaction, Inventory.food, al_storage);
                        break;
                    case 1:
                        pre_transaction(pr_vr_inv[i].actual_transaction, Inventory.potion, al_storage);
                        break;
                    case 2:
                        pre_transaction(pr_vr_inv[i].actual_transaction, Inventory.weaponTool, al_storage);
                        break;
                    case 3:
                        pre_transaction(pr_vr_inv[i].actual_transaction, Inventory.armor, al_storage);
                        break;
                    case 4:
                        pre_transaction(pr_vr_inv[i].actual_transaction, Inventory.scrollBook, al_storage);
                        break;
                    case 5:
                        pre_transaction(pr_vr_inv[i].actual_transaction, Inventory.misc, al_storage);
                        break;
                    case 6:
                        pre_transaction(pr_vr_inv[i].actual_transaction, Inventory.quest, al_storage);
                        break;
                }
                if (fail) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * megnézi, hogy a kereskedőtől vett tárgyak beférnének-e a játékos inventoryjaiba.
     *
     * @return false ha nem sikerülne az összes tranzakció
     */
    public static boolean possible_buy()//ellenoriz mielott berakna
    {
        // Dry-runs a purchase: the same trader selection is tested against each of the seven
        // player inventories in turn. Items whose conditions_check fails for a destination are
        // skipped there and do not set fail, and reservations build up in the shared list across
        // all seven passes.
        fail = false;
        pre_transaction.clear();
        for (int i = 0; i < pr_vr_inv.length; i++) {
            if (!fail) {
                switch (i) {
                    case 0:
                        pre_transaction(al_vr_inv.actual_transaction, al_storage, Inventory.food);
                        break;
                    case 1:
                        pre_transaction(al_vr_inv.actual_transaction, al_storage, Inventory.potion);
                        break;
                    case 2:
                        pre_transaction(al_vr_inv.actual_transaction, al_storage, Inventory.weaponTool);
                        break;
                    case 3:
                        pre_transaction(al_vr_inv.actual_transaction, al_storage, Inventory.armor);
                        break;
                    case 4:
                        pre_transaction(al_vr_inv.actual_transaction, al_storage, Inventory.scrollBook);
                        break;
                    case 5:
                        pre_transaction(al_vr_inv.actual_transaction, al_storage, Inventory.misc);
                        break;
                    case 6:
                        pre_transaction(al_vr_inv.actual_transaction, al_storage, Inventory.quest);
                        break;
                }
                if (fail) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * kiszámolja a tranzakció aranyösszegeit és a kijelzés színét.
     */
    private static void transaction_gold() {
        // Both totals start at zero and are summed from the array_gold fields of all seven player
        // arrays, not only the visible one, plus the trader array.
        pr_vr_gold = 0;
        al_vr_gold = 0;
        player_thaler = Globals.player.money;
        //ha nincs elég arany
        have_enough_money_trader = false;
        have_enough_money_player = false;

        //amit PLAYER felkínál, azt számolja itt
        for (int i = 0; i < pr_vr_inv.length; i++) {
            pr_vr_gold += pr_vr_inv[i].array_gold;
        }

        //amit kereskedő felkínál, azt számolgatja itt
        al_vr_gold += al_vr_inv.array_gold;

        //elég-e a npc és a játékos pénze
        if (pr_vr_gold >= 0 && ((Talk.aktNPC.money - pr_vr_gold) >= 0)) {
            have_enough_money_trader = true;
        }
        if (al_vr_gold >= 0 && (Globals.player.money - al_vr_gold) >= 0) {
            have_enough_money_player = true;
        }

        //a kereskedés utáni pénz összege és színe
        if (player_thaler + pr_vr_gold > al_vr_gold) {
            transaction_gold_r = 0.2f;
            transaction_gold_g = 0.9f;
            transaction_gold_b = 0.2f;
            player_thaler += pr_vr_gold - al_vr_gold;
        } else if (player_thaler + pr_vr_gold < al_vr_gold) {
            transaction_gold_r = 0.8f;
            transaction_gold_g = 0.2f;
            transaction_gold_b = 0.2f;
            player_thaler -= al_vr_gold - pr_vr_gold;
        } else {
            transaction_gold_r = 1f;
            transaction_gold_g = 1f;
            transaction_gold_b = 1f;
            player_thaler = 0;
        }

    }

    /**
     * Az 'array' tételeiről (Vendor_Slot-ban index van) megnézi, hogy a hova tároló befogadná-e őket, és előzetes tranzakciókat rögzít.
     * Ha valamelyik tétel nem fér be, a fail jelzőt állítja.
     */
    private static void pre_transaction(ArrayList<Vendor_Slot> array, SlotArray honnan, SlotArray hova) {
        // Nothing selected in this array means nothing to reserve and fail stays as it is.
        if (array.isEmpty()) {
            return;
        }
        for (int k = 0; k < array.size(); k++) {
            //kivesz a tetejéről
            Objektum obj = honnan.slots[array.get(k).index].obj_array.get(0);
            int db = array.get(k).act_db;
            // The starting count is kept so the code can tell when not a single piece found room.
            final int dbPre = db;
            //cond met
            if (hova.conditions_check(obj, obj.crafting_type, obj.id)) {
                int stack;
                // Capacity per slot is the object's stack value, or the destination's size when
                // stack is -1.
                stack = obj.stack != -1 ? obj.stack : hova.size;//ha nincs stack érték, a tároló mérete a határ
                // First pass tops up non-empty active slots holding the same object. Amounts
                // already reserved on a slot count toward its capacity: stack 20, slot holds 15,
                // reserved 3, wanting 5 gives 23 > 20, so 2 are reserved and 3 carry on.
                for (int i = 0; i < hova.slots.length; i++) {
                    //volt-e már előzetes tranzakció erre a rekeszre
                    False_Transaction pre_tran = get_pre_transaction(hova.identification.arrayID, i);
                    if (!(pre_tran == null)) {
                        //ha a hovába befér egy ilyen tipusú, és ilyen mennyiségű tárgy
                        if (!hova.slots[i].empty && hova.slots[i].box.active && hova.slots[i].compare_obj(obj)) {
                            if ((hova.slots[i].darabszam + pre_tran.db + db) <= stack) {
                                pre_tran.honnan.add(array.get(k).index);
                                pre_tran.mennyi.add(db);
                                pre_tran.db += db;
                                db = 0;
                                break;
                            } else {
                                pre_tran.honnan.add(array.get(k).index);
                                pre_tran.mennyi.add(stack - hova.slots[i].darabszam - pre_tran.db);
                                db -= stack - hova.slots[i].darabszam - pre_tran.db;
                                pre_tran.db += stack - hova.slots[i].darabszam - pre_tran.db;
                            }
                        }
                    } else if (!hova.slots[i].empty && hova.slots[i].box.active && hova.slots[i].compare_obj(obj)) {
                        if ((hova.slots[i].darabszam + db) <= stack) {
                            pre_transaction.add(new False_Transaction(hova.identification.arrayID, i, array.get(k).index, db, obj.id, db));
                            db = 0;
                            break;
                        } else {
                            pre_transaction.add(new False_Transaction(hova.identification.arrayID, i, array.get(k).index, stack - hova.slots[i].darabszam, obj.id, stack - hova.slots[i].darabszam));
                            db -= stack - hova.slots[i].darabszam;
                        }
                    }
                }
                // Second pass uses empty active slots for what is left. An empty slot has no
                // object to compare, so an existing reservation there is matched by the object id
                // it recorded.
                if (db != 0) {
                    for (int i = 0; i < hova.slots.length; i++) {
                        False_Transaction pre_tran = get_pre_transaction(hova.identification.arrayID, i);
                        if (!(pre_tran == null)) {
                            //ha a hovába befér egy ilyen tipusú, és ilyen mennyiségű tárgy
                            if (hova.slots[i].empty && hova.slots[i].box.active && obj.id == pre_tran.id) {
                                if ((db + pre_tran.db) <= stack) {
                                    pre_tran.honnan.add(array.get(k).index);
                                    pre_tran.mennyi.add(db);
                                    pre_tran.db += db;
                                    db = 0;
                                    break;
                                } else {
                                    pre_tran.honnan.add(array.get(k).index);
                                    pre_tran.mennyi.add(stack - pre_tran.db);
                                    db -= stack - pre_tran.db;
                                    pre_tran.db += stack - pre_tran.db;
                                }
                            }
                        } else {
                            if (hova.slots[i].empty && hova.slots[i].box.active) {
                                // An unreserved empty slot takes up to one stack: 45 pieces with
                                // stack 20 reserve 20, then 20, then the last 5 in a third slot.
                                if (db <= stack) {
                                    pre_transaction.add(new False_Transaction(hova.identification.arrayID, i, array.get(k).index, db, obj.id, db));
                                    db = 0;
                                    break;
                                } else {
                                    db -= stack;
                                    pre_transaction.add(new False_Transaction(hova.identification.arrayID, i, array.get(k).index, stack, obj.id, stack));
                                }
                            }
                        }
                    }
                }
                // When no piece of an item fit anywhere, the tab switches to the item's category
                // and floating message 63 is shown at the Dimensionjump position.
                if (db == dbPre) {
                    switch (obj.invtype) {
                        case FOOD:
                            categorys.lastindex = 0;
                            break;
                        case ALCHEMY:
                            categorys.lastindex = 1;
                            break;
                        case WEAPON_TOOL:
                            categorys.lastindex = 2;
                            break;
                        case ARMOR:
                            categorys.lastindex = 3;
                            break;
                        case SCROLL_BOOK:
                            categorys.lastindex = 4;
                            break;
                        case MISC:
                            categorys.lastindex = 5;
                            break;
                        case QUEST:
                            categorys.lastindex = 6;
                            break;
                    }
                    FloatingObjectLogic.add((short) 63, Dimensionjump.dimX, Dimensionjump.dimY,false);
                }
                // Any remainder marks the whole check as failed; the callers stop at the next
                // category.
                if (db != 0) {
                    fail = true;
                }
            }
        }

    }

    /**
     * megkeresi, hogy az adott tároló adott rekeszéhez van-e már előzetes tranzakció.
     *
     * @param index az adott tároló rekeszindexe
     */
    private static False_Transaction get_pre_transaction(int arrayID, int index) {
        // Linear search returning the first reservation for this array id and slot index, or null
        // when there is none.
        False_Transaction node;
        for (int i = 0; i < pre_transaction.size(); i++) {
            node = pre_transaction.get(i);
            if (node.arrayID == arrayID && node.index == index) {
                return node;
            }
        }
        return null;
    }

    /**
     * törli a kereskedő tárának kijelöléseit
     */
    public static void clear_npc_inv_highlights() {
        // Removes the selection highlights in the trader's view.
        al_vr_inv.clear_slots_highlights();
    }

    /**
     * törli a játékos tárainak kijelöléseit
     */
    public static void clear_player_inv_highlights() {
        // Clears all seven arrays, including the hidden tabs.
        for (int i = 0; i < pr_vr_inv.length; i++) {
            pr_vr_inv[i].clear_slots_highlights();
        }
    }

    /**
     * bezárja a panelt
     */
    public static void close() {
        // Setting npcHash to -1 marks the panel closed. Clearing actual_trans_type and alpha means
        // the next open starts with both buttons disabled and fades in from zero.
        npcHash = -1;
        Talk.endTradeAndLearningandRepairWith();
        for (int i = 0; i < pr_vr_inv.length; i++) {
            pr_vr_inv[i].close();
        }
        al_vr_inv.close();

        transaction_gold_r = 1;
        transaction_gold_g = 1;
        transaction_gold_b = 1;

        // Releases panel 21 from the GUI processing order registered in open.
        GUI_Logic.processing_order((short)21, false);
        actual_trans_type = null;
        sell.deactivate = true;
        buy.deactivate = true;
        global_Alpha = 0f;
    }

    /**
     * Opens trading with akt and remembers npcHashf for the distance check in logic60. It refuses
     * when the player holds item 1234, showing message 84, and returns silently when the NPC buys
     * no categories; in both cases no state changes.
     */
    public static void open(NPC akt, int npcHashf) {

        //ennek a tárgynak a birtokában nem lehet kereskedni
        if (InventoryOperations.search_for_SingleItem((short)1234)) {
            FloatingObjectLogic.add((short) 84,false);
            return;
        }

        //nincs is pakolnivaló
        if (akt.buyableItems.isEmpty()) {
            return;
        }

        npcHash = npcHashf;

        Talk.startTradeAndLearningWith(akt);
        al_storage = akt.inventory;
        //oda nem pakolhat amit kereskedő boltlista alapján nem boltol

        for (int i = 0; i < pr_vr_inv.length; i++) {
            pr_vr_inv[i].setDeactivate();
        }
        // The tab resets to food even when the food array is disabled for this trader.
        categorys.lastindex = 0;

        for (int i = 0; i < akt.buyableItems.size(); i++) {
            switch (akt.buyableItems.get(i)) {
                case FOOD:
                    pr_vr_inv[0].setActivate();
                    break;
                case ALCHEMY:
                    pr_vr_inv[1].setActivate();
                    break;
                case WEAPON_TOOL:
                    pr_vr_inv[2].setActivate();
                    break;
                case ARMOR:
                    pr_vr_inv[3].setActivate();
                    break;
                case SCROLL_BOOK:
                    pr_vr_inv[4].setActivate();
                    break;
                case MISC:
                    pr_vr_inv[5].setActivate();
                    break;
                case QUEST:
                    pr_vr_inv[6].setActivate();
                    break;
            }
        }

        for (int i = 0; i < pr_vr_inv.length; i++) {
            switch (i) {
                case 0:
                    pr_vr_inv[i].open(Inventory.food);
                    break;
                case 1:
                    pr_vr_inv[i].open(Inventory.potion);
                    break;
                case 2:
                    pr_vr_inv[i].open(Inventory.weaponTool);
                    break;
                case 3:
                    pr_vr_inv[i].open(Inventory.armor);
                    break;
                case 4:
                    pr_vr_inv[i].open(Inventory.scrollBook);
                    break;
                case 5:
                    pr_vr_inv[i].open(Inventory.misc);
                    break;
                case 6:
                    pr_vr_inv[i].open(Inventory.quest);
                    break;
            }
        }
        al_vr_inv.setActivate();
        al_vr_inv.open(al_storage);
        transaction_gold_r = 1;
        transaction_gold_g = 1;
        transaction_gold_b = 1;

        // Computes the initial totals and colours before the first frame, and registers the panel
        // so it takes part in processing.
        transaction_gold();

        GUI_Logic.processing_order((short)21, true);

        setAlpha();

    }

    /**
     * Handles one input step: the close button, tab changes, the visible arrays, then the buy and
     * sell buttons.
     */
    public static void input() {

        if (panel.x.input()) {
            close();
            return;
        }

        // The tab index is saved before categorys.input so a tab change can be detected
        // afterwards.
        int act = categorys.lastindex;
        categorys.input();
        pr_vr_inv[categorys.lastindex].input();
        al_vr_inv.input();

        //kategóriaváltáskor az előző kijelölései törlődnek
        if (act != categorys.lastindex) {
            // The tab being left loses its highlights and recomputes its own gold, so its dropped
            // selection no longer counts when transaction_gold sums all seven arrays.
            pr_vr_inv[act].clear_slots_highlights();
            pr_vr_inv[act].array_gold();
        }

        //arany összegek újraszámolása
        transaction_gold();

        // A purchase needs both a successful dry run and enough player money. Each player
        // inventory that is not full receives the trader's selected items, then the trader gains
        // al_vr_gold and the player pays it.
        if (buy.input()) {
            if (!have_enough_money_player) {
                FloatingObjectLogic.add((short) 135, true);
            }

            if (possible_buy() && have_enough_money_player) {//ha játékos nem tud elég aranyat fizetni, akkor sem

                for (int i = 0; i < pr_vr_inv.length; i++) {
                    switch (i) {
                        case 0://FOOD
                            if (Inventory.food.full_or_not() == false) {
                                al_vr_inv.transaction(al_storage, Inventory.food);
                            }
                            break;
                        case 1:
                            if (Inventory.potion.full_or_not() == false) {
                                al_vr_inv.transaction(al_storage, Inventory.potion);
                            }
                            break;
                        case 2:
                            if (Inventory.weaponTool.full_or_not() == false) {
                                al_vr_inv.transaction(al_storage, Inventory.weaponTool);
                            }
                            break;
                        case 3:
                            if (Inventory.armor.full_or_not() == false) {
                                al_vr_inv.transaction(al_storage, Inventory.armor);
                            }
                            break;
                        case 4:
                            if (Inventory.scrollBook.full_or_not() == false) {
                                al_vr_inv.transaction(al_storage, Inventory.scrollBook);
                            }
                            break;
                        case 5:
                            if (Inventory.misc.full_or_not() == false) {
                                al_vr_inv.transaction(al_storage, Inventory.misc);
                            }
                            break;
                        case 6:
                            if (Inventory.quest.full_or_not() == false) {
                                al_vr_inv.transaction(al_storage, Inventory.quest);
                            }
                            break;
                    }
                }

                if (success()) {
                    refresh();
                    //aranyváltozás
                    Talk.aktNPC.money = Talk.aktNPC.money + al_vr_gold;
                    Globals.player.handleMoney(-al_vr_gold);
                    transaction_gold();
                } else {
                    refresh();
                    Globals.player.handleMoney(-al_vr_gold);
                    transaction_gold();
                    System.out.println("nem volt sikeres az összes tranzakció");
                }
                //POST_TRAN:
                for (int i = 0; i < pr_vr_inv.length; i++) {
                    pr_vr_inv[i].actual_transaction.clear();
                }
                al_vr_inv.actual_transaction.clear();
                return;
            } else {
                SoundSystem.play(Sound_DataBase.gui_fail);
            }
        }
        // A sale mirrors a purchase: each category's selection moves into al_storage while
        // al_storage is not full, checked before each category.
        if (sell.input()) {
            if (!have_enough_money_trader) {
                FloatingObjectLogic.add((short) 136, true);
            }
            if (possible_sell() && have_enough_money_trader) {

                for (int i = 0; i < pr_vr_inv.length; i++) {
                    if (al_storage.full_or_not() == false) {

                        switch (i) {
                            case 0://FOOD
                                pr_vr_inv[i].transaction(Inventory.food, al_storage);
                                break;
                            case 1:
                                pr_vr_inv[i].transaction(Inventory.potion, al_storage);
                                break;
                            case 2:
                                pr_vr_inv[i].transaction(Inventory.weaponTool, al_storage);
                                break;
                            case 3:
                                //transaction       from                      to
                                pr_vr_inv[i].transaction(Inventory.armor, al_storage);
                                break;
                            case 4:
                                pr_vr_inv[i].transaction(Inventory.scrollBook, al_storage);
                                break;
                            case 5:
                                pr_vr_inv[i].transaction(Inventory.misc, al_storage);
                                break;
                            case 6:
                                pr_vr_inv[i].transaction(Inventory.quest, al_storage);
                                break;
                        }
                    }
                }

                if (success()) {
                    refresh();
                    //aranyváltozás
                    Talk.aktNPC.money = Talk.aktNPC.money - pr_vr_gold;
                    Globals.player.handleMoney(pr_vr_gold);
                    transaction_gold();
                } else {
                    refresh();
                    Globals.player.handleMoney(pr_vr_gold);
                    transaction_gold();
                    System.out.println("nem volt sikeres az összes tranzakció");
                }
                //POST_TRAN:
                for (int i = 0; i < pr_vr_inv.length; i++) {
                    pr_vr_inv[i].actual_transaction.clear();
                }
                al_vr_inv.actual_transaction.clear();
            } else {
                SoundSystem.play(Sound_DataBase.gui_fail);
            }
        }
    }

    /**
     * Moves every component by the difference between the new centred position and the current
     * one, so their offsets within the panel stay the same. With sprite width 600, going from
     * horRes 1280 to 1920 moves x from 340 to 660, a shift of 320.
     */
    public static void resolutionset() {
        //datas
        int valtx = GUI_Variables.horRes / 2 - GUI_TextCords_and_Vertex_DATA.sprites[842].width / 2 - x;
        int valty = GUI_Variables.verRes / 2 - GUI_TextCords_and_Vertex_DATA.sprites[842].height / 2 - y;
        x += valtx;
        y += valty;
        //sets
        for (int i = 0; i < pr_vr_inv.length; i++) {
            pr_vr_inv[i].set(valtx, valty);
        }
        al_vr_inv.set(valtx, valty);
        buy.set(valtx, valty);
        sell.set(valtx, valty);
        categorys.set(valtx, valty);
        panel.set(valtx, valty);
    }

}
