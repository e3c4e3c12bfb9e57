/*
 * Stand-in for LWJGL 2's window and OpenGL context: there is no display here, so nothing is shown.
 * It keeps the window's state and mode and holds the frame rate in sync(). The desktop mode is
 * 1920x1080 at 60 Hz unless setDesktopDisplayMode() (stand-in only, for a test) sets another.
 */
package org.lwjgl.opengl;

public final class Display {

    private static boolean created;
    private static long lastSync = System.nanoTime();
    private static DisplayMode desktopMode = new DisplayMode(1920, 1080, 60);
    private static DisplayMode mode;

    private Display() {
    }

    public static DisplayMode getDesktopDisplayMode() {
        return desktopMode;
    }

    public static void setDesktopDisplayMode(DisplayMode desktop) {
        desktopMode = desktop;
    }

    public static DisplayMode getDisplayMode() {
        // Null until set; LWJGL starts at the desktop mode.
        return mode;
    }

    public static void setDisplayMode(DisplayMode newMode) {
        mode = newMode;
    }

    public static void create() {
        created = true;
    }

    public static boolean isCreated() {
        return created;
    }

    /** No window, so no close button: only the game itself ends the loop. */
    public static boolean isCloseRequested() {
        return false;
    }

    public static void update() {
        update(true);
    }

    /**
     * Does nothing; LWJGL swaps buffers and polls input here.
     */
    public static void update(boolean processMessages) {
    }

    /** Sleeps until 1/fps seconds have passed since the last call. */
    public static void sync(int fps) {
        if (fps <= 0) {
            return;
        }
        long frame = 1000000000L / fps;
        long wait = lastSync + frame - System.nanoTime();
        if (wait > 0) {
            try {
                Thread.sleep(wait / 1000000L, (int) (wait % 1000000L));
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
            lastSync += frame;
        } else {
            lastSync = System.nanoTime();
        }
    }

    public static void destroy() {
        created = false;
    }
}
