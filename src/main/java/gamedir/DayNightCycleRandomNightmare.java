package gamedir;

/**
 * Time of day in minutes, 0 to 1439; night is from 1200 to 350.
 */
public final class DayNightCycleRandomNightmare {

    /**
     * Starts at 600 (10:00), which lies in the day, between 350 and 1200.
     */
    public static int time = 600;

    private DayNightCycleRandomNightmare() {
    }

    public static int getTime() {
        return time;
    }
}
