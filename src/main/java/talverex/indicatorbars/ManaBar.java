package talverex.indicatorbars;

import gamedir.Combat_General;
import gamedir.Globals;

/**
 * The player's mana bar, GUI element 51, beside the health bar.
 */
public final class ManaBar {

    /** Share of the maximum mana shown, 0..1. */
    public static float fill = 1f;

    private ManaBar() {
    }

    public static void logic60() {
    }

    public static void refresh() {
        // Same guards as the health bar: the divisor is at least 1 and the fill at most 1.
        fill = Math.min(1f, Globals.player.actual_Mana / (float) Math.max(1, Combat_General.giveMaximum_Mana(Globals.player)));
    }
}
