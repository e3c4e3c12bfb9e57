/*
 * A scrollable box that owns a GUI_List and one or two Scroll_Modul scrollbars, and keeps the
 * visible content rectangle in step with both. The constructor builds the modules from MODULTYPE
 * and registers the box bounds with GUI_Logic under who_i_am, and both set and setSizeandLocation
 * refresh that registration. calcContentCoords is the shared step: it shifts the list bounds by
 * the current scroll and shrinks the content area where a scrollbar is needed, and most mutators
 * call it after changing the list or the modules. Each frame, logic60 advances the modules, runs
 * the list logic and recomputes positions, while inputs and render hand the box itself to the
 * list.
 */
package talverex.objects;

import talverex.GUI_Logic;
import talverex.buttoncontrol.ControlObject;
import talverex.crafting.Craft;

public class Scroll {

    /**
     * Visible area inside the box. It starts as the whole box and loses a scrollbar's size plus
     * cut_content on each axis that needs scrolling.
     */
    public float content_stx, content_sty, content_endx, content_endy, contentMaxWD, contentMaxHT;
    /**
     * Content width at the last row resize. When it differs from contentMaxWD, add and
     * removeWithFade resize every row.
     */
    public float contentPreMaxWD, contentPreMaxHT;
    /**
     * List bounds moved by the scroll offset of each module that exists.
     */
    public float list_stx, list_sty, list_endx, list_endy;

    public boolean mustscrollLast;
    public int wd, ht;
    public float stx, sty, endx, endy, globalAlpha = 1f;
    public THEME theme;
    public Scroll_Modul xM, yM;
    public PREFERREDINPUT preferredinput;
    /**
     * Gap left between the content area and a scrollbar.
     */
    public int cut_content = 5;
    /**
     * Identifier passed to GUI_Logic.addOrRefresh whenever the box is created, moved or resized.
     */
    public short who_i_am = -1;
    public GUI_List list;

    public enum THEME {
        SIMPLE,
        DIALOG,
        RECIPE,
    }

    public enum MODULTYPE {
        XM,
        YM,
        XYM,
    }

    public enum PREFERREDINPUT {
        X,
        Y
    }

    public Scroll(int stx, int sty, int wd, int ht, short who_i_am, boolean booleanhighlightfirst,
            MODULTYPE moduletype, GUI_List.ORIENTATION orient, GUI_List.ADJUST adjust, GUI_List.HIGHLIGHT highlight,
            THEME theme) {
        this.stx = stx;
        this.sty = sty;
        this.endx = stx + wd;
        this.endy = sty + ht;
        this.wd = wd;
        this.ht = ht;
        this.who_i_am = who_i_am;
        this.theme = theme;
        list = new GUI_List(stx, sty, orient, adjust, highlight, booleanhighlightfirst);
        // Every case creates at least one module, and the module matching preferredinput always
        // exists. With XYM both modules exist and the list orientation picks the preferred axis.
        switch (moduletype) {
            case XM:
                preferredinput = PREFERREDINPUT.X;
               
                xM = new Scroll_Modul(this, MODULTYPE.XM);
                content_stx = this.stx;
                content_sty = this.sty;
                content_endx = endx;
                content_endy = endy;
                contentMaxWD = content_endx - content_stx;
                contentPreMaxWD = contentMaxWD;
                contentMaxHT = content_endy - content_sty;
                break;
            case YM:
                preferredinput = PREFERREDINPUT.Y;
                
                yM = new Scroll_Modul(this, MODULTYPE.YM);
                content_stx = this.stx;
                content_sty = this.sty;
                content_endx = endx;
                content_endy = endy;
                contentMaxWD = content_endx - content_stx;
                contentPreMaxWD = contentMaxWD;
                contentMaxHT = content_endy - content_sty;
                break;
            case XYM:
                switch (orient) {
                    case X:
                        preferredinput = PREFERREDINPUT.X;
                        yM = new Scroll_Modul(this, MODULTYPE.YM);
                        xM = new Scroll_Modul(this, MODULTYPE.XM);
                       
                        break;
                    case Y:
                        preferredinput = PREFERREDINPUT.Y;
                        yM = new Scroll_Modul(this, MODULTYPE.YM);
                        xM = new Scroll_Modul(this, MODULTYPE.XM);
                        
                        break;
                }
                content_stx = this.stx;
                content_sty = this.sty;
                content_endx = endx;
                content_endy = endy;
                contentMaxWD = content_endx - content_stx;
                contentPreMaxWD = contentMaxWD;
                contentMaxHT = content_endy - content_sty;
                break;
        }
        GUI_Logic.addOrRefresh(this.who_i_am, (int)this.stx, (int)this.sty, (int)endx, (int)endy);
    }

