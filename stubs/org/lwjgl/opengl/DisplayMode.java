/*
 * Stand-in for LWJGL 2's display mode: a width, height and refresh rate, as the window would use.
 */
package org.lwjgl.opengl;

public final class DisplayMode {

    private final int width, height, frequency;

    /**
     * Public here; LWJGL's public constructor takes only width and height.
     */
    public DisplayMode(int width, int height, int frequency) {
        this.width = width;
        this.height = height;
        this.frequency = frequency;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getFrequency() {
        return frequency;
    }
}
