package gamedir;

import talverex.Lockpicking;
import talverex.Lockpicking_password;

/**
 * The world object the player is working on.
 */
public final class Interact {

    public static Layer1 interactingWithThis;
    /** True while a lock picking window holds the interaction. */
    public static boolean interactingWithLockpick = false;

    private Interact() {
    }

    /**
     * Work on a locked object opens its lock's window, unless a critical roll settles the
     * combination at once; while a window holds the work, it only goes on with the same object.
     */
    public static void startInteractingWith(Layer1 obj) {
        // The target is replaced even while a lock window is open. Only the opening of a new
        // window is skipped, and null ends the work.
        interactingWithThis = obj;
        if (obj == null || interactingWithLockpick) return;
        if (obj.combination != null) {
            // A critical roll settles the lock without a window. The hash code ties the window to
            // this object.
            if (!Lockpicking.critical_succ_or_crit_fail(obj.combination, obj.isox, obj.isoy)) Lockpicking.open(obj.combination, obj.isox, obj.isoy, obj.hashCode());
        } else if (obj.password != null) {
            Lockpicking_password.open(obj.isox, obj.isoy, obj.hashCode(), obj.passwordType, obj.password);
        }
    }

    public static void endInteractLoop() {
        interactingWithThis = null;
    }

    /**
     * One logic tick of the work on the object (Layer1.interacting()); the lock picking windows
     * hold it while they are open, and a lock still shut ends it.
     */
    public static void logic() {
        if (interactingWithThis == null || interactingWithLockpick) return;
        // A lock still shut ends the work on the first tick after its window closes. The work goes
        // on only once eventAction() or load() has cleared the lock.
        if (interactingWithThis.locked()) endInteractLoop();
        else interactingWithThis.interacting();
    }
}
