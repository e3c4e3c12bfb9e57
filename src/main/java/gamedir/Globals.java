package gamedir;

import briravio.FilePathHandlerOWL;

import java.io.File;

import org.jdom2.input.SAXBuilder;

public final class Globals {

    private Globals() {
    }

    /** The one XML reader of the game's data files. */
    public static final SAXBuilder sax_builder = new SAXBuilder();

    /** The tiles of the active map, [x][y]; worldSizeX by worldSizeY. */
    public static Tile[][] MAP;
    public static int worldSizeX, worldSizeY;
    public static int activeMAP = 0;

    public static NPC player;
    /** Master of buffs that no NPC casts. */
    public static NPC dummyinGlobals;

    /** Display size in pixels, set by the display init. */
    public static int horizontalreso, verticalreso;
    public static boolean modernSystem = false;
    public static boolean lowQualityTextures = false;
    public static boolean editorON = false;

    /** Save folder id of the continue save, -1 when there is none. */
    public static int continueFolderID_inGlobals = -1;
    public static final SaveFileNames saveFileNames = new SaveFileNames();

    public static boolean kickstarter_Animaltamer = false;
    public static int selectedNewGamePet = -1;

    /** The name the player gave his character. */
    public static String playerName = "";
    /** The map a new game starts on, and the player's tile there. */
    public static final int NEW_GAME_MAP = 0, NEW_GAME_X = 20, NEW_GAME_Y = 20;

    /**
     * The save folders under saves/ are named by their id; the newest one is the continue save.
     */
    public static final class SaveFileNames {
        private SaveFileNames() {
        }

        public void loadFile() {
            // Reset first, so a missing folder or a folder with no numeric subfolders leaves -1.
            continueFolderID_inGlobals = -1;
            long newest = Long.MIN_VALUE;
            File[] dirs = new File(FilePathHandlerOWL.saves).listFiles();
            // listFiles() returns null when the path is not a readable directory.
            if (dirs == null) return;
            for (File d : dirs) {
                // Only folders with all-digit names count. The strict > keeps the first folder
                // found when two have the same time.
                if (d.isDirectory() && d.getName().matches("\\d+") && d.lastModified() > newest) {
                    newest = d.lastModified();
                    continueFolderID_inGlobals = Integer.parseInt(d.getName());
                }
            }
        }
    }

    /**
     * Puts the player in the middle of the map just read. No sentries stand on the main-menu map,
     * so the flag changes nothing.
     */
    public static void ariseThePlayer_andSentryesMainMenu(boolean again) {
        player = new NPC(worldSizeX / 2, worldSizeY / 2, 777, -1);
        // MAP must already hold the map just read, and its middle tile must exist.
        MAP[player.isoX_Realtime][player.isoY_Realtime].NPConTile = player;
        // The dummy is not put on any tile, so it never blocks the tile at 0,0.
        dummyinGlobals = new NPC(0, 0, -1, -1);
    }

    /**
     * A fresh player, with no pet, on this tile of the map just read.
     */
    public static void arisePlayer(int isox, int isoy) {
        player = new NPC(isox, isoy, 777, -1);
        MAP[isox][isoy].NPConTile = player;
        // A new game drops any pet left from the previous game.
        Pet_Logic.pet = null;
    }

    /** No per-game random tables exist. */
    public static void initRandoms() {
    }
}
