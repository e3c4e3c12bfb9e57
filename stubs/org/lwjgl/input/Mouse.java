/*
 * Stand-in for LWJGL 2's mouse: there is no pointer device here, so the cursor and its button and
 * wheel events come from a queue that a test or a driver fills with event(). Y counts from the
 * bottom of the window, as in LWJGL.
 */
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Arrays;

public final class Mouse {

    private static final boolean[] DOWN = new boolean[3];
    private static final ArrayDeque<int[]> QUEUE = new ArrayDeque<int[]>();
    private static int x, y, dx, dy, dwheel;
    private static int eventButton = -1;
    private static boolean eventState;

    private Mouse() {
    }

    /**
     * Moves the cursor to (x, y) and queues one event there: button 0-2 down (true) or up, or
     * button -1 for a move or a wheel turn of wheel units.
     */
    public static synchronized void event(int newX, int newY, int button, boolean down, int wheel) {
        // The position changes when queued, not as next() reads events; LWJGL's getX and getY
        // follow the polled device state.
        dx += newX - x;
        dy += newY - y;
        x = newX;
        y = newY;
        dwheel += wheel;
        QUEUE.add(new int[]{button, down ? 1 : 0});
    }

    /** Takes the next queued event; false when none is left. */
    public static synchronized boolean next() {
        int[] event = QUEUE.poll();
        if (event == null) {
            return false;
        }
        eventButton = event[0];
        eventState = event[1] == 1;
        if (eventButton >= 0) {
            DOWN[eventButton] = eventState;
        }
        return true;
    }

    public static int getEventButton() {
        return eventButton;
    }

    public static boolean getEventButtonState() {
        return eventState;
    }

    public static boolean isButtonDown(int button) {
        // Buttons past 2 throw here; LWJGL gives false.
        return DOWN[button];
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    /** Movement since the last call. */
    public static synchronized int getDX() {
        int result = dx;
        dx = 0;
        return result;
    }

    public static synchronized int getDY() {
        int result = dy;
        dy = 0;
        return result;
    }

    public static synchronized int getDWheel() {
        int result = dwheel;
        dwheel = 0;
        return result;
    }

    public static synchronized void setCursorPosition(int newX, int newY) {
        x = newX;
        y = newY;
    }

    public static synchronized void destroy() {
        QUEUE.clear();
        Arrays.fill(DOWN, false);
    }
}
