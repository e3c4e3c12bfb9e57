package talverex.objects;

import talverex.font.Fontsystem;
import talverex.font.OWL_String;

import java.nio.CharBuffer;
import java.util.Arrays;

/**
 * A text field of fixed length that Input_Logic.userCharacterInput types into: array holds the
 * characters, '_' marking empty slots, and index is where the next one goes.
 */
public class UserCharacterInput {

    public final char[] array;
    public int index = 0;
    private final StringBuilder result = new StringBuilder();
    private final OWL_String shown = new OWL_String("");

    public UserCharacterInput(int length) {
        array = new char[length];
        clear();
    }

    public void clear() {
        Arrays.fill(array, '_');
        index = 0;
    }

    /**
     * The typed text, without the empty slots.
     */
    public StringBuilder result() {
        // The same builder is returned on every call, so a reference kept from an earlier call
        // changes with the next one.
        result.setLength(0);
        // Only the first index characters count; index must stay within the array's length.
        result.append(array, 0, index);
        return result;
    }

    /**
     * True when something other than spaces was typed.
     */
    public boolean correct() {
        return result().toString().trim().length() > 0;
    }

    public void render(int x, int y) {
        // The whole array is shown, '_' slots included.
        shown.set_and_clean(CharBuffer.wrap(array));
        Fontsystem.render_from_OWL_String(shown, x, y);
    }
}
