package owl_var_objects;

/**
 * The saved state of a world object that needs more than one short (Layer1.saveSpec). Which
 * fields mean what depends on type, set by the object.
 */
public class SpecialSaveStateOnTile {

    /** Tile of the object, set by the save. */
    public int xx, yy;
    /**
     * Load.setFields fills these public fields by name from the saved attributes.
     */
    public int type;
    public int npc_money;
    public short NPC_TaskID;
    public long lastTimeUpdated;
}
