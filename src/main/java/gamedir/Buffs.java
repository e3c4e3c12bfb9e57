/*
 * Base type for timed effects on an NPC. A buff occupies target.buffs at arrayIndex, and increment
 * counts finished turns. remove_if_needed clears that slot once the count reaches numberofTurns,
 * then clamps health and mana. useAbsorb draws incoming damage out of the absorb pools in
 * combatStats, and create_tooltip builds a tooltip from the buff's texts and stats. Several
 * methods, such as clearSpecialBuffRelatedThings and modifyAbsorbValueInTooltip, are empty or
 * return defaults here, and a subclass can override them.
 */
package gamedir;

import talverex.font.OWL_String;
import talverex.logbook.Logbook;
import talverex.objects.Tooltip_Object;
import talverex.texts.Texts;

import owl_var_objects.CombatStats;

public class Buffs {

    /**
     * Duration in turns; remove_if_needed compares completedTurns against it, so the default of 1
     * ends the buff after one increment.
     */
    public short numberofTurns = 1;
    public short completedTurns = 0;
    public CombatStats combatStats = new CombatStats();
    /**
     * stackSizeChanged_Recalc resets completedTurns, which restarts the duration.
     */
    public int stack = 1;
    public int maxStack = 0; //not every buff has stack
    public boolean permanent = false;
    public boolean frameByframe = false; //DOT, HOT, mana and other things can be actualized every turn, even if numbers are shown tick by tick

    public Tooltip_Object tooltip = null;
    public short icon = -1;
    public short craftID = -1;

    /**
     * Slot index that the nullOut methods clear in target.buffs or master.buffs. It must match the
     * slot the buff was stored in, or a different entry is cleared.
     */
    public int arrayIndex = 0;
    public Combat_General.BuffType buffType = null;
    public NPC master = null;
    public NPC target = null;

    public int threat = 0; //threat modifier

    public short buffID = -1;

    public float stealthPercent = 0;
    
    public Buffs(NPC masterFv, NPC targetFv, short ID) {
        master = masterFv;
        target = targetFv;
        buffID = ID;
    }

    public void update() {
        System.out.println("Osben buff update()");
    }

    public void frameByframeUpdate() {
        System.out.println("Osben buff frameByframeUpdate()");
    }

    /**
     * Returns true and removes the buff once completedTurns reaches numberofTurns; with 3 turns,
     * for example, the third increment makes this return true. The clamp runs after the slot is
     * cleared, so the maxima are read with the buff already gone from the array. Otherwise it
     * returns false and changes nothing.
     */
    public boolean remove_if_needed() {
        if (completedTurns >=  numberofTurns) {
            nullOutBuff_Target();
            
            if(Combat_General.giveMaximum_Health(target) < target.actual_Health){
                target.actual_Health = Combat_General.giveMaximum_Health(target);
            }
            if(Combat_General.giveMaximum_Mana(target) < target.actual_Mana){
                target.actual_Mana = Combat_General.giveMaximum_Mana(target);
            }
            
            return true;
        }
        return false;
    }

    public void increment() {
        completedTurns++;
    }

    /**
     * Caps health and mana to the current maxima; values below the maxima are left unchanged.
     */
    public void preTick() {
            int maxHealth = Combat_General.giveMaximum_Health(target);
            if(target.actual_Health > maxHealth){
                target.actual_Health = maxHealth;
            }
            int maxMana = Combat_General.giveMaximum_Mana(target);
            if(target.actual_Mana > maxMana){
                target.actual_Mana = maxMana;
            }
    }

    /**
     * With completedTurns back at 0, the full numberofTurns must pass again before removal.
     */
    public void stackSizeChanged_Recalc() {
        completedTurns = 0;
    }

    /**
     * Same removal and clamp as remove_if_needed, but unconditional, whatever turns remain.
     */
    public void removeBuff_fromGUI() {
        nullOutBuff_Target();
        //clamp health and mana to the new maximums
        if(Combat_General.giveMaximum_Health(target) < target.actual_Health){
            target.actual_Health = Combat_General.giveMaximum_Health(target);
        }
        if(Combat_General.giveMaximum_Mana(target) < target.actual_Mana){
            target.actual_Mana = Combat_General.giveMaximum_Mana(target);
        }
    }

