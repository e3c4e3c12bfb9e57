/*
 * Debuff with numberofTurns 20 that sets transformation sprite 9 on the target both in preTick and
 * on each update, and resets the sprite once remove_if_needed reports that the buff has ended.
 */
package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;
import gamedir.NPC_Logic;

public class Polymorph_debuff extends Buffs {
    public Polymorph_debuff(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 22);
        numberofTurns = 20;
        icon = 178;
        buffType = Combat_General.BuffType.POLYMORPH;
        create_tooltip();
    }

    @Override
    public void preTick() {
        NPC_Logic.setTransformationSprite(target, 9);
    }

    @Override
    public void update() {
        NPC_Logic.setTransformationSprite(target, 9);
        increment();
        if (remove_if_needed())
            NPC_Logic.reset_TransformationSprite(target);
    }
}
