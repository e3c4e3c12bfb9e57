package talverex.objects;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GUI_Variables;

import java.util.Arrays;

/**
 * A right-click menu, GUI element 20 while it is open (GUI_Variables.rightclickmenu): one line per
 * option, LINE pixels high. A left click on an enabled line sets index, which the menu's owner
 * reads (a world object in its update()) and answers, closing the menu; a click elsewhere closes
 * it.
 */
public class Right_Click_Menu {

    public static final int LINE = 20, WIDTH = 200;

    public final String[] options;
    /** One tooltip per option when asked for, else null. */
    public final Tooltip_Object[] tooltips;
    private final boolean[] enabled;
    public boolean opened = false;
    /** The option chosen, -1 while none. */
    public int index = -1;
    public int stx, sty, endx, endy;

    public Right_Click_Menu(String[] options) {
        this(false, options);
    }

    public Right_Click_Menu(boolean withTooltips, String[] options) {
        this.options = options;
        enabled = new boolean[options.length];
        Arrays.fill(enabled, true);
        tooltips = new Tooltip_Object[options.length];
        // Without tooltips every entry stays null, but the array still has options.length entries.
        for (int i = 0; withTooltips && i < options.length; i++) tooltips[i] = new Tooltip_Object();
    }

    /**
     * Opens at the mouse (kept on screen), in place of any other open menu.
     */
    public void open() {
        // Closing the old menu clears its index and releases element 20, which this menu then
        // takes.
        if (GUI_Variables.rightclickmenu != null) GUI_Variables.rightclickmenu.close();
        index = -1;
        opened = true;
        // Keeps the whole menu on screen: with horRes 1920, a click at x 1850 gives stx 1720.
        stx = Math.min(GUI_Variables.mouseX, GUI_Variables.horRes - WIDTH);
        sty = Math.min(GUI_Variables.mouseY, GUI_Variables.verRes - LINE * options.length);
        endx = stx + WIDTH;
        endy = sty + LINE * options.length;
        GUI_Logic.addOrRefresh((short) 20, stx, sty, endx, endy);
        GUI_Logic.processing_order((short) 20, true);
        GUI_Variables.rightclickmenu = this;
    }

    public void enable(int i) {
        enabled[i] = true;
    }

    public void disable(int i) {
        enabled[i] = false;
    }

    public void logic60() {
        if (!opened || !Input_Logic.is_Left_Button_Clicked()) return;
        // Every left click while open is used up, inside or outside, so nothing behind the menu
        // reacts to it.
        Input_Logic.useUp_Left_Click();
        if (GUI_Operations.isMouseInGUIelement(stx, sty, endx, endy)) {
            int i = (GUI_Variables.mouseY - sty) / LINE;
            // A click on a disabled line leaves index as it is and keeps the menu open.
            if (i < options.length && enabled[i]) index = i;
        } else {
            close();
        }
    }

    public void close() {
        opened = false;
        index = -1;
        GUI_Logic.processing_order((short) 20, false);
        // The global is cleared only if it still points here, so closing an older menu leaves a
        // newer one in place.
        if (GUI_Variables.rightclickmenu == this) GUI_Variables.rightclickmenu = null;
    }
}
