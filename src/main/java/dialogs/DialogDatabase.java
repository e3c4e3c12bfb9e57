package dialogs;

import briravio.FilePathHandlerOWL;

import gamedir.Globals;

import talverex.font.OWL_String_Dialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jdom2.Element;
import org.jdom2.JDOMException;

import owl_var_objects.DialogObjectwithJumpIndexes;
import owl_var_objects.TopicObject;

/**
 * Every talk topic of the game, indexed by topic id, read from files/dialogs/en/dialogs.xml.
 */
public final class DialogDatabase {

    /**
     * Text ids (Texts.TYPE.AUTOMATIC_DIALOGS): the price line (money %data%, learning points
     * %data%), the trainers' offers, the trade offer, the thanks after a cure or a lesson, and the
     * skill names from skillNames on in NPC.Trainer order.
     */
    public static final short cost_LP = 0, trainMe = 1, trainStrength = 2, trade = 3, thanks = 4, skillNames = 10;

    /** Width the NPC lines wrap at: the talk panel's text width. */
    private static final int WRAP = 470;

    public static TopicObject[] dialogsBIG_Array;

    private DialogDatabase() {
    }

    /**
     * Builds every topic anew. A topic (id; disabled until injected; requirements needDialog and
     * noGuild) has answers sets (set 0 is the topic itself) of lines, and npc lines. A line jumps
     * to NPC line npc and answer set answers (no npc: the topic ends) and may offer a guild.
     */
    public static void buildDialogs() {
        // The array is replaced first, so topic ids must be 0..255, and a failed read leaves every
        // slot null rather than the old topics.
        dialogsBIG_Array = new TopicObject[256];
        Element root;
        try {
            root = Globals.sax_builder.build(FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs, "dialogs.xml")).getRootElement();
        } catch (JDOMException | IOException ex) {
            System.err.println("Dialogs unreadable: " + ex.getMessage());
            return;
        }
        for (Element e : root.getChildren("topic")) {
            // A missing id becomes 0, and a missing disabled parses as false.
            TopicObject t = new TopicObject(num(e, "id", 0), Boolean.parseBoolean(e.getAttributeValue("disabled")));
            t.needDialog = num(e, "needDialog", -1);
            t.noGuild = Boolean.parseBoolean(e.getAttributeValue("noGuild"));
            for (Element a : e.getChildren("answers")) {
                List<DialogObjectwithJumpIndexes> set = new ArrayList<>();
                for (Element l : a.getChildren("line")) {
                    DialogObjectwithJumpIndexes d = new DialogObjectwithJumpIndexes(new OWL_String_Dialog(l.getTextTrim()));
                    d.npcJump = num(l, "npc", -1);
                    d.playerJump = num(l, "answers", 0);
                    d.guild = num(l, "guild", -1);
                    set.add(d);
                }
                // Answer sets keep file order: the first becomes set 0, the topic's own line.
                t.dialogTree.playerText.add(set);
            }
            for (Element n : e.getChildren("npc")) {
                OWL_String_Dialog s = new OWL_String_Dialog(n.getTextTrim());
                // Only NPC lines are wrapped to the panel width.
                s.set_wrap_width(WRAP);
                t.dialogTree.npcText.add(s);
            }
            // A later topic with the same id replaces the earlier one.
            dialogsBIG_Array[t.id] = t;
        }
    }

    private static int num(Element e, String attribute, int none) {
        // A missing attribute yields the default, but a non-numeric value throws
        // NumberFormatException and stops the whole build.
        return Integer.parseInt(e.getAttributeValue(attribute, String.valueOf(none)));
    }
}
