package talverex.objects;

import talverex.GUI_Logic;
import talverex.GUI_Variables;

/**
 * A right-click menu, GUI element 20 while it is open (GUI_Variables.rightclickmenu); its choices
 * come with later work.
 */
public class Right_Click_Menu {

    public boolean opened = false;

    public void logic60() {}

    public void close() {
        opened = false;
        GUI_Logic.processing_order((short) 20, false);
        if (GUI_Variables.rightclickmenu == this) GUI_Variables.rightclickmenu = null;
    }
}