    /**
     * Takes damage out of the absorb pool that matches damageType and returns what remains for the
     * target. Example for FIRE: dmg 30 against absorbFire 20 empties the pool, logs 20 absorbed
     * and returns 10. dmg 15 against absorbFire 20 leaves 5 in the pool and returns 0. Types
     * without a case return dmg unchanged.
     */
    public int useAbsorb(int dmg, Combat_General.DamageType damageType) {
        switch (damageType) {
            case ARCANE:
                if (dmg <= combatStats.absorbArcane) {
                    combatStats.absorbArcane -= dmg;
                    modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed all arcane damage!");
                    return 0;
                } else {
                    final int returnDamage = dmg - combatStats.absorbArcane;
                    combatStats.absorbArcane = 0;
                     modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed " + (dmg - returnDamage) + " arcane damage!");
                    return returnDamage;
                }
            case FIRE:
                if (dmg <= combatStats.absorbFire) {
                    combatStats.absorbFire -= dmg;
                     modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed all fire damage!");
                    return 0;
                } else {
                    final int returnDamage = dmg - combatStats.absorbFire;
                    combatStats.absorbFire = 0;
                     modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed " + (dmg - returnDamage) + " fire damage!");
                    return returnDamage;
                }
            case FROST:
                if (dmg <= combatStats.absorbFrost) {
                    combatStats.absorbFrost -= dmg;
                     modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed all frost damage!");
                    return 0;
                } else {
                    final int returnDamage = dmg - combatStats.absorbFrost;
                    combatStats.absorbFrost = 0;
                     modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed " + (dmg - returnDamage) + " frost damage!");
                    return returnDamage;
                }
            case PHSYICAL:
                if (dmg <= combatStats.absorbPhysical) {
                    combatStats.absorbPhysical -= dmg;
                    modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed all physical damage!");
                    return 0;
                } else {
                    final int returnDamage = dmg - combatStats.absorbPhysical;
                    combatStats.absorbPhysical = 0;
                     modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed " + (dmg - returnDamage) + " physical damage!");
                    return returnDamage;
                }

            case POISON:
                if (dmg <= combatStats.absorbPoison) {
                    combatStats.absorbPoison -= dmg;
                    modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed all poison damage!");
                    return 0;
                } else {
                    final int returnDamage = dmg - combatStats.absorbPoison;
                    combatStats.absorbPoison = 0;
                     modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed " + (dmg - returnDamage) + " poison damage!");
                    return returnDamage;
                }
            case SHADOW:
                if (dmg <= combatStats.absorbShadow) {
                    combatStats.absorbShadow -= dmg;
                    modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed all shadow damage!");
                    return 0;
                } else {
                    final int returnDamage = dmg - combatStats.absorbShadow;
                    combatStats.absorbShadow = 0;
                     modifyAbsorbValueInTooltip();
                    Logbook.println(Combat_General.giveNPCName(target) + " absorbed " + (dmg - returnDamage) + " shadow damage!");
                    return returnDamage;
                }
            default:
                return dmg;
        }
       
    }

    public void clearSpecialBuffRelatedThings() {
    }

    /**
     * Clears only the array slot, then runs the clearSpecialBuffRelatedThings hook.
     */
    public void nullOutBuff_Target() {
        target.buffs[arrayIndex] = null; //this only clears the reference
        clearSpecialBuffRelatedThings();
    }

    public void nullOutBuff_Master() {
        master.buffs[arrayIndex] = null; //this only clears the reference
        clearSpecialBuffRelatedThings();
    }

    /**
     * Replaces any earlier tooltip. The name goes first with a first argument of 1, and the other
     * sections follow with 0. Each section is added only if Texts.search finds that text for
     * buffID, so a buff with no lore still gets a tooltip. Damage text is filled with minDamage
     * and maxDamage, turn text with numberofTurns, and the combat stats are added last.
     */
    public void create_tooltip() {

        tooltip = new Tooltip_Object();
        
        tooltip.textID = buffID;
        tooltip.textType = Texts.TYPE.BUFF;

        if (Texts.search(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.NAME)) {
            tooltip.add(1, 1f, 1f, 1f, 1f, Texts.get(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.NAME), OWL_String.TYPE.NAME);
        }
        if (Texts.search(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.LORE1)) {
            tooltip.add(0, 1f, 1f, 1f, 1f, Texts.get(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.LORE1), OWL_String.TYPE.LORE1);
        }

        if (Texts.search(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.LORE2)) {
            tooltip.add(0, 1f, 1f, 1f, 1f, Texts.get(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.LORE2), OWL_String.TYPE.LORE2);
        }

        if (Texts.search(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.DAMAGE)) {
            tooltip.add(0, 1f, 1f, 1f, 1f, Texts.get(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.DAMAGE, new short[]{combatStats.minDamage, combatStats.maxDamage}), OWL_String.TYPE.DAMAGE);
        }

        if (Texts.search(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.TURN)) {
            tooltip.add(0, 1f, 1f, 1f, 1f, Texts.get(buffID, Texts.TYPE.BUFF, OWL_String.TYPE.TURN, new short[]{numberofTurns}), OWL_String.TYPE.USE);
        }

        tooltip.add(this.combatStats);

    }
    
    /**
     * Empty here; useAbsorb calls it after every change to an absorb pool.
     */
    public void modifyAbsorbValueInTooltip(){}
    
    
    public void modifyStackedAttributesInTooltip(){}
    
    /**
     * Returns true by default; a subclass can override it to return false.
     */
    public boolean specRequirementBeforeFrameByFrameUpdate(){return true;}

}
