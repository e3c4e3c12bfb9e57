package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;

/**
 * Debuff after a critical lock picking failure; it only runs out its turns.
 */
public class CriticalPicklockFail extends Buffs {
    public CriticalPicklockFail(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 113);
        buffType = Combat_General.BuffType.CRITICAL_PICKLOCK_FAIL;
        numberofTurns = 10;
        create_tooltip();
    }

    @Override
    public void update() {
        // There is no per-turn effect; each update only counts toward its 10 turns.
        increment();
        remove_if_needed();
    }
}
