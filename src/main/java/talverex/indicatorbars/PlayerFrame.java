package talverex.indicatorbars;

/**
 * The player's portrait frame of the play HUD. playerFrame marks a click that landed on it, so
 * that building mode does not take that click (GUI_Logic consumes the flag).
 */
public final class PlayerFrame {

    /**
     * Set by a click on the frame and left true until GUI_Logic consumes it.
     */
    public static boolean playerFrame = false;

    private PlayerFrame() {
    }

    public static void logic60() {
    }

    public static void logic() {
    }
}
