/*
 * An item that is worn or wielded, holding its slot, weapon or armour kind, sprite and durability;
 * Objektum_Builder creates it with a stack of one.
 */
package objektumok;

public class Equipment extends Objektum {

    public enum EQUIPMENT_TYPE { WEAPON, RING, HELMET, CHEST, LEGS, GLOVES, BOOTS, AMMO }

    public enum WEAPON_TYPE { SWORD, STAFF, SHIELD, AXE, BOW }

    public enum MATERIAL_TYPE { HEAVY_ARMOR, LIGHT_ARMOR }

    public EQUIPMENT_TYPE equipment_type;
    public WEAPON_TYPE weapon_type;
    public MATERIAL_TYPE material_type;
    public short objectSprite;
    public short durability, maxDurability;

    public Equipment(short id) {
        super(id);
    }
}
