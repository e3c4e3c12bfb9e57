package talverex.font;

import talverex.objects.GUI_List_Element;

/**
 * A text drawn with the game's fonts. adat holds the text itself; max_width and all_line_height
 * are its measured size in pixels (lines wrapped at wrap_width when it is above 0). As a list
 * row it is as wide as its wrap width and as high as its lines.
 */
public class OWL_String extends GUI_List_Element {

    /**
     * What a tooltip line or text entry says; the data files name these constants.
     */
    public static enum TYPE {
        NAME,
        COMMENT,
        COMMENT_AUTO_USE,
        COMMENT_BOOK_SCROLL,
        COMMENT_DAMAGE_IT,
        COMMENT_EQUIPMENT,
        COMMENT_EQUIPMENT_02,
        COMMENT_FOOD,
        COMMENT_LEARN,
        COMMENT_LOOT,
        COMMENT_POTION,
        DAMAGE,
        LORE1,
        LORE2,
        TRAP_DISARM_CHANCE,
        TURN,
        TURNS2,
        USE
    }

    /**
     * Final, so the builder itself is never swapped. Appending to it directly leaves max_width and
     * all_line_height stale until measure runs again.
     */
    public final StringBuilder adat = new StringBuilder();
    public int font = 1;
    public float r = 1, g = 1, b = 1;
    /**
     * -1 means no wrapping; measure treats any value of 0 or below the same way.
     */
    public int wrap_width = -1;
    public TYPE type = TYPE.NAME;
    /**
     * Written only by Fontsystem.measure.
     */
    public int max_width, all_line_height;

    /**
     * Keeps the field defaults: font 1, white, no wrapping.
     */
    public OWL_String(CharSequence text) {
        adat.append(text);
        Fontsystem.measure(this);
    }

    public OWL_String(int font, float r, float g, float b, float a, CharSequence text) {
        this(font, r, g, b, a, -1, text, TYPE.NAME);
    }

    public OWL_String(int font, float r, float g, float b, float a, int wrap_width, CharSequence text) {
        this(font, r, g, b, a, wrap_width, text, TYPE.NAME);
    }

    public OWL_String(int font, float r, float g, float b, float a, CharSequence text, TYPE type) {
        this(font, r, g, b, a, -1, text, type);
    }

    public OWL_String(int font, float r, float g, float b, float a, int wrap_width, CharSequence text, TYPE type) {
        this.font = font;
        set_color(r, g, b, a);
        this.wrap_width = wrap_width;
        this.type = type;
        adat.append(text);
        // Measures last, after font and wrap_width are set, because both decide the size.
        Fontsystem.measure(this);
    }

    /**
     * Replaces the text and measures it again.
     */
    public void set_and_clean(CharSequence text) {
        // Clears first, so the new text replaces the old instead of following it.
        adat.setLength(0);
        adat.append(text);
        Fontsystem.measure(this);
    }

    public void set_and_clean(int font, float r, float g, float b, float a, CharSequence text) {
        // Sets the font before set_and_clean measures, so the new font's widths apply.
        this.font = font;
        set_color(r, g, b, a);
        set_and_clean(text);
    }

    public void set_wrap_width(int wrap_width) {
        this.wrap_width = wrap_width;
        Fontsystem.measure(this);
    }

    /**
     * Wraps the text at wd; the height follows the lines.
     */
    @Override
    public void resize(int wd, int ht) {
        // ht is ignored: the height comes from the wrapped lines.
        set_wrap_width(wd);
    }

    public void set_color(float r, float g, float b, float a) {
        this.r = r;
        this.g = g;
        this.b = b;
        // a is the inherited field. Colour does not affect the size, so nothing is measured again.
        this.a = a;
    }
}
