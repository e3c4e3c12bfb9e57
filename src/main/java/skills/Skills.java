package skills;

import talverex.logbook.Logbook;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One skill of the player; the static fields are the player's skills.
 */
public class Skills {

    public static Skills picklocking = new Skills();
    public static Skills archery = new Skills();
    public static Skills survival = new Skills();
    public static Skills hunting = new Skills();
    public static Skills alchemy = new Skills();
    public static Skills arcaneArts = new Skills();
    public static Skills cooking = new Skills();
    public static Skills createArmor = new Skills();
    public static Skills createWeapon = new Skills();
    public static Skills farming = new Skills();
    public static Skills mining = new Skills();
    public static Skills swordplay = new Skills();
    public static Skills traps = new Skills();
    public static Skills carpentry = new Skills();

    /**
     * Every skill starts at 0; levelUP sets no upper limit.
     */
    public int level = 0;

    /** One level up; the flag tells it in the log. */
    public void levelUP(boolean tell) {
        level++;
        if (tell) Logbook.println("Your skill rises to level " + level + ".");
    }

    /**
     * The player's skills by field name, for the save and a new character.
     */
    public static Map<String, Skills> all() {
        // LinkedHashMap keeps getFields' order, and callers match skills to panel rows by that
        // order.
        Map<String, Skills> m = new LinkedHashMap<>();
        try {
            for (Field f : Skills.class.getFields()) {
                // Only the static Skills fields count, never the level field.
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == Skills.class) m.put(f.getName(), (Skills) f.get(null));
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        return m;
    }
}
