package gamedir;

import talverex.TooltipPanel;

/**
 * The tile under the mouse cursor, and the screen-to-tile mapping it rests on.
 */
public final class Hover_in_World {

    public static int isoXunderCursorHover, isoYunderCursorHover;

    private Hover_in_World() {
    }

    /** Maps the cursor to its tile; a creature there shows its name (TooltipPanel). */
    public static void hover() {
        float zoom = zoom();
        // The cursor's offset from the screen centre is divided by the zoom, which gives world
        // pixels around the camera.
        float wx = Main_Render.walkerTrans_X + (Input_Logic.giveMouse_X() - Globals.horizontalreso / 2) / zoom;
        float wy = Main_Render.walkerTrans_Y + (Input_Logic.giveMouse_Y() - Globals.verticalreso / 2) / zoom;
        // The clamps keep a cursor beyond the map edge on the nearest edge tile, so the MAP lookup
        // stays in range.
        isoXunderCursorHover = clamp(isoX(wx, wy), Globals.worldSizeX);
        isoYunderCursorHover = clamp(isoY(wx, wy), Globals.worldSizeY);
        NPC n = Globals.MAP[isoXunderCursorHover][isoYunderCursorHover].NPConTile;
        if (Game_Logic.mouseinWorld && n != null && n != Globals.player) TooltipPanel.calculate((short) -1, Combat_General.giveNPCName(n));
    }

    /**
     * Screen zoom as the renderer applies it: the shader path doubles the zoom beyond 1.
     */
    static float zoom() {
        // On the modern path, a zoomFactor of 1.5 gives 2, and 1 stays 1.
        return Globals.modernSystem ? 2 * Main_Render.zoomFactor - 1 : Main_Render.zoomFactor;
    }

    /**
     * Tile (x, y) is a 64x32 diamond centred on world pixel ((x - y) * 32, (x + y) * 16), so
     * rounding wx/64 + wy/32 and wy/32 - wx/64 picks the diamond a pixel is in.
     */
    static int isoX(float wx, float wy) {
        // World pixel (32, 16) gives round(0.5 + 0.5) = 1 and round(0.5 - 0.5) = 0, which is the
        // centre of tile (1, 0).
        return Math.round(wx / 64f + wy / 32f);
    }

    static int isoY(float wx, float wy) {
        return Math.round(wy / 32f - wx / 64f);
    }

    private static int clamp(int v, int size) {
        return Math.max(0, Math.min(size - 1, v));
    }
}
