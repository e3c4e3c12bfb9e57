package talverex.indicatorbars;

/**
 * The frame of the selected target of the play HUD. targetFrame marks a click that landed on it,
 * so that building mode does not take that click (GUI_Logic consumes the flag).
 */
public final class TargetFrame {

    /**
     * Set by a click on the frame and left true until GUI_Logic consumes it.
     */
    public static boolean targetFrame = false;

    private TargetFrame() {
    }

    public static void logic60() {
    }
}
