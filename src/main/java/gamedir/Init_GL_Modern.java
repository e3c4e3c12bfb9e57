package gamedir;

import org.lwjgl.LWJGLException;

/**
 * Opens the display for the shader pipeline. No shader or framebuffer is built (no OpenGL here).
 */
public final class Init_GL_Modern {

    private Init_GL_Modern() {
    }

    public static void kepernyoinit() throws LWJGLException {
        Init_GL_Legacy.openDisplay();
        // Set after the display opens. Hover_in_World.zoom() reads this flag to pick the shader
        // path's zoom.
        Globals.modernSystem = true;
    }

    /**
     * Empty, as no shader or framebuffer exists.
     */
    public static void deleteShaders() {
    }

    public static void deleteFBO() {
    }
}
