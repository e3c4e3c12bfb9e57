package talverex.font;

/**
 * A dialog text: an NPC's description, a topic or an offer line, which later parts may extend.
 */
public class OWL_String_Dialog extends OWL_String {

    public OWL_String_Dialog(CharSequence text) {
        super(text);
    }

    public OWL_String_Dialog(OWL_String text) {
        super(text.adat);
    }

    public void append(CharSequence text) {
        // Does not measure again: max_width and all_line_height keep the size from before the
        // append.
        adat.append(text);
    }
}
