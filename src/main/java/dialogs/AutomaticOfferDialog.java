package dialogs;

import gamedir.Talk;

import talverex.font.OWL_String_Dialog;
import talverex.texts.Texts;

import java.util.Arrays;
import java.util.List;

import owl_var_objects.DialogObjectwithJumpIndexes;
import owl_var_objects.TopicObject;

/**
 * An offer made in a talk (a curer's, a spell teacher's): choosing it does the work (act), the NPC
 * answers with the line act picks, and the player's thanks end the topic; the talk's offers are
 * then made anew.
 */
public abstract class AutomaticOfferDialog extends TopicObject {

    AutomaticOfferDialog(OWL_String_Dialog offer, OWL_String_Dialog... answers) {
        super(-1, false);
        // Set 0 is the offer and set 1 the thanks; incrementDialogIndex switches between them by
        // these indexes.
        dialogTree.playerText.add(List.of(new DialogObjectwithJumpIndexes(offer)));
        dialogTree.playerText.add(List.of(new DialogObjectwithJumpIndexes(new OWL_String_Dialog(Texts.get(DialogDatabase.thanks, Texts.TYPE.AUTOMATIC_DIALOGS)))));
        // The value act returns indexes into these answers.
        dialogTree.npcText.addAll(Arrays.asList(answers));
        automaticalyGenerated = true;
    }

    /** Does the offer's work and returns the index of the NPC's answer. */
    abstract int act();

    @Override
    public void incrementDialogIndex(int answer) {
        // -1 means the offer itself was chosen: act runs, and the thanks set (1) is shown next.
        if (answer == -1) {
            dialogTree.npcDialogIndex = act();
            dialogTree.playerDialogIndex = 1;
        } else {
            // The thanks resets the topic to its start and restarts the talk, so the offers are
            // rebuilt.
            dialogTree.npcDialogIndex = -1;
            dialogTree.playerDialogIndex = 0;
            Talk.startTalkWith(Talk.aktNPC);
        }
    }
}
