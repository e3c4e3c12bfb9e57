package gamedir;

import briravio.FilePathHandlerOWL;

import entitys.Entity_ENUMS;
import entitys.NPC_IDs;

import talverex.Lockpicking_password;
import talverex.inventory.SlotArray;

import java.io.IOException;

import org.jdom2.Element;
import org.jdom2.JDOMException;

import spells.mobspells.SimplePhysicalWeaponAttackMob;

/**
 * Reads a map (files/maps/<id>.xml) into Globals.MAP. The root gives the width and height in
 * tiles and the ground id of every tile; tile children give a tile its own ground and collision,
 * obj children put world objects by their layer-1 id (Layer1_PlaceObject), with money and item
 * children lying in them and a lock (lock, or password and passwordType), and npc children place
 * creatures: the NPC of its own class for its id (NPC_IDs), else a plain one (level, health and
 * agroRange optional, 1, 100 and 0; hostile ones have the player for enemy and a weapon swing).
 */
public final class Read_Map {

    private Read_Map() {
    }

    /**
     * The flag is false at boot; nothing in the reading depends on it.
     */
    public static void read(int mapID, boolean flag) {
        Element root;
        try {
            // A file that cannot be read or parsed returns before Globals.MAP is replaced.
            root = Globals.sax_builder.build(FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.maps, mapID + ".xml")).getRootElement();
            Globals.worldSizeX = root.getAttribute("width").getIntValue();
            Globals.worldSizeY = root.getAttribute("height").getIntValue();
        } catch (JDOMException | IOException ex) {
            System.err.println("Map " + mapID + " unreadable: " + ex.getMessage());
            return;
        }
        // Every tile gets the root ground before the tile children override it.
        Globals.MAP = new Tile[Globals.worldSizeX][Globals.worldSizeY];
        short ground = (short) Integer.parseInt(root.getAttributeValue("ground", "0"));
        for (int x = 0; x < Globals.worldSizeX; x++) {
            for (int y = 0; y < Globals.worldSizeY; y++) {
                Globals.MAP[x][y] = new Tile();
                Globals.MAP[x][y].layer0 = ground;
            }
        }
        Globals.activeMAP = mapID;
        Interact.endInteractLoop();
        // The tile under the cursor is read before the next tick maps it again: keep it in the map.
        Hover_in_World.hover();
        for (Element e : root.getChildren("tile")) {
            Tile t = Globals.MAP[num(e, "x")][num(e, "y")];
            // A tile child without ground keeps the root's ground.
            t.layer0 = (short) Integer.parseInt(e.getAttributeValue("ground", String.valueOf(ground)));
            t.collisiononTile = (byte) Integer.parseInt(e.getAttributeValue("collision", "0"));
        }
        for (Element e : root.getChildren("obj")) {
            int x = num(e, "x"), y = num(e, "y");
            // Reads back the object just placed; money, lock and items go onto it.
            Layer1_PlaceObject.placeLayer1fromID((short) num(e, "id"), x, y, true);
            Layer1 o = Globals.MAP[x][y].layer1obj;
            o.money = Integer.parseInt(e.getAttributeValue("money", "0"));
            // A lock: the combination's steps (L left, R right), or a password of a type.
            String lock = e.getAttributeValue("lock");
            if (lock != null) {
                o.combination = new boolean[lock.length()];
                // "LRL" gives {true, false, true}.
                for (int i = 0; i < lock.length(); i++) o.combination[i] = lock.charAt(i) == 'L';
            }
            o.password = e.getAttributeValue("password");
            if (e.getAttribute("passwordType") != null) o.passwordType = Lockpicking_password.TYPE.valueOf(e.getAttributeValue("passwordType"));
            if (!e.getChildren("item").isEmpty()) {
                // A 4x4 container is made only when the obj has item children.
                o.container = new SlotArray(4, 4, null);
                for (Element i : e.getChildren("item")) {
                    // db is the count: db="3" puts the id in three times.
                    for (int n = num(i, "db"); n > 0; n--) o.container.put((short) num(i, "id"));
                }
            }
        }
        for (Element e : root.getChildren("npc")) {
            // An NPC from NPC_IDs takes only its tile; the level, health and hostile attributes
            // are not applied to it.
            NPC n = NPC_IDs.create(num(e, "id"), num(e, "x"), num(e, "y"));
            if (n != null) {
                Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile = n;
                continue;
            }
            n = new NPC(num(e, "x"), num(e, "y"), num(e, "id"), num(e, "sprite"));
            n.level = Integer.parseInt(e.getAttributeValue("level", "1"));
            n.baseHealth = n.actual_Health = Integer.parseInt(e.getAttributeValue("health", "100"));
            n.agroRange = Integer.parseInt(e.getAttributeValue("agroRange", "0"));
            // Boolean.parseBoolean gives false for a missing hostile attribute.
            if (Boolean.parseBoolean(e.getAttributeValue("hostile"))) {
                n.enemyLists.add(Entity_ENUMS.ENTITY_ALIGNMENT.PLAYER);
                n.entityType = Entity_ENUMS.ENTITY_ALIGNMENT.HOSTILE_MOB;
                n.spells.add(new SimplePhysicalWeaponAttackMob(n, 1, 3));
            }
            Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile = n;
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when the attribute is missing.
     */
    private static int num(Element e, String attribute) {
        return Integer.parseInt(e.getAttributeValue(attribute));
    }
}
