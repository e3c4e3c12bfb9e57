package talverex.objects;

import gamedir.Input_Logic;

import talverex.GUI_Variables;
import talverex.buttoncontrol.ControlObject;
import talverex.font.OWL_String;

import java.util.ArrayList;

/**
 * The rows of a Scroll, laid out from (first_stx, first_sty) along orient with interval pixels
 * between them. stx..endy bound the unscrolled list; first_elem..last_elem are the rows inside
 * the scroll's content (-1 when unknown); index is the row last clicked (-1 none).
 */
public class GUI_List {

    public enum ORIENTATION {
        X,
        Y
    }

    public enum ADJUST {
        LEFT
    }

    public enum HIGHLIGHT {
        BROWN
    }

    public final ArrayList<GUI_List_Element> elements = new ArrayList<>();
    public ORIENTATION orient;
    public ADJUST adjust;
    public HIGHLIGHT highlight;
    public boolean highlightfirst;
    public int first_stx, first_sty;
    public int stx, sty, endx, endy, listWD, listHT;
    public int size = 0, first_elem = -1, last_elem = -1, index = -1;
    public int interval = 0;
    public float alpha = 1f;

    public GUI_List(int stx, int sty, ORIENTATION orient, ADJUST adjust, HIGHLIGHT highlight, boolean highlightfirst) {
        first_stx = stx;
        first_sty = sty;
        this.orient = orient;
        this.adjust = adjust;
        this.highlight = highlight;
        this.highlightfirst = highlightfirst;
        // Starts empty: layout gives size 0 and a zero-sized rectangle at the start point, and
        // main_state leaves index -1.
        layout();
        main_state();
    }

    public void add(GUI_List_Element node) {
        elements.add(node);
        layout();
        // layout has just set size, so this holds only for the first row added, or the first after
        // a clear.
        if (size == 1 && highlightfirst) index = 0;
    }

    public GUI_List_Element get(int i) {
        return elements.get(i);
    }

    public int size() {
        return elements.size();
    }

    public boolean isEmpty() {
        return elements.isEmpty();
    }

    public void remove(int i, Scroll scroll) {
        elements.remove(i);
        // Keeps index on the same row: removing row 2 while index is 5 makes index 4.
        if (index == i) index = -1;
        else if (index > i) index--;
        layout();
        logic(scroll);
    }

    public void removeWithFade(int i) {
        elements.remove(i);
        if (index == i) index = -1;
        else if (index > i) index--;
        // Unlike remove, first_elem and last_elem still count the removed row until the next
        // logic(scroll).
        layout();
    }

    public void clear() {
        elements.clear();
        index = -1;
        first_elem = -1;
        last_elem = -1;
        layout();
    }

    /**
     * Back to no row chosen, or the first row when the list highlights it.
     */
    public void main_state() {
        index = highlightfirst && !elements.isEmpty() ? 0 : -1;
    }

    public void resizeContent(int wd, int ht) {
        for (GUI_List_Element e : elements) e.resize(wd, ht);
        layout();
    }

    public void adjust(Scroll scroll) {
        layout();
        logic(scroll);
    }

    public void setSizeandLocation(int stx, int sty, Scroll scroll) {
        first_stx = stx;
        first_sty = sty;
        // Y lists give every row the scroll's content width and keep row heights (ht 0); X lists
        // are only placed again.
        if (orient == ORIENTATION.Y) resizeContent((int) scroll.contentMaxWD, 0);
        else layout();
    }

    /**
     * Moves the list and its rows by a delta.
     */
    public void set(int valtx, int valty) {
        first_stx += valtx;
        first_sty += valty;
        layout();
        // layout has already moved original_stx by valtx, so e.stx + valtx - original_stx is the
        // row's old scroll offset. Example: original 100, stx 60 (offset -40), delta 10 gives
        // original 110 and offset 60 + 10 - 110 = -40, so stx becomes 70.
        for (GUI_List_Element e : elements) e.scroll(e.stx + valtx - e.original_stx, e.sty + valty - e.original_sty);
    }

    /**
     * Places the rows one after another and measures the list.
     */
    private void layout() {
        int pos = 0, cross = 0;
        for (int i = 0; i < elements.size(); i++) {
            GUI_List_Element e = elements.get(i);
            // interval falls only between rows: three rows 20 high with interval 5 give listHT 70.
            if (i > 0) pos += interval;
            if (orient == ORIENTATION.Y) {
                e.place(first_stx, first_sty + pos);
                pos += e.ht;
                cross = Math.max(cross, e.wd);
            } else {
                e.place(first_stx + pos, first_sty);
                pos += e.wd;
                cross = Math.max(cross, e.ht);
            }
        }
        size = elements.size();
        // Along orient the list is the sum of the rows; across it is the largest row.
        listWD = orient == ORIENTATION.Y ? cross : pos;
        listHT = orient == ORIENTATION.Y ? pos : cross;
        stx = first_stx;
        sty = first_sty;
        endx = stx + listWD;
        endy = sty + listHT;
    }

    /**
     * Finds the rows that reach into the scroll's content.
     */
    public void logic(Scroll scroll) {
        // A missing scrollbar counts as offset 0 on its axis.
        float xs = scroll.xM != null ? scroll.xM.scroll : 0;
        float ys = scroll.yM != null ? scroll.yM.scroll : 0;
        first_elem = -1;
        last_elem = -1;
        for (int i = 0; i < elements.size(); i++) {
            GUI_List_Element e = elements.get(i);
            e.scroll(xs, ys);
            // Strict comparisons: a row that only touches the content's border is not counted.
            if (e.endx > scroll.content_stx && e.stx < scroll.content_endx && e.endy > scroll.content_sty && e.sty < scroll.content_endy) {
                // Only the first and last rows in view are kept; input() treats every row between
                // them as visible.
                if (first_elem == -1) first_elem = i;
                last_elem = i;
            }
        }
    }

    public void calc_content(float xs, float ys) {
        for (GUI_List_Element e : elements) e.scroll(xs, ys);
    }

    /**
     * A left click on a visible row chooses it; the click is used up.
     */
    public boolean input(Scroll scroll) {
        // first_elem -1 means no row is in view, so the click is left for other handlers.
        if (!Input_Logic.is_Left_Button_Clicked() || first_elem == -1) return false;
        int mx = GUI_Variables.mouseX, my = GUI_Variables.mouseY;
        // A click outside the content area is left untouched, even over a row scrolled out of
        // view.
        if (mx < scroll.content_stx || mx >= scroll.content_endx || my < scroll.content_sty || my >= scroll.content_endy) return false;
        for (int i = first_elem; i <= last_elem; i++) {
            GUI_List_Element e = elements.get(i);
            if (mx >= e.stx && mx < e.endx && my >= e.sty && my < e.endy) {
                index = i;
                Input_Logic.useUp_Left_Click();
                return true;
            }
        }
        return false;
    }

    public void mustScrollLast(Scroll scroll) {
        scroll.mustscrollLast = true;
        scroll.mustScroll(size() - 1, 0);
    }

    /** The list's own alpha (a fade); a row is drawn at it times the row's alpha, kept apart. */
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * The key text of the control with this id, or an empty text.
     */
    public OWL_String getfromIDControlObjectgombFont(short id) {
        for (GUI_List_Element e : elements) {
            // Only ControlObject rows match, and the first one with the id wins.
            if (e instanceof ControlObject && e.id == id) return ((ControlObject) e).gombFont;
        }
        // A new empty text on every call when nothing matches.
        return new OWL_String("");
    }

    public void render(Scroll scroll) {}

    public void renderWithOutActualandHighlighted(Scroll scroll) {}
}
