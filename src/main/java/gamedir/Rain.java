package gamedir;

import briravio.Veletlen;

/**
 * Weather state: stoppingRain is set while the rain fades out.
 */
public final class Rain {

    public static boolean raining = false;
    public static boolean stoppingRain = false;
    /** Ticks left of the rain. */
    private static int left = 0;
    /** A dry tick starts rain with a chance of one in this. */
    private static final int CHANCE = 20000;

    private Rain() {
    }

    /** One logic tick of the weather; stoppingRain holds for the tick the rain stops in. */
    public static void logic() {
        // Reset every tick, so stoppingRain is true for one tick only.
        stoppingRain = false;
        if (raining) {
            // Pre-decrement: a rain started with 1 tick stops on the next logic call.
            if (--left <= 0) {
                raining = false;
                stoppingRain = true;
            }
        } else if (Veletlen.fast_random(CHANCE) == 0) {
            // At least 3000 ticks, plus the random part.
            start(3000 + Veletlen.fast_random(6000));
        }
    }

    public static void start(int ticks) {
        raining = true;
        left = ticks;
    }
}
