package talverex;

import gamedir.Globals;
import gamedir.Input_Logic;

/**
 * Where the cursor points from the screen centre (the player stands there).
 */
public final class Mouse_actions {

    /** Degrees, 0 to the right, counter-clockwise, -180..180. */
    public static double degree = 0;

    private Mouse_actions() {
    }

    public static void angle() {
        // Screen y grows downward, so it is flipped: straight up gives 90.
        degree = Math.toDegrees(Math.atan2(Globals.verticalreso / 2 - Input_Logic.giveMouse_Y(), Input_Logic.giveMouse_X() - Globals.horizontalreso / 2));
    }
}
