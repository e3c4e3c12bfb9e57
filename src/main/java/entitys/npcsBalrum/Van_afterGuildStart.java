package entitys.npcsBalrum;

import gamedir.NPC;

/**
 * Van (NPC 147) as he stands after the player chose a guild.
 */
public class Van_afterGuildStart extends NPC {

    public Van_afterGuildStart(int isox, int isoy) {
        // Same NPC id 147 as Van, under a different class.
        super(isox, isoy, 147, -1);
    }
}
