package gamedir;

import org.lwjgl.opengl.Display;

/**
 * Draw calls and the camera. The fastRender* calls draw nothing (there is no OpenGL here); the
 * camera position and the refresh rate are kept for real.
 */
public final class RenderDispatch {

    public static boolean needBuildingRenderInject_Layer0 = false;
    public static boolean needBuildingRenderInject_Layer1 = false;
    /** Display.update() calls so far. */
    public static long realDUcallNum = 0L;

    private RenderDispatch() {
    }

    public static void getAndSetDefaultRefreshRate() {
        // The refresh rate comes from the desktop's display mode.
        Balrum.desktopHz = Display.getDesktopDisplayMode().getFrequency();
    }

    /** Centres the camera on tile (isox, isoy), shifted by (offX, offY) screen pixels. */
    public static void translateToPosition(float offX, float offY, int isox, int isoy) {
        // Tile (3,1) with no offset gives (3-1)*32 = 64 and (3+1)*16 = 64.
        Main_Render.walkerTrans_X = (isox - isoy) * 32 + offX;
        Main_Render.walkerTrans_Y = (isox + isoy) * 16 + offY;
    }

    /** The boot screen moved nothing, so the camera needs no adjustment. */
    public static void afterBootTranslate() {
    }

    /** The stand-in window is never resized. */
    public static void resizeIfNeeded() {
    }

    public static void resizeIfNeededAfterBoot() {
    }

    /**
     * Draws nothing; callers may pass any values.
     */
    public static void fastRenderGUI(float x1, float y1, float x2, float y2, float tx1, float ty1, float tx2, float ty2, float color, float alpha) {
    }

    /**
     * Draws nothing, like fastRenderGUI.
     */
    public static void fastRenderGUIwithColor(float x1, float y1, float x2, float y2, float tx1, float ty1, float tx2, float ty2, float r, float g, float b, float alpha) {
    }
}
