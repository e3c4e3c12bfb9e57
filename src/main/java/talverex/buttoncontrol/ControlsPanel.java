package talverex.buttoncontrol;

import gamedir.Input_Logic;

import talverex.escapemenu.Save_Load_Config;
import talverex.objects.GUI_List;
import talverex.objects.Scroll;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;

/**
 * The key bindings, shown as a list in the options panel. A click on a row waits for the next
 * key, which becomes the row's key (Escape keeps the old one).
 */
public final class ControlsPanel {

    /**
     * Control ids, named by Texts.controls[id]: inventory, spellbook, character, quests, map,
     * then walking north, south, west and east.
     */
    private static final short[] IDS = {0, 1, 2, 3, 4, 43, 44, 45, 46};
    /**
     * Parallel to IDS: index i is the default key of IDS[i], so both must have the same length and
     * order.
     */
    private static final int[] DEFAULT_KEYS = {Keyboard.KEY_I, Keyboard.KEY_B, Keyboard.KEY_C, Keyboard.KEY_J, Keyboard.KEY_M, Keyboard.KEY_W, Keyboard.KEY_S, Keyboard.KEY_A, Keyboard.KEY_D};
    /**
     * These must match the walking ids in IDS, or key() returns KEY_NONE for them.
     */
    public static final int NORTH = 43, SOUTH = 44, WEST = 45, EAST = 46;

    private static final ControlObject[] controls = new ControlObject[IDS.length];
    public static final Scroll scroll = new Scroll(0, 0, 300, 200, (short) -1, false, Scroll.MODULTYPE.YM, GUI_List.ORIENTATION.Y, GUI_List.ADJUST.LEFT, GUI_List.HIGHLIGHT.BROWN, Scroll.THEME.SIMPLE);
    /** The row waiting for its new key, or null. */
    public static ControlObject waiting = null;

    static {
        // The config's keys are used when they fit these controls.
        boolean saved = Save_Load_Config.keys != null && Save_Load_Config.keys.length == IDS.length;
        for (int i = 0; i < IDS.length; i++) {
            // Config keys are taken by position, so they must be stored in IDS order, as keys()
            // writes them.
            controls[i] = new ControlObject(IDS[i], saved ? Save_Load_Config.keys[i] : DEFAULT_KEYS[i]);
            scroll.add(controls[i]);
        }
    }

    private ControlsPanel() {
    }

    /**
     * The key of the control with this id, or KEY_NONE.
     */
    public static int key(int id) {
        // An id not in IDS falls through to KEY_NONE.
        for (ControlObject c : controls) {
            if (c.id == id) return c.key;
        }
        return Keyboard.KEY_NONE;
    }

    /**
     * The keys in the order of the controls, as the config keeps them.
     */
    public static int[] keys() {
        // Same order as IDS, so the static block reads a saved array back index by index.
        int[] k = new int[controls.length];
        for (int i = 0; i < k.length; i++) k[i] = controls[i].key;
        return k;
    }

    public static boolean north() {
        return Input_Logic.isKeyDown(key(NORTH));
    }

    public static boolean south() {
        return Input_Logic.isKeyDown(key(SOUTH));
    }

    public static boolean west() {
        return Input_Logic.isKeyDown(key(WEST));
    }

    public static boolean east() {
        return Input_Logic.isKeyDown(key(EAST));
    }

    public static boolean northDoubleClicked() {
        return Input_Logic.isKeyDoubleDown(key(NORTH));
    }

    public static boolean southDoubleClicked() {
        return Input_Logic.isKeyDoubleDown(key(SOUTH));
    }

    public static boolean westDoubleClicked() {
        return Input_Logic.isKeyDoubleDown(key(WEST));
    }

    public static boolean eastDoubleClicked() {
        return Input_Logic.isKeyDoubleDown(key(EAST));
    }

    public static void input() {
        // A click only starts a wait when none is running; clicks during a wait pick no new row.
        if (scroll.inputs() && waiting == null) {
            waiting = (ControlObject) scroll.list.get(scroll.list.index);
            // The "?" stays until logic60() receives a key.
            waiting.gombFont.set_and_clean("?");
        }
    }

    /**
     * Runs after the frame's keys are read: the first key down goes to the waiting row.
     */
    public static void logic60() {
        scroll.logic60();
        if (waiting == null) return;
        // Only the first pressed key is taken; any others in the frame are left as they are.
        List<Integer> pressed = Input_Logic.giveAllPressedKeys_IDs(new ArrayList<>());
        if (pressed.isEmpty()) return;
        int key = pressed.get(0);
        // Used up so the key that was just bound does not also act in this frame.
        Input_Logic.useUp_Key(key);
        // Escape is used up too, so it cancels the wait without closing panels.
        waiting.setKey(key == Keyboard.KEY_ESCAPE ? waiting.key : key);
        waiting = null;
    }
}