    /**
     * Vertical lists stretch each new row to the current content width, passing 0 for the height.
     * If adding changed that width, for example because the list outgrew ht and a vertical bar now
     * takes its width plus cut_content, all rows are resized again. last_elem then advances only
     * when the new row still starts inside the visible area.
     */
    public void add(GUI_List_Element node) {
        if (list.orient == GUI_List.ORIENTATION.Y) {
            node.resize((int) contentMaxWD, 0);
        }

        list.add(node);
        calcContentCoords();

        switch (list.orient) {
            case Y:
                if (contentPreMaxWD != contentMaxWD) {
                    list.resizeContent((int) contentMaxWD, 0);
                    calcContentCoords();
                    contentPreMaxWD = contentMaxWD;
                }
                break;
        }

        switch (list.orient) {
            case X:
                if (list.size == 1) {
                    list.first_elem = 0;
                    list.last_elem = 0;
                } else {
                    if ((node.original_stx + xM.scroll) <= content_endx) {
                        list.last_elem++;
                    }
                }
                break;
            case Y:
                if (list.size == 1) {
                    list.first_elem = 0;
                    list.last_elem = 0;
                } else {
                    if ((node.original_sty + yM.scroll) <= content_endy) {
                        list.last_elem++;
                    }
                }
                break;
        }

    }

    /**
     * Same steps as the GUI_List_Element overload, for Building_Craft rows.
     */
    public void add(Building_Craft node) {
        if (list.orient == GUI_List.ORIENTATION.Y) {
            node.resize((int) contentMaxWD, 0);
        }

        list.add(node);

        //ADJUST
        calcContentCoords();

        switch (list.orient) {
            case Y:
                if (contentPreMaxWD != contentMaxWD) {
                    list.resizeContent((int) contentMaxWD, 0);
                    
                    calcContentCoords();
                    contentPreMaxWD = contentMaxWD;
                }
                break;
        }
        //ADJUST

        switch (list.orient) {
            case X:
                if (list.size == 1) {
                    list.first_elem = 0;
                    list.last_elem = 0;
                } else {
                    if ((node.original_stx + xM.scroll) <= content_endx) {
                        list.last_elem++;
                    }
                }
                break;
            case Y:
                if (list.size == 1) {
                    list.first_elem = 0;
                    list.last_elem = 0;
                } else {
                    if ((node.original_sty + yM.scroll) <= content_endy) {
                        list.last_elem++;
                    }
                }
                break;
        }

    }

    /**
     * Same steps as the GUI_List_Element overload, for ControlObject rows.
     */
    public void add(ControlObject node) {
        if (list.orient == GUI_List.ORIENTATION.Y) {
            node.resize((int) contentMaxWD, 0);
        }

        list.add(node);

        //ADJUST
        calcContentCoords();

        switch (list.orient) {
            case Y:
                if (contentPreMaxWD != contentMaxWD) {
                    list.resizeContent((int) contentMaxWD, 0);
                    calcContentCoords();
                    contentPreMaxWD = contentMaxWD;
                }
                break;
        }
        //ADJUST

        switch (list.orient) {
            case X:
                if (list.size == 1) {
                    list.first_elem = 0;
                    list.last_elem = 0;
                } else {
                    if ((node.original_stx + xM.scroll) <= content_endx) {
                        list.last_elem++;
                    }
                }
                break;
            case Y:
                if (list.size == 1) {
                    list.first_elem = 0;
                    list.last_elem = 0;
                } else {
                    if ((node.original_sty + yM.scroll) <= content_endy) {
                        list.last_elem++;
                    }
                }
                break;
        }

    }

