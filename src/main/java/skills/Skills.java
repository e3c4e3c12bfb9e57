package skills;

/**
 * One skill of the player; the static fields are the player's skills.
 */
public class Skills {

    public static Skills picklocking = new Skills();

    public int level = 0;
}
