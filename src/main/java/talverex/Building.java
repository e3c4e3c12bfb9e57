package talverex;

import talverex.objects.SimplePanel;

/**
 * Building mode, GUI element 7, at the right edge: the list of buildables and, over the world, a
 * preview of the chosen one while building_render is on (GUI_Logic sets it from the mouse).
 */
public final class Building {

    public static boolean building_render = false;
    /** Alpha of the preview; it fades in while the preview shows. */
    public static float alpha = 0f;
    private static SimplePanel panel;

    private Building() {
    }

    /**
     * Opens or closes the panel; it is built at its first opening.
     */
    public static void onoff() {
        // A second call closes the panel through off, which also stops the preview.
        if (GUI_Logic.active((short) 7)) {
            off();
            return;
        }
        if (panel == null) {
            // The position is taken from the resolution at first opening and is not updated later.
            panel = new SimplePanel(GUI_Variables.horRes - 410, GUI_Variables.verRes / 2 - 200, 400, 400, (short) 7, true, false, false, false, false);
        }
        GUI_Logic.processing_order((short) 7, true);
    }

    public static void off() {
        building_render = false;
        GUI_Logic.processing_order((short) 7, false);
    }

    public static void setalpha() {
        // The preview fades in 0.09 a call, reaching 1 after 12 calls, and drops back to 0 at once
        // when the preview is off.
        alpha = building_render ? Math.min(1f, alpha + 0.09f) : 0f;
    }

    public static void input() {
        // Needs the panel that onoff builds; it must not run before the first opening.
        if (panel.x.input()) off();
    }

    public static void logic60() {
        panel.logic60();
    }

    public static void logic() {
    }

    /**
     * Draws a buildable into a tooltip; drawing does nothing here.
     */
    public static void render_for_tooltip(int stx, int sty, short recipe, float alpha) {
    }
}
