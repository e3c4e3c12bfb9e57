package gamedir;

import dialogs.DialogDatabase;

import java.util.ArrayList;
import java.util.List;

import owl_var_objects.TopicObject;

/**
 * The NPC the player talks or trades with, and the topics on offer.
 */
public final class Talk {

    public static NPC aktNPC;
    public static List<TopicObject> actualDialogs = new ArrayList<>();
    /** Ids of the topics the player has talked through. */
    public static final List<Integer> completedDialogs = new ArrayList<>();

    private Talk() {
    }

    public static void startTradeAndLearningWith(NPC npc) {
        aktNPC = npc;
    }

    public static void endTradeAndLearningandRepairWith() {
        aktNPC = null;
    }

    public static void endTalk() {
        aktNPC = null;
        actualDialogs.clear();
    }

    public static boolean isDialogCompleted(int topicID) {
        return completedDialogs.contains(topicID);
    }

    /**
     * Offers the topic with this id again: it is no longer disabled in the dialog database.
     */
    public static void injectNewDialogToActualActiveDialogs(int topicID) {
        TopicObject[] db = DialogDatabase.dialogsBIG_Array;
        if (db != null && topicID >= 0 && topicID < db.length && db[topicID] != null) {
            db[topicID].disabled = false;
        }
    }

    /**
     * Disables the topic with this id in the dialog database and takes it off the offer.
     */
    public static void remFromActDialogsBecaQuestComp_or_OtherPartDisabledIt(int topicID) {
        TopicObject[] db = DialogDatabase.dialogsBIG_Array;
        if (db != null && topicID >= 0 && topicID < db.length && db[topicID] != null) {
            db[topicID].disabled = true;
        }
        actualDialogs.removeIf(t -> t.id == topicID);
    }
}
