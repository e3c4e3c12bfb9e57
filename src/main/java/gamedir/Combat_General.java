package gamedir;

import briravio.Veletlen;

import talverex.GameOver;
import talverex.font.OWL_String;
import talverex.inventory.Inventory;
import talverex.logbook.Logbook;
import talverex.texts.Texts;

import lanvovel.SoundSystem;

import objektumok.Equipment;

import owl_var_objects.CombatStats;

import skills.Skills;

/**
 * Combat rules shared by spells, buffs and the GUI.
 */
public final class Combat_General {

    /**
     * AutomaticCurerDialog.DEBUFFS lists the harmful types; a new harmful type must be added there
     * too to be curable.
     */
    public enum BuffType { CRITICAL_PICKLOCK_FAIL,
        CRAFTCRITICAL_ALCHEMY_MAJOR, CRAFTCRITICAL_BLACKSMIT_MAJOR, SLEEPING, SLEPT,
        PET_TRAPING, POLYMORPH, TRANSFORM_RAT, BLEED, POISON, FROZEN, BURN, CRITDMGBOOSTMOD300, IMMOBILIZE_AND_NODAMAGE, TELEPORT_IMMUNITY,
        ABSORB_ALL, SHIELD_ABSORB, PHYSICAL_ABSORB, FIRE_ABSORB, FROST_ABSORB, POISON_ABSORB, SHADOW_ABSORB, ARCANE_ABSORB }

    public enum DamageType { PHSYICAL, FIRE, FROST, POISON, ARCANE, SHADOW }

    public enum HitType { HIT, CRIT, DODGE, MISS, PARRY, BLOCK, IMMUNE, RESISTED_COMPLETELY }

    private Combat_General() {
    }

    /** Base health and ten a point of vitality, with the totals' health bonus. */
    public static int giveMaximum_Health(NPC npc) {
        // Java evaluates left to right, so the health bonus is read after giveOverall_Vitality
        // refreshes the totals: base 50 and vitality 7 give 120 plus the bonus.
        return npc.baseHealth + giveOverall_Vitality(npc) * 10 + npc.allRAW_CombatStats.modify_health;
    }

    /** Base mana and ten a point of wisdom, with the totals' mana bonus. */
    public static int giveMaximum_Mana(NPC npc) {
        return npc.baseMana + giveOverall_Wisdom(npc) * 10 + npc.allRAW_CombatStats.modify_mana;
    }

    public static StringBuilder giveNPCName(NPC npc) {
        if (npc == Globals.player) return new StringBuilder("You");
        // Unloaded or out-of-range name indexes fall back to "Creature".
        if (Texts.npcNames != null && npc.name >= 0 && npc.name < Texts.npcNames.length) {
            return new StringBuilder(Texts.npcNames[npc.name].adat);
        }
        return new StringBuilder("Creature");
    }

    /**
     * Recomputes npc.allRAW_CombatStats, the totals the damage rules read: the creature's armour
     * and resists, its buffs' stats and, for the player, the stats of the items he wears.
     */
    public static CombatStats calculateALL_Stats(NPC npc) {
        // A fresh object on every call, so no removed buff or item leaves stale totals behind.
        CombatStats s = new CombatStats();
        s.modify_armor = npc.armor;
        s.fireRes = npc.fireResist;
        s.frostRes = npc.frostResist;
        s.poisonRes = npc.poisonResist;
        s.shadowRes = npc.shadowResist;
        s.arcaneRes = npc.arcaneResist;
        for (Buffs b : npc.buffs) {
            if (b != null) s.add(b.combatStats);
        }
        if (npc == Globals.player) {
            for (Inventory.ApparelSlots.Box b : Inventory.apparelslots.apparelbox) {
                // Only the first object in a box counts.
                if (!b.empty) s.add(b.objektum.get(0).stats);
            }
        }
        // Every giveOverall_ call rewrites this field as a side effect.
        npc.allRAW_CombatStats = s;
        return s;
    }

    public static int giveOverall_Strength(NPC npc) {
        return npc.strength + calculateALL_Stats(npc).modify_strength;
    }

    public static int giveOverall_Dexterity(NPC npc) {
        return npc.dexterity + calculateALL_Stats(npc).modify_dexterity;
    }

