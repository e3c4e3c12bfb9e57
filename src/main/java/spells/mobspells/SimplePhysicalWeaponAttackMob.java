/*
 * A creature's melee spell: check() makes it usable once its cooldown has run out and the master
 * did not critically fail in melee, preCast() moves to the damage state when the melee animation
 * returns true, and damage() rolls the hit and the damage and applies them with the threat.
 */
package spells.mobspells;

import gamedir.Combat_General;
import gamedir.NPC;
import gamedir.NPC_Animate;
import gamedir.Spells;

/**
 * A creature's plain weapon swing at an adjacent target: physical damage in its range, once a
 * turn.
 */
public class SimplePhysicalWeaponAttackMob extends Spells {

    public SimplePhysicalWeaponAttackMob(NPC mast, int minDamage, int maxDamage) {
        super(mast, 0);
        needsTarget = true;
        this.minDamage = (short) minDamage;
        this.maxDamage = (short) maxDamage;
        cooldownTurns = 1;
        threat = 100;
    }

    @Override
    public void check() {
        useable = useableIn <= 0 && !didTheMasterCritFailMelee();
    }

    @Override
    public void preCast() {
        if (NPC_Animate.meleeAttackAnimate(master)) spellState = SPELLSTATE.DAMAGE;
    }

    @Override
    public void damage() {
        // Runs before the damage roll, so the hit is worked out ahead of the missed and hit-type
        // values passed below.
        meleeHitCalc(target);
        int damage = giveMeleeWeaponOrMonsterDamage(Combat_General.giveDamage_from_Range(minDamage, maxDamage));
        Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(target, master, damage, missed, threat, damageType, spellHitType);
    }
}
