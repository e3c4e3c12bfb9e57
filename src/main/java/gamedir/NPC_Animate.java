package gamedir;

/**
 * Attack animations. They draw nothing here, but take their frames: a swing lasts 8 logic frames
 * (4 with the faster combat animation).
 */
public final class NPC_Animate {

    private NPC_Animate() {
    }

    /** One frame of npc's swing; true (and the swing reset) when it is over. */
    public static boolean meleeAttackAnimate(NPC npc) {
        // Pre-increment: with 8, calls 1 to 7 return false, and the 8th resets the frame to 0 and
        // returns true.
        if (++npc.animFrame < (Balrum.fasterCombatAnimate ? 4 : 8)) return false;
        npc.animFrame = 0;
        return true;
    }
}
