package owl_var_objects;

import gamedir.Globals;
import gamedir.Talk;

import talverex.GuildChoise;
import talverex.TalkingPanel;

/**
 * One talk topic; subclasses give special topics their own requirements and actions.
 */
public class TopicObject {

    public final int id;
    /**
     * A disabled topic is no longer offered.
     */
    public boolean disabled;
    /**
     * Every topic gets its own tree, so the progress of one topic never moves another.
     */
    public DialogTree dialogTree = new DialogTree();
    /** Made by Talk for one talk (a trainer's offer), not kept in DialogDatabase. */
    public boolean automaticalyGenerated = false;
    /** Requirements: a topic talked through (-1 for none), and a player in no guild yet. */
    public int needDialog = -1;
    public boolean noGuild = false;

    public TopicObject(int id, boolean disabled) {
        this.id = id;
        this.disabled = disabled;
    }

    public boolean doWeHaveThe_Requirements() {
        // Both must hold. needDialog -1 skips the first check, and noGuild false skips the second.
        return (needDialog == -1 || Talk.isDialogCompleted(needDialog)) && (!noGuild || Globals.player.guildID == -1);
    }

    /**
     * Follows the jumps of the chosen player line; -1 picks the topic line itself. A line that ends
     * the topic makes it talked through; a line naming a guild ends the talk and offers that guild.
     */
    public void incrementDialogIndex(int answer) {
        // Answer -1 reads the first line of set 0, the topic line. Otherwise it reads line
        // "answer" of the current set.
        DialogObjectwithJumpIndexes line = answer == -1
                ? dialogTree.playerText.get(0).get(0)
                : dialogTree.playerText.get(dialogTree.playerDialogIndex).get(answer);
        // npcJump -1 resets the tree, so the topic starts over next time.
        if (line.npcJump == -1) {
            dialogTree.npcDialogIndex = -1;
            dialogTree.playerDialogIndex = 0;
            // The topic is added once, so completedDialogs gets no duplicates from here.
            if (!Talk.isDialogCompleted(id)) Talk.completedDialogs.add(id);
        } else {
            dialogTree.npcDialogIndex = line.npcJump;
            dialogTree.playerDialogIndex = line.playerJump;
        }
        // Runs after the index update, so the topic has already ended or advanced when the panel
        // closes.
        if (line.guild != -1) {
            TalkingPanel.close();
            GuildChoise.open(line.guild);
        }
    }
}
