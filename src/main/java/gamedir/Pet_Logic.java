package gamedir;

import entitys.Entity_ENUMS;

import talverex.logbook.FloatingObjectLogic;
import talverex.logbook.Logbook;
import talverex.texts.Texts;

/**
 * The player's pet: a tamed creature that takes the player's side.
 */
public final class Pet_Logic {

    /** Floating texts of a taming that worked and of one that did not. */
    public static final short TAMED = 300, ESCAPED = 301;

    /**
     * Null until a creature is tamed.
     */
    public static NPC pet;
    public static String petName = "";

    private Pet_Logic() {
    }

    /**
     * The trapped creature becomes the player's pet (tame), and the player is told.
     */
    public static void trappedNewPetGenerate(NPC wild, String name) {
        tame(wild, name);
        FloatingObjectLogic.add(TAMED, wild.isoX_Realtime, wild.isoY_Realtime, false);
        Logbook.println(Texts.get(TAMED, Texts.TYPE.FLOATINGTEXT));
    }

    /**
     * The creature becomes the player's pet (a taming, or a load): it stops fighting, turns neutral
     * and fights the player's enemies. An empty name gives the default pet name.
     */
    public static void tame(NPC wild, String name) {
        pet = wild;
        petName = name.isEmpty() ? Texts.petName : name;
        wild.neutral = true;
        wild.target = null;
        wild.threat = 0;
        wild.entityType = Entity_ENUMS.ENTITY_ALIGNMENT.PET;
        // The enemy list is replaced by HOSTILE_MOB alone, so the player stops being an enemy.
        wild.enemyLists.clear();
        wild.enemyLists.add(Entity_ENUMS.ENTITY_ALIGNMENT.HOSTILE_MOB);
    }

    /**
     * Called when a pet trapping buff has ended: a creature that did not become the pet broke free.
     */
    public static void trapEnded(NPC npc) {
        // A reference check: the end of the trap that made the pet shows no escape text.
        if (npc == pet) return;
        FloatingObjectLogic.add(ESCAPED, npc.isoX_Realtime, npc.isoY_Realtime, false);
        Logbook.println(Texts.get(ESCAPED, Texts.TYPE.FLOATINGTEXT));
    }
}
