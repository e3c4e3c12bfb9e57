/*
 * Runs RamUsageCheck.heavy_Check every five seconds on a background thread, after one
 * RamUsageCheck.init on the caller's thread; an interrupt or a reflective or argument error ends
 * the loop, and the error is printed to stderr.
 */
package briravio;

/**
 * Háttérszál, amely időnként megnézi a RAM használatot (RamUsageCheck).
 */
public final class DaemonThread {
    private DaemonThread() {
    }

    /** Két ellenőrzés között eltelt idő, ms. */
    private static final long INTERVAL = 5000L;

    public static void start() {
        RamUsageCheck.init();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    while (true) {
                        Thread.sleep(INTERVAL);
                        RamUsageCheck.heavy_Check();
                    }
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                } catch (ReflectiveOperationException | IllegalArgumentException ex) {
                    System.err.println("RAM check stopped: " + ex);
                }
            }
        }, "RamUsageCheck");
        // Daemon, so the endless loop never keeps the JVM running on its own.
        t.setDaemon(true);
        t.start();
    }
}
