package owl_var_objects;

/**
 * One keyboard key as Input_Logic tracks it; a node lives on while the key is up.
 */
public class KeyEvent {

    public final int key;
    /**
     * All flags start false.
     */
    public boolean pressed, continousEvent, doublePressed;
    /**
     * Frames the key stays silent after useUp_KeyButCanBeUsedMore(); counted down by clearEvents().
     */
    public int delay = 0;
    /**
     * Long.MIN_VALUE until the first press.
     */
    public long lastPressed_Time = Long.MIN_VALUE;

    /**
     * A new node starts up, with delay 0 and no press yet.
     */
    public KeyEvent(int key) {
        this.key = key;
    }

    /**
     * Releases the key; delay and lastPressed_Time stay for the repeat and double-press rules.
     */
    public void reset() {
        // delay is not touched here, so a silenced key stays silent until clearEvents counts it
        // down.
        pressed = false;
        continousEvent = false;
        doublePressed = false;
    }
}
