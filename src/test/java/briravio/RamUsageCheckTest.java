package briravio;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RamUsageCheckTest {

    @Test
    void reportsTheMemoryInUse() throws Exception {
        RamUsageCheck.init();
        // This JDK's java.nio.Bits has no such counters, so the heap alone is counted.
        assertTrue(RamUsageCheck.failedToGetNIORAM_Handle);
        RamUsageCheck.runtimemem = 0;
        RamUsageCheck.heavy_Check();
        assertTrue(RamUsageCheck.runtimemem > 0);
        // The bound treats runtimemem as KiB: at most the heap's total bytes divided by 1024.
        assertTrue(RamUsageCheck.runtimemem <= Runtime.getRuntime().totalMemory() / 1024);
    }
}
