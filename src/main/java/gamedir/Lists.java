package gamedir;

import java.util.ArrayList;
import java.util.List;

/**
 * The NPCs and world objects on screen, which the logic and the sounds walk through; deleted
 * NPCs leave a null.
 */
public final class Lists {

    public static NPC[] activeNPCsArray = new NPC[0];
    public static int npcArraySize = 0;
    /** The world objects on screen, which Game_Logic updates. */
    public static Layer1[] activeLayer1Array = new Layer1[0];
    public static int layer1ArraySize = 0;

    private Lists() {
    }

    /**
     * Collects the NPCs within the screen corners, the player left out.
     */
    public static void findActiveThings() {
        // The screen corners must be current before the loops read them.
        Dimensionjump.screenCorners();
        List<NPC> found = new ArrayList<>();
        List<Layer1> objects = new ArrayList<>();
        // Both bounds are inclusive, so endX and endY are scanned too.
        for (int x = Dimensionjump.startX; x <= Dimensionjump.endX; x++) {
            for (int y = Dimensionjump.startY; y <= Dimensionjump.endY; y++) {
                NPC n = Globals.MAP[x][y].NPConTile;
                if (n != null && n != Globals.player) found.add(n);
                if (Globals.MAP[x][y].layer1obj != null) objects.add(Globals.MAP[x][y].layer1obj);
            }
        }
        // The arrays are rebuilt on every tick, so the nulls left by deletion are gone on the next
        // rebuild.
        activeNPCsArray = found.toArray(new NPC[0]);
        npcArraySize = activeNPCsArray.length;
        activeLayer1Array = objects.toArray(new Layer1[0]);
        layer1ArraySize = activeLayer1Array.length;
    }

    /**
     * Takes every active NPC with this NPC_ID (not list index) off the list and off its tile.
     */
    public static void deleteNPCFromList_andWorld_NPCIDnotSorszam_outOfNPCLogic(int npcID) {
        for (int i = 0; i < npcArraySize; i++) {
            NPC n = activeNPCsArray[i];
            if (n != null && n.NPC_ID == npcID) {
                // The tile is cleared only if it still holds this NPC, so another NPC standing
                // there stays.
                if (Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile == n) {
                    Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile = null;
                }
                // The slot is nulled and npcArraySize is kept, so every loop over the array must
                // skip null. Every NPC with the id is removed, not only the first.
                activeNPCsArray[i] = null;
            }
        }
    }
}
