package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;

/**
 * Raised chance of a critical success in blacksmithing, given near a master's work station; it runs out
 * after its turns.
 */
public class CraftCriticalBlackSmith_MAJOR extends Buffs {
    public CraftCriticalBlackSmith_MAJOR(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 116);
        numberofTurns = 60;
        buffType = Combat_General.BuffType.CRAFTCRITICAL_BLACKSMIT_MAJOR;
        create_tooltip();
    }

    @Override
    public void update() {
        // There is no per-turn effect; each update only counts toward its 60 turns.
        increment();
        remove_if_needed();
    }
}
