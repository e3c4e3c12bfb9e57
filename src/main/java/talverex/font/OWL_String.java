package talverex.font;

/**
 * A text drawn with the game's fonts. adat holds the text itself.
 */
public class OWL_String {

    public final StringBuilder adat = new StringBuilder();

    public OWL_String(CharSequence text) {
        adat.append(text);
    }
}
