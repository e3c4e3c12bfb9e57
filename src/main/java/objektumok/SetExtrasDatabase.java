package objektumok;

/**
 * Bonuses of item sets.
 */
public final class SetExtrasDatabase {

    private SetExtrasDatabase() {
    }

    /**
     * Does nothing, so any number of calls leaves no state behind.
     */
    public static void initSetDatabase() {
        //no item set is in the game data
    }
}
