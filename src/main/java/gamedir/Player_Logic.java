package gamedir;

/**
 * The player's movement. Walking comes with the world; on the main-menu map he stands.
 */
public final class Player_Logic {

    private Player_Logic() {
    }

    public static void walkEvent60FPS() {
    }
}
