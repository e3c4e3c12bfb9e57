package talverex.learningpanel;

import talverex.GUI_Logic;

/**
 * Panel for learning recipes, GUI element 36. Nothing opens it; the ticks have nothing to do and
 * close() only closes it.
 */
public final class Learning_Recipes {

    private Learning_Recipes() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void close() {
        // Only takes element 36 out of GUI_Logic's processing order; the panel keeps no state of
        // its own.
        GUI_Logic.processing_order((short) 36, false);
    }
}
