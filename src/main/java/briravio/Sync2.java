package briravio;

/**
 * Frame rate holder for the main loop: sleeps away what is left of the frame, like Display.sync.
 */
public final class Sync2 {
    private Sync2() {
    }

    /**
     * @param usedNanos the time the frame has used so far, in nanoseconds
     */
    public static void hungrySync_integeres(int fps, long usedNanos) {
        // An fps of 0 or less means no cap, which also avoids dividing by zero.
        if (fps > 0) {
            // The wait is the frame budget minus the time used: 60 fps gives 16,666,666 ns, and
            // with 10,000,000 ns used it sleeps 6,666,666 ns.
            sleepNanos(1_000_000_000L / fps - usedNanos);
        }
    }

    /**
     * @param usedMillis the time the frame has used so far, in milliseconds (with fraction)
     */
    public static void hungrySync_maradekos(int fps, double usedMillis) {
        if (fps > 0) {
            // Same as the integer version in milliseconds: at 60 fps, 16.667 - 10 = 6.667 ms, and
            // the cast truncates it to 6,666,666 ns.
            sleepNanos((long) ((1000D / fps - usedMillis) * 1_000_000D));
        }
    }

    private static void sleepNanos(long nanos) {
        // A frame that ran over its budget does not sleep.
        if (nanos <= 0) {
            return;
        }
        try {
            // Split into milliseconds and a 0..999999 nanosecond remainder, the ranges
            // Thread.sleep accepts.
            Thread.sleep(nanos / 1_000_000L, (int) (nanos % 1_000_000L));
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
    }
}
