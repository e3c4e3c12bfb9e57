package talverex.objects;

import talverex.font.OWL_String;
import talverex.texts.Texts;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import objektumok.Objektum;

import owl_var_objects.CombatStats;

/**
 * The lines of one tooltip. Lines can be switched off by type for one showing (activate turns
 * them all on again); max_string_width and max_string_height measure the lines that are on.
 */
public class Tooltip_Object {

    public static final int DEFAULT_WIDTH = 250;

    /**
     * This class removes lines only all at once, in clean, which also clears deactivated_indexs,
     * so the stored indexes stay valid.
     */
    public final ArrayList<OWL_String> list = new ArrayList<>();
    public final ArrayList<Integer> deactivated_indexs = new ArrayList<>();
    public int max_string_width, max_string_height;
    /**
     * Set whenever the lines change, so TooltipPanel places the tooltip again.
     */
    public boolean modified = false;
    /**
     * Where the tooltip's texts come from, for tooltips built from Texts (buffs).
     */
    public short textID = -1;
    public Texts.TYPE textType = Texts.TYPE.NOTHING;
    public boolean loadingBars = true;
    public int loadingBarsX, loadingBarsY;

    /**
     * Every add measures all lines again, so building a tooltip of n lines takes n passes.
     */
    public void add(OWL_String line) {
        list.add(line);
        calc();
    }

    /**
     * A name line in the medium font, any other line in the small font.
     */
    public void add(OWL_String.TYPE type, CharSequence text) {
        add(new OWL_String(type == OWL_String.TYPE.NAME ? 1 : 0, 1f, 1f, 1f, 1f, DEFAULT_WIDTH, text, type));
    }

    public void add(int font, float r, float g, float b, float a, CharSequence text, OWL_String.TYPE type) {
        add(new OWL_String(font, r, g, b, a, DEFAULT_WIDTH, text, type));
    }

    public void add(int font, float r, float g, float b, float a, int wrap_width, CharSequence text, OWL_String.TYPE type) {
        add(new OWL_String(font, r, g, b, a, wrap_width, text, type));
    }

    /**
     * The damage line of a weapon's stats.
     */
    public void add(CombatStats stats) {
        // Stats whose maxDamage is not above 0 add no line.
        if (stats.maxDamage > 0) add(0, 1f, 1f, 1f, 1f, Texts.get(OWL_String.TYPE.DAMAGE, stats.minDamage, stats.maxDamage), OWL_String.TYPE.DAMAGE);
    }

    /**
     * An item's tooltip shows its stat lines.
     */
    public void add(Objektum obj) {
        add(obj.stats);
    }

    public OWL_String get(int index) {
        return list.get(index);
    }

    /**
     * The first line of this type, or null.
     */
    public OWL_String get(OWL_String.TYPE type) {
        for (OWL_String line : list) if (line.type == type) return line;
        return null;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    public void clean() {
        list.clear();
        deactivated_indexs.clear();
        calc();
    }

    /**
     * Sets the text, font and wrap width of the first line of this type, or adds such a line.
     */
    public void modify(int font, int wrap_width, CharSequence text, OWL_String.TYPE type) {
        OWL_String line = get(type);
        if (line == null) {
            // add already measures the lines, hence the early return.
            add(font, 1f, 1f, 1f, 1f, wrap_width, text, type);
            return;
        }
        line.font = font;
        line.wrap_width = wrap_width;
        line.set_and_clean(text);
        calc();
    }

    /**
     * Sets the text and colour of the first line of this type, or adds such a line.
     */
    public void modify(int font, float r, float g, float b, float a, CharSequence text, OWL_String.TYPE type) {
        OWL_String line = get(type);
        if (line == null) {
            add(font, r, g, b, a, text, type);
            return;
        }
        line.set_and_clean(font, r, g, b, a, text);
        calc();
    }

    /**
     * Wraps every line at this width.
     */
    public void modifyAll(int wrap_width) {
        for (OWL_String line : list) line.set_wrap_width(wrap_width);
        calc();
    }

    public void activate() {
        // Nothing was off, so the sizes stand and modified is left unchanged.
        if (deactivated_indexs.isEmpty()) return;
        deactivated_indexs.clear();
        calc();
    }

    public void deactivate(OWL_String.TYPE... types) {
        deactivate(Arrays.asList(types));
    }

    /** Switches off the lines at these indexes for one showing. */
    public void deactivate(int... indexes) {
        for (int i : indexes) {
            // Indexes past the last line and repeated indexes are ignored.
            if (i < list.size() && !deactivated_indexs.contains(i)) deactivated_indexs.add(i);
        }
        // Measures again even when nothing new was switched off, unlike the type overload.
        calc();
    }

    public void deactivate(List<OWL_String.TYPE> types) {
        int before = deactivated_indexs.size();
        for (int i = 0; i < list.size(); i++) {
            if (types.contains(list.get(i).type) && !deactivated_indexs.contains(i)) deactivated_indexs.add(i);
        }
        // Measures only when a line was newly switched off, so modified is not set otherwise.
        if (deactivated_indexs.size() != before) calc();
    }

    public void off_all_loading_bar() {
        loadingBars = false;
    }

    public void on_all_loading_bar() {
        loadingBars = true;
    }

    public void poz_loading_bars(int x, int y) {
        loadingBarsX = x;
        loadingBarsY = y;
    }

    private void calc() {
        max_string_width = 0;
        max_string_height = 0;
        for (int i = 0; i < list.size(); i++) {
            if (deactivated_indexs.contains(i)) continue;
            max_string_width = Math.max(max_string_width, list.get(i).max_width);
            max_string_height += list.get(i).all_line_height;
        }
        // Set even when the sizes came out the same.
        modified = true;
    }
}
