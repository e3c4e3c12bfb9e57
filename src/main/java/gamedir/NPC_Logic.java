package gamedir;

import buffs.Sleeping;

import layer1.Door;

import owl_var_objects.NPC_taksToDo;

/**
 * The NPCs' movement: a walking NPC on screen steps toward its tile (NPC.walkToX, walkToY) one
 * tile every STEP_TICKS ticks; its day's tasks (NPC.toDoList) set where it walks.
 */
public final class NPC_Logic {

    /** Ticks of walkEvent60FPS per step (30 a second). */
    public static final int STEP_TICKS = 6;
    private static int tick = 0;

    private NPC_Logic() {
    }

    /** An NPC out of a fight goes on with its day's task (toDo) before it steps. */
    public static void walkEvent60FPS() {
        // Only every STEP_TICKS-th call does anything. The counter is shared, so all NPCs step on
        // the same tick.
        if (++tick < STEP_TICKS) return;
        tick = 0;
        for (int i = 0; i < Lists.npcArraySize; i++) {
            NPC n = Lists.activeNPCsArray[i];
            // Removed NPCs leave null holes in the array.
            if (n == null) continue;
            if (n.target == null && !n.toDoList.isEmpty()) toDo(n);
            // A step that fails (arrived or blocked) ends the walk.
            if (n.imwalking && !step(n)) n.imwalking = false;
        }
    }

    /**
     * The task at toDoIndex waits for its day period; once done, the next task of the list (after
     * the last, the first) waits for its own.
     */
    private static void toDo(NPC n) {
        NPC_taksToDo t = n.toDoList.get(n.toDoIndex);
        // The index wraps: with 3 tasks, index 2 goes back to 0. A task outside its day period
        // holds the NPC on it.
        if (t.dayPeriod == NPC_taksToDo.DAYPERIOD.now() && doTask(n, t)) n.toDoIndex = (n.toDoIndex + 1) % n.toDoList.size();
    }

    /**
     * True when the task is done: a complex task when its inner steps are done in order (the step
     * under way is toDoInnerIndex), a door closed once no one stands on its tile, a walk on its
     * tile; sleeping starts on its tile and lasts until the NPC walks again.
     */
    private static boolean doTask(NPC n, NPC_taksToDo t) {
        switch (t.type) {
            case COMPLEX_WALKHOME_AND_INTERACT_AND_DOORCLOSE:
                for (; n.toDoInnerIndex < t.inner_List.size(); n.toDoInnerIndex++) {
                    if (!doTask(n, t.inner_List.get(n.toDoInnerIndex))) return false;
                }
                n.toDoInnerIndex = 0;
                return true;
            case CLOSEDOOR:
                // The door stays open while anyone stands on its tile.
                if (Globals.MAP[t.isox][t.isoy].NPConTile != null) return false;
                if (Globals.MAP[t.isox][t.isoy].layer1obj instanceof Door) ((Door) Globals.MAP[t.isox][t.isoy].layer1obj).setOpen(false);
                return true;
            default:
                // Leaving the spot wakes the NPC. The task reports false until the NPC stands on
                // the tile.
                if (n.isoX_Realtime != t.isox || n.isoY_Realtime != t.isoy) {
                    n.removeThisTypeBuff(Combat_General.BuffType.SLEEPING);
                    n.walkToX = t.isox;
                    n.walkToY = t.isoy;
                    n.imwalking = true;
                    return false;
                }
                // Sleeping is added only when it is missing, so arriving on each tick does not add
                // it again.
                if (t.type == NPC_taksToDo.TYPE.SLEEP_OR_SIT && !n.isThisTypeBuffOnMe(Combat_General.BuffType.SLEEPING)) n.addDebuff_or_Buff(new Sleeping(n, n));
                return true;
        }
    }

    /** Money an event (not a trade) gives the active NPC of this NPC_ID. */
    public static void giveMoneyToNPC_fromSpecGameEvent_NotTRADE(int npcID, int amount) {
        for (int i = 0; i < Lists.npcArraySize; i++) {
            NPC n = Lists.activeNPCsArray[i];
            if (n != null && n.NPC_ID == npcID) {
                n.handleMoney(amount);
                // Only the first matching NPC is paid; with none active, the money is lost.
                return;
            }
        }
    }

