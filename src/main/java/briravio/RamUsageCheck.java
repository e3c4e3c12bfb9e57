/*
 * Measures memory in use in kilobytes: heap in use (total minus free) plus, when available, the
 * bytes reserved for direct NIO buffers. That reserved figure is read by reflection from the
 * private static field reservedMemory of java.nio.Bits. init() must run before heavy_Check() or
 * check_forLeakLogic(), because with the failure flag still false those methods lock on bitsClass
 * and read reservedMemory. Some of the checks call System.gc() once a kilobyte threshold is
 * reached.
 */
package briravio;

import java.lang.reflect.Field;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class RamUsageCheck {
    private RamUsageCheck() {
    }
    
    /**
     * Kilobytes; overwritten by heavy_Check() and checkInEditor(), but only added to by init().
     */
    public static long runtimemem;
    private static Field reservedMemory;
    private static Class bitsClass;
    /**
     * Once true, every later check skips the NIO part and counts heap only.
     */
    public static boolean failedToGetNIORAM_Handle = false;
    
    /**
     * Inits the RAM Handler's for NIO. (See Bits.java in Sun/Oracle JRE).<br>
     * RAM watching.
     */
    public static void init() {
        try {
            initNIORAM_handle();
        } catch (ClassNotFoundException | NoSuchFieldException | IllegalArgumentException | IllegalAccessException ex) {
            // Any of the listed reflection failures lands here; boot can continue with heap-only
            // measurements.
            RamUsageCheck.failedToGetNIORAM_Handle = true;
            System.err.println("Failed to get NIO_RAM handle.");
            Logger.getLogger(RamUsageCheck.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    
    private static void initNIORAM_handle() throws ClassNotFoundException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        bitsClass = Class.forName("java.nio.Bits");
        Field maxMemory = bitsClass.getDeclaredField("maxMemory");
        maxMemory.setAccessible(true);
        reservedMemory
                = bitsClass.getDeclaredField("reservedMemory");
        reservedMemory.setAccessible(true);

        // Reads are made while holding the monitor of the Bits class object.
        synchronized (bitsClass) {
            Long reservedMemoryValue = (Long) reservedMemory.get(null);
            // The reserved byte count is divided by 1024 and added to runtimemem, not assigned, so
            // init() adds to whatever value is already there.
            runtimemem += reservedMemoryValue / 1024;
        }
    }
    
    /**
     * Recompute current RAM usage.<br>
     * (res +=) RuntimeMemory<br>
     * (res +=) ReservedMemory for NIO buffers.
     * @throws java.lang.ClassNotFoundException 
     * @throws java.lang.NoSuchFieldException 
     * @throws java.lang.IllegalArgumentException 
     * @throws java.lang.IllegalAccessException 
     */
    public static void heavy_Check() throws ClassNotFoundException, 
            NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        // Integer division truncates: 400,000,000 bytes in use gives 390,625 KB.
        runtimemem = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024;
        if (!RamUsageCheck.failedToGetNIORAM_Handle) {
            synchronized (bitsClass) {
                Long reservedMemoryValue = (Long) reservedMemory.get(null);
                runtimemem += reservedMemoryValue / 1024;
            }
        }
        // The threshold is 380,000 KB, about 371 MB; with the example above, 390,625 ≥ 380,000, so
        // a collection is requested.
        if(runtimemem >= 380000) {
            System.err.println("FORCED GC mert 300+MBot elertuk!!!");
            System.gc();
        }
    }
    
    /**
     * Recompute current RAM usage.<br>
     * (res +=) RuntimeMemory<br>
     * (res +=) ReservedMemory for NIO buffers.<br><br>
     * NOTE: This variant does not tampering with System.gc() at all.
     * @return current RAM usage
     * @throws java.lang.ClassNotFoundException 
     * @throws java.lang.NoSuchFieldException 
     * @throws java.lang.IllegalArgumentException 
     * @throws java.lang.IllegalAccessException 
     */
    public static long check_forLeakLogic() throws ClassNotFoundException, 
            NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
        // Same sum as heavy_Check() but kept in a local variable, so runtimemem is left unchanged
        // and no collection is requested.
        long mem = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024;
        if (!RamUsageCheck.failedToGetNIORAM_Handle) {
            synchronized (bitsClass) {
                Long reservedMemoryValue = (Long) reservedMemory.get(null);
                mem += reservedMemoryValue / 1024;
            }
        }
        return mem;
    }
    
    /**
     * Recompute current allocated Runtime usage.
     */
    public static void checkInEditor() {
        // Heap only, with no NIO part, and a higher threshold of 512,000 KB (500 MB).
        RamUsageCheck.runtimemem = (Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024;
        if(RamUsageCheck.runtimemem >= 512000){
            System.err.println("FORCED GC mert 512MBot elertuk!!! (Editor)");
            System.gc();
        }
    }
    
    public static int howManyKBofRAMisinUse() {
        // The cast to int holds for any kilobyte count up to Integer.MAX_VALUE, roughly 2 TB.
        return (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1024);
    }
    
     public static void easy_Check() {
        // Heap only: runtimemem is not updated and NIO buffers are not counted, with the same
        // 380,000 KB threshold as heavy_Check().
        if(howManyKBofRAMisinUse() >= 380000) {
            System.err.println("FORCED GC mert 300+MBot elertuk!!!");
            System.gc();
        }
    }
}
