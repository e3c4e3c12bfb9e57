package briravio;

/**
 * Textúra cache. A renderer nincs újraépítve és textúra sincs, így ezek nem csinálnak semmit.
 */
public final class CreateTextureCache {
    private CreateTextureCache() {
    }

    public static void initColorBlindData() {
    }

    /**
     * There are no boot textures to check, so this returns at once.
     */
    public static void checkFiles_andLoadifNeeded_BootTextures() {
    }

    public static void checkFiles_andLoadifNeeded() {
    }
}
