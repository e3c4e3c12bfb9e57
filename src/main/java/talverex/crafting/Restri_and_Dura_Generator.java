package talverex.crafting;

import objektumok.Equipment;
import objektumok.Requirement;

/**
 * Finishes a built piece of equipment: its use restriction and its durability.
 */
public final class Restri_and_Dura_Generator {

    public static final short BASE_DURABILITY = 100;

    private Restri_and_Dura_Generator() {
    }

    /**
     * An item without a requirement gets an empty one; heavy armour and two-handed axes and
     * staves wear more slowly, and every item starts whole.
     */
    public static void restrictions_and_durability_Generator(Equipment obj) {
        if (obj.requirement == null) obj.requirement = new Requirement();
        // Any earlier durability is overwritten, so calling this again resets the item.
        obj.maxDurability = BASE_DURABILITY;
        if (obj.material_type == Equipment.MATERIAL_TYPE.HEAVY_ARMOR
                || obj.weapon_type == Equipment.WEAPON_TYPE.AXE || obj.weapon_type == Equipment.WEAPON_TYPE.STAFF) {
            // These items get 150 instead of 100, that is 100 + 100/2.
            obj.maxDurability += BASE_DURABILITY / 2;
        }
        // A built item always starts at full durability.
        obj.durability = obj.maxDurability;
    }
}
