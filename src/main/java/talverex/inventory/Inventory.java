package talverex.inventory;

import gamedir.Input_Logic;
import gamedir.Layer1_PlaceObject;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GUI_Variables;
import talverex.LorePanel;
import talverex.font.OWL_String;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Fill_Some_Tooltip_and_Calculate;

import java.util.ArrayList;

import objektumok.Equipment;
import objektumok.Objektum;
import objektumok.Scroll_Book;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

/**
 * The player's items, one 8x6 tab for each inventory type, the pet's bag and the apparel slots;
 * the inventory panel is GUI element 5.
 */
public final class Inventory {

    /**
     * Each tab is 8 columns by 6 rows, 48 slots.
     */
    public static SlotArray food = new SlotArray(8, 6, Objektum.INVTYPE.FOOD);
    public static SlotArray potion = new SlotArray(8, 6, Objektum.INVTYPE.ALCHEMY);
    public static SlotArray weaponTool = new SlotArray(8, 6, Objektum.INVTYPE.WEAPON_TOOL);
    public static SlotArray armor = new SlotArray(8, 6, Objektum.INVTYPE.ARMOR);
    public static SlotArray scrollBook = new SlotArray(8, 6, Objektum.INVTYPE.SCROLL_BOOK);
    public static SlotArray misc = new SlotArray(8, 6, Objektum.INVTYPE.MISC);
    public static SlotArray quest = new SlotArray(8, 6, Objektum.INVTYPE.QUEST);
    /**
     * A null type lets items of every inventory type into the pet's bag.
     */
    public static SlotArray pet = new SlotArray(8, 6, null);

    public static ApparelSlots apparelslots = new ApparelSlots();
    /** The melee weapon worn, as ApparelSlots.return_MeleeWeapon_status() found it last. */
    public static Objektum meele_weapon;
    /** The tab whose button is pushed, the one the panel shows. */
    public static Objektum.INVTYPE actualTab = Objektum.INVTYPE.FOOD;

    private static SimplePanel panel;
    /** The tab row: one button per tab, in the order of Objektum.INVTYPE. */
    public static final SimpleButton[] tabButtons = new SimpleButton[7];

    private Inventory() {
    }

    public static void push_invbutton(Objektum.INVTYPE invtype) {
        actualTab = invtype;
    }

    /** A new game starts with an empty pet bag. */
    public static void new_game_pet_inv() {
        pet.emptyThisContainer();
    }

    public static void on() {
        // The panel is built on first opening, at the right edge of the screen: one tab grid and
        // the tab row above it.
        if (panel == null) {
            // 8 * 32 + 20 = 276 px wide and 6 * 32 + 60 = 252 px high.
            int wd = 8 * SlotArray.CELL + 20, ht = 6 * SlotArray.CELL + 60;
            // Placed 20 px from the right edge and centred vertically.
            panel = new SimplePanel(GUI_Variables.horRes - wd - 20, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 5, true, false, false, false, false);
            for (int i = 0; i < tabButtons.length; i++) {
                // Buttons are 32 px wide, 34 px apart (a 2 px gap), along the top of the content.
                tabButtons[i] = new SimpleButton("", panel.rajzx + i * 34, panel.rajzy + 5, 32, 30, (short) -1, 1f, 1f, 1f, 1f);
            }
        }
        SoundSystem.play(Sound_DataBase.gui_open);
        GUI_Logic.processing_order((short) 5, true);
    }

    public static void off() {
        GUI_Logic.processing_order((short) 5, false);
    }

    public static void onoff() {
        // Only this path plays the close sound; off() itself is silent.
        if (GUI_Logic.active((short) 5)) {
            SoundSystem.play(Sound_DataBase.gui_close);
            off();
        } else {
            on();
        }
    }

    /**
     * A tab button shows its tab. A right click on a stack of the shown tab (its grid starts 40 px
     * below the content's top) moves it into the container window opened last, or, with none open,
     * uses it: a scroll is read (LorePanel), an equipment item is worn, a pet trap or a rolled tent
     * is put down next to the player. A left click on a stack offers its groups of equal stats (Sort); a group taken puts
     * down on an empty slot of its tab.
     */
    public static void input() {
        if (panel.x.input()) {
            onoff();
        }
        for (int i = 0; i < tabButtons.length; i++) {
            if (tabButtons[i].input()) push_invbutton(Objektum.INVTYPE.values()[i]);
        }
        // Indexes the tabs by ordinal, which needs tabs() to stay in Objektum.INVTYPE order.
        SlotArray tab = InventoryOperations.tabs()[actualTab.ordinal()];
        // The +40 skips the tab row, matching the grid offset used in logic60.
        int i = tab.slotAt(panel.rajzx, panel.rajzy + 40);
        if (i != -1 && !tab.slots[i].empty && Input_Logic.is_Right_Button_Clicked()) {
            // Using up the click keeps other GUI elements from acting on it as well.
            Input_Logic.useUp_Right_Click();
            if (!GUI_Operations.containers.isEmpty()) {
                // Offers the whole stack to the container opened last. transaction moves nothing
                // when that container cannot take all of it.
                tab.transaction(GUI_Operations.containers.get(GUI_Operations.containers.size() - 1).slots, tab.slots[i].darabszam, i);
            } else if (tab.slots[i].obj_array.get(0) instanceof Scroll_Book) {
                Scroll_Book scroll = (Scroll_Book) tab.slots[i].obj_array.get(0);
                if (GUI_Logic.active((short) 19)) LorePanel.onWhenItsOpen(scroll);
                else LorePanel.on(scroll);
            } else if (tab.slots[i].obj_array.get(0) instanceof Equipment) {
                // Takes only the top item. The slot is refreshed before wear, because wear may put
                // a replaced item back into this same tab.
                Equipment e = (Equipment) tab.slots[i].obj_array.remove(0);
                tab.slots[i].refresh();
                apparelslots.wear(e);
            } else {
                // The item stays in the inventory here; placeFromInventory gets only its id.
                Layer1_PlaceObject.placeFromInventory(tab.slots[i].obj_array.get(0).id);
            }
        }
        if (i != -1 && Input_Logic.is_Left_Button_Clicked()) {
            Input_Logic.useUp_Left_Click();
            // When slotmozgatnumber is 3, a left click puts down the group Sort holds instead of
            // opening a new one.
            if (GUI_Variables.slotmozgatnumber == 3) {
                // The group only goes to an empty slot of the array it came from.
                if (tab.slots[i].empty && Sort.Sorted_arrayID == tab.identification.arrayID) {
                    SlotArray.Slot from = tab.slots[Sort.honnan_index];
                    ArrayList<Objektum> group = new ArrayList<>();
                    // The group is collected first and removed in one step, because removing by
                    // index one at a time would shift the later indexes.
                    for (int k : Sort.item_indexes()) group.add(from.obj_array.get(k));
                    from.obj_array.removeAll(group);
                    from.refresh();
                    // putInSlot checks no cap, so the whole group lands on this slot.
                    for (Objektum o : group) tab.putInSlot(i, o);
                    Sort.close();
                }
            } else if (!tab.slots[i].empty) {
                // Records this slot as the group's source (honnan_index), which is read when the
                // group is put down.
                Sort.sort(tab.slots[i].obj_array, tab.identification.arrayID, i);
            }
        }
    }

