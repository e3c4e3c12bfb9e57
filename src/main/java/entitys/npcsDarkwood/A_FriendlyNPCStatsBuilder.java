package entitys.npcsDarkwood;

import gamedir.Combat_General;
import gamedir.NPC;

/**
 * The attributes of a friendly NPC from its level.
 */
public final class A_FriendlyNPCStatsBuilder {

    private A_FriendlyNPCStatsBuilder() {
    }

    /**
     * Each attribute is the level times five times its weight (level 7, weight 0.49: 17); health
     * and mana are then full.
     */
    public static void generateStats(NPC n, float vitality, float strength, float dexterity, float intellect, float wisdom) {
        // level * 5 is an int, multiplied by a float weight and rounded: level 7 at 0.49 is 17.15,
        // which becomes 17.
        n.vitality = Math.round(n.level * 5 * vitality);
        n.strength = Math.round(n.level * 5 * strength);
        n.dexterity = Math.round(n.level * 5 * dexterity);
        n.intellect = Math.round(n.level * 5 * intellect);
        n.wisdom = Math.round(n.level * 5 * wisdom);
        // Health and mana come last because their maxima read the vitality and wisdom just set.
        n.actual_Health = Combat_General.giveMaximum_Health(n);
        n.actual_Mana = Combat_General.giveMaximum_Mana(n);
    }
}
