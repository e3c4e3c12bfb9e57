package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;

/**
 * Shows that the player sleeps; the bed or tent he sleeps in takes it off when he wakes.
 */
public class Sleeping extends Buffs {
    public Sleeping(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 114);
        // Because the buff is permanent and update does nothing, it stays until the bed or tent
        // removes it.
        permanent = true;
        buffType = Combat_General.BuffType.SLEEPING;
        create_tooltip();
    }

    @Override
    public void update() {
    }
}