    /**
     * Same steps as the GUI_List_Element overload, for Craft rows.
     */
    public void add(Craft node) {
        if (list.orient == GUI_List.ORIENTATION.Y) {
            node.resize((int) contentMaxWD, 0);
        }

        list.add(node);

        //ADJUST
        calcContentCoords();

        switch (list.orient) {
            case Y:
                if (contentPreMaxWD != contentMaxWD) {
                    list.resizeContent((int) contentMaxWD, 0);
                    calcContentCoords();
                    contentPreMaxWD = contentMaxWD;
                }
                break;
        }
        //ADJUST

        switch (list.orient) {
            case X:
                if (list.size == 1) {
                    list.first_elem = 0;
                    list.last_elem = 0;
                } else {
                    if ((node.original_stx + xM.scroll) <= content_endx) {
                        list.last_elem++;
                    }
                }
                break;
            case Y:
                if (list.size == 1) {
                    list.first_elem = 0;
                    list.last_elem = 0;
                } else {
                    if ((node.original_sty + yM.scroll) <= content_endy) {
                        list.last_elem++;
                    }
                }
                break;
        }

    }

    public void remove(int index) {
        list.remove(index, this);
    }

    /**
     * Removing rows can hide a scrollbar and widen the content again, so the width check from add
     * is repeated here.
     */
    public void removeWithFade(int index) {
        list.removeWithFade(index);

        //ADJUST
        calcContentCoords();

        switch (list.orient) {
            case Y:
                if (contentPreMaxWD != contentMaxWD) {
                    list.resizeContent((int) contentMaxWD, 0);
                    calcContentCoords();
                    contentPreMaxWD = contentMaxWD;
                }
                break;
        }
        //ADJUST
    }

    /**
     * Scrollbars take input before the list, so the list sees this frame's scroll. An empty list
     * handles nothing, and the result is whatever the list reports.
     */
    public boolean inputs() {
        boolean esemeny = false;
        if (list.isEmpty() == false) {
            if (yM != null) {
                yM.inputs(this);
            }
            if (xM != null) {
                xM.inputs(this);
            }
            esemeny = list.input(this);
        }
        return esemeny;
    }

    /**
     * Lets the scrollbars react even while the list is empty.
     */
    public void inputsWithoutList() {
        if (yM != null) {
            yM.inputs(this);
        }
        if (xM != null) {
            xM.inputs(this);
        }
    }

    public void inputsWithoutListGiveSpeed(int speed) {
        if (yM != null) {
            yM.inputWithSpeed(this, speed);
        }
        if (xM != null) {
            xM.inputWithSpeed(this, speed);
        }
    }

    /**
     * Relies on the constructor having created the module that matches preferredinput.
     */
    public void scrollingAnywherewithPreferedInput() {
        switch (preferredinput) {
            case X:
                
                xM.scrollingAnywherewithPreferedInput(this);
                
                break;
            case Y:
                
                yM.scrollingAnywherewithPreferedInput(this);
                
                break;
        }
    }

    public boolean scrollingToTheNextElement() {
        switch (preferredinput) {
            case X:
                return xM.scrollingToTheNextElement(this);
            case Y:
                return yM.scrollingToTheNextElement(this);
        }
        return false;
    }

    public void adjust() {
        list.adjust(this);
    }

    /**
     * Modules return to their main state before the list empties, then the content area is
     * recomputed for the empty list.
     */
    public void clear() {
        if (xM != null) {
            xM.mainstate();
        }
        if (yM != null) {
            yM.mainstate();
        }
        list.clear();
        calcContentCoords();
    }