    public static int giveOverall_Vitality(NPC npc) {
        return npc.vitality + calculateALL_Stats(npc).modify_vitality;
    }

    public static int giveOverall_Intellect(NPC npc) {
        return npc.intellect + calculateALL_Stats(npc).modify_intelligence;
    }

    public static int giveOverall_Wisdom(NPC npc) {
        return npc.wisdom + calculateALL_Stats(npc).modify_wisdom;
    }

    public static int giveOverall_Armor(NPC npc) {
        return calculateALL_Stats(npc).modify_armor;
    }

    /**
     * Armour counts more against weaker attackers: 5% a level of difference, within 0.5 and 1.5.
     */
    public static float giveArmorPercentageModifyerFromlevel(int attackerLevel, int defenderLevel) {
        // Attacker level 2 against defender level 6 gives 1.2; a gap of 10 or more hits the 0.5 or
        // 1.5 limit.
        return Math.max(0.5f, Math.min(1.5f, 1f + (defenderLevel - attackerLevel) * 0.05f));
    }

    /** The player's melee damage from each point of strength. */
    public static float extraDamagePhysicalFromXAmountOfStrengthforPlayer() {
        return 0.5f;
    }

    /** The player's bow damage from each point of dexterity, more with each archery level. */
    public static float extraDamageFromDexterityAffectedByArcheryMultiplierforPlayer() {
        // At archery level 3 this gives 0.6.
        return 0.3f + Skills.archery.level * 0.1f;
    }

    public static float spellDamageIncreaseFromIntellectForPlayer() {
        return 0.5f;
    }

    public static float spellDamageIncreaseFromWisdomforPlayer() {
        return 0.25f;
    }

    /** A blocked hit on the player loses 30% with a shield worn. */
    public static float giveDamageReductionpercentageFromShieldsBlockForPlayer() {
        return holdsShield(Globals.player) ? 0.3f : 0f;
    }

    public static boolean holdsShield(NPC npc) {
        // For the player, apparel box 6 holds the shield; other NPCs use shieldEquipped instead.
        return npc == Globals.player ? !Inventory.apparelslots.apparelbox[6].empty : npc.shieldEquipped > 0;
    }

    /** min to max, both included. */
    public static int giveDamage_from_Range(int min, int max) {
        // For 3..6 this is 3 plus 0..3; if max < min, fast_random returns 0, so the result is min.
        return min + Veletlen.fast_random(max - min + 1);
    }

    public static String giveDamageTypeName(DamageType type) {
        // The enum keeps the PHSYICAL spelling; the log shows "physical".
        return type == DamageType.PHSYICAL ? "physical" : type.name().toLowerCase();
    }

    /**
     * A melee hit of the player wears his weapon: one hit in ten takes a point of durability (no
     * weapon of the game has a proc).
     */
    public static void tryMeleeProc_AndDurability(NPC master, NPC hunted) {
        // One hit in ten costs a point, and durability stops at 0.
        if (Inventory.meele_weapon instanceof Equipment && ((Equipment) Inventory.meele_weapon).durability > 0 && Veletlen.fast_random(10) == 0) {
            ((Equipment) Inventory.meele_weapon).durability--;
        }
    }

    /** Heals up to the maximum; a critical heal doubles. */
    public static void heal(NPC npc, int amount, boolean show, boolean crit) {
        // Doubling comes before the cap: with max 100 and health 90, a crit heal of 20 heals only
        // 10.
        if (crit) amount *= 2;
        // The lower bound of 0 means health above the maximum is never cut down.
        int healed = Math.max(0, Math.min(amount, giveMaximum_Health(npc) - npc.actual_Health));
        npc.actual_Health += healed;
        if (show) Logbook.println(giveNPCName(npc) + " healed " + healed + ".");
    }

