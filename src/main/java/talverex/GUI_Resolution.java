package talverex;

import gamedir.Globals;
import gamedir.Main_Render;

/**
 * GUI zoom: above 1200 lines the GUI is zoomed so that it is always 1080 lines high, e.g. 2160
 * gives zoom 2 and a 1920x1080 GUI on a 3840x2160 screen.
 */
public final class GUI_Resolution {

    private GUI_Resolution() {
    }

    /** Sets the zoom from the resolution and the GUI size (horRes, verRes) from both. */
    public static void calculateGUIZoomAndSet() {
        // At 1200 lines or fewer the zoom stays 1; e.g. 1440 gives 1.333 and a 1440x1080 GUI on
        // 1920x1440.
        Main_Render.guiZoomLevel = Globals.verticalreso > 1200 ? Globals.verticalreso / 1080D : 1D;
        // The cast truncates, so a fractional result is rounded down.
        GUI_Variables.horRes = (int) (Globals.horizontalreso / Main_Render.guiZoomLevel);
        GUI_Variables.verRes = (int) (Globals.verticalreso / Main_Render.guiZoomLevel);
    }
}
