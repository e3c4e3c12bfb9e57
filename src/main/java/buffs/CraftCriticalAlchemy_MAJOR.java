package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;

/**
 * Raised chance of a critical success in alchemy, given near a master's work station; it runs out
 * after its turns.
 */
public class CraftCriticalAlchemy_MAJOR extends Buffs {
    public CraftCriticalAlchemy_MAJOR(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 115);
        numberofTurns = 60;
        buffType = Combat_General.BuffType.CRAFTCRITICAL_ALCHEMY_MAJOR;
        create_tooltip();
    }

    @Override
    public void update() {
        // There is no per-turn effect; each update only counts toward its 60 turns.
        increment();
        remove_if_needed();
    }
}
