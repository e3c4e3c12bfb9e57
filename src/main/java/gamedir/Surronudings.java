package gamedir;

/**
 * Where things stand around a tile. Nothing needs a precomputed table yet.
 */
public final class Surronudings {

    private Surronudings() {
    }

    public static void init() {
    }
}
