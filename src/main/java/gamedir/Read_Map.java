package gamedir;

import briravio.FilePathHandlerOWL;

import java.io.IOException;

import org.jdom2.Element;
import org.jdom2.JDOMException;

/**
 * Reads a map (files/maps/<id>.xml: its width and height in tiles) into Globals.MAP.
 */
public final class Read_Map {

    private Read_Map() {
    }

    /**
     * The flag is false at boot; nothing in the reading depends on it yet.
     */
    public static void read(int mapID, boolean flag) {
        try {
            Element root = Globals.sax_builder.build(FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.maps, mapID + ".xml")).getRootElement();
            Globals.worldSizeX = root.getAttribute("width").getIntValue();
            Globals.worldSizeY = root.getAttribute("height").getIntValue();
        } catch (JDOMException | IOException ex) {
            System.err.println("Map " + mapID + " unreadable: " + ex.getMessage());
            return;
        }
        Globals.MAP = new Tile[Globals.worldSizeX][Globals.worldSizeY];
        for (int x = 0; x < Globals.worldSizeX; x++) {
            for (int y = 0; y < Globals.worldSizeY; y++) {
                Globals.MAP[x][y] = new Tile();
            }
        }
        Globals.activeMAP = mapID;
    }
}
