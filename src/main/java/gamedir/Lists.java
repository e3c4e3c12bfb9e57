package gamedir;

import java.util.ArrayList;
import java.util.List;

/**
 * The NPCs on screen, which the logic and the sounds walk through; deleted ones leave a null.
 */
public final class Lists {

    public static NPC[] activeNPCsArray = new NPC[0];
    public static int npcArraySize = 0;

    private Lists() {
    }

    /**
     * Collects the NPCs within the screen corners, the player left out.
     */
    public static void findActiveThings() {
        Dimensionjump.screencornders();
        List<NPC> found = new ArrayList<>();
        for (int x = Dimensionjump.startX; x <= Dimensionjump.endX; x++) {
            for (int y = Dimensionjump.startY; y <= Dimensionjump.endY; y++) {
                NPC n = Globals.MAP[x][y].NPConTile;
                if (n != null && n != Globals.player) found.add(n);
            }
        }
        activeNPCsArray = found.toArray(new NPC[0]);
        npcArraySize = activeNPCsArray.length;
    }

    /**
     * Takes every active NPC with this NPC_ID (not list index) off the list and off its tile.
     */
    public static void deleteNPCFromList_andWorld_NPCIDnotSorszam_outOfNPCLogic(int npcID) {
        for (int i = 0; i < npcArraySize; i++) {
            NPC n = activeNPCsArray[i];
            if (n != null && n.NPC_ID == npcID) {
                if (Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile == n) {
                    Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile = null;
                }
                activeNPCsArray[i] = null;
            }
        }
    }
}
