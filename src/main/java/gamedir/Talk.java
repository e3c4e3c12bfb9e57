package gamedir;

import dialogs.AutomaticAttributeTrainerDialog;
import dialogs.AutomaticCurerDialog;
import dialogs.AutomaticSpellTrainerDialog;
import dialogs.AutomaticTainerDialog;
import dialogs.AutomaticTradeDialog;
import dialogs.DialogDatabase;

import talverex.font.OWL_String;
import talverex.spellbook.Spellbook;
import talverex.texts.Texts;

import java.util.ArrayList;
import java.util.List;

import owl_var_objects.AttributeTrainerObj;
import owl_var_objects.TopicObject;
import owl_var_objects.Trainer_Master_In;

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

    /**
     * A talk with the NPC: its topics in DialogDatabase that are not disabled; then, if the player
     * may train with it (NPC.needGuildToBeAbleToTrainOrTrade), an offer for each skill it trains
     * further and for each attribute it still trains, a curer's cure, a teacher's spells the player
     * does not know yet, and a trader's trade.
     */
    public static void startTalkWith(NPC npc) {
        aktNPC = npc;
        actualDialogs.clear();
        for (int id : npc.npcDialogIds) {
            TopicObject t = DialogDatabase.dialogsBIG_Array[id];
            // Empty slots and disabled topics are not offered.
            if (t != null && !t.disabled) actualDialogs.add(t);
        }
        // 0 means no guild is needed. Otherwise a player outside that guild keeps the topics but
        // gets no training, cure, spell or trade offers.
        if (npc.needGuildToBeAbleToTrainOrTrade != 0 && npc.needGuildToBeAbleToTrainOrTrade != Globals.player.guildID) return;
        for (Trainer_Master_In t : npc.trainer_master_forLevelUp) {
            if (t.skill().level < t.maxLevel) {
                // The skill's name text sits at skillNames plus the skill type's ordinal, so the
                // enum order must follow the text order.
                actualDialogs.add(new AutomaticTainerDialog(new OWL_String(Texts.get(DialogDatabase.trainMe, Texts.TYPE.AUTOMATIC_DIALOGS)), t.type,
                        Texts.get(DialogDatabase.skillNames + t.type.ordinal(), Texts.TYPE.AUTOMATIC_DIALOGS)));
            }
        }
        for (AttributeTrainerObj a : npc.attribute_Trainer) {
            if (Globals.player.strengthTrained < a.max) {
                actualDialogs.add(new AutomaticAttributeTrainerDialog(new OWL_String(Texts.get(DialogDatabase.trainStrength, Texts.TYPE.AUTOMATIC_DIALOGS))));
            }
        }
        if (npc.curer) actualDialogs.add(new AutomaticCurerDialog());
        // The offer count before the spells shows below whether any spell was added.
        int offers = actualDialogs.size();
        for (short s : npc.spellsTeachable) {
            if (!Spellbook.spells.contains(s)) actualDialogs.add(new AutomaticSpellTrainerDialog(s));
        }
        // A teacher whose spells the player all knows still gets one entry, with spell id -1.
        if (!npc.spellsTeachable.isEmpty() && actualDialogs.size() == offers) actualDialogs.add(new AutomaticSpellTrainerDialog((short) -1));
        if (!npc.buyableItems.isEmpty()) actualDialogs.add(new AutomaticTradeDialog());
    }

    /** The topics of the talk start again from their first line. */
    public static void backToMainConversationsReset() {
        for (TopicObject t : actualDialogs) {
            // These are the start values of a topic's dialog tree.
            t.dialogTree.npcDialogIndex = -1;
            t.dialogTree.playerDialogIndex = 0;
        }
    }

    public static void startTradeAndLearningWith(NPC npc) {
        // Only the partner is set. The topic list is left as it is.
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
        // contains() boxes the id and compares by equals.
        return completedDialogs.contains(topicID);
    }

    /**
     * Offers the topic with this id again: it is no longer disabled in the dialog database.
     */
    public static void injectNewDialogToActualActiveDialogs(int topicID) {
        TopicObject[] db = DialogDatabase.dialogsBIG_Array;
        // Out-of-range ids and empty slots are ignored. The topic is not added to the running
        // talk, and shows up in the next startTalkWith.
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
        // The loop walks backwards so a removal does not shift entries still to be visited. Every
        // entry with this id goes, even when the id is outside the database.
        for (int i = actualDialogs.size() - 1; i >= 0; i--) {
            if (actualDialogs.get(i).id == topicID) actualDialogs.remove(i);
        }
    }
}
