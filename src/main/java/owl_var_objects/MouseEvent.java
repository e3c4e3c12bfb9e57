package owl_var_objects;

/**
 * One mouse button as Input_Logic tracks it; -1 coordinates mean no press is pending.
 */
public class MouseEvent {

    public int event_X, event_Y;
    public boolean clicked, continousEvent;
    /**
     * Set when a click is used up while the button is still held, so its release clicks nothing.
     */
    public boolean wasStillDownWhenUsedUp;

    /**
     * Pass -1, -1 for a button with no pending press.
     */
    public MouseEvent(int x, int y) {
        event_X = x;
        event_Y = y;
    }

    /**
     * Clears the press, the click and the drag; wasStillDownWhenUsedUp stays.
     */
    public void reset() {
        // -1 is the no-press mark. wasStillDownWhenUsedUp survives, so the coming release still
        // clicks nothing.
        event_X = -1;
        event_Y = -1;
        clicked = false;
        continousEvent = false;
    }
}
