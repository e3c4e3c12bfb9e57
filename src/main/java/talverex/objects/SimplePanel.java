package talverex.objects;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Variables;

import sprites.GUI_TextCords_and_Vertex_DATA;

/**
 * A panel background registered in GUI_Logic under its id, with a close button (x), a move
 * handle across its top (move) and an info button, each live only when asked for. Content is
 * drawn from (rajzx, rajzy), inside the border.
 */
public class SimplePanel {

    /**
     * BORDER is how far the content origin (rajzx, rajzy) sits in from the panel's corner.
     */
    public static final int BORDER = 10, BUTTON = 20, HANDLE = 20;

    public int stx, sty, endx, endy, wd, ht, rajzx, rajzy;
    public short id;
    public short sprite = -1;
    public float alpha = 1f;
    /**
     * Position as a share of the GUI resolution, kept for the next resolution change.
     */
    public float relativX, relativY;
    public final SimpleButton x, move, info;
    public final boolean closable, movable, resizable, transparent;

    public SimplePanel(int stx, int sty, int wd, int ht, short id, boolean closable, boolean movable, boolean info, boolean resizable, boolean transparent) {
        this.id = id;
        this.wd = wd;
        this.ht = ht;
        this.closable = closable;
        this.movable = movable;
        this.resizable = resizable;
        this.transparent = transparent;
        // The close button sits 5 px in from the top-right corner: with wd 400 it spans stx+375 to
        // stx+395.
        x = new SimpleButton("x", stx + wd - BUTTON - 5, sty + 5, BUTTON, BUTTON, (short) -1, 1f, 1f, 1f, 1f);
        x.deactivate = !closable;
        // The handle stops short of the close button, so a press on the button does not start a
        // drag: with wd 400 it is 370 wide and ends 5 px before the button.
        move = new SimpleButton("", stx, sty, wd - BUTTON - 10, HANDLE, (short) -1, 1f, 1f, 1f, 1f);
        move.deactivate = !movable;
        this.info = info ? new SimpleButton("?", stx + 5, sty + 5, BUTTON, BUTTON, (short) -1, 1f, 1f, 1f, 1f) : null;
        // place derives the end corner from wd and ht, so both must be set first.
        place(stx, sty);
    }

    /**
     * Sized by the sprite when wd or ht is -1.
     */
    public SimplePanel(int sprite, int stx, int sty, int wd, int ht, short id, boolean closable, boolean movable, boolean info, boolean resizable, boolean transparent) {
        this(stx, sty, wd == -1 ? GUI_TextCords_and_Vertex_DATA.sprites[sprite].width : wd, ht == -1 ? GUI_TextCords_and_Vertex_DATA.sprites[sprite].height : ht, id, closable, movable, info, resizable, transparent);
        // Set after the delegated constructor, which Java runs first; the sprite index must be
        // valid whenever wd or ht is -1.
        this.sprite = (short) sprite;
    }

    private void place(int stx, int sty) {
        this.stx = stx;
        this.sty = sty;
        endx = stx + wd;
        endy = sty + ht;
        rajzx = stx + BORDER;
        rajzy = sty + BORDER;
        // Example: stx 200 at a horRes of 800 gives relativX 0.25.
        relativX = stx / (float) GUI_Variables.horRes;
        relativY = sty / (float) GUI_Variables.verRes;
        GUI_Logic.addOrRefresh(id, stx, sty, endx, endy);
    }

    /**
     * Moves the panel and its buttons by a delta.
     */
    public void set(int valtx, int valty) {
        place(stx + valtx, sty + valty);
        x.set(valtx, valty);
        move.set(valtx, valty);
        if (info != null) info.set(valtx, valty);
    }

    /**
     * Moves to (stx, sty) and returns the delta {dx, dy}, for the caller's own widgets.
     */
    public int[] set_position(int stx, int sty) {
        // The delta is taken before set changes this.stx and this.sty.
        int[] valt = new int[]{stx - this.stx, sty - this.sty};
        set(valt[0], valt[1]);
        return valt;
    }

    /**
     * A press on the move handle makes this panel the one being dragged.
     */
    public void move() {
        // Only one panel drags at a time; -1 in who_i_am_for_panel_moving means none is being
        // dragged.
        if (movable && GUI_Logic.who_i_am_for_panel_moving == -1 && Input_Logic.is_Left_ButtonDown() && move.mousein()) {
            GUI_Logic.who_i_am_for_panel_moving = id;
        }
    }

    /**
     * While this panel is dragged, follows the mouse (kept on screen) and returns the delta; on
     * release it stops the drag. Returns {0, 0} when it did not move.
     */
    public int[] ablakzmozgatas() {
        int[] valt = new int[]{0, 0};
        if (GUI_Logic.who_i_am_for_panel_moving != id) return valt;
        // Checked before moving, so the frame in which the button is released moves nothing.
        if (!Input_Logic.is_Left_ButtonDown()) {
            GUI_Logic.who_i_am_for_panel_moving = -1;
            return valt;
        }
        // The delta is clamped so the panel stays on screen: with stx 10, endx 410 and horRes 800
        // it lies between -10 and 390.
        valt[0] = Math.max(-stx, Math.min(GUI_Variables.mouseDX, GUI_Variables.horRes - endx));
        valt[1] = Math.max(-sty, Math.min(GUI_Variables.mouseDY, GUI_Variables.verRes - endy));
        set(valt[0], valt[1]);
        return valt;
    }

    /**
     * Keeps the registry's rectangle in step with the panel.
     */
    public void logic60() {
        GUI_Logic.addOrRefresh(id, stx, sty, endx, endy);
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        x.setAlpha(alpha);
        move.setAlpha(alpha);
        if (info != null) info.setAlpha(alpha);
    }

    public void render() {}
}
