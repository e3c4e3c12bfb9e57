package gamedir;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GuildChoise;
import talverex.Hzunder60;
import talverex.LevelUpPanel;
import talverex.Lockpicking;
import talverex.Lockpicking_password;
import talverex.LorePanel;
import talverex.Main_InfoPanel;
import talverex.Main_Menu;
import talverex.TalkingPanel;
import talverex.TooltipPanel;
import talverex.inventory.Sort;
import talverex.objects.GUI;
import talverex.vendor.Vendor_Panel;

/**
 * The frame's renderer. Nothing is drawn (there is no OpenGL here), but each frame still calls
 * render() of every active GUI panel, back to front, and keeps the camera, zoom and timing values
 * that the logic reads.
 */
public final class Main_Render {

    public static float sleepOrWorldLoadBlackAlpha = 0f;
    /** Camera: screen position of the point at the centre of the screen, (isox - isoy) * 32, (isox + isoy) * 16. */
    public static float walkerTrans_X, walkerTrans_Y;
    public static float zoomFactor = 1f;
    /** GUI zoom, set by GUI_Resolution from the resolution; 1 means none. */
    public static double guiZoomLevel = 1D;
    /** Render time in microseconds, summed over rendererCalled frames (starts at 1, it is a divisor). */
    public static long sumRenderingPerformance = 0L;
    public static long rendererCalled = 1L;

    private Main_Render() {
    }

    public static boolean doWeNeedGUI_Zoom() {
        // Any level other than exactly 1 counts as zoomed.
        return guiZoomLevel != 1D;
    }

    public static double getGUI_ZoomLevel() {
        return guiZoomLevel;
    }

    public static void mrender_Modern() {
        frame();
    }

    public static void mrender_Modern_withGUI_Zoom() {
        frame();
    }

    public static void mrender_Legacy() {
        frame();
    }

    public static void renderLoreDirt(int stx, int sty) {
    }

    /**
     * One frame: every active panel from back to front, then the tooltip, then the timing sums.
     * mrender_Modern, mrender_Modern_withGUI_Zoom and mrender_Legacy all run this same frame.
     */
    private static void frame() {
        long start = System.nanoTime();

        // Index 0 of GUI_Logic.all is the topmost panel, so the list is drawn from its end.
        for (int i = GUI_Logic.all.size() - 1; i >= 0; i--) {
            GUI l = GUI_Logic.all.get(i);
            // A panel is drawn only when it is active and activeWhenOtherPanelOpen also allows its
            // id.
            if (l.active && GUI_Operations.activeWhenOtherPanelOpen(l.id)) {
                renderPanel(l.id);
            }
        }
        // The tooltip goes after every panel, so it lies on top of them all.
        TooltipPanel.render();

        // Nanoseconds over 1000 give microseconds: a frame of 2,500,000 ns adds 2500.
        sumRenderingPerformance += (System.nanoTime() - start) / 1000L;
        rendererCalled++;
    }

    /**
     * An id without a case draws nothing.
     */
    private static void renderPanel(short id) {
        switch (id) {
            case 9: TalkingPanel.render(); break;
            case 19: LorePanel.render(); break;
            case 21: Vendor_Panel.render(); break;
            case 29: Lockpicking.render(); break;
            case 31: Sort.render(); break;
            case 38: Lockpicking_password.render(); break;
            case 39: Main_Menu.render(); break;
            case 52: Main_InfoPanel.render(); break;
            case 65: LevelUpPanel.render(); break;
            case 100: GuildChoise.render(); break;
            case 105: Hzunder60.render(); break;
            default: break;
        }
    }
}
