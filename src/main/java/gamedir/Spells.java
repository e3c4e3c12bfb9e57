package gamedir;

import briravio.Veletlen;

import talverex.font.OWL_String;
import talverex.inventory.Inventory;
import talverex.objects.Tooltip_Object;
import talverex.texts.Texts;

/**
 * A spell or attack of a creature. cast() starts it at a target; castFrame() then runs preCast()
 * once a frame until it reaches DAMAGE, calls damage() and puts the spell on cooldown for
 * cooldownTurns turns.
 */
public abstract class Spells {

    public enum SPELLSTATE { NONE, PRECAST, DAMAGE }

    public NPC master, target;
    public int spellID;
    /** 0: melee, cast only at an adjacent target. */
    public int spellType = 0;
    public boolean needsTarget = false;
    public Combat_General.DamageType damageType = Combat_General.DamageType.PHSYICAL;
    public short icon = -1;
    /** Spell text id of the description line of the tooltip. */
    public short tooltip = -1;
    public Tooltip_Object tooltipObject;
    public short minDamage, maxDamage;
    public int cooldownTurns = 0, useableIn = 0;
    public int threat = 0;
    public boolean useable = true;
    public SPELLSTATE spellState = SPELLSTATE.NONE;
    public int actual_precastAnimFrame = 0;
    /** Outcome of the last hit roll (meleeHitCalc). */
    public boolean missed = false;
    public Combat_General.HitType spellHitType = Combat_General.HitType.HIT;
    /** A critical failure (one roll in a hundred) keeps the master's melee down until the next turn. */
    private boolean critFailed = false;

    public Spells(NPC mast, int ID) {
        master = mast;
        spellID = ID;
    }

    /** Sets useable for this moment. */
    public abstract void check();

    public abstract void preCast();

    public abstract void damage();

    /**
     * Starts the cast at t; false when the spell may not be cast now (cooldown, no target, a melee
     * target out of reach, or the master busy with another cast).
     */
    public boolean cast(NPC t) {
        // A cast is refused while the master already has one running, and a spell that needs a
        // target refuses a missing or dead one.
        if (master.casting != null || (needsTarget && (t == null || t.dead))) return false;
        // Melee needs the target at distance exactly 1. A null target skips this reach test.
        if (spellType == 0 && t != null && NPC_Logic.distance(master, t) != 1) return false;
        target = t;
        // The target is set before check(), so check() can judge useable against it.
        check();
        if (!useable) return false;
        actual_precastAnimFrame = 0;
        spellState = SPELLSTATE.PRECAST;
        // master.casting marks the master busy until castFrame() clears it after damage().
        master.casting = this;
        return true;
    }

    /** One frame of a running cast. */
    public void castFrame() {
        // These are two separate ifs, not else-if, so when preCast() switches to DAMAGE the damage
        // lands in the same frame.
        if (spellState == SPELLSTATE.PRECAST) preCast();
        if (spellState == SPELLSTATE.DAMAGE) {
            damage();
            // The cooldown starts only once damage() has run. turn() counts it down by one each
            // turn.
            useableIn = cooldownTurns;
            spellState = SPELLSTATE.NONE;
            master.casting = null;
        }
    }

    /** A turn has passed. */
    public void turn() {
        if (useableIn > 0) useableIn--;
        // A critical failure lasts only until the next turn.
        critFailed = false;
    }

    /**
     * Rolls the hit of a melee swing at t, in this order: miss (8%, less by the master's melee hit
     * bonus), dodge (t's dexterity / 5, at most 20%), parry (5%), block (10% with a shield),
     * crit (5% + the master's dexterity / 4, at most 50%), else a hit.
     */
    public void meleeHitCalc(NPC t) {
        // The bands below are running thresholds on one roll. A roll of 0 is the critical failure
        // and also falls in the miss band whenever miss is above 0.
        int roll = Veletlen.fast_random(100);
        critFailed = roll == 0;
        // The hit bonus is a fraction. 0.03 gives 8 - 3 = 5, and a bonus of 0.08 or more removes
        // the miss band.
        int miss = Math.max(0, 8 - (int) (Combat_General.calculateALL_Stats(master).modifyHitChance_MELEE * 100));
        int dodge = miss + Math.min(20, Combat_General.giveOverall_Dexterity(t) / 5);
        int parry = dodge + 5;
        int block = parry + (Combat_General.holdsShield(t) ? 10 : 0);
        // Example: miss 8, target dexterity 50 gives dodge 18, parry 23, a shield gives block 33,
        // master dexterity 40 gives crit 48. Rolls 48 and up are plain hits.
        int crit = block + Math.min(50, 5 + Combat_General.giveOverall_Dexterity(master) / 4);
        if (roll < miss) spellHitType = Combat_General.HitType.MISS;
        else if (roll < dodge) spellHitType = Combat_General.HitType.DODGE;
        else if (roll < parry) spellHitType = Combat_General.HitType.PARRY;
        else if (roll < block) spellHitType = Combat_General.HitType.BLOCK;
        else if (roll < crit) spellHitType = Combat_General.HitType.CRIT;
        else spellHitType = Combat_General.HitType.HIT;
        // A miss, dodge or parry counts as missed. A block or crit lands.
        missed = roll < parry;
    }

    /** The player adds a roll of his melee weapon's damage; a monster adds two per level. */
    public int giveMeleeWeaponOrMonsterDamage(int damage) {
        // This is an identity test against the player object.
        if (master == Globals.player) {
            if (Inventory.meele_weapon == null) return damage;
            return damage + Combat_General.giveDamage_from_Range(Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage);
        }
        // Example: a level 5 monster adds 10.
        return damage + master.level * 2;
    }

    public boolean didTheMasterCritFailMelee() {
        // Every spell of the master is checked, because critFailed is set on whichever spell made
        // the roll.
        for (Spells s : master.spells) {
            if (s.critFailed) return true;
        }
        return false;
    }

    /** Name, description, damage and cooldown lines from the spell texts. */
    public void create_tooltip() {
        tooltipObject = new Tooltip_Object();
        tooltipObject.textID = (short) spellID;
        tooltipObject.textType = Texts.TYPE.SPELL;
        // The name text is looked up by spellID, while the description below uses the separate
        // tooltip id.
        tooltipObject.add(OWL_String.TYPE.NAME, Texts.get((short) spellID, Texts.TYPE.SPELL, OWL_String.TYPE.NAME));
        // The description line is added only when the spell texts hold one.
        if (Texts.search(tooltip, Texts.TYPE.SPELL, OWL_String.TYPE.LORE1)) {
            tooltipObject.add(OWL_String.TYPE.LORE1, Texts.get(tooltip, Texts.TYPE.SPELL, OWL_String.TYPE.LORE1));
        }
        tooltipObject.add(OWL_String.TYPE.DAMAGE, minDamage + "-" + maxDamage + " " + Combat_General.giveDamageTypeName(damageType));
        tooltipObject.add(OWL_String.TYPE.TURN, "Cooldown: " + cooldownTurns + " turns");
    }
}
