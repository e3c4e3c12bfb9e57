package objektumok;

public class Equipment extends Objektum {

    public enum EQUIPMENT_TYPE { WEAPON, RING }

    public enum WEAPON_TYPE { SWORD }

    public EQUIPMENT_TYPE equipment_type;
    public WEAPON_TYPE weapon_type;

    public Equipment(short id) {
        super(id);
    }
}
