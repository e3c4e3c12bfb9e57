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
    /** The guild (1-3) that choosing the line offers to join (GuildChoise), -1 for none. */
    public int guild = -1;

    /**
     * By default the line ends the topic (npcJump -1), offers set 0 next and names no guild.
     */
    public DialogObjectwithJumpIndexes(OWL_String_Dialog text) {
        this.text = text;
    }
}
