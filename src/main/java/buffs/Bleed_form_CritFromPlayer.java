package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;

/**
 * Bleeding after the player's critical melee hit: for 5 turns, each turn half a roll of the
 * weapon's damage range as physical damage.
 */
public class Bleed_form_CritFromPlayer extends Buffs {
    public Bleed_form_CritFromPlayer(NPC masterFv, NPC targetFv, short minDamage, short maxDamage) {
        super(masterFv, targetFv, (short) 120);
        numberofTurns = 5;
        buffType = Combat_General.BuffType.BLEED;
        combatStats.minDamage = minDamage;
        combatStats.maxDamage = maxDamage;
        create_tooltip();
    }

    @Override
    public void update() {
        // Integer halving floors, so a roll of 1 would deal 0; Math.max keeps every tick at 1 or
        // more. A roll of 7 deals 3.
        Combat_General.doDamage_fromDebuff(this, Math.max(1, Combat_General.giveDamage_from_Range(combatStats.minDamage, combatStats.maxDamage) / 2), Combat_General.DamageType.PHSYICAL);
        increment();
        remove_if_needed();
    }
}
