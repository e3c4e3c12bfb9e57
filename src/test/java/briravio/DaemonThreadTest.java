/*
 * Boots the game, zeroes RamUsageCheck.runtimemem and runs frames 10 ms apart for up to eight
 * seconds, requiring that something running alongside the game sets it above zero.
 */
package briravio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Play;
import org.junit.jupiter.api.Test;

class DaemonThreadTest {

    @Test
    void theDaemonUpdatesTheMemoryInUseWhileTheGameRuns() throws Exception {
        Play.boot();
        RamUsageCheck.runtimemem = 0;
        long end = System.currentTimeMillis() + 8000;
        while (RamUsageCheck.runtimemem == 0 && System.currentTimeMillis() < end) {
            Play.frame();
            Thread.sleep(10);
        }
        assertTrue(RamUsageCheck.runtimemem > 0);
    }
}
