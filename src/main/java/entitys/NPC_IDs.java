package entitys;

/**
 * Which NPC class stands for which NPC id.
 */
public final class NPC_IDs {

    private NPC_IDs() {
    }

    public static void buildMobGEx() {
        //no NPC class is in the build yet
    }
}
