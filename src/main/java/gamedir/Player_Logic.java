package gamedir;

import spells.Slash;

import talverex.GUI_Operations;

/**
 * The player's movement: a click in the world sets a tile to walk to, and he steps toward it one
 * tile every NPC_Logic.STEP_TICKS ticks.
 */
public final class Player_Logic {

    private static int tick = 0;
    /** The tile of an object or NPC clicked out of reach, used when the walk ends; -1: none. */
    private static int useX = -1, useY = -1;

    private Player_Logic() {
    }

    /** Walking ends any work on an object. */
    public static void walkTo(int isox, int isoy) {
        Globals.player.walkToX = isox;
        Globals.player.walkToY = isoy;
        Globals.player.imwalking = true;
        // Interact.endInteractLoop ends the work on an object.
        Interact.endInteractLoop();
    }

    /** The tile to use (GUI_Operations.useInReach) when the walk ends; x -1 forgets it. */
    public static void useAfterWalk(int isox, int isoy) {
        useX = isox;
        useY = isoy;
    }

    /**
     * A click on a creature casts the selected spell at it; false when no spell is selected or it
     * may not be cast now (then the click walks).
     */
    public static boolean castAt(NPC t) {
        Spells s = Globals.player.selectedSpell;
        // When the cast fails, the click walks. A successful cast stops the walk.
        if (s == null || !s.cast(t)) return false;
        Globals.player.imwalking = false;
        return true;
    }

    /** The player's spell of this id, made when he first selects it; null for an unknown id. */
    public static Spells giveSpell(short id) {
        // A spell is created once and then reused from the list.
        for (Spells s : Globals.player.spells) {
            if (s.spellID == id) return s;
        }
        Spells s;
        switch (id) {
            case 14:
                s = new Slash(Globals.player);
                break;
            default:
                return null;
        }
        Globals.player.spells.add(s);
        return s;
    }

    public static void walkEvent60FPS() {
        NPC p = Globals.player;
        // This tick counts only while walking and is separate from NPC_Logic's counter.
        if (p == null || !p.imwalking || ++tick < NPC_Logic.STEP_TICKS) return;
        tick = 0;
        if (NPC_Logic.step(p)) return;
        p.imwalking = false;
        // The use also runs when the walk stopped blocked, not only on arrival.
        if (useX != -1) GUI_Operations.useInReach(useX, useY);
        // Cleared so that a later walk does not use the tile again.
        useX = -1;
    }
}
