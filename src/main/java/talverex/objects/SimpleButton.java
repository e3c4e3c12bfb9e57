package talverex.objects;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.font.OWL_String;

import sprites.GUI_TextCords_and_Vertex_DATA;

/**
 * A rectangle with a label or a sprite that reports a left click (press and release) made over
 * it. Sized from its label (padded) or its sprite unless a size is given. An id other than -1
 * also registers the rectangle in GUI_Logic.
 */
public class SimpleButton {

    public static final int PADX = 10, PADY = 4;

    public int stx, sty, endx, endy, wd, ht;
    public short id;
    public short sprite = -1;
    public boolean deactivate = false;
    public boolean showText = true;
    /** Lit while something new waits behind the button (new items for the inventory button). */
    public boolean event = false;
    public float alpha = 1f;
    public final OWL_String text;

    public SimpleButton(CharSequence text, int stx, int sty, short id) {
        this.text = new OWL_String(1, 1f, 1f, 1f, 1f, text);
        // The label size plus PADX on each side and PADY above and below: an 80 x 16 label gives
        // 100 x 24.
        init(stx, sty, this.text.max_width + 2 * PADX, this.text.all_line_height + 2 * PADY, id);
    }

    /**
     * Centred horizontally in the panel.
     */
    public SimpleButton(CharSequence text, SimplePanel panel, int sty, short id) {
        this.text = new OWL_String(1, 1f, 1f, 1f, 1f, text);
        int w = this.text.max_width + 2 * PADX;
        // w / 2 is integer division, so an odd width sits a pixel to the left of centre.
        init(panel.stx + panel.wd / 2 - w / 2, sty, w, this.text.all_line_height + 2 * PADY, id);
    }

    public SimpleButton(CharSequence text, int stx, int sty, int wd, int ht, short id, float r, float g, float b, float a) {
        this.text = new OWL_String(1, r, g, b, a, text);
        init(stx, sty, wd, ht, id);
    }

    /**
     * Sized by the sprite; showText false draws only the sprite.
     */
    public SimpleButton(CharSequence text, int stx, int sty, short id, boolean showText, short sprite) {
        this.text = new OWL_String(1, 1f, 1f, 1f, 1f, text);
        this.showText = showText;
        this.sprite = sprite;
        // sprite must be a valid index into sprites; the size is read once here and does not
        // follow later changes to sprite.
        init(stx, sty, GUI_TextCords_and_Vertex_DATA.sprites[sprite].width, GUI_TextCords_and_Vertex_DATA.sprites[sprite].height, id);
    }

    private void init(int stx, int sty, int wd, int ht, short id) {
        this.id = id;
        this.wd = wd;
        this.ht = ht;
        set_position(stx, sty);
    }

    public boolean mousein() {
        return GUI_Variables.mouseX >= stx && GUI_Variables.mouseX < endx && GUI_Variables.mouseY >= sty && GUI_Variables.mouseY < endy;
    }

    /**
     * True once per click released over the button; the click is used up.
     */
    public boolean input() {
        if (!deactivate && Input_Logic.is_Left_Button_Clicked() && mousein()) {
            Input_Logic.useUp_Left_Click();
            return true;
        }
        return false;
    }

    public void set_position(int stx, int sty) {
        this.stx = stx;
        this.sty = sty;
        endx = stx + wd;
        endy = sty + ht;
        // Every move refreshes GUI_Logic's rectangle for id, so it follows the button.
        GUI_Logic.addOrRefresh(id, this.stx, this.sty, endx, endy);
    }

    /**
     * Moves by a delta.
     */
    public void set(int valtx, int valty) {
        set_position(stx + valtx, sty + valty);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        // The label fades with the button.
        text.a = alpha;
    }

    public void setEventFalse() {
        event = false;
    }

    public void render() {}
}
