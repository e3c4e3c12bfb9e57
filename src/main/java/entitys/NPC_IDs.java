package entitys;

import entitys.npcsBalrum.Videl;
import entitys.npcsBalrum.Ward;

import gamedir.NPC;

import java.util.HashMap;
import java.util.Map;

/**
 * Which NPC class stands for which NPC id.
 */
public final class NPC_IDs {

    private static final Map<Integer, Class<? extends NPC>> classes = new HashMap<>();

    private NPC_IDs() {
    }

    /** At boot: the NPC classes by NPC id. */
    public static void buildMobGEx() {
        // This must run before create; until then every id yields null.
        classes.put(148, Ward.class);
        classes.put(170, Videl.class);
    }

    /**
     * The NPC of its own class for this NPC id on the tile; null for an id without one (a map's
     * plain creature).
     */
    public static NPC create(int npcID, int isox, int isoy) {
        Class<? extends NPC> c = classes.get(npcID);
        if (c == null) return null;
        try {
            // Each registered class needs an (int isox, int isoy) constructor; a missing or
            // inaccessible one surfaces as IllegalStateException.
            return c.getDeclaredConstructor(int.class, int.class).newInstance(isox, isoy);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
