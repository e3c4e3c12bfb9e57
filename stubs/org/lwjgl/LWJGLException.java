/*
 * Stand-in for LWJGL 2's checked exception: thrown by the device stand-ins when a device cannot be
 * created. No native library is loaded here.
 */
package org.lwjgl;

public class LWJGLException extends Exception {

    /**
     * LWJGL also has constructors that take a cause.
     */
    public LWJGLException(String message) {
        super(message);
    }
}
