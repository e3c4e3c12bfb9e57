package dialogs;

import gamedir.Globals;
import gamedir.NPC_Logic;
import gamedir.Talk;

import talverex.TalkingPanel;
import talverex.font.OWL_String;
import talverex.font.OWL_String_Dialog;
import talverex.texts.Texts;

import java.util.ArrayList;

import owl_var_objects.DialogObjectwithJumpIndexes;
import owl_var_objects.TopicObject;

/**
 * Generated attribute trainer topic (NPC.attribute_Trainer) that sells one point of strength, the
 * one attribute trainers train, for PRICE thalers and LP learning points; as AutomaticTainerDialog.
 */
public class AutomaticAttributeTrainerDialog extends TopicObject {

    public static final int PRICE = 500, LP = 5;

    public AutomaticAttributeTrainerDialog(OWL_String s) {
        super(-1, false);
        dialogTree.playerText.add(new ArrayList<>());
        OWL_String_Dialog n = new OWL_String_Dialog(s);
        // The price line's two values are in order: money first, then learning points.
        n.append(Texts.get(DialogDatabase.cost_LP, Texts.TYPE.AUTOMATIC_DIALOGS, new int[]{PRICE, LP}));
        dialogTree.playerText.get(0).add(new DialogObjectwithJumpIndexes(n));
        automaticalyGenerated = true;
    }

    /**
     * The player pays the NPC and learning points and gains a point of strength; the talk closes.
     */
    @Override
    public void incrementDialogIndex(int answer) {
        // Nothing is checked here; without doWeHaveThe_Requirements passing first, money and
        // learning points could drop below zero.
        Globals.player.handleMoney(-PRICE);
        // The price goes to the NPC being talked to, so money moves from the player to him rather
        // than vanishing.
        NPC_Logic.giveMoneyToNPC_fromSpecGameEvent_NotTRADE(Talk.aktNPC.NPC_ID, PRICE);
        Globals.player.learningPoints -= LP;
        Globals.player.increaseStrength();
        // Training is counted apart from the strength raise itself.
        Globals.player.strengthTrained++;
        TalkingPanel.close();
    }

    @Override
    public boolean doWeHaveThe_Requirements() {
        return Globals.player.learningPoints >= LP && Globals.player.money >= PRICE;
    }
}
