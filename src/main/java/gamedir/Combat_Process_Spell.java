/*
 * Works out the final damage one hit or debuff tick deals to a target, and shows the matching
 * floating text, log lines, arrow effects and blood effects. process refreshes both NPCs' stats
 * and adds the attacker's outgoing modifier. It returns 0 early for targets that are immune to the
 * damage type or carry a no-damage buff. It then runs the damage-type branch: absorb buffs first,
 * then either the debuff rules or the direct-hit rules (attribute bonus, arrows, armor or resist,
 * block). The result goes through finDamageCalc, which clamps it and applies the hit-type
 * multiplier. Several branches read the global Inventory and Globals.player state when the
 * attacker's NPC_ID is 777.
 */
package gamedir;

import briravio.Veletlen;

import buffs.Frozen_FromFrostArrow;
import buffs.PoisonArrowDebuff;

import effects.BloodSplatterQuick;
import effects.BloodSplatterQuick_2;
import effects.BloodSplatterQuick_3;
import effects.BloodSplatterQuick_4;
import effects.FireExplodeQuickEff;

import entitys.DummyWithZeroStats;

import gamedir.Combat_General.BuffType;
import gamedir.Combat_General.DamageType;
import gamedir.Combat_General.HitType;

import talverex.inventory.Inventory;
import talverex.logbook.FloatingObjectLogic;
import talverex.logbook.Logbook;
import talverex.texts.Texts;

/**
 * Spell es fegyver damage szamitasa a celpont immunitasaival, absorb buffjaival es resistjeivel.
 */
public final class Combat_Process_Spell {

    /**
     * The private constructor means the class is never instantiated; every member is static.
     */
    private Combat_Process_Spell() {
    }

    /**
     * A single shared DummyWithZeroStats instance, created once when the class loads and reachable
     * from anywhere as Combat_Process_Spell.dummy.
     */
    public final static NPC dummy = new DummyWithZeroStats();

    /**
     * A Debuff flag jelzi, hogy a damage egy debuffbol jon-e, nem kozvetlen spell talalatbol.
     */
    public static int process(final DamageType dmg_type, final HitType spell_HitType, int normalprebuffdmg, final NPC hunted, final NPC master, final boolean Debuff, final boolean bowUsed, final StringBuilder spell_name_for_Floating_text) {

        // Both NPCs are refreshed before any of their stat fields are read below, so every later
        // step sees the values this call leaves in allRAW_CombatStats.
        Combat_General.calculateALL_Stats(master);
        Combat_General.calculateALL_Stats(hunted);

        // The outgoing modifier is added before the immunity checks and before any absorb, so
        // absorbs and resists act on the boosted value. The double result is truncated by the int
        // cast, e.g. 30 base plus a 5.7 modifier gives 35.
        int finalDamage = (int) boostDamageIF_Boosted(dmg_type, normalprebuffdmg, master);
        // Only the non-debuff fire, frost, poison, shadow and arcane branches set this; it feeds
        // the resist log line after the switch and is otherwise unused for the damage.
        int resistedDamage = 0;

        /**
         * Elsonek meg kell nezni, hogy a celponton van-e IMMOBILIZE_AND_NODAMAGE, vagy TELEPORT_IMMUNITY buff
         */
        if (hunted.isThisTypeBuffOnMe(BuffType.IMMOBILIZE_AND_NODAMAGE) || hunted.isThisTypeBuffOnMe(BuffType.TELEPORT_IMMUNITY)) {
            // This returns 0 straight away without going through finDamageCalc, so no absorb buff
            // is consumed and no crit or hit rule applies.
            FloatingObjectLogic.add((short) 6, hunted.pre_isoX, hunted.pre_isoY, false);
            return 0;
        }

        /**
         * Immunity check a damage tipusra: ilyenkor Floating Text es 0 damage.
         */
        switch (dmg_type) {
            // Physical damage has no immunity flag here; in the debuff path a target with canBleed
            // false takes 0 instead.
            case PHSYICAL:
                break;
            case FIRE:
                // Immunity returns before the absorb loops below, so an immune target keeps its
                // absorb buffs untouched.
                if (hunted.fireImmune) {
                    FloatingObjectLogic.add((short) 6, hunted.pre_isoX, hunted.pre_isoY, false);
                    return 0;
                }
                break;
            case FROST:
                if (hunted.frostImmune) {
                    FloatingObjectLogic.add((short) 6, hunted.pre_isoX, hunted.pre_isoY, false);
                    return 0;
                }
                break;
            case POISON:
                if (hunted.poisonImmune) {
                    FloatingObjectLogic.add((short) 6, hunted.pre_isoX, hunted.pre_isoY, false);
                    return 0;
                }
                break;
            case SHADOW:
                if (hunted.shadowImmune) {
                    FloatingObjectLogic.add((short) 6, hunted.pre_isoX, hunted.pre_isoY, false);
                    return 0;
                }
                break;
            case ARCANE:
                if (hunted.arcaneImmune) {
                    FloatingObjectLogic.add((short) 6, hunted.pre_isoX, hunted.pre_isoY, false);
                    return 0;
                }
                break;
            default:
                break;
        }

        switch (dmg_type) {
            case PHSYICAL:
                /**
                 * Eloszor az absorb buffok.
                 */
                for (int b = 0; b < hunted.buffs.length; b++) {

                    // The buff array is scanned in index order and the first ABSORB_ALL or
                    // PHYSICAL_ABSORB buff found takes the hit, then the loop stops. At most one
                    // absorb buff is used per hit, even if several are active.
                    if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.ABSORB_ALL) {
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        break;
                    } else if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.PHYSICAL_ABSORB) {
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        break;
                    }
                }

