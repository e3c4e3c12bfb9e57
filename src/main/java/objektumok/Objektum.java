package objektumok;

import owl_var_objects.CombatStats;

/**
 * One item. The id names its texts (Texts.TYPE.OBJECT) and its tooltip.
 */
public class Objektum {

    public enum TYPE { EQUIPMENT, FOOD, POTION, SCROLL_BOOK, MISC }

    public enum INVTYPE { FOOD, ALCHEMY, WEAPON_TOOL, ARMOR, SCROLL_BOOK, MISC, QUEST }

    public enum CRAFTING_TYPE { ALCHEMY, ALCHEMY_BOTTLE, ARMOR, WEAPON, JEWEL }

    public short id;
    public TYPE type;
    public INVTYPE invtype;
    public CRAFTING_TYPE crafting_type;

    public short icon = -1; //-1: the item shows animateicon
    public short[] animateicon;

    public short stack = -1; //-1: no stack limit of its own
    /**
     * The item's state. Special_Object.attrition counts it down by one and leaves it alone at zero
     * or below.
     */
    public short allapot = 0;
    public int cost = 0;
    /**
     * Each item gets its own stats object, so changing one item's stats leaves other items alone.
     */
    public CombatStats stats = new CombatStats();
    /** The buff the item gives when used or worn, -1 for none. */
    public short BuffID = -1;
    /** Null when anyone may use it. */
    public Requirement requirement;

    public Objektum(short id) {
        this.id = id;
    }
}
