package entitys;

import entitys.npcsBalrum.Videl;
import entitys.npcsBalrum.Ward;

import gamedir.NPC;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

/**
 * Which NPC class stands for which NPC id.
 */
public final class NPC_IDs {

    private static final Map<Integer, BiFunction<Integer, Integer, NPC>> classes = new HashMap<>();

    private NPC_IDs() {
    }

    /** At boot: the NPC classes by NPC id. */
    public static void buildMobGEx() {
        classes.put(148, Ward::new);
        classes.put(170, Videl::new);
    }

    /**
     * The NPC of its own class for this NPC id on the tile; null for an id without one (a map's
     * plain creature).
     */
    public static NPC create(int npcID, int isox, int isoy) {
        BiFunction<Integer, Integer, NPC> c = classes.get(npcID);
        return c == null ? null : c.apply(isox, isoy);
    }
}
