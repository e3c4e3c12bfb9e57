package talverex.logbook;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.escapemenu.Save_Load_Config;
import talverex.objects.SimplePanel;

import java.util.ArrayList;

/**
 * The message log, GUI element 57, in the bottom-left corner. It keeps the last MAX_LINES lines
 * whether it is shown or not.
 */
public final class Logbook {

    public static final int MAX_LINES = 200;
    public static final ArrayList<String> lines = new ArrayList<>();
    private static SimplePanel panel;

    private Logbook() {
    }

    public static void println(CharSequence line) {
        lines.add(line.toString());
        // One line is added per call, so dropping the oldest once keeps the log at MAX_LINES.
        if (lines.size() > MAX_LINES) lines.remove(0);
    }

    /**
     * Shows or hides the log; the config remembers the choice.
     */
    public static void onoff() {
        // The panel is built on the first onoff(); input() and logic60() expect that call to have
        // been made.
        if (panel == null) {
            panel = new SimplePanel(10, GUI_Variables.verRes - 280, 420, 150, (short) 57, true, false, false, false, false);
        }
        // The new state is the opposite of what GUI_Logic reports for element 57.
        Save_Load_Config.logBookStatus = !GUI_Logic.active((short) 57);
        GUI_Logic.processing_order((short) 57, Save_Load_Config.logBookStatus);
    }

    public static void input() {
        if (panel.x.input()) onoff();
    }

    public static void logic60() {
        panel.logic60();
    }

    public static void logic() {
    }
}
