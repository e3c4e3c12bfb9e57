package talverex.indicatorbars;

import gamedir.Combat_General;
import gamedir.Globals;

import talverex.GUI_Variables;

/**
 * The player's health bar, GUI element 50, just above the action bar at the bottom of the
 * screen; panels that sit above it (Lockpicking) read its top edge.
 */
public final class HealthBar {

    public static final int FROM_BOTTOM = 130;
    /**
     * Set from verRes when the class loads. logic60 recomputes it, for example 1080 - 130 = 950.
     */
    public static int sty = GUI_Variables.verRes - FROM_BOTTOM;
    /** Share of the maximum health shown, 0..1. */
    public static float fill = 1f;

    private HealthBar() {
    }

    public static void logic60() {
        sty = GUI_Variables.verRes - FROM_BOTTOM;
    }

    public static void refresh() {
        // Math.max(1, ...) keeps a maximum of 0 from dividing by zero. Math.min caps health above
        // the maximum at a full bar.
        fill = Math.min(1f, Globals.player.actual_Health / (float) Math.max(1, Combat_General.giveMaximum_Health(Globals.player)));
    }
}
