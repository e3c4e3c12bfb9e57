package gamedir;

import layer1.AlchemyTable;
import layer1.AltarForMagic;
import layer1.AltarForMelee;
import layer1.Anvil;
import layer1.Bed_Inn_Dirty;
import layer1.BeeHiveFunctioning;
import layer1.BerryBush_Placeable;
import layer1.Door;
import layer1.Tent;
import layer1.Trap_Pet;

import talverex.inventory.InventoryOperations;
import talverex.inventory.SlotArray;

/**
 * Puts world objects on the map by their id.
 */
public final class Layer1_PlaceObject {

    private Layer1_PlaceObject() {
    }

    /** Neighbour tiles, in the order placeFromInventory tries them. */
    private static final int[][] AROUND = {{1, 0}, {0, 1}, {-1, 0}, {0, -1}, {1, 1}, {-1, 1}, {1, -1}, {-1, -1}};

    /**
     * Replaces the object on the tile with the object of that id: the world objects with a class of
     * their own, else a plain object whose sprite is the id (as the grown berry bushes 241-246,
     * 527-529, 805-809, the camp fires 286-288, 505). An object's own collision goes onto the
     * tile. The flag is true when the map is read (the object is there already), false when it is
     * put down in play (a tent fades in).
     */
    public static void placeLayer1fromID(short id, int isox, int isoy, boolean flag) {
        Layer1 o;
        switch (id) {
            case 291: case 292: o = new Bed_Inn_Dirty(isox, isoy, id); break;
            case 300: case 301: o = new AlchemyTable(isox, isoy, id, id == 301); break;
            case 302: case 303: o = new Anvil(isox, isoy, id, id == 303); break;
            case 304: o = new AltarForMelee(isox, isoy, id); break;
            case 305: o = new AltarForMagic(isox, isoy, id); break;
            case 306: o = new BeeHiveFunctioning(isox, isoy, id); break;
            case 307: case 308: case 309: case 310: o = new BerryBush_Placeable(isox, isoy, id, (short) (id - 307)); break;
            case 595: o = new Trap_Pet(isox, isoy, id); o.tooltip = 86; break;
            case 530: o = new Door(isox, isoy, id); break;
            // a big stone opened by its riddle (Lockpicking_password) holds what it gives
            case 202: o = new Layer1(isox, isoy, id, (byte) 0, true, false, true); o.container = new SlotArray(4, 4, null); break;
            case 1242: o = new Tent(isox, isoy, id, flag, 0); break;
            default: o = new Layer1(isox, isoy, id, (byte) 0, true, false, true); break;
        }
        // ID is set after construction, so it overrides anything a constructor set.
        o.ID = id;
        // This replaces any object already on the tile. A collision of 0 leaves the tile's
        // collision unchanged.
        Globals.MAP[isox][isoy].layer1obj = o;
        if (o.collision != 0) Globals.MAP[isox][isoy].collisiononTile = o.collision;
    }

    /**
     * Puts the object of an item (the pet trap 595, the rolled tent 1242) on the first free tile
     * around the player and takes the item; false when it is no such item or no tile is free.
     */
    public static boolean placeFromInventory(short itemID) {
        // Only the pet trap and the tent can be put down this way.
        if (itemID != 595 && itemID != 1242) return false;
        // The straight neighbours are tried before the diagonal ones.
        for (int[] d : AROUND) {
            int x = Globals.player.isoX_Realtime + d[0], y = Globals.player.isoY_Realtime + d[1];
            if (x >= 0 && y >= 0 && x < Globals.worldSizeX && y < Globals.worldSizeY && Globals.MAP[x][y].layer1obj == null
                    && Globals.MAP[x][y].collisiononTile == 0 && Globals.MAP[x][y].NPConTile == null) {
                // The item is taken only once a free tile is found. The false flag makes a tent
                // fade in.
                InventoryOperations.remove(itemID, 1);
                placeLayer1fromID(itemID, x, y, false);
                return true;
            }
        }
        return false;
    }
}
