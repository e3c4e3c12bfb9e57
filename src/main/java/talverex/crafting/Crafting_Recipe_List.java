package talverex.crafting;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.objects.SimplePanel;

/**
 * The list of known recipes, GUI element 45, toggled from the bar. The panel opens and closes
 * empty.
 */
public final class Crafting_Recipe_List {

    private static SimplePanel panel;

    private Crafting_Recipe_List() {
    }

    public static void onoff() {
        // Already open: the toggle closes it and skips the build below.
        if (GUI_Logic.active((short) 45)) {
            off();
            return;
        }
        // Built on first opening, at the left edge of the screen.
        if (panel == null) panel = new SimplePanel(20, GUI_Variables.verRes / 2 - 200, 300, 400, (short) 45, true, false, false, false, false);
        // Only reached when the panel was closed, so this always opens it.
        GUI_Logic.processing_order((short) 45, true);
    }

    public static void off() {
        GUI_Logic.processing_order((short) 45, false);
    }

    public static void input() {
        // The close button closes without toggling.
        if (panel.x.input()) off();
    }

    public static void logic() {
    }

    public static void logic60() {
        panel.logic60();
    }
}
