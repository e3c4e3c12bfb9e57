package talverex.objects;

/**
 * One row of a GUI_List. original_stx/sty place it in the list; stx..endy are on screen, with
 * the scroll offset added.
 */
public class GUI_List_Element {

    public int original_stx, original_sty;
    public int stx, sty, endx, endy;
    public int wd, ht;
    public float a = 1f;
    public short id = -1;

    /**
     * A height of 0 keeps the element's own height.
     */
    public void resize(int wd, int ht) {
        this.wd = wd;
        // A height of 0 or less keeps the row's height, so Y lists can set only the width.
        if (ht > 0) this.ht = ht;
    }

    void place(int x, int y) {
        original_stx = x;
        original_sty = y;
    }

    void scroll(float xs, float ys) {
        // The cast truncates toward zero: original 100 with an offset of -40.5 gives 59.
        stx = (int) (original_stx + xs);
        sty = (int) (original_sty + ys);
        endx = stx + wd;
        endy = sty + ht;
    }
}
