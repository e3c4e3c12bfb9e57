/*
 * A counter control: "+" and "-" buttons step iter between startvalue and many, and a label built
 * from Texts.get(string, iter) shows the current step. input() applies at most one change per call
 * and rewrites the label, while value always holds iter minus startvalue. The constructor fixes
 * every position, and set() later shifts the buttons, the label and the bounds by the same offset.
 */
package talverex.objects;

import talverex.GUI_Operations;
import talverex.TooltipPanel;
import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.texts.Texts;

public class PlusMinus {

    /**
     * iter stays within startvalue..many; e.g. many 5 with startvalue 2 lets iter run from 2 to 5
     * and value from 0 to 3.
     */
    public short many, iter, startvalue, value;
    private final String string;
    public int stx, sty, endx, endy;
    private final Button plus, minus;
    private final OWL_String name;
    public Tooltip_Object tooltip;
    private int stxName, styName;

    public PlusMinus(String string, int stx, int sty, int wd, int many, int startvalue) {
        this.many = (short) many;
        this.startvalue = (short) startvalue;
        this.iter = this.startvalue;
        this.string = string;

        name = new OWL_String(1, 1f, 1f, 1f, 1f, Texts.get(string, iter), OWL_String.TYPE.NAME);
        stxName = stx - Fontsystem.giveFirstCharVertexOffset(name, 1).p1xV;
        // sizechoice(1) runs just before Fontsystem.h is read, matching the size 1 the OWL_String
        // was built with, and the label row is offset from sty by that height.
        Fontsystem.sizechoice(1);
        styName = sty - Fontsystem.h;

        final int buttonsizewdht = 32;

        this.stx = stx;
        this.sty = sty;
        endx = this.stx + wd;
        endy = this.sty + buttonsizewdht;
        float r = 0.99f;
        float g = 0.57f;
        float b = 0.3f;
        // Plus takes the second-to-last 32-wide slot of the row: stx 100 with wd 200 puts it at x
        // 236. Minus starts at the plus button's cor_3.p3x.
        plus = new Button(this.stx + wd - 2 * buttonsizewdht, sty, buttonsizewdht, buttonsizewdht, "+", 2, r, g, b, 1f);
        minus = new Button(plus.cor_3.p3x, sty, buttonsizewdht, buttonsizewdht, "-", 2, r, g, b, 1f);
    }

    /**
     * A plus click needs room below many and a remain of at least 1, but remain is only checked
     * here, not reduced. A plus that changes iter returns before minus is polled.
     */
    public boolean input(int remain) {
        if (plus.input() == true) {
            if ((iter + 1) <= many) {
                if (remain - 1 >= 0) {
                    iter++;
                    value = (short) (iter - startvalue);
                    name.set_and_clean(Texts.get(string, iter));
                    return true;
                }
            }
        }
        if (minus.input() == true) {
            if (iter - 1 >= startvalue) {
                iter--;
                value = (short) (iter - startvalue);
                name.set_and_clean(Texts.get(string, iter));
                return true;
            }
        }
        return false;
    }

    public boolean mousein() {
        // Same hit box as logic60, from the label's corner to the plus button's cor_1.p1x and
        // cor_4.p3y.
        return GUI_Operations.isMouseInGUIelement(stxName, styName, plus.cor_1.p1x, plus.cor_4.p3y);
    }

    public void reset() {
        value = 0;
        iter = startvalue;
        name.set_and_clean(Texts.get(string, iter));
    }

    public void setAlpha(float alpha) {
        name.a = alpha;
        plus.setAlpha(alpha);
        minus.setAlpha(alpha);
    }

    public void logic60() {
        if (GUI_Operations.isMouseInGUIelement(stxName, styName, plus.cor_1.p1x, plus.cor_4.p3y)) {
            TooltipPanel.calculate(tooltip);
        }
    }

    public void render() {
        plus.render();
        minus.render();
        Fontsystem.render_from_OWL_String(name, stxName, styName);
    }

    /**
     * Offsets are relative deltas added to every stored coordinate, including the label position.
     */
    public void set(int valtx, int valty) {
        plus.set(valtx, valty);
        minus.set(valtx, valty);

        stxName += valtx;
        styName += valty;

        stx += valtx;
        sty += valty;
        endx += valtx;
        endy += valty;
    }

}
