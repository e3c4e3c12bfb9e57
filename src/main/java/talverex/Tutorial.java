/*
 * Shows a centred 400x200 notice, built at its first opening. Each open records its moment in the
 * shared type field and activates element 101; the panel's close button closes it.
 */
package talverex;

import talverex.objects.SimplePanel;

/**
 * A tutorial notice, GUI element 101, opened for one of the moments in TYPE.
 */
public final class Tutorial {

    public enum TYPE {
        NEWGAMETEXT
    }

    public static TYPE type;
    private static SimplePanel panel;

    private Tutorial() {
    }

    public static void open(TYPE t) {
        if (panel == null) {
            int wd = 400, ht = 200;
            panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 101, true, false, false, false, false);
        }
        // This is set on every open, even when already open, so type always holds the latest
        // moment.
        type = t;
        GUI_Logic.processing_order((short) 101, true);
    }

    public static void close() {
        GUI_Logic.processing_order((short) 101, false);
    }

    public static void input() {
        if (panel.x.input()) close();
    }

    public static void logic() {
    }

    public static void logic60() {
        panel.logic60();
    }
}
