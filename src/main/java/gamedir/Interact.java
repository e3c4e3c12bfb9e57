package gamedir;

/**
 * The world object the player is working on.
 */
public final class Interact {

    public static Layer1 interactingWithThis;
    /** True while a lock picking window holds the interaction. */
    public static boolean interactingWithLockpick = false;

    private Interact() {
    }

    public static void startInteractingWith(Layer1 obj) {
        interactingWithThis = obj;
    }

    public static void endInteractLoop() {
        interactingWithThis = null;
    }
}
