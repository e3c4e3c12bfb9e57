package gamedir;

/**
 * The NPCs' movement. Walking comes with the world; on the main-menu map nobody walks.
 */
public final class NPC_Logic {

    private NPC_Logic() {
    }

    public static void walkEvent60FPS() {
    }
}
