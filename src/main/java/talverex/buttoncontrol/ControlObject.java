package talverex.buttoncontrol;

import talverex.font.OWL_String;
import talverex.objects.GUI_List_Element;
import talverex.texts.Texts;

import org.lwjgl.input.Keyboard;

/**
 * One row of the key bindings: the control's name (Texts.controls[id]) and its key, whose name
 * is gombFont.
 */
public class ControlObject extends GUI_List_Element {

    public int key;
    public final OWL_String name, gombFont;

    public ControlObject(short id, int key) {
        this.id = id;
        name = new OWL_String(1, 1f, 1f, 1f, 1f, Texts.controls[id]);
        gombFont = new OWL_String(1, 1f, 1f, 1f, 1f, "");
        // The key is set before the height is measured, so gombFont already holds the key's name.
        setKey(key);
        // The row is as tall as the taller string plus 6.
        ht = Math.max(name.all_line_height, gombFont.all_line_height) + 6;
    }

    public void setKey(int key) {
        this.key = key;
        // The name comes from LWJGL's Keyboard table for this key code.
        gombFont.set_and_clean(Keyboard.getKeyName(key));
    }
}