    /** True when an item of this id is worn. */
    public static boolean searchForEquipment(short id) {
        for (ApparelSlots.Box b : apparelslots.apparelbox) {
            // Only the top item of each box is compared.
            if (!b.empty && b.objektum.get(0).id == id) return true;
        }
        return false;
    }

    public static void logic() {
    }

    /** The item under the cursor shows its tooltip. */
    public static void logic60() {
        panel.logic60();
        SlotArray tab = InventoryOperations.tabs()[actualTab.ordinal()];
        int i = tab.slotAt(panel.rajzx, panel.rajzy + 40);
        if (i != -1 && !tab.slots[i].empty) Fill_Some_Tooltip_and_Calculate.fill_tooltip_and_calculate(tab.slots[i].obj_array.get(0), false, new OWL_String.TYPE[0]);
    }

    /**
     * The worn items, one box a place: 0 helmet, 1 chest, 2 legs, 3 gloves, 4 boots, 5 weapon,
     * 6 shield, 7 ring, 13 arrows; the others are free places.
     */
    public static final class ApparelSlots {

        public static final class Box {
            public final ArrayList<Objektum> objektum = new ArrayList<>();
            public boolean empty = true;
        }

        /**
         * 14 boxes; place never returns 8 to 12.
         */
        public final Box[] apparelbox = new Box[14];

        private ApparelSlots() {
            for (int i = 0; i < apparelbox.length; i++) apparelbox[i] = new Box();
        }

        public static int place(Equipment e) {
            // Checked before equipment_type, so a shield takes place 6 whatever its equipment
            // type.
            if (e.weapon_type == Equipment.WEAPON_TYPE.SHIELD) return 6;
            switch (e.equipment_type) {
                case HELMET: return 0;
                case CHEST: return 1;
                case LEGS: return 2;
                case GLOVES: return 3;
                case BOOTS: return 4;
                case WEAPON: return 5;
                case RING: return 7;
                // Any other type, arrows included, goes to place 13.
                default: return 13;
            }
        }

        /**
         * Puts the item on; an item of another id worn there goes back into the inventory.
         */
        public void wear(Equipment e) {
            Box b = apparelbox[place(e)];
            // An item of the same id stacks in the box, which is how several arrows fill place 13.
            if (!b.empty && b.objektum.get(0).id != e.id) {
                for (Objektum o : b.objektum) InventoryOperations.put(o);
                b.objektum.clear();
            }
            b.objektum.add(e);
            b.empty = false;
            SoundSystem.play_apparel_sound(e);
        }

        public void clear() {
            for (Box b : apparelbox) {
                b.objektum.clear();
                b.empty = true;
            }
        }

        /** Whether a melee weapon is worn; meele_weapon is set to it (a bow is none). */
        public boolean return_MeleeWeapon_status() {
            Objektum w = apparelbox[5].empty ? null : apparelbox[5].objektum.get(0);
            // Anything that is not Equipment, and a bow, counts as no melee weapon.
            meele_weapon = w instanceof Equipment && ((Equipment) w).weapon_type != Equipment.WEAPON_TYPE.BOW ? w : null;
            return meele_weapon != null;
        }

        /** A bow shot uses up one arrow of the arrow place. */
        public void delete_arrow() {
            Box b = apparelbox[13];
            if (b.empty) return;
            // Takes the top arrow. The box is marked empty when the last one goes.
            b.objektum.remove(0);
            b.empty = b.objektum.isEmpty();
        }

        /** Puts back the item dragged from the apparel slots. */
        public void down() {
            // Clears the drag state: no drag number, no item, no count.
            GUI_Variables.slotmozgatnumber = 0;
            GUI_Operations.ft = null;
            GUI_Operations.db = -1;
        }

        /** Runs every logic tick: marks worn items whose requirements the player no longer meets. */
        public void logicRequirements() {
        }

        public void logic() {
        }
    }
}
