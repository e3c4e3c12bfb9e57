/*
 * Buff with numberofTurns 80 that keeps transformation sprite 75 on the target in preTick and on
 * every update, and resets the sprite when the turns run out. Removing it from the GUI detaches it
 * from the target and resets the sprite at once, without waiting for the count.
 */
package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;
import gamedir.NPC_Logic;

public class TransformToRat_buff extends Buffs {
    public TransformToRat_buff(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 94);
        numberofTurns = 80;
        icon = 1124;
        buffType = Combat_General.BuffType.TRANSFORM_RAT;
        create_tooltip();
    }

    @Override
    public void preTick() {
        NPC_Logic.setTransformationSprite(target, 75);
    }

    @Override
    public void update() {
        NPC_Logic.setTransformationSprite(target, 75);
        increment();
        if(remove_if_needed())
            NPC_Logic.reset_TransformationSprite(target);
    }

    @Override
    public void removeBuff_fromGUI() {
        nullOutBuff_Target();
        NPC_Logic.reset_TransformationSprite(target);
    }
}
