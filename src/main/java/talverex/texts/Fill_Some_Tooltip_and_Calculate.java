package talverex.texts;

import talverex.TooltipPanel;
import talverex.font.OWL_String;

import objektumok.Objektum;

/**
 * Shows an item's tooltip (TooltipPanel.tooltips[obj.id]) with the given line types off; items
 * without a tooltip show none.
 */
public final class Fill_Some_Tooltip_and_Calculate {

    private Fill_Some_Tooltip_and_Calculate() {}

    public static void fill_tooltip_and_calculate(Objektum obj, boolean offLoadingBars, OWL_String.TYPE[] off_types) {
        // obj.id must be an index within TooltipPanel.tooltips; the null check skips items with no
        // tooltip.
        if (TooltipPanel.tooltips[obj.id] != null) TooltipPanel.calculate(obj.id, offLoadingBars, off_types);
    }

    public static void fill_tooltip_and_calculate(short icon, Objektum obj, OWL_String.TYPE[] off_types) {
        // Same as above, with an icon in place of the loading-bar switch.
        if (TooltipPanel.tooltips[obj.id] != null) TooltipPanel.calculate(obj.id, icon, off_types);
    }
}
