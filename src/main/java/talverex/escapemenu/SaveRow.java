package talverex.escapemenu;

import briravio.FilePathHandlerOWL;

import gamedir.Globals;

import talverex.GUI_Variables;
import talverex.font.OWL_String;
import talverex.objects.GUI_List;
import talverex.objects.GUI_List_Element;
import talverex.objects.Scroll;

import java.io.IOException;
import java.util.List;

import org.jdom2.JDOMException;

import savesystem.Save;

/**
 * One save in the save list (GUI_Variables.savelist) that LoadSave and Load_Main_Menu_or_GameOver
 * show at the same place, never both at once: the save's id and the character's name.
 */
public class SaveRow extends GUI_List_Element {

    public static Scroll scroll;
    public final int saveID;
    public final OWL_String text;

    private SaveRow(int saveID, String name) {
        this.saveID = saveID;
        text = new OWL_String(1, 1f, 1f, 1f, 1f, saveID + ". " + name);
        wd = text.max_width;
        // The row is 8 px taller than its text.
        ht = text.all_line_height + 8;
    }

    /**
     * The saves there are, newest first, none chosen.
     */
    public static void fill() {
        if (scroll == null) {
            // Built once at the resolution of the first call. Both list panels use this one scroll
            // and its list.
            scroll = new Scroll(GUI_Variables.horRes / 2 - 230, GUI_Variables.verRes / 2 - 160, 460, 260, (short) -1, false, Scroll.MODULTYPE.YM, GUI_List.ORIENTATION.Y, GUI_List.ADJUST.LEFT, GUI_List.HIGHLIGHT.BROWN, Scroll.THEME.SIMPLE);
            GUI_Variables.savelist = scroll.list;
        }
        scroll.clear();
        List<Integer> ids = Save.saveIDs();
        // The ids are walked from last to first, so the last id heads the list.
        for (int i = ids.size() - 1; i >= 0; i--) scroll.add(new SaveRow(ids.get(i), name(ids.get(i))));
        scroll.mainstate();
    }

    private static String name(int saveID) {
        try {
            // Reads only the root's name attribute of the save file; a save without it gets an
            // empty name.
            return Globals.sax_builder.build(FilePathHandlerOWL.owlNewFileSave(String.valueOf(saveID), Save.FILE)).getRootElement().getAttributeValue("name", "");
        } catch (JDOMException | IOException ex) {
            // An unreadable save still gets a row, named "?".
            return "?";
        }
    }

    /** The id of the save clicked in the list, -1 when none is. */
    public static int chosen() {
        GUI_List l = scroll.list;
        // index is -1 when no row is chosen. Otherwise the element is cast back, since fill adds
        // only SaveRows.
        return l.index == -1 ? -1 : ((SaveRow) l.get(l.index)).saveID;
    }
}