    /**
     * A spell's or attack's hit: a hunted creature that can attack turns on the master (threat),
     * a miss is logged, a landed hit goes through Combat_Process_Spell.process and is dealt.
     */
    public static void doDamage_andAgro_ifDied_Give_XP_FromSPELL(NPC hunted, NPC master, int damage, boolean missed, int threat, DamageType type, HitType hit) {
        if (hunted.dead) return;
        // Only NPCs with spells change their aim; the player and self-damage never do.
        if (hunted != Globals.player && hunted != master && !hunted.spells.isEmpty()) {
            if (hunted.target == master) {
                // The current target builds up threat, and another attacker takes over only with
                // more threat than the stored total.
                hunted.threat += threat;
            } else if (hunted.target == null || threat > hunted.threat) {
                hunted.target = master;
                hunted.threat = threat;
            }
        }
        // The sound plays for misses too, because it comes before the miss check.
        SoundSystem.attack_sounds(master, hunted.isoX_Realtime, hunted.isoY_Realtime, hit);
        if (missed) {
            Logbook.println(giveNPCName(master) + " attacked " + giveNPCName(hunted) + ": " + hit.name().toLowerCase() + ".");
            return;
        }
        dealDamage(hunted, master, Combat_Process_Spell.process(type, hit, damage, hunted, master, false, false, new StringBuilder()), type, hit);
    }

    /** A tick of a damaging debuff, through the debuff rules. */
    public static void doDamage_fromDebuff(Buffs debuff, int damage, DamageType type) {
        dealDamage(debuff.target, debuff.master, Combat_Process_Spell.process(type, HitType.HIT, damage, debuff.target, debuff.master, true, false, new StringBuilder(Texts.get(debuff.buffID, Texts.TYPE.BUFF, OWL_String.TYPE.NAME))), type, HitType.HIT);
    }

    private static void dealDamage(NPC hunted, NPC master, int damage, DamageType type, HitType hit) {
        // Debuff ticks arrive here without the earlier dead check.
        if (hunted.dead) return;
        // Health may drop below zero for a moment; die sets it back to 0.
        hunted.actual_Health -= damage;
        Logbook.println(giveNPCName(master) + (hit == HitType.CRIT ? " critically hit " : " hit ") + giveNPCName(hunted) + " for " + damage + " " + giveDamageTypeName(type) + " damage.");
        // Damage reduced to zero is still logged but plays no hurt sound.
        if (damage > 0) SoundSystem.NPC_attackedSounds(hunted);
        if (hunted.actual_Health <= 0) die(hunted, master);
    }

    /**
     * The creature dies and leaves its tile; when the player or his pet killed it, the player gets
     * its experience (25 a level, and its extraXP). The player's death ends the game.
     */
    public static void die(NPC npc, NPC killer) {
        // The dead flag is set first, so any later damage finds the creature dead and returns.
        npc.dead = true;
        npc.actual_Health = 0;
        npc.casting = null;
        Logbook.println(giveNPCName(npc) + " died.");
        // The player's death returns before world removal and any XP is given.
        if (npc == Globals.player) {
            GameOver.open();
            return;
        }
        NPC_Logic.removeFromWorld(npc);
        // A dying pet clears the pet slot and gives no XP, even when the player killed it.
        if (npc == Pet_Logic.pet) {
            Pet_Logic.pet = null;
        } else if (killer == Globals.player || (killer != null && killer == Pet_Logic.pet)) {
            // Level 4 with extraXP 10 gives 110 experience.
            giveXP(npc.level * 25 + npc.extraXP);
        }
    }

    /**
     * Learning points a level gives: the first price of the trainers' skill tables
     * (AutomaticTainerDialog), so one level buys one first training.
     */
    public static final int LEARNING_POINTS_PER_LEVEL = 10;

    /**
     * The player gains experience; reaching 100 * level * level in all raises the level, and each
     * level gives an attribute point and LEARNING_POINTS_PER_LEVEL learning points.
     */
    public static void giveXP(int xp) {
        NPC p = Globals.player;
        p.experience += xp;
        Logbook.println("You gained " + xp + " experience.");
        // The threshold uses total experience and a loop: 450 experience at level 1 passes 100,
        // then 400, and reaches level 3.
        while (p.experience >= 100 * p.level * p.level) {
            p.level++;
            p.canIncreaseAttributesThisManyTimes++;
            p.learningPoints += LEARNING_POINTS_PER_LEVEL;
            Logbook.println("You reached level " + p.level + ".");
        }
    }

    /**
     * Chance in percent that the player disarms a trap: his dexterity, at most 100.
     */
    public static int trapDeactivateChance() {
        // This uses raw dexterity without buffs or items, so dexterity 120 still gives 100.
        return Math.min(100, Globals.player.dexterity);
    }
}
