package gamedir;

import talverex.texts.Texts;

/**
 * Combat rules shared by spells, buffs and the GUI.
 */
public final class Combat_General {

    public enum BuffType { CRITICAL_PICKLOCK_FAIL }

    public enum DamageType { PHSYICAL, FIRE, FROST, POISON, ARCANE, SHADOW }

    public enum HitType { HIT, CRIT, DODGE, MISS, PARRY }

    private Combat_General() {
    }

    public static int giveMaximum_Health(NPC npc) {
        return npc.baseHealth;
    }

    public static int giveMaximum_Mana(NPC npc) {
        return npc.baseMana;
    }

    public static String giveNPCName(NPC npc) {
        if (npc == Globals.player) return "You";
        if (Texts.npcNames != null && npc.name >= 0 && npc.name < Texts.npcNames.length) {
            return Texts.npcNames[npc.name].adat.toString();
        }
        return "";
    }

    /**
     * Chance in percent that the player disarms a trap: his dexterity, at most 100.
     */
    public static int trapDeactivateChance() {
        return Math.min(100, Globals.player.dexterity);
    }
}
