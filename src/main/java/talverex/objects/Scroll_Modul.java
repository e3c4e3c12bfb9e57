package talverex.objects;

import gamedir.Input_Logic;

import talverex.GUI_Variables;

/**
 * One scrollbar of a Scroll (XM along the bottom, YM along the right side). scroll is the
 * offset added to the list, from 0 down to -(list size - visible size); speed pixels are still
 * to go, towards the list's start when direction is true.
 */
public class Scroll_Modul {

    public static final int THICKNESS = 12, STEP = 30, MAXSPEED = 20;

    public final Scroll.MODULTYPE type;
    public float scroll = 0, speed = 0;
    public boolean direction = false;
    public int stx, sty, endx, endy;
    public float alpha = 1f, otherElementsAlpha = 1f;

    public Scroll_Modul(Scroll s, Scroll.MODULTYPE type) {
        this.type = type;
        setSizeandLocation(s);
    }

    public void setSizeandLocation(Scroll s) {
        if (type == Scroll.MODULTYPE.YM) {
            // YM is a THICKNESS-wide strip on the right edge, XM one along the bottom; both end at
            // the scroll's bottom-right corner.
            stx = (int) s.endx - THICKNESS;
            sty = (int) s.sty;
        } else {
            stx = (int) s.stx;
            sty = (int) s.endy - THICKNESS;
        }
        endx = (int) s.endx;
        endy = (int) s.endy;
    }

    private static boolean mouseIn(Scroll s) {
        return GUI_Variables.mouseX >= s.stx && GUI_Variables.mouseX < s.endx && GUI_Variables.mouseY >= s.sty && GUI_Variables.mouseY < s.endy;
    }

    /**
     * Takes the wheel: each 120 is step pixels.
     */
    private boolean wheel(int step) {
        int w = Input_Logic.get_MouseWheelMovement();
        if (w == 0) return false;
        boolean dir = w > 0;
        // Reversing drops the remaining distance so the list turns back at once.
        if (dir != direction) speed = 0;
        direction = dir;
        // 120 is one wheel notch: one notch with STEP 30 adds 30 pixels, and 240 in one frame adds
        // 60.
        speed += Math.abs(w) / 120f * step;
        // Resets the wheel so no other scroll takes the same movement this frame.
        Input_Logic.mouseWheelMovement = 0;
        return true;
    }

    public void inputs(Scroll s) {
        inputWithSpeed(s, STEP);
    }

    public void inputWithSpeed(Scroll s, int step) {
        // The wheel counts only while the mouse is over the scroll.
        if (mouseIn(s)) wheel(step);
    }

    public void scrollingAnywherewithPreferedInput(Scroll s) {
        wheel(STEP);
    }

    /**
     * The wheel moves by one row. True when it moved.
     */
    public boolean scrollingToTheNextElement(Scroll s) {
        int row = STEP;
        if (s.list.first_elem != -1) {
            GUI_List_Element e = s.list.get(s.list.first_elem);
            // One row is the first visible row's length plus interval; with nothing in view it
            // falls back to STEP.
            row = (type == Scroll.MODULTYPE.YM ? e.ht : e.wd) + s.list.interval;
        }
        return wheel(row);
    }

    /**
     * Moves towards the pending target and keeps the list inside the visible size.
     */
    public void logic60(Scroll s, int listSize, int visible) {
        if (speed > 0) {
            // At most MAXSPEED per call: 60 pixels pending take three calls of 20.
            float d = Math.min(speed, MAXSPEED);
            scroll += direction ? d : -d;
            speed -= d;
        }
        // min is negative only for a list longer than the view: a 500 list in a 300 view gives
        // -200, and a shorter list gives 0, so it cannot move.
        float min = Math.min(0, visible - listSize);
        if (scroll > 0 || scroll < min) {
            scroll = Math.max(min, Math.min(0, scroll));
            // Reaching either end drops any remaining distance.
            speed = 0;
        }
    }

    public void mainstate() {
        scroll = 0;
        speed = 0;
        direction = false;
    }

    public void set(int valtx, int valty) {
        stx += valtx;
        sty += valty;
        endx += valtx;
        endy += valty;
    }

    public void setElementsAlpha(float alpha, float otherElementsAlpha) {
        this.alpha = alpha;
        this.otherElementsAlpha = otherElementsAlpha;
    }

    public void render() {}
}
