package talverex.objects;

import gamedir.Input_Logic;

import talverex.GUI_Variables;
import talverex.font.OWL_String;

/**
 * A framed button of a given size with a centred label. cor_1..cor_4 are its corner pieces
 * clockwise from the top-left, so cor_1.p1x is its left edge, cor_3.p3x its right edge and
 * cor_4.p3y its bottom.
 */
public class Button {

    /**
     * A rectangle: p1 the top-left corner, p3 the bottom-right.
     */
    public static class Cor {
        public int p1x, p1y, p3x, p3y;
    }

    public static final int CORNER = 8;

    public int stx, sty, endx, endy, wd, ht;
    public final Cor cor_1 = new Cor(), cor_2 = new Cor(), cor_3 = new Cor(), cor_4 = new Cor();
    public final OWL_String text;
    public boolean deactivate = false;
    public float alpha = 1f;

    public Button(int stx, int sty, int wd, int ht, CharSequence text, int font, float r, float g, float b, float a) {
        this.wd = wd;
        this.ht = ht;
        this.text = new OWL_String(font, r, g, b, a, text);
        set_position(stx, sty);
    }

    public void set_position(int stx, int sty) {
        this.stx = stx;
        this.sty = sty;
        endx = stx + wd;
        endy = sty + ht;
        // Small buttons get smaller corners so they do not overlap: a 10 x 30 button gets corners
        // of 5.
        int c = Math.min(CORNER, Math.min(wd, ht) / 2);
        corner(cor_1, stx, sty, c);
        // cor_2 to cor_4 are c x c squares inset from the right and bottom edges.
        corner(cor_2, endx - c, sty, c);
        corner(cor_3, endx - c, endy - c, c);
        corner(cor_4, stx, endy - c, c);
    }

    private static void corner(Cor cor, int x, int y, int c) {
        cor.p1x = x;
        cor.p1y = y;
        cor.p3x = x + c;
        cor.p3y = y + c;
    }

    /**
     * Moves by a delta.
     */
    public void set(int valtx, int valty) {
        set_position(stx + valtx, sty + valty);
    }

    public boolean mousein() {
        // Right and bottom edges are exclusive, so of two buttons placed edge to edge only one
        // sees the mouse.
        return GUI_Variables.mouseX >= stx && GUI_Variables.mouseX < endx && GUI_Variables.mouseY >= sty && GUI_Variables.mouseY < endy;
    }

    /**
     * True once per click released over the button; the click is used up.
     */
    public boolean input() {
        if (!deactivate && Input_Logic.is_Left_Button_Clicked() && mousein()) {
            // Using up the click stops later handlers in the same frame from reacting to it.
            Input_Logic.useUp_Left_Click();
            return true;
        }
        return false;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        // The label fades with the button.
        text.a = alpha;
    }

    public void render() {}

    public void render(float alpha) {}
}
