package talverex.objects;

import talverex.GUI_Logic;
import talverex.TooltipPanel;

import java.util.ArrayList;

/**
 * A row (or, when vertical, a column) of buttons of the first button's size, registered in
 * GUI_Logic under id. tooltips.get(i) is shown while button i is hovered; lastindex is the button
 * last chosen (the open tab).
 */
public class ButtonGroup {

    public final ArrayList<Button> buttons = new ArrayList<>();
    public final ArrayList<Tooltip_Object> tooltips = new ArrayList<>();
    public final boolean vertical;
    public final short id;
    public int lastindex = 0;
    public float alpha = 1f;

    public ButtonGroup(boolean vertical, short id) {
        this.vertical = vertical;
        this.id = id;
    }

    public void add(Button button) {
        buttons.add(button);
        // Registers again after each add so GUI_Logic's rectangle covers every button.
        register();
    }

    /**
     * A button like the first, placed after the last one.
     */
    public void add(CharSequence text, float r, float g, float b, float a) {
        // Needs at least one button added through add(Button) first; on an empty group get(0)
        // throws.
        Button first = buttons.get(0), last = buttons.get(buttons.size() - 1);
        // The new button starts at the last one's right edge in a row, or its bottom in a column,
        // with the first one's size and font.
        add(new Button(vertical ? last.stx : last.endx, vertical ? last.endy : last.sty, first.wd, first.ht, text, first.text.font, r, g, b, a));
    }

    private void register() {
        Button first = buttons.get(0), last = buttons.get(buttons.size() - 1);
        // The rectangle spans first to last along the line and takes the first button's thickness
        // across it.
        GUI_Logic.addOrRefresh(id, first.stx, first.sty, vertical ? first.endx : last.endx, vertical ? last.endy : first.endy);
    }

    public void activate(int i) {
        buttons.get(i).deactivate = false;
    }

    public void deactivate(int i) {
        buttons.get(i).deactivate = true;
    }

    /**
     * The index of the button clicked, or -1.
     */
    public int input_simple() {
        // Stops at the first button that takes the click; since that button uses the click up, at
        // most one reports it.
        for (int i = 0; i < buttons.size(); i++) if (buttons.get(i).input()) return i;
        return -1;
    }

    /**
     * As input_simple, and a clicked button becomes lastindex.
     */
    public int input() {
        int i = input_simple();
        if (i != -1) lastindex = i;
        return i;
    }

    public void logic60() {
        // Buttons with no tooltip entry are skipped, so tooltips may be shorter than buttons.
        for (int i = 0; i < buttons.size() && i < tooltips.size(); i++) {
            if (buttons.get(i).mousein()) TooltipPanel.calculate(tooltips.get(i));
        }
    }

    public void set_position(int stx, int sty) {
        Button first = buttons.get(0);
        set(stx - first.stx, sty - first.sty);
    }

    /**
     * Moves every button by a delta.
     */
    public void set(int valtx, int valty) {
        for (Button b : buttons) b.set(valtx, valty);
        register();
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        for (Button b : buttons) b.setAlpha(alpha);
    }

    public void buttonGroupRender(float alpha) {}
}
