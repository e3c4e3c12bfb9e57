package talverex.font;

import talverex.objects.Tooltip_Object;

import java.util.ArrayList;
import java.util.Collections;

import org.jdom2.Attribute;

/**
 * Text sizes from the Fonts_DATA glyph tables (font 0 small, 1 medium, 2 big, 3 extra, 4 medium
 * black). A glyph advances by its quad's right edge plus the kerning with the next glyph; a line
 * is as high as the font's tallest glyph. The render_* methods draw nothing (no renderer here).
 */
public final class Fontsystem {

    /**
     * Texts kept for the whole run, addressed by the index identify_and_put_global_OWL_String_array
     * returns.
     */
    public static ArrayList<OWL_String> global = new ArrayList<>();

    /**
     * Line height of the font last chosen by sizechoice.
     */
    public static int h;

    /**
     * Cached line heights per font 0..4; -1 means not yet measured. A font whose tallest glyph is
     * 0 high stays at 0 and is measured again on every call.
     */
    private static final int[] lineHeights = new int[]{-1, -1, -1, -1, -1};
    /**
     * Reused by number_pixel_width so that a number is measured without building a new string. Its
     * content only holds during that call.
     */
    private static final StringBuilder number = new StringBuilder();
    /**
     * Returned by giveFirstCharVertexOffset when the font has neither a glyph of the text nor a
     * space, so that method never returns null.
     */
    private static final FastFonts BLANK = new FastFonts(Collections.nCopies(7, new Attribute("v", "0")), 0, 0, 0);

    private Fontsystem() {}

    /**
     * Any font number other than 0, 2, 3 or 4, including negative ones, gives the medium table.
     */
    private static FastFonts[] fontarray(int font) {
        switch (font) {
            case 0: return Fonts_DATA.fontarraysmall;
            case 2: return Fonts_DATA.fontarraybig;
            case 3: return Fonts_DATA.fontarrayextra;
            case 4: return Fonts_DATA.fontarraymediumblack;
            default: return Fonts_DATA.fontarraymedium;
        }
    }

    private static FastFonts glyph(FastFonts[] arr, char c) {
        // Characters past the table give null, just as empty table entries do. Callers skip them,
        // so such characters add no width.
        return c < arr.length ? arr[c] : null;
    }

    private static int line_height(int font) {
        // Maps out-of-range fonts to 1, the same medium table fontarray falls back to, so the
        // cache index stays within 0..4.
        int f = font < 0 || font > 4 ? 1 : font;
        if (lineHeights[f] <= 0) {
            int max = 0;
            for (FastFonts ff : fontarray(f)) if (ff != null && ff.p3yV > max) max = ff.p3yV;
            lineHeights[f] = max;
        }
        return lineHeights[f];
    }

    public static void sizechoice(int font) {
        h = line_height(font);
    }

    /**
     * Pixel width of text[from, to) on one line, with kerning.
     */
    private static int pixel_width(int font, CharSequence text, int from, int to) {
        FastFonts[] arr = fontarray(font);
        int w = 0;
        for (int i = from; i < to; i++) {
            FastFonts ff = glyph(arr, text.charAt(i));
            if (ff == null) continue;
            w += ff.p3xV;
            // Kerning is only added when the next character is inside the measured range. A prefix
            // width used to find a wrap cut therefore leaves out the pair across the cut.
            if (ff.kerning && i + 1 < to) w += ff.kerningtest(text.charAt(i + 1));
        }
        return w;
    }

    private static int pixel_width(int font, CharSequence text) {
        return pixel_width(font, text, 0, text.length());
    }

    /**
     * Sets max_width and all_line_height: lines end at '\n' and, when wrap_width is above 0, at
     * the last space that keeps a line within it (a single longer word stays on its own line).
     */
    static void measure(OWL_String s) {
        CharSequence t = s.adat;
        int lines = 0, max = 0, start = 0, n = t.length();
        // Uses <= so that an empty text counts as one line and a trailing '\n' adds an empty last
        // line. For example, "a\n" gives 2 lines.
        while (start <= n) {
            int end = start;
            while (end < n && t.charAt(end) != '\n') end++;
            int next = end + 1;
            if (s.wrap_width > 0 && pixel_width(s.font, t, start, end) > s.wrap_width) {
                int cut = -1;
                // Starts at start + 1 so a leading space never makes an empty line. The last space
                // that still fits wins.
                for (int i = start + 1; i < end; i++) {
                    if (t.charAt(i) == ' ' && pixel_width(s.font, t, start, i) <= s.wrap_width) cut = i;
                }
                // No space fits, so the cut goes at the first space, and the overlong first word
                // stands alone on its line.
                if (cut == -1) {
                    cut = start;
                    while (cut < end && t.charAt(cut) != ' ') cut++;
                }
                // With no space at all (cut == end), the line is kept whole even though it is
                // wider than wrap_width.
                if (cut < end) {
                    end = cut;
                    // cut + 1 skips the space itself, so the next line does not start with it.
                    next = cut + 1;
                }
            }
            max = Math.max(max, pixel_width(s.font, t, start, end));
            lines++;
            start = next;
        }
        s.max_width = max;
        // For example, 3 lines at a line height of 12 px give 36.
        s.all_line_height = lines * line_height(s.font);
        // A wrapped text is never narrower than its wrap width. It is only wider when an
        // unbreakable word exceeds it.
        s.wd = s.wrap_width > 0 ? Math.max(s.wrap_width, max) : max;
        s.ht = s.all_line_height;
    }

    /**
     * Sum of the widths of all given texts.
     */
    public static int stringbuilder_pixel_width(int font, CharSequence... texts) {
        int w = 0;
        for (CharSequence t : texts) w += pixel_width(font, t);
        return w;
    }

    public static int number_pixel_width(int n, int font) {
        number.setLength(0);
        number.append(n);
        return pixel_width(font, number);
    }

    public static int number_pixel_height(int n, int font) {
        // n is not used: every number is as high as the font's line.
        return line_height(font);
    }

    /**
     * The first glyph of the text, whose p1xV is how far it starts right of the text's x.
     */
    public static FastFonts giveFirstCharVertexOffset(OWL_String s, int font) {
        FastFonts[] arr = fontarray(font);
        for (int i = 0; i < s.adat.length(); i++) {
            FastFonts ff = glyph(arr, s.adat.charAt(i));
            if (ff != null) return ff;
        }
        return glyph(arr, ' ') != null ? arr[' '] : BLANK;
    }

    public static int identify_and_put_global_OWL_String_array(int font, float r, float g, float b, float a, CharSequence text) {
        global.add(new OWL_String(font, r, g, b, a, text));
        // The index is the entry's position in global, so removing an entry would shift every
        // later index.
        return global.size() - 1;
    }

    public static int identify_and_put_global_OWL_String_array(int font, float r, float g, float b, float a, int wrap_width, CharSequence text) {
        global.add(new OWL_String(font, r, g, b, a, wrap_width, text));
        return global.size() - 1;
    }

    public static void render_from_OWL_String(OWL_String s, int x, int y) {}

    public static void render_from_OWL_String(OWL_String s, int x, int y, float alpha) {}

    public static void render_from_OWL_String(OWL_String s, int x, int y, float r, float g, float b, float a) {}

    public static void render_from_global_OWL_String(int index, int x, int y) {}

    public static void render_from_Tooltip(Tooltip_Object tooltip, int x, int y, float alpha, short icon, short recipe) {}

    public static void render_number_with_stringbuilder(int n, int font, float r, float g, float b, float a, int x, int y) {}
}
