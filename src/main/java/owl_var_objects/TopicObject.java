package owl_var_objects;

/**
 * One talk topic; subclasses give special topics their own requirements and actions.
 */
public class TopicObject {

    public final int id;
    /**
     * A disabled topic is no longer offered.
     */
    public boolean disabled;
    public DialogTree dialogTree = new DialogTree();

    public TopicObject(int id, boolean disabled) {
        this.id = id;
        this.disabled = disabled;
    }

    public boolean doWeHaveThe_Requirements() {
        return true;
    }

    /**
     * Follows the jumps of the chosen player line; -1 picks the topic line itself.
     */
    public void incrementDialogIndex(int answer) {
        DialogObjectwithJumpIndexes line = answer == -1
                ? dialogTree.playerText.get(0).get(0)
                : dialogTree.playerText.get(dialogTree.playerDialogIndex).get(answer);
        if (line.npcJump == -1) {
            dialogTree.npcDialogIndex = -1;
            dialogTree.playerDialogIndex = 0;
        } else {
            dialogTree.npcDialogIndex = line.npcJump;
            dialogTree.playerDialogIndex = line.playerJump;
        }
    }
}
