package owl_var_objects;

import talverex.font.OWL_String_Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of one topic: NPC lines, and the player's line sets (set 0 holds the topic itself).
 * npcDialogIndex -1 and playerDialogIndex 0 mean the topic is not in progress.
 */
public class DialogTree {

    public int npcDialogIndex = -1;
    public int playerDialogIndex = 0;
    public List<OWL_String_Dialog> npcText = new ArrayList<>();
    /**
     * Indexed by playerDialogIndex. Set 0 must hold a line before the topic is chosen, since
     * answer -1 reads its first line.
     */
    public List<List<DialogObjectwithJumpIndexes>> playerText = new ArrayList<>();
}