    /**
     * One step toward the walker's tile: straight at it, else along one axis, onto a free tile (in
     * the map, no collision, no one on it); a walker that can open doors opens a closed one in its
     * way. An NPC other than the player that steps onto an object's tile calls its eventAction().
     * False when it has arrived or cannot step.
     */
    public static boolean step(NPC n) {
        int dx = Integer.signum(n.walkToX - n.isoX_Realtime), dy = Integer.signum(n.walkToY - n.isoY_Realtime);
        // Tried in order: diagonal, then x alone, then y alone. From (2,3) to (5,3), dx=1 and
        // dy=0, so the zero move is skipped.
        int[][] tries = {{dx, dy}, {dx, 0}, {0, dy}};
        for (int[] d : tries) {
            int x = n.isoX_Realtime + d[0], y = n.isoY_Realtime + d[1];
            if ((d[0] == 0 && d[1] == 0) || x < 0 || y < 0 || x >= Globals.worldSizeX || y >= Globals.worldSizeY) continue;
            // The door is opened before the free-tile check, even when the step then fails.
            if (n.canOpenDoors && Globals.MAP[x][y].layer1obj instanceof Door && !Globals.MAP[x][y].layer1obj.open) ((Door) Globals.MAP[x][y].layer1obj).setOpen(true);
            if (Globals.MAP[x][y].collisiononTile == 0 && Globals.MAP[x][y].NPConTile == null) {
                // The old tile is cleared before the new one is taken; pre_iso keeps the tile the
                // step started on.
                Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile = null;
                n.pre_isoX = n.isoX_Realtime;
                n.pre_isoY = n.isoY_Realtime;
                n.isoX_Realtime = x;
                n.isoY_Realtime = y;
                Globals.MAP[x][y].NPConTile = n;
                // The player never triggers eventAction by walking.
                if (n != Globals.player && Globals.MAP[x][y].layer1obj != null) Globals.MAP[x][y].layer1obj.eventAction();
                return true;
            }
        }
        return false;
    }

    /** The creature shows this sprite until reset_TransformationSprite. */
    public static void setTransformationSprite(NPC n, int sprite) {
        n.SPRITES_ID = sprite;
    }

    public static void reset_TransformationSprite(NPC n) {
        n.SPRITES_ID = n.SPRITES_ID_ORIGINAL;
    }

    /** A dead creature leaves its tile and the list of creatures on screen. */
    public static void removeFromWorld(NPC n) {
        // The tile is cleared only when it still points to this creature.
        if (Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile == n) Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile = null;
        n.imwalking = false;
        for (int i = 0; i < Lists.npcArraySize; i++) {
            if (Lists.activeNPCsArray[i] == n) Lists.activeNPCsArray[i] = null;
        }
    }

    /** Tiles beyond which a creature gives up its fight. */
    public static final int FORGET = 12;

    /**
     * A creature's turn in a fight. A non-neutral one that counts the player among its enemies
     * turns on him within agroRange tiles. A creature with a target forgets it when it is dead or
     * more than FORGET tiles away; else it walks up to it and swings the first of its spells
     * that may be cast.
     */
    public static void fight(NPC n) {
        NPC p = Globals.player;
        if (n.target == null && !n.neutral && n.isItMyEnemy(p.entityType) && !p.dead && distance(n, p) <= n.agroRange) n.target = p;
        if (n.target == null) return;
        // Forgetting a target also clears threat.
        if (n.target.dead || distance(n, n.target) > FORGET) {
            n.target = null;
            n.threat = 0;
            return;
        }
        // Chebyshev distance, so a diagonal neighbour counts as within reach.
        if (distance(n, n.target) > 1) {
            n.walkToX = n.target.isoX_Realtime;
            n.walkToY = n.target.isoY_Realtime;
            n.imwalking = true;
            return;
        }
        n.imwalking = false;
        // The order of the spells list sets the priority; only one spell is cast per call.
        for (Spells s : n.spells) {
            if (s.cast(n.target)) return;
        }
    }

    public static int distance(NPC a, NPC b) {
        // From (0,0) to (3,1) this gives 3.
        return Math.max(Math.abs(a.isoX_Realtime - b.isoX_Realtime), Math.abs(a.isoY_Realtime - b.isoY_Realtime));
    }
}
