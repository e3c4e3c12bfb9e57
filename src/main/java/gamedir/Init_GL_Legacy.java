package gamedir;

import talverex.GUI_Resolution;
import talverex.escapemenu.Save_Load_Config;

import org.lwjgl.LWJGLException;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;

/**
 * Opens the display for the fixed-function pipeline. No OpenGL state is set up (no OpenGL here).
 */
public final class Init_GL_Legacy {

    private Init_GL_Legacy() {
    }

    public static void kepernyoinit() throws LWJGLException {
        openDisplay();
        Globals.modernSystem = false;
    }

    /**
     * Creates the Display in the configured resolution at the desktop refresh rate, then takes the
     * resolution and the GUI zoom from it.
     */
    static void openDisplay() {
        // The mode must be set before Display.create().
        Display.setDisplayMode(new DisplayMode(Save_Load_Config.horizontalreso, Save_Load_Config.verticalreso, Display.getDesktopDisplayMode().getFrequency()));
        Display.create();

        // The size is read back from the Display so that Globals holds the mode in use. The GUI
        // zoom is computed after it, from these values.
        Globals.horizontalreso = Display.getDisplayMode().getWidth();
        Globals.verticalreso = Display.getDisplayMode().getHeight();
        GUI_Resolution.calculateGUIZoomAndSet();
    }
}
