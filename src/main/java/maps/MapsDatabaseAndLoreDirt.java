/*
 * Loads the map list from maps.xml into maps_2, indexed by map id, and answers questions about the
 * active map from it, so build() must run before isItBalrumMap or isItBalrumDungeonMap. It also
 * keeps a list of map notes and the state of a wiping game on a lore scroll.
 * newRandomDirtOnLorePaper scatters 40 spots, cleanDirtOnLorePaper fades those near the cursor,
 * and isItCleanEnough, slowlyCleanAllDirtOnLorePaper and isItCompletelyClean finish it. The dirt
 * arrays are one shared static set holding a single scroll's state.
 */
package maps;

import briravio.FilePathHandlerOWL;
import briravio.Veletlen;

import gamedir.Globals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jdom2.Element;
import org.jdom2.JDOMException;

/**
 * Names and types of the maps (files/xml/maps.xml), the developer's map notes, and the dirt that
 * the player wipes off a lore scroll.
 */
public final class MapsDatabaseAndLoreDirt {

    public enum MAPTYPE { GRASSLAND, DESERT, ROCKCAVE, MUDCAVE, INSIDE_BUILDING, MAINMENU_CUTSCENE }

    /**
     * These defaults are what a map id absent from the file keeps: empty name and land, and
     * GRASSLAND.
     */
    public static final class MapData {
        public String name = "";
        public MAPTYPE mapType = MAPTYPE.GRASSLAND;
        public String land = ""; //"balrum", "balrumdungeon" or none
    }

    /** A note on a map; notes of the same place and text are equal. */
    public static final class MapNote {
        public final int mapID, isox, isoy;
        public final String text;

        public MapNote(int mapID, int isox, int isoy, String text) {
            this.mapID = mapID;
            this.isox = isox;
            this.isoy = isoy;
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof MapNote)) return false;
            MapNote n = (MapNote) o;
            // Field-by-field equality, so two notes added separately on one tile with one text
            // count as the same note.
            return mapID == n.mapID && isox == n.isox && isoy == n.isoy && text.equals(n.text);
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, so equal notes act as one set or
            // map key.
            return Objects.hash(mapID, isox, isoy, text);
        }
    }

    /** Indexed by map id; ids missing from the file get a nameless grassland. */
    public static MapData[] maps_2 = new MapData[0];
    /**
     * Filled by injectMapNote_Developer, which adds without checking, so equal notes can stand in
     * the list twice.
     */
    public static ArrayList<MapNote> mapNotes = new ArrayList<>();

    /** Dirt spots: place as a fraction of the paper, and alpha (0 = wiped off). */
    public static final int DIRT_DB = 40;
    public static float[] dirtX = new float[DIRT_DB];
    public static float[] dirtY = new float[DIRT_DB];
    public static float[] dirtAlpha = new float[DIRT_DB];
    private static final int WIPE_RADIUS = 24;

    private MapsDatabaseAndLoreDirt() {
    }

    public static void build() {
        try {
            List<Element> list = Globals.sax_builder.build(FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.xmls, "maps.xml")).getRootElement().getChildren("map");
            int db = 0;
            // The first pass sizes the array to the highest id plus one: ids 0 and 3 give length
            // 4, and slots 1 and 2 stay default entries.
            for (Element e : list) db = Math.max(db, Integer.parseInt(e.getAttributeValue("id")) + 1);
            maps_2 = new MapData[db];
            for (int i = 0; i < db; i++) maps_2[i] = new MapData();
            for (Element e : list) {
                MapData m = maps_2[Integer.parseInt(e.getAttributeValue("id"))];
                m.name = e.getAttributeValue("name", "");
                // valueOf needs the exact enum name; any other value throws
                // IllegalArgumentException, which the catch below does not take.
                m.mapType = MAPTYPE.valueOf(e.getAttributeValue("type"));
                m.land = e.getAttributeValue("land", "");
            }
        } catch (IOException | JDOMException ex) {
            // On a read or parse error maps_2 keeps its previous array, which is the empty one
            // before the first build.
            System.err.println("maps.xml: " + ex.getMessage());
        }
    }

    public static boolean isThisMapID_the_ActualMAP(int mapID) {
        return Globals.activeMAP == mapID;
    }

    public static boolean isItBalrumMap() {
        return maps_2[Globals.activeMAP].land.equals("balrum");
    }

    public static boolean isItBalrumDungeonMap() {
        return maps_2[Globals.activeMAP].land.equals("balrumdungeon");
    }

    public static void injectMapNote_Developer(int mapID, int isox, int isoy, String text) {
        mapNotes.add(new MapNote(mapID, isox, isoy, text));
    }

    public static void newRandomDirtOnLorePaper() {
        for (int i = 0; i < DIRT_DB; i++) {
            dirtX[i] = Veletlen.fast_random(1000) / 1000f;
            dirtY[i] = Veletlen.fast_random(1000) / 1000f;
            dirtAlpha[i] = 1f;
        }
    }

    /**
     * Spots within WIPE_RADIUS pixels of the cursor fade by a tenth.
     */
    public static void cleanDirtOnLorePaper(int mouseX, int mouseY, int stx, int sty, int wd, int ht) {
        for (int i = 0; i < DIRT_DB; i++) {
            // The spot's place in pixels: with stx 100, wd 400 and dirtX 0.5 it is 300. A cursor
            // at x 310 on the same y gives 10*10 = 100, within 24*24 = 576, so that spot fades.
            float dx = stx + dirtX[i] * wd - mouseX;
            float dy = sty + dirtY[i] * ht - mouseY;
            if (dx * dx + dy * dy <= WIPE_RADIUS * WIPE_RADIUS) {
                dirtAlpha[i] = Math.max(0f, dirtAlpha[i] - 0.1f);
            }
        }
    }

    /**
     * True once three quarters of the spots are wiped off.
     */
    public static boolean isItCleanEnough() {
        int tiszta = 0;
        for (int i = 0; i < DIRT_DB; i++) if (dirtAlpha[i] == 0f) tiszta++;
        // With 40 spots this needs 30 of them at exactly zero: 30*4 = 120 >= 40*3.
        return tiszta * 4 >= DIRT_DB * 3;
    }

    public static void slowlyCleanAllDirtOnLorePaper() {
        for (int i = 0; i < DIRT_DB; i++) dirtAlpha[i] = Math.max(0f, dirtAlpha[i] - 0.05f);
    }

    public static boolean isItCompletelyClean() {
        for (int i = 0; i < DIRT_DB; i++) if (dirtAlpha[i] > 0f) return false;
        return true;
    }
}
