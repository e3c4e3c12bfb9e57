package savesystem;

public final class Load {

    /**
     * Save folder id of the game in play; -1 while none.
     */
    public static int fromWhereWasI_LoadedOrSaved = -1;

    private Load() {
    }
}