                // When an absorb leaves 0 or less, all modifiers below are skipped and
                // finDamageCalc turns any negative value into 0.
                if (finalDamage > 0) {

                    if (Debuff) {
                        /**
                         * KEZD: DEBUFF-hoz fel modosito
                         */
                        /**
                         * Immunity check and finaldamage body logic
                         */
                        if (hunted.canBleed) {
                            // In the debuff path the flat incoming modifier is added before armor,
                            // so armor also reduces that modifier.
                            finalDamage += hunted.allRAW_CombatStats.modifyIncomeingPhysicalDamage;

                            /**
                             * Armor reduction, legfeljebb 45%.
                             */
                            float reduction = Combat_General.giveOverall_Armor(hunted) * Combat_General.giveArmorPercentageModifyerFromlevel(master.level, hunted.level) / 262f;
                            // Debuff damage is capped at 45% armor reduction. For example, armor
                            // 131 with a level modifier of 1.0 gives 131/262 = 0.5, which is
                            // clamped to 0.45.
                            if (reduction > 0.45f) {
                                reduction = 0.45f;
                            }

                            // The int cast truncates: 100 damage at 0.45 reduction gives 55, and
                            // 33 at 0.45 gives 18 (18.15 truncated).
                            finalDamage = (int) (finalDamage - (finalDamage * reduction));

                            // Blood is only added when the hit type counts as landed; a BLOCK
                            // still counts.
                            if (!missOrSomeOtherWayNoHit(spell_HitType)) {
                                add_BloodSplatter(hunted, master);
                            }
                        } else {
                            // A target that cannot bleed takes no physical debuff damage. The
                            // break leaves the whole damage-type switch, so finDamageCalc receives
                            // 0.
                            finalDamage = 0;
                            Logbook.println(Texts.get((short) 185, Texts.TYPE.FLOATINGTEXT, new StringBuilder[]{Combat_General.giveNPCName(hunted), spell_name_for_Floating_text}));
                            FloatingObjectLogic.add((short) 183, hunted.pre_isoX, hunted.pre_isoY, false);
                            break;
                        }
                        /**
                         * VEGE DEBUFF finaldamage body logic
                         */
                    } else {
                        /**
                         * KEZD: Nem DEBUFF-hoz fel modosito
                         */

                        int damageFromStrengthAndExtraDamageFromArrow = 0;
                        /**
                         * Bowused is used to get here the Archery stat.
                         */
                        if (!bowUsed) {
                            // Only an attacker with NPC_ID 777 gets the Strength bonus on non-bow
                            // hits; for any other attacker the bonus stays 0.
                            if (master.NPC_ID == 777) {
                                damageFromStrengthAndExtraDamageFromArrow = (int) (Combat_General.giveOverall_Strength(master) * Combat_General.extraDamagePhysicalFromXAmountOfStrengthforPlayer());

                            }
                        } else {
                            if (master.NPC_ID == 777) {
                                // For bow hits the bonus comes from Dexterity instead of Strength,
                                // and again only for NPC_ID 777.
                                damageFromStrengthAndExtraDamageFromArrow = (int) (Combat_General.giveOverall_Dexterity(master) * Combat_General.extraDamageFromDexterityAffectedByArcheryMultiplierforPlayer());
                            }

                            /**
                             * A nyil slotban levo nyil hatasa az item id alapjan.
                             */
                            if (master.NPC_ID == 777) {
                                // Slot 13 of the global apparel slots is read; its first stored
                                // object's id picks the arrow effect, and an empty slot skips all
                                // arrow effects.
                                if (!Inventory.apparelslots.apparelbox[13].empty) {
                                    // Arrow effects and bonus damage only apply on a landed hit,
                                    // so a miss, dodge, parry or immune result gets none of them.
                                    if (!missOrSomeOtherWayNoHit(spell_HitType)) {
                                        switch (Inventory.apparelslots.apparelbox[13].objektum.get(0).id) {
                                            case 401:
                                                /**
                                                 * Poisoning Arrow
                                                 */
                                                if (Veletlen.randomBoolean()) {
                                                    // The debuff is applied on a random boolean;
                                                    // otherwise the arrow adds nothing.
                                                    hunted.addDebuff_or_Buff(new PoisonArrowDebuff(master, hunted));
                                                }
                                                break;
                                            case 402:
                                                /**
                                                 * Frost Arrow
                                                 */
                                                if (Veletlen.fast_random(100) < 19) {
                                                    // The freeze is applied only when fast_random(100)
                                                    // returns a value below 19.
                                                    hunted.addDebuff_or_Buff(new Frozen_FromFrostArrow(master, hunted));
                                                }
                                                break;
                                            // The knockback arrow adds 20 plus fast_random(11) to
                                            // the flat bonus, and that bonus is later reduced by
                                            // armor together with the attribute bonus.
                                            case 403:
                                                /**
                                                 * Knockback Arrow: extra fizikai damage.
                                                 */
                                                damageFromStrengthAndExtraDamageFromArrow += Veletlen.fast_random(11) + 20;
                                                break;
                                            case 404:
                                                /**
                                                 * Fire Arrow
                                                 */
                                                int dam = Veletlen.fast_random(11) + 10;

                                                // The fire burst effect is placed on the target's
                                                // tile, and the roll of 10 plus fast_random(11) is
                                                // added to the flat physical bonus rather than
                                                // handled as fire damage.
                                                if (dam > 0) {
                                                    Globals.MAP[hunted.pre_isoX][hunted.pre_isoY].addEffect(new FireExplodeQuickEff(hunted.pre_isoX, hunted.pre_isoY, false));
                                                }
                                                damageFromStrengthAndExtraDamageFromArrow += dam;
                                                break;

                                            default:
                                                break;
                                        }
                                    }
                                }
                            }

                            if (master.NPC_ID == 777) {
                                // The arrow is removed on every bow shot by NPC_ID 777, even a
                                // miss, because this call sits outside the landed-hit check.
                                Inventory.apparelslots.delete_arrow();
                            }
                        }


                        /**
                         * Ver decalok es splatter, ha a talalat betalalt.
                         */
                        if (!missOrSomeOtherWayNoHit(spell_HitType)) {
                            // Targets with NPC_ID -2 or -1 get no decals here. The Layer0 decal
                            // uses the realtime position, and add_BloodSplatter then places a
                            // second Layer0 decal at the pre_iso position.
                            if (hunted.canBleed && hunted.NPC_ID != -2 && hunted.NPC_ID != -1) {
                                Layer0_DynamicDecals.placeBloodDecal(hunted.isoX_Realtime, hunted.isoY_Realtime);
                                Layer1_DynamicDecals.tryToPlaceDecal(hunted, master);
                                add_BloodSplatter(hunted, master);
                            }

                            /**
                             * Jatekos melee talalatanal proc es durability.
                             */
                            if (master.NPC_ID == 777) {

                                if (!bowUsed) {
                                    // Proc and durability handling runs only for landed melee hits
                                    // by NPC_ID 777; bow hits skip it.
                                    Combat_General.tryMeleeProc_AndDurability(master, hunted);
                                }
                            }

                        }

                        // Order matters here: arrow and attribute bonus (the attacker's outgoing
                        // modifier is in the boosted base already), then the target's incoming
                        // modifier, and only then armor. Every flat bonus is therefore reduced by
                        // armor.
                        finalDamage = damageFromStrengthAndExtraDamageFromArrow + finalDamage;

                        finalDamage += hunted.allRAW_CombatStats.modifyIncomeingPhysicalDamage;

                        /**
                         * A 91-es kivalasztott spell ignoralja az armort.
                         */
                        boolean ignoreArmour = false;
                        
                        // Armor is ignored only when NPC_ID 777 attacks while Globals.player has
                        // spell 91 selected.
                        if (master != null && master.NPC_ID == 777) {
                            if (Globals.player.selectedSpell != null && Globals.player.selectedSpell.spellID == 91) {
                                ignoreArmour = true;
                            }
                        }

                        // Direct physical hits allow up to 60% armor reduction, above the 45%
                        // debuff cap. For example, armor 200 with a modifier of 1.0 gives about
                        // 0.76, which is clamped to 0.60, so 100 damage becomes 40.
                        float reduction = Combat_General.giveOverall_Armor(hunted) * Combat_General.giveArmorPercentageModifyerFromlevel(master.level, hunted.level) / 262f;
                        if (reduction > 0.60f) {
                            reduction = 0.60f;
                        }
                        // The reduction is still computed when armor is ignored; only its use is
                        // skipped, so the flat bonuses pass through unreduced.
                        if (!ignoreArmour) {
                            finalDamage = (int) (finalDamage - (finalDamage * reduction));
                        }

                        /**
                         * Vege a Nem Debuff resznek
                         */


                        if (spell_HitType == HitType.BLOCK) {

                            // Block reduction exists only in this non-debuff physical path. A
                            // target with NPC_ID 777 uses its shield percentage and skips the step
                            // when that percentage is 0 or less.
                            if (hunted.NPC_ID == 777) {
                                float dmgredfromshield = Combat_General.giveDamageReductionpercentageFromShieldsBlockForPlayer();
                                if (dmgredfromshield > 0) {
                                    finalDamage = (int) (finalDamage - (finalDamage * dmgredfromshield));
                                }
                            } else {
                                // Any other target always takes a flat 15% off on a block, e.g.
                                // 100 becomes 85. finDamageCalc then returns BLOCK damage
                                // unchanged.
                                float dmgredfromshield = 0.15f;
                                if (dmgredfromshield > 0) {
                                    finalDamage = (int) (finalDamage - (finalDamage * dmgredfromshield));
                                }
                            }

                        }

                    }
                    // This break and the one after the if both leave the damage-type switch,
                    // whether or not damage remained after the absorb.
                    break;//fizikanal
                }
                break;//fizikanal
            case FIRE:

