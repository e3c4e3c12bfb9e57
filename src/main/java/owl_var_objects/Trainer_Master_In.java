/*
 * Pairs a trainable skill type with the level cap an NPC trains it to. skill() maps that type to
 * the player's matching Skills instance, so callers can read or raise the player's level in it.
 */
package owl_var_objects;

import gamedir.NPC;

import skills.Skills;

/**
 * A skill an NPC trains (NPC.trainer_master_forLevelUp), up to maxLevel.
 */
public class Trainer_Master_In {

    public final NPC.Trainer type;
    public final int maxLevel;

    public Trainer_Master_In(NPC.Trainer type, int maxLevel) {
        this.type = type;
        this.maxLevel = maxLevel;
    }

    /** The player's skill of this type. */
    public Skills skill() {
        switch (type) {
            case ALCHEMY: return Skills.alchemy;
            case ARCANEARTS: return Skills.arcaneArts;
            case ARCHERY: return Skills.archery;
            case SURVIVAL: return Skills.survival;
            case COOKING: return Skills.cooking;
            case CREATE_ARMOR: return Skills.createArmor;
            case CREATE_WEAPON: return Skills.createWeapon;
            case FARMING: return Skills.farming;
            case HUNTING: return Skills.hunting;
            case MINING: return Skills.mining;
            case PICKLOCK: return Skills.picklocking;
            case SWORDPLAY: return Skills.swordplay;
            case TRAPS: return Skills.traps;
            // Every type not named above gets carpentry, so a new Trainer constant needs its own
            // case here to reach its own skill.
            default: return Skills.carpentry;
        }
    }
}
