package briravio;

/**
 * Egérkurzor képek. Nincs kijelző, így nincs mit betölteni.
 */
public final class NativeCursor {
    private NativeCursor() {
    }

    public static void loadInvisiblecursors() {
    }
}
