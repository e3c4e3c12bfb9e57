package talverex.inventory;

import talverex.Bar;

import objektumok.Equipment;
import objektumok.Objektum;
import objektumok.Objektum_Builder;

/**
 * Searches and takes items by id across the player's inventory tabs.
 */
public final class InventoryOperations {

    private InventoryOperations() {
    }

    /** The player's tabs in the order of Objektum.INVTYPE. */
    public static SlotArray[] tabs() {
        // Builds a new array on every call. The order must match Objektum.INVTYPE ordinals, since
        // put and Inventory index it that way. The pet's bag is not included.
        return new SlotArray[]{Inventory.food, Inventory.potion, Inventory.weaponTool, Inventory.armor,
                Inventory.scrollBook, Inventory.misc, Inventory.quest};
    }

    public static boolean search_for_SingleItem(short id) {
        return search_return_first_obj(id) != null;
    }

    public static boolean search_for_AtLeastOneItem_Available_FromArgumentums(short... ids) {
        for (short id : ids) if (search_for_SingleItem(id)) return true;
        return false;
    }

    /** Lockpicks (431) or the wearing picks (299). */
    public static boolean haveUsableLockpicks() {
        return search_for_AtLeastOneItem_Available_FromArgumentums((short) 431, (short) 299);
    }

    /** How many items of this id the player holds. */
    public static int return_item_db(short id) {
        int db = 0;
        // Adds whole stacks: every slot whose top item has this id counts all its items.
        for (SlotArray tab : tabs()) for (SlotArray.Slot s : tab.slots) if (s.holds(id)) db += s.darabszam;
        return db;
    }

    /** Null when the player holds none. */
    public static Objektum search_return_first_obj(int id) {
        for (SlotArray tab : tabs()) for (SlotArray.Slot s : tab.slots) if (s.holds(id)) return s.obj_array.get(0);
        return null;
    }

    public static boolean put(short id) {
        return put(id, 1, 0);
    }

    public static boolean put(short id, int db) {
        return put(id, db, 0);
    }

    /**
     * Puts db new items of this id, in state allapot, into the tab of their type; false when
     * some did not fit.
     */
    public static boolean put(short id, int db, int allapot) {
        boolean fit = true;
        // Uses &= rather than && so every item is still tried after one fails. The ones that fit
        // stay in the inventory.
        for (int i = 0; i < db; i++) fit &= put(Objektum_Builder.builder(id, (short) allapot));
        return fit;
    }

    /** The inventory button of the bar shows that something came in. */
    public static boolean put(Objektum obj) {
        // The flag is set even when the item does not fit.
        Bar.inventory.event = true;
        return tabs()[obj.invtype.ordinal()].put(obj);
    }

    public static void up_clothes(short id) {
        up_clothes(id, 1);
    }

    /** Wears db new items of this id (a stack of arrows, say). */
    public static void up_clothes(short id, int db) {
        // The cast needs the id to build an Equipment; otherwise it throws ClassCastException.
        for (int i = 0; i < db; i++) Inventory.apparelslots.wear((Equipment) Objektum_Builder.builder(id, (short) 0));
    }

    /** Takes db items of this id; takes nothing and returns false when fewer are held. */
    public static boolean remove(short id, int db) {
        // The count is checked first, so a removal never stops halfway.
        if (return_item_db(id) < db) return false;
        for (SlotArray tab : tabs()) {
            for (SlotArray.Slot s : tab.slots) {
                // Empties slots in tab order, top item first. For example, taking 5 when the first
                // slot holds 3 takes those 3 and then 2 from the next slot.
                while (db > 0 && s.holds(id)) {
                    s.obj_array.remove(0);
                    s.refresh();
                    db--;
                }
            }
        }
        return true;
    }
}