    public void mainstate() {
        if (xM != null) {
            xM.mainstate();
        }
        if (yM != null) {
            yM.mainstate();
        }
        list.main_state();
        list.logic(this);
        calcContentCoords();
    }

    /**
     * Example: a box from x 100 to 400 with ht 200, a yM 16 wide and a list 500 high gives
     * content_endx 400-16-5 = 379 and contentMaxWD 279. The height test runs after the width, so a
     * horizontal bar is counted only when listWD exceeds that reduced width.
     */
    public void calcContentCoords() {
        list_stx = xM != null ? list.stx + xM.scroll : list.stx;
        list_sty = yM != null ? list.sty + yM.scroll : list.sty;
        list_endx = xM != null ? list.endx + xM.scroll : list.endx;
        list_endy = yM != null ? list.endy + yM.scroll : list.endy;

        content_stx = stx;
        content_sty = sty;
        content_endx = (yM != null && list.listHT > ht) ? (endx - (yM.endx - yM.stx) - cut_content) : endx;
        content_endy = (xM != null && list.listWD > (content_endx - content_stx)) ? (endy - (xM.endy - xM.sty) - cut_content) : endy;

        contentMaxWD = content_endx - content_stx;
        contentMaxHT = content_endy - content_sty;
    }

    /**
     * Coordinates are computed before the modules run, so they get the current visible size, and
     * again after list.logic because the scroll may have moved. A missing axis passes 0 to
     * calc_content. The final else is reached only when yM is null, and the constructor then
     * always has xM.
     */
    public void logic60() {
        calcContentCoords();

        if (yM != null) {
            yM.logic60(this, list.listHT, (int) (content_endy - content_sty));
        }
        if (xM != null) {
            xM.logic60(this, list.listWD, (int) (content_endx - content_stx));
        }
        list.logic(this);
        calcContentCoords();
        if (yM != null && xM != null) {
            list.calc_content(xM.scroll, yM.scroll);
        } else if (yM != null) {
            list.calc_content(0, yM.scroll);
        } else {
            list.calc_content(xM.scroll, 0);
        }
    }

    public void mustScrollLast() {
        list.mustScrollLast(this);
    }

    /**
     * Scrolls by setting the module's speed and direction rather than the offset itself. For Y,
     * with content_endy 400 and the last row ending at 430, yM.speed becomes 30 with direction
     * false. A row starting 20 above content_sty gives speed 20 with direction true. A fully
     * visible row sets nothing.
     */
    public void mustScroll(int index, int speed) {
        index = list.size() - 1; // csak az utolsó elemre működik.
        // An empty list gives size() - 1 = -1, leaving no row to scroll to.
        if (index == -1) {
            return;
        }
        GUI_List_Element node = list.get(index);
        float sx = 1f, sy = 1f, ex = 1f, ey = 1f;

        switch (list.orient) {
            case X:
                sx = node.stx;
                sy = content_sty;
                ex = node.endx;
                ey = content_endy;
                break;
            case Y:
                sx = content_stx;
                sy = node.sty;
                ex = content_endx;
                ey = node.endy;
                break;
        }

        float cSX = 0, cSY = 0, cEX = 0, cEY = 0;

        switch (list.orient) {
            case X:
                if (content_endx < ex) {
                    cEX = ex - content_endx;
                    if (cEX != 0) {
                        xM.direction = false;
                        xM.speed = cEX;
                    }
                } else {
                    if (content_stx > sx) {
                        cSX = content_stx - sx;
                        if (cSX != 0) {
                            xM.direction = true;
                            xM.speed = cSX;
                        }
                    }
                }
                break;
            case Y:
                if (content_endy < ey) {
                    cEY = ey - content_endy;
                    if (cEY != 0) {
                        yM.direction = false;
                        yM.speed = cEY;
                    }
                } else {
                    if (content_sty > sy) {
                        cSY = content_sty - sy;
                        if (cSY != 0) {
                            yM.direction = true;
                            yM.speed = cSY;
                        }
                    }
                }
                break;
        }

    }

