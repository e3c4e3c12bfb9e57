package gamedir;

import buffs.Sleeping;

import talverex.font.OWL_String;
import talverex.objects.Right_Click_Menu;
import talverex.objects.Tooltip_Object;

/**
 * The in-game clock. Each logic tick is SECS_PER_TICK in-game seconds; the day's minute is kept in
 * DayNightCycleRandomNightmare.time.
 */
public final class Timer {

    public static final int SECS_PER_TICK = 2;
    private static final int DAY = 24 * 3600;
    /** In-game seconds since the start of the first day. */
    public static long ingameSecs = DayNightCycleRandomNightmare.time * 60L;
    public static int actualHour = DayNightCycleRandomNightmare.time / 60;
    /** Hours that the sleep choices (morning, noon, midnight) sleep until. */
    private static final int[] SLEEP_UNTIL = {7, 12, 24};

    private Timer() {
    }

    public static void logic() {
        // At 2 seconds a tick, 30 ticks make one in-game minute.
        ingameSecs += SECS_PER_TICK;
        refresh();
    }

    /** A new game's clock: the first day's morning, as at boot. */
    public static final long START_SECS = 600 * 60L;

    /** Sets the clock (a new game, a load). */
    public static void set(long secs) {
        ingameSecs = secs;
        refresh();
    }

    private static void refresh() {
        // The clock is reduced to the minute of the current day. Example: 90000 seconds is 3600
        // into the second day, so minute 60 and hour 1.
        DayNightCycleRandomNightmare.time = (int) (ingameSecs % DAY / 60);
        actualHour = DayNightCycleRandomNightmare.time / 60;
    }

    /** Seconds from now until the hour comes next (a full day when it is now). */
    private static long secsUntil(int hour) {
        // Example: at 23:00, waiting for 7 gives 25200 - 82800 = -57600, plus a day is 28800
        // seconds, so 8 hours. Hour 24 always lands on the next midnight.
        long d = hour * 3600L - ingameSecs % DAY;
        return d <= 0 ? d + DAY : d;
    }

    /**
     * Writes the hours each sleep choice sleeps into its tooltip (the first three; null ones are
     * skipped).
     */
    public static void modifyTooltipsWithHourData(Tooltip_Object[] tooltips) {
        for (int i = 0; i < SLEEP_UNTIL.length; i++) {
            if (tooltips[i] != null) {
                // Adding half an hour rounds to the nearest whole hour.
                tooltips[i].modify(0, 1, 1, 1, 1, "Sleep " + (secsUntil(SLEEP_UNTIL[i]) + 1800) / 3600 + " hours.", OWL_String.TYPE.COMMENT);
            }
        }
    }

    /**
     * Sleeps until the hour of the chosen option: the clock moves on, and each hour slept gives back
     * 10% (quality 1: 15%, quality 2: 20%) of the player's health and mana. Closes the menu.
     */
    public static void sleepClickWithSleepQuality(Right_Click_Menu menu, int quality) {
        // menu.index must be 0, 1 or 2.
        long secs = secsUntil(SLEEP_UNTIL[menu.index]);
        ingameSecs += secs;
        refresh();
        // Only whole hours count. 8 hours at quality 0 gives 80%, and the sum is capped at 100%.
        int percent = (int) Math.min(100, secs / 3600 * (10 + 5 * quality));
        NPC p = Globals.player;
        p.actual_Health = Math.min(Combat_General.giveMaximum_Health(p), p.actual_Health + Combat_General.giveMaximum_Health(p) * percent / 100);
        p.actual_Mana = Math.min(Combat_General.giveMaximum_Mana(p), p.actual_Mana + Combat_General.giveMaximum_Mana(p) * percent / 100);
        // A second Sleeping buff is never stacked.
        if (!p.isThisTypeBuffOnMe(Combat_General.BuffType.SLEEPING)) p.addDebuff_or_Buff(new Sleeping(p, p));
        menu.close();
    }
}
