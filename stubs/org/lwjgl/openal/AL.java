/*
 * Stand-in for LWJGL 2's OpenAL device: there is no sound card here, so creating the device only
 * marks it as created and no audio is ever made.
 */
package org.lwjgl.openal;

import org.lwjgl.LWJGLException;

public final class AL {

    private static boolean created;

    private AL() {
    }

    public static void create() throws LWJGLException {
        // Never throws here; LWJGL throws LWJGLException when OpenAL cannot be loaded.
        created = true;
    }

    public static boolean isCreated() {
        return created;
    }

    public static void destroy() {
        created = false;
    }
}
