/*
 * Ten-turn debuff whose update counts a turn and then checks for expiry. On expiry it detaches
 * from the target, rolls a capture against a threshold raised by hunting level, and caps the
 * target's health and mana at their maxima.
 */
package buffs;

import briravio.Veletlen;

import gamedir.Buffs;
import gamedir.Combat_General;
import gamedir.NPC;
import gamedir.Pet_Logic;

import skills.Skills;

public class PetTraping extends Buffs {
    public PetTraping(NPC masterFv, NPC targetFv) {
        super(masterFv, targetFv, (short) 112);
        numberofTurns = 10;
        icon = 1152;
        buffType = Combat_General.BuffType.PET_TRAPING;
        create_tooltip();
    }

    @Override
    public void update() {
        increment();
        remove_if_needed();
    }

    @Override
    public boolean remove_if_needed() {
        if (completedTurns >= numberofTurns) {
            nullOutBuff_Target();

            //Power calculation:
            int extra = Skills.hunting.level * 10;
            // Hunting level 2 gives 20, so the roll must fall below 70; any level of 4 or more
            // hits the 40 cap, which gives a threshold of 90.
            if (extra > 40) extra = 40;

            //Independent roll to determine 50-90% chance for capture
            if (Veletlen.fast_random(100) < 50 + extra)
                Pet_Logic.trappedNewPetGenerate(target, "");

            // Health and mana are lowered only when they exceed the maximum; lower values stay as
            // they are.
            if (Combat_General.giveMaximum_Health(target) < target.actual_Health)
                target.actual_Health = Combat_General.giveMaximum_Health(target);
            if (Combat_General.giveMaximum_Mana(target) < target.actual_Mana)
                target.actual_Mana = Combat_General.giveMaximum_Mana(target);

            return true;
        }
        return false;
    }
}
