package owl_var_objects;

import gamedir.NPC;

/**
 * An attribute an NPC trains (NPC.attribute_Trainer): one point at a time, at most max points in
 * all (NPC.strengthTrained of the player).
 */
public class AttributeTrainerObj {

    public final NPC.ATTTYPE type;
    public final int max;

    /**
     * max caps the player's total trained points of this attribute, not the points per visit.
     */
    public AttributeTrainerObj(NPC.ATTTYPE type, int max) {
        this.type = type;
        this.max = max;
    }
}
