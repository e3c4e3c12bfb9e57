/*
 * Each update first deals its tick through Combat_General.doDamage_fromDebuff, with the buff's
 * master as the attacker, and only then advances its turns.
 */
package buffs;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;

/**
 * Poison of a poisoning arrow: 3-6 poison damage a turn for 5 turns.
 */
public class PoisonArrowDebuff extends Buffs {
    public PoisonArrowDebuff(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 121);
        numberofTurns = 5;
        buffType = Combat_General.BuffType.POISON;
        combatStats.minDamage = 3;
        combatStats.maxDamage = 6;
        create_tooltip();
    }

    @Override
    public void update() {
        // giveDamage_from_Range(3, 6) is 3 + fast_random(4): 3, 4, 5 or 6, the raw amount handed
        // to Combat_Process_Spell.process.
        Combat_General.doDamage_fromDebuff(this, Combat_General.giveDamage_from_Range(combatStats.minDamage, combatStats.maxDamage), Combat_General.DamageType.POISON);
        increment();
        remove_if_needed();
    }
}
