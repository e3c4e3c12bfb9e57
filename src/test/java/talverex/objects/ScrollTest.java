package talverex.objects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gamedir.Play;
import org.junit.jupiter.api.Test;

class ScrollTest {

    /** A 240-wide list scrolled by 100 still passes the end of a view narrowed to 90: no scroll. */
    @Test
    void narrowingTheViewOfAListScrolledPastItsEndKeepsTheScroll() throws Exception {
        Play.boot();
        Scroll s = new Scroll(100, 100, 100, 40, (short) -1, false, Scroll.MODULTYPE.XM, GUI_List.ORIENTATION.X,
                GUI_List.ADJUST.LEFT, GUI_List.HIGHLIGHT.BROWN, Scroll.THEME.SIMPLE);
        for (int i = 0; i < 3; i++) {
            GUI_List_Element e = new GUI_List_Element();
            e.resize(80, 20);
            s.add(e);
        }
        // The list spans 3 × 80 = 240. Scrolled by 100, it still has 140 left, more than the 90
        // view, so the scroll must hold.
        s.xM.scroll = -100;
        s.setSizeandLocation(100, 100, 90, 40);
        assertEquals(-100f, s.xM.scroll);
    }
}
