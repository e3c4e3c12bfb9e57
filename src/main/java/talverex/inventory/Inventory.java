package talverex.inventory;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GUI_Variables;
import talverex.objects.SimplePanel;

import objektumok.Objektum;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

/**
 * The player's items, one 8x6 tab for each inventory type, the pet's bag and the apparel slots;
 * the inventory panel is GUI element 5.
 */
public final class Inventory {

    public static SlotArray food = new SlotArray(8, 6, Objektum.INVTYPE.FOOD);
    public static SlotArray potion = new SlotArray(8, 6, Objektum.INVTYPE.ALCHEMY);
    public static SlotArray weaponTool = new SlotArray(8, 6, Objektum.INVTYPE.WEAPON_TOOL);
    public static SlotArray armor = new SlotArray(8, 6, Objektum.INVTYPE.ARMOR);
    public static SlotArray scrollBook = new SlotArray(8, 6, Objektum.INVTYPE.SCROLL_BOOK);
    public static SlotArray misc = new SlotArray(8, 6, Objektum.INVTYPE.MISC);
    public static SlotArray quest = new SlotArray(8, 6, Objektum.INVTYPE.QUEST);
    public static SlotArray pet = new SlotArray(8, 6, null);

    public static ApparelSlots apparelslots = new ApparelSlots();

    private static SimplePanel panel;

    private Inventory() {
    }

    /** A new game starts with an empty pet bag. */
    public static void new_game_pet_inv() {
        pet.emptyThisContainer();
    }

    public static void on() {
        // The panel is built on first opening, at the right edge of the screen: one tab grid and
        // the tab row above it.
        if (panel == null) {
            int wd = 8 * 32 + 20, ht = 6 * 32 + 60;
            panel = new SimplePanel(GUI_Variables.horRes - wd - 20, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 5, true, false, false, false, false);
        }
        SoundSystem.play(Sound_DataBase.gui_open);
        GUI_Logic.processing_order((short) 5, true);
    }

    public static void off() {
        GUI_Logic.processing_order((short) 5, false);
    }

    public static void onoff() {
        if (GUI_Logic.active((short) 5)) {
            SoundSystem.play(Sound_DataBase.gui_close);
            off();
        } else {
            on();
        }
    }

    public static void input() {
        if (panel.x.input()) {
            onoff();
        }
    }

    public static void logic() {
    }

    public static void logic60() {
        panel.logic60();
    }

    /**
     * The worn items. Wearing comes with the items' use; until then nothing is held here.
     */
    public static final class ApparelSlots {

        private ApparelSlots() {
        }

        /** Puts back the item dragged from the apparel slots. */
        public void down() {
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
