package talverex.crafting;

import gamedir.Globals;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GUI_Variables;
import talverex.inventory.SlotArray;
import talverex.objects.SimplePanel;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

/**
 * Crafting panel of the work stations, GUI element 41, and the crafting timer bar that the
 * level-up panel sits on. A station opens it (open_crafting) with its category and its slot
 * arrays; it closes when the station is out of the player's reach.
 */
public final class Crafting_Simple {

    /**
     * The bar's place is computed at class load and recomputed each logic tick through
     * Crafting_Variables.timer_logic.
     */
    public static final Timer timer = new Timer();
    public static Crafting_Variables.CATEGORY category;
    /** The station's arrays (Layer1.giveCraftingArray01/02), null where it has none. */
    public static SlotArray array01, array02;
    /** hashCode() of the station. */
    public static int stationHash;
    private static SimplePanel panel;

    private Crafting_Simple() {
    }

    public static void open_crafting(int isox, int isoy, int hash, Crafting_Variables.CATEGORY category) {
        if (panel == null) {
            // Built only on the first open, centred 400x300 at the resolution of that moment;
            // later opens reuse it without moving it.
            panel = new SimplePanel(GUI_Variables.horRes / 2 - 200, GUI_Variables.verRes / 2 - 150, 400, 300, (short) 41, true, true, false, false, false);
        }
        Crafting_Simple.category = category;
        stationHash = hash;
        // Both arrays come from the layer-1 object of the tile given, so that tile must hold the
        // station.
        array01 = Globals.MAP[isox][isoy].layer1obj.giveCraftingArray01();
        array02 = Globals.MAP[isox][isoy].layer1obj.giveCraftingArray02();
        SoundSystem.play(Sound_DataBase.gui_open);
        GUI_Logic.processing_order((short) 41, true);
    }

    public static void logic60() {
        panel.logic60();
    }

    public static void logic() {
        // Checked every logic tick, so the panel closes as soon as the station is out of reach.
        if (!GUI_Operations.isThisHashAroundMe(stationHash)) off();
    }

    public static void input() {
        if (panel.x.input()) off();
    }

    public static void off() {
        GUI_Logic.processing_order((short) 41, false);
    }

    /** The crafting progress bar: 300x16, centred, 140 px above the bottom of the screen. */
    public static final class Timer {
        public float stx, sty, endx, endy;

        private Timer() {
            place();
        }

        void place() {
            // At 1280x720 the bar spans x 490 to 790 and y 580 to 596.
            stx = GUI_Variables.horRes / 2f - 150;
            sty = GUI_Variables.verRes - 140;
            endx = stx + 300;
            endy = sty + 16;
        }
    }
}
