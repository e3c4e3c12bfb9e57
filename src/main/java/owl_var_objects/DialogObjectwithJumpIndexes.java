package owl_var_objects;

import talverex.font.OWL_String_Dialog;

/**
 * One line the player can say, and where the talk goes when it is chosen.
 */
public class DialogObjectwithJumpIndexes {

    public final OWL_String_Dialog text;
    /**
     * NPC line answered with (-1 ends the topic) and the player line set offered next.
     */
    public int npcJump = -1, playerJump = 0;

    public DialogObjectwithJumpIndexes(OWL_String_Dialog text) {
        this.text = text;
    }
}
