package entitys;

/**
 * Kinds of creatures, by which NPCs tell friend from foe (NPC.entityType, NPC.enemyLists).
 */
public final class Entity_ENUMS {

    private Entity_ENUMS() {
    }

    public enum ENTITY_ALIGNMENT { PLAYER, PET, HOSTILE_MOB, NEUTRAL_HUMANOID, WOLF, DEERCOWCHI }
}