                /**
                 * Eloszor az absorb buffok.
                 */
                for (int b = 0; b < hunted.buffs.length; b++) {

                    // Fire, shadow and arcane also accept SHIELD_ABSORB; physical, frost and
                    // poison do not.
                    if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.ABSORB_ALL) {
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        break;
                    } else if (hunted.buffs[b] != null && (hunted.buffs[b].buffType == BuffType.FIRE_ABSORB || hunted.buffs[b].buffType == BuffType.SHIELD_ABSORB)) {
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        break;
                    }
                }

                if (finalDamage > 0) {

                    if (Debuff) {
                        /**
                         * KEZD: DEBUFF-hoz fel modosito
                         */
                        /**
                         * Immunity check and finaldamage body logic
                         */
                        if (!hunted.fireImmune) {
                            // In the debuff path the Intellect and Wisdom bonus applies for any
                            // attacker, not only NPC_ID 777, and is one eleventh of the direct-hit
                            // bonus. For example, a summed bonus of 55 adds 5 per tick.
                            finalDamage += (int) ((Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer() + Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer()) / 11f);
                            // The resist fraction is applied after the bonus, so the bonus is
                            // resisted too; the amount is not stored in resistedDamage, so debuff
                            // ticks print no resist line.
                            finalDamage -= (int) (finalDamage * giveAlreadyCalculatedFireResist(hunted));
                            // The flat incoming modifier is added after resist, so it is never
                            // reduced by resistance.
                            finalDamage += hunted.allRAW_CombatStats.modifyIncomeingFireDamage;
                        } else {
                            FloatingObjectLogic.add((short) 183, hunted.pre_isoX, hunted.pre_isoY, false);
                            Logbook.println(Texts.get((short) 185, Texts.TYPE.FLOATINGTEXT, new StringBuilder[]{Combat_General.giveNPCName(hunted), spell_name_for_Floating_text}));
                            finalDamage = 0;
                            break;
                        }
                        /**
                         * VEGE DEBUFF finaldamage body logic
                         */
                    } else {
                        /**
                         * KEZD: Nem DEBUFF-hoz fel modosito
                         */

                        int damageFromWisdom = 0;
                        int damageFromIntellect = 0;
                        /**
                         * 777: ertsd nem szornyeknel (csakis a jatekosnal adunk hozza.)
                         */
                        if (master.NPC_ID == 777) {
                            // The direct-hit attribute bonus is added only for NPC_ID 777; other
                            // attackers deal their boosted base alone.
                            damageFromIntellect = (int) (Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer());
                            damageFromWisdom = (int) (Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer());
                        }
                        finalDamage += damageFromIntellect + damageFromWisdom;

                        // For example, 80 damage with fireRes 0.25 records 20 as resisted and
                        // leaves 60, before the incoming modifier is added.
                        resistedDamage = (int) (finalDamage * giveAlreadyCalculatedFireResist(hunted));
                        finalDamage -= resistedDamage;
                        finalDamage += hunted.allRAW_CombatStats.modifyIncomeingFireDamage;

                        // A burning target takes an extra 6 plus fast_random(7) fire damage. This
                        // is added after resist and the incoming modifier, so it is not resisted.
                        if (hunted.isThisTypeBuffOnMe(BuffType.BURN)) {
                            finalDamage += (6 + Veletlen.fast_random(7));
                        }

                        /**
                         * Vege a Nem Debuff resznek
                         */
                    }
                    break;//firecase-nek
                }
                break;//firecase-nek
            case FROST:
                /**
                 * Eloszor az absorb buffok.
                 */
                for (int b = 0; b < hunted.buffs.length; b++) {

                    if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.ABSORB_ALL) {
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        break;
                    } else if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.FROST_ABSORB) {
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        break;
                    }
                }

                if (finalDamage > 0) {

                    if (Debuff) {
                        /**
                         * KEZD: DEBUFF-hoz fel modosito
                         */
                        /**
                         * Immunity check and finaldamage body logic
                         */
                        if (!hunted.frostImmune) {
                            // This follows the same debuff formula as fire: a bonus of one
                            // eleventh of the attribute bonus, then the frost resist, then the
                            // flat incoming frost modifier.
                            finalDamage += (int) ((Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer() + Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer()) / 11f);
                            finalDamage -= (int) (finalDamage * giveAlreadyCalculatedFrostResist(hunted));
                            finalDamage += hunted.allRAW_CombatStats.modifyIncomeingFrostDamage;
                        } else {
                            FloatingObjectLogic.add((short) 183, hunted.pre_isoX, hunted.pre_isoY, false);
                            Logbook.println(Texts.get((short) 185, Texts.TYPE.FLOATINGTEXT, new StringBuilder[]{Combat_General.giveNPCName(hunted), spell_name_for_Floating_text}));
                            finalDamage = 0;
                            break;
                        }
                        /**
                         * VEGE DEBUFF finaldamage body logic
                         */
                    } else {
                        /**
                         * KEZD: Nem DEBUFF-hoz fel modosito
                         */

                        int damageFromWisdom = 0;
                        int damageFromIntellect = 0;
                        /**
                         * 777: ertsd nem szornyeknel (csakis a jatekosnal adunk hozza.)
                         */
                        if (master.NPC_ID == 777) {
                            damageFromIntellect = (int) (Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer());
                            damageFromWisdom = (int) (Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer());
                        }
                        finalDamage += damageFromIntellect + damageFromWisdom;

                        // The frost resist is recorded for the log line, then the flat incoming
                        // modifier is added on top of the reduced amount.
                        resistedDamage = (int) (finalDamage * giveAlreadyCalculatedFrostResist(hunted));
                        finalDamage -= resistedDamage;
                        finalDamage += hunted.allRAW_CombatStats.modifyIncomeingFrostDamage;
                    }
                    break;//frostcase-nek
                }
                break;//frostcase-nek
            case POISON:
                /**
                 * Eloszor az absorb buffok.
                 */
                for (int b = 0; b < hunted.buffs.length; b++) {

                    if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.ABSORB_ALL) {
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        break;
                    } else if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.POISON_ABSORB) {
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        break;
                    }
                }


                if (finalDamage > 0) {

                    if (Debuff) {
                        /**
                         * KEZD: DEBUFF-hoz fel modosito
                         */
                        /**
                         * Immunity check and finaldamage body logic
                         */
                        if (!hunted.poisonImmune) {
                            // Unlike the other elements, poison debuff ticks get no Intellect or
                            // Wisdom bonus; only resist and the incoming modifier change them.
                            finalDamage -= (int) (finalDamage * giveAlreadyCalculatedPoisonResist(hunted));
                            finalDamage += hunted.allRAW_CombatStats.modifyIncomeingPoisonDamage;
                        } else {
                            finalDamage = 0;
                            FloatingObjectLogic.add((short) 183, hunted.pre_isoX, hunted.pre_isoY, false);
                            Logbook.println(Texts.get((short) 185, Texts.TYPE.FLOATINGTEXT, new StringBuilder[]{Combat_General.giveNPCName(hunted), spell_name_for_Floating_text}));
                            break;
                        }
                        /**
                         * VEGE DEBUFF finaldamage body logic
                         */
                    } else {
                        /**
                         * KEZD: Nem DEBUFF-hoz fel modosito
                         */

                        int damageFromWisdom = 0;
                        int damageFromIntellect = 0;
                        /**
                         * 777: ertsd nem szornyeknel (csakis a jatekosnal adunk hozza.)
                         */
                        if (master.NPC_ID == 777) {
                            damageFromIntellect = (int) (Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer());
                            damageFromWisdom = (int) (Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer());
                        }
                        finalDamage += damageFromIntellect + damageFromWisdom;

                        // The poison resist is applied to the base plus the attribute bonus, and
                        // the flat modifier is added afterwards.
                        resistedDamage = (int) (finalDamage * giveAlreadyCalculatedPoisonResist(hunted));
                        finalDamage -= resistedDamage;
                        finalDamage += hunted.allRAW_CombatStats.modifyIncomeingPoisonDamage;
                    }
                    break;//poisoncase-nek
                }
                break;//poisoncase-nek
            case SHADOW:

                /**
                 * Eloszor az absorb buffok.
                 */
                for (int b = 0; b < hunted.buffs.length; b++) {

                    if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.ABSORB_ALL) {
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        break;
                    } else if (hunted.buffs[b] != null && (hunted.buffs[b].buffType == BuffType.SHADOW_ABSORB || hunted.buffs[b].buffType == BuffType.SHIELD_ABSORB)) {
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        break;
                    }
                }

                if (finalDamage > 0) {

                    if (Debuff) {
                        /**
                         * KEZD: DEBUFF-hoz fel modosito
                         */
                        /**
                         * Immunity check and finaldamage body logic
                         */
                        if (!hunted.shadowImmune) {
                            finalDamage += (int) ((Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer() + Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer()) / 11f);
                            finalDamage -= (int) (finalDamage * giveAlreadyCalculatedShadowResist(hunted));
                            finalDamage += hunted.allRAW_CombatStats.modifyIncomeingShadowDamage;
                        } else {
                            FloatingObjectLogic.add((short) 183, hunted.pre_isoX, hunted.pre_isoY, false);
                            Logbook.println(Texts.get((short) 185, Texts.TYPE.FLOATINGTEXT, new StringBuilder[]{Combat_General.giveNPCName(hunted), spell_name_for_Floating_text}));
                            finalDamage = 0;
                            break;
                        }
                        /**
                         * VEGE DEBUFF finaldamage body logic
                         */
                    } else {
                        /**
                         * KEZD: Nem DEBUFF-hoz fel modosito
                         */

                        int damageFromWisdom = 0;
                        int damageFromIntellect = 0;
                        /**
                         * 777: ertsd nem szornyeknel (csakis a jatekosnal adunk hozza.)
                         */
                        if (master.NPC_ID == 777) {
                            damageFromIntellect = (int) (Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer());
                            damageFromWisdom = (int) (Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer());
                        }
                        finalDamage += damageFromIntellect + damageFromWisdom;


                        // The shadow resist is recorded for the log line; the flat incoming
                        // modifier added next is not resisted.
                        resistedDamage = (int) (finalDamage * giveAlreadyCalculatedShadowResist(hunted));
                        finalDamage -= resistedDamage;
                        finalDamage += hunted.allRAW_CombatStats.modifyIncomeingShadowDamage;
                    }
                    break;//shadowcase-nek
                }
                break;//shadowcase-nek
            case ARCANE:

                /**
                 * Eloszor az absorb buffok.
                 */
                for (int b = 0; b < hunted.buffs.length; b++) {

                    if (hunted.buffs[b] != null && hunted.buffs[b].buffType == BuffType.ABSORB_ALL) {
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        break;
                    } else if (hunted.buffs[b] != null && (hunted.buffs[b].buffType == BuffType.ARCANE_ABSORB || hunted.buffs[b].buffType == BuffType.SHIELD_ABSORB)) {
                        FloatingObjectLogic.add((short) 17, hunted.pre_isoX, hunted.pre_isoY, false);
                        finalDamage = hunted.buffs[b].useAbsorb(finalDamage, dmg_type);
                        break;
                    }
                }

                if (finalDamage > 0) {

                    if (Debuff) {
                        /**
                         * KEZD: DEBUFF-hoz fel modosito
                         */
                        /**
                         * Immunity check and finaldamage body logic
                         */
                        if (!hunted.arcaneImmune) {
                            finalDamage += (int) ((Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer() + Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer()) / 11f);
                            finalDamage -= (int) (finalDamage * giveAlreadyCalculatedArcaneResist(hunted));
                            finalDamage += hunted.allRAW_CombatStats.modifyIncomeingArcaneDamage;
                        } else {
                            finalDamage = 0;
                            FloatingObjectLogic.add((short) 183, hunted.pre_isoX, hunted.pre_isoY, false);
                            Logbook.println(Texts.get((short) 185, Texts.TYPE.FLOATINGTEXT, new StringBuilder[]{Combat_General.giveNPCName(hunted), spell_name_for_Floating_text}));
                            break;
                        }
                        /**
                         * VEGE DEBUFF finaldamage body logic
                         */
                    } else {
                        /**
                         * KEZD: Nem DEBUFF-hoz fel modosito
                         */

                        int damageFromWisdom = 0;
                        int damageFromIntellect = 0;
                        /**
                         * 777: ertsd nem szornyeknel (csakis a jatekosnal adunk hozza.)
                         */
                        if (master.NPC_ID == 777) {
                            damageFromIntellect = (int) (Combat_General.giveOverall_Intellect(master) * Combat_General.spellDamageIncreaseFromIntellectForPlayer());
                            damageFromWisdom = (int) (Combat_General.giveOverall_Wisdom(master) * Combat_General.spellDamageIncreaseFromWisdomforPlayer());
                        }
                        finalDamage += damageFromIntellect + damageFromWisdom;


                        // Same order as the other elements: bonus, then the arcane resist (stored
                        // for the log), then the flat incoming modifier.
                        resistedDamage = (int) (finalDamage * giveAlreadyCalculatedArcaneResist(hunted));
                        finalDamage -= resistedDamage;
                        finalDamage += hunted.allRAW_CombatStats.modifyIncomeingArcaneDamage;
                    }
                    break;//arcanecase-nek
                }
                break;//arcanecase-nek
            default:
                // Reaching here means the boost step also took its default branch and returned 0,
                // so finalDamage is 0 and the call yields 0.
                System.err.println("Default ag a Process_Selected_Spell.process ben! " + dmg_type);
                break;
        }/**
         * END dmgType
         */

        if ((spell_HitType == HitType.CRIT || spell_HitType == HitType.HIT) && resistedDamage > 0) {
            // The resist line is printed only for HIT or CRIT results with a positive recorded
            // resist. Blocked, missed and debuff damage never print it, and the amount shown is
            // before the crit multiplier.
            Logbook.println(Combat_General.giveNPCName(hunted) + " resisted " + resistedDamage + " " + Combat_General.giveDamageTypeName(dmg_type) + " damage.");
        }
        //ALATTA NEM FUT EGYBB RESIST!!!
        return finDamageCalc(finalDamage, spell_HitType, master);

    }/**
     * END process
     */


    /**
     * A vegleges damage a hit tipus alapjan: negativ damage 0 lesz, a crit szorzoval no,
     * a nem talalo tipusok 0-t adnak.
     */
    private static int finDamageCalc(int damage, final HitType spellHitType, final NPC master) {
        // Negative totals, which flat negative modifiers can produce, are raised to 0 before any
        // multiplier, so a crit can never turn them into larger negatives.
        if (damage < 0) {
            damage = 0;
        }

        switch (spellHitType) {
            // A normal hit returns the reduced damage unchanged.
            case HIT:
                return damage;

            case CRIT:
                /**
                 * Jatekosnal a CRITDMGBOOSTMOD300 buff 3x-os critet ad, a 125-os felszereles +15%-ot.
                 */
                if (master.NPC_ID == 777) {
                    // For NPC_ID 777 the crit multiplier depends on the CRITDMGBOOSTMOD300 buff
                    // (3x instead of 2x) and on equipment 125 being found (a further 1.15x).
                    if (master.isThisTypeBuffOnMe(BuffType.CRITDMGBOOSTMOD300)) {
                        if (Inventory.searchForEquipment((short) 125)) {
                            // The 1.15 factor is applied in double arithmetic and truncated by the
                            // int cast rather than rounded; for example, 20 damage becomes 60 and
                            // then roughly 69.
                            return (int) (damage * 3 * 1.15);
                        } else {
                            return (damage * 3);
                        }
                    } else {
                        if (Inventory.searchForEquipment((short) 125)) {
                            return (int) (damage * 2 * 1.15);
                        } else {
                            return (damage * 2);
                        }
                    }
                }
                // Attackers other than NPC_ID 777 always crit for exactly double.
                return damage * 2;

            // Block has already been reduced in the physical branch, so it is not reduced again
            // here.
            case BLOCK:
                return damage;

            // DODGE, PARRY, MISS, RESISTED_COMPLETELY and IMMUNE all return 0, even though absorb
            // buffs may already have been used above.
            case DODGE:
                return 0;

            case PARRY:
                return 0;

            case MISS:
                return 0;

            case RESISTED_COMPLETELY:
                return 0;

            case IMMUNE:
                return 0;

            default:
                // An unknown hit type is printed and deals no damage.
                System.out.println("default a finDamage calcban: " + spellHitType);
                return 0;
        }
    }

    /**
     * These getters return a resist fraction that is multiplied into the damage: fireRes 0.25 on
     * 100 removes 25. A negative value would add damage instead.
     */
    private static double giveAlreadyCalculatedFireResist(final NPC aktNPC) {
        return aktNPC.allRAW_CombatStats.fireRes;
    }

    private static double giveAlreadyCalculatedFrostResist(final NPC aktNPC) {
        return aktNPC.allRAW_CombatStats.frostRes;
    }

    private static double giveAlreadyCalculatedPoisonResist(final NPC aktNPC) {
        return aktNPC.allRAW_CombatStats.poisonRes;
    }

    private static double giveAlreadyCalculatedShadowResist(final NPC aktNPC) {
        return aktNPC.allRAW_CombatStats.shadowRes;
    }

    private static double giveAlreadyCalculatedArcaneResist(final NPC aktNPC) {
        return aktNPC.allRAW_CombatStats.arcaneRes;
    }

    /**
     * A master kimeno damage modositojat adja a damage-hez a damage tipus szerint.
     */
    private static double boostDamageIF_Boosted(final DamageType dmgType, final int damage, NPC master) {

        // Adds the attacker's flat outgoing modifier for the given type before any target-side
        // step; a negative modifier can push the base below 0.
        switch (dmgType) {

            case ARCANE:
                return damage + master.allRAW_CombatStats.modifyOutgoingArcaneDamage;
            case FIRE:
                return damage + master.allRAW_CombatStats.modifyOutgoingFireDamage;
            case FROST:
                return damage + master.allRAW_CombatStats.modifyOutgoingFrostDamage;
            case POISON:
                return damage + master.allRAW_CombatStats.modifyOutgoingPoisonDamage;
            case SHADOW:
                return damage + master.allRAW_CombatStats.modifyOutgoingShadowDamage;
            case PHSYICAL:
                return damage + master.allRAW_CombatStats.modifyOutgoingPhysicalDamage;
            default:
                // Unknown types yield 0, which process then carries through every later step.
                System.err.println("Default ag a boostDamageIF_Boosted ben!");
                return 0D;
        }
    }

    /**
     * True, ha a hit tipus szerint a talalat nem ert celba (MISS, DODGE, IMMUNE, PARRY).
     * A BLOCK talalatnak szamit.
     */
    private static boolean missOrSomeOtherWayNoHit(final HitType h) {
        // BLOCK and RESISTED_COMPLETELY are not listed, so they count as landed for blood, arrow
        // effects and procs.
        if (h == HitType.MISS || h == HitType.DODGE || h == HitType.IMMUNE || h == HitType.PARRY) {
            return true;
        }
        return false;
    }


    /**
     * Ver decalt es veletlenszeru blood splatter effektet tesz a celpont mezojere, ha az verezhet.
     */
    public static void add_BloodSplatter(final NPC target, NPC master) {

        // Only -2 is excluded here. A -1 target that can bleed still gets blood when a caller
        // reaches this method directly, as the physical debuff path does.
        if (target.NPC_ID == -2) {
            return;
        }

        if (!target.canBleed) {
            return;
        }

        // The decal goes on the target's pre_iso tile, which is also the tile that gets the
        // splatter effect.
        Layer0_DynamicDecals.placeBloodDecal(target.pre_isoX, target.pre_isoY);

        // One of the four splatter variants is picked at random for each call.
        switch (Veletlen.fast_random(4)) {
            case 0:
                Globals.MAP[target.pre_isoX][target.pre_isoY].addEffect(new BloodSplatterQuick(target.pre_isoX, target.pre_isoY));
                break;
            case 1:
                Globals.MAP[target.pre_isoX][target.pre_isoY].addEffect(new BloodSplatterQuick_2(target.pre_isoX, target.pre_isoY));
                break;
            case 2:
                Globals.MAP[target.pre_isoX][target.pre_isoY].addEffect(new BloodSplatterQuick_3(target.pre_isoX, target.pre_isoY));
                break;
            case 3:
                // Only this variant also takes the attacker's position, so master must be non-null
                // whenever this case is chosen.
                Globals.MAP[target.pre_isoX][target.pre_isoY].addEffect(new BloodSplatterQuick_4(target.pre_isoX, target.pre_isoY, master.pre_isoX, master.pre_isoY));
                break;
        }


    }

}
