/*
 * A generated topic with one player line, the trade offer text; choosing it with any answer index
 * closes the talk panel and opens the vendor panel for the NPC being talked to.
 */
package dialogs;

import gamedir.NPC;
import gamedir.Talk;

import talverex.TalkingPanel;
import talverex.font.OWL_String_Dialog;
import talverex.texts.Texts;
import talverex.vendor.Vendor_Panel;

import java.util.List;

import owl_var_objects.DialogObjectwithJumpIndexes;
import owl_var_objects.TopicObject;

/**
 * A trader's offer (NPC.buyableItems): choosing it ends the talk and opens the trade with him.
 */
public class AutomaticTradeDialog extends TopicObject {

    public AutomaticTradeDialog() {
        super(-1, false);
        dialogTree.playerText.add(List.of(new DialogObjectwithJumpIndexes(new OWL_String_Dialog(Texts.get(DialogDatabase.trade, Texts.TYPE.AUTOMATIC_DIALOGS)))));
        automaticalyGenerated = true;
    }

    @Override
    public void incrementDialogIndex(int answer) {
        // Taken before TalkingPanel.close, so the vendor panel gets the values the talk had,
        // whatever close does to them.
        NPC trader = Talk.aktNPC;
        int hash = TalkingPanel.npcHash;
        TalkingPanel.close();
        Vendor_Panel.open(trader, hash);
    }
}
