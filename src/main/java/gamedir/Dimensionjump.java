package gamedir;

/**
 * The tiles the screen shows, from the camera (Main_Render.walkerTrans_X/Y).
 */
public final class Dimensionjump {

    /** Tile at the screen centre. */
    public static int dimX, dimY;
    /** Tiles within the screen corners, clamped to the map. */
    public static int startX, startY, endX, endY;

    private Dimensionjump() {
    }

    public static void screenCorners() {
        dimX = Hover_in_World.isoX(Main_Render.walkerTrans_X, Main_Render.walkerTrans_Y);
        dimY = Hover_in_World.isoY(Main_Render.walkerTrans_X, Main_Render.walkerTrans_Y);
        // A corner half a screen off lies w/128 + h/64 tiles off along each iso axis.
        int r = (int) Math.ceil((Globals.horizontalreso / 128f + Globals.verticalreso / 64f) / Hover_in_World.zoom()) + 1;
        // At 1280x720 and zoom 1, r = ceil(10 + 11.25) + 1 = 23 tiles. The clamps keep the loop
        // bounds inside MAP. With the camera far off the map, start can pass end, and the loops in
        // Lists then run zero times.
        startX = Math.max(0, dimX - r);
        startY = Math.max(0, dimY - r);
        endX = Math.min(Globals.worldSizeX - 1, dimX + r);
        endY = Math.min(Globals.worldSizeY - 1, dimY + r);
    }
}
