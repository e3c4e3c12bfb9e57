/*
 * The penalty lives only in combatStats, which Combat_General.calculateALL_Stats adds into the
 * bearer's totals while the buff is in its buffs list; update deals no damage.
 */
package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;

/**
 * Frozen by a frost arrow: 20 less dexterity for 3 turns.
 */
public class Frozen_FromFrostArrow extends Buffs {
    public Frozen_FromFrostArrow(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 122);
        numberofTurns = 3;
        buffType = Combat_General.BuffType.FROZEN;
        combatStats.modify_dexterity = -20;
        create_tooltip();
    }

    @Override
    public void update() {
        increment();
        remove_if_needed();
    }
}
