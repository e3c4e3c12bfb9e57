package talverex.crafting;

import talverex.GUI_Logic;
import talverex.GUI_Variables;

/**
 * Crafting panel of the work stations, GUI element 41, and the crafting timer bar that the
 * level-up panel sits on. The stations open it with crafting, which comes later; until then the
 * ticks have nothing to do and off() only closes it.
 */
public final class Crafting_Simple {

    public static final Timer timer = new Timer();

    private Crafting_Simple() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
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
            stx = GUI_Variables.horRes / 2f - 150;
            sty = GUI_Variables.verRes - 140;
            endx = stx + 300;
            endy = sty + 16;
        }
    }
}