    /**
     * Absolute resize and move. The modules lay themselves out first so that calcContentCoords
     * sees their new bars.
     */
    public void setSizeandLocation(int stx, int sty, int wd, int ht) {
        this.stx = stx;
        this.sty = sty;
        this.endx = stx + wd;
        this.endy = sty + ht;
        this.wd = wd;
        this.ht = ht;

        list.first_stx = stx;
        list.first_sty = sty;

        if (xM != null) {
            xM.setSizeandLocation(this);
        }
        if (yM != null) {
            yM.setSizeandLocation(this);
        }
        calcContentCoords();

        if (!list.isEmpty()) {
            list.setSizeandLocation(stx, sty, this);
            calcContentCoords();
            contentPreMaxWD = contentMaxWD;
            contentPreMaxHT = contentMaxHT;

            // The visible range is reset to -1 before list.logic runs with the new geometry.
            list.first_elem = -1;
            list.last_elem = -1;

            // Clamps the scroll after relayout. A list starting 20 below content_sty has its
            // scroll reduced by 20, and a list ending short of content_endy has its scroll raised
            // by the gap, so no empty band is left.
            if (yM != null) {
                if (list_sty >= content_sty) {
                    yM.scroll -= (list_sty - content_sty);
                    yM.direction = false;
                } else {
                    if (list_endy < content_endy) {
                        yM.scroll += (content_endy - list_endy);
                        yM.direction = true;
                    }
                }
            }
            if (xM != null) {
                if (list_stx >= content_stx) {
                    xM.scroll -= (list_stx - content_stx);
                } else {
                    if (list_endx < content_endx) {
                        xM.scroll += (content_endx - list_endx);
                    }
                }
            }
        }

        list.logic(this);
        
        GUI_Logic.addOrRefresh(who_i_am, (int)this.stx, (int)this.sty, (int)endx, (int)endy);
    }

    /**
     * alpha is stored as globalAlpha and passed on, while otherElementsAlpha only goes to the
     * modules.
     */
    public void setAlpha(float alpha, float otherElementsAlpha) {
        globalAlpha = alpha;
        if (xM != null) {
            xM.setElementsAlpha(alpha, otherElementsAlpha);
        }
        if (yM != null) {
            yM.setElementsAlpha(alpha, otherElementsAlpha);
        }
    }

    /**
     * Relative move: the cached list and content bounds shift by the delta instead of being
     * recomputed, so the scroll offsets keep their values.
     */
    public void set(int x, int y) {
        list.set(x, y);
        this.stx += x;
        this.sty += y;
        this.endx += x;
        this.endy += y;

        list_stx += x;
        list_sty += y;
        list_endx += x;
        list_endy += y;

        content_stx += x;
        content_sty += y;
        content_endx += x;
        content_endy += y;

        if (xM != null) {
            xM.set(x, y);
        }
        if (yM != null) {
            yM.set(x, y);
        }
        
        GUI_Logic.addOrRefresh(who_i_am, (int)this.stx, (int)this.sty, (int)endx, (int)endy);
    }

    public void renderWithOutActual() {
        list.renderWithOutActualandHighlighted(this);
        if (xM != null) {
            xM.render();
        }
        if (yM != null) {
            yM.render();
        }
    }

    /**
     * Draws only the list, leaving out both scrollbars.
     */
    public void renderWithOutActualandWithOutXYmodul() {
        list.renderWithOutActualandHighlighted(this);
    }

    /**
     * Modules are drawn after the list, so the scrollbars appear on top of the rows.
     */
    public void render() {
        list.render(this);
        if (xM != null) {
            xM.render();
        }
        if (yM != null) {
            yM.render();
        }
    }

}
