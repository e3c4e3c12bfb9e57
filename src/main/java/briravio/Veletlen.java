package briravio;

import java.util.Random;

/**
 * A játék véletlenszám-forrása.
 */
public final class Veletlen {
    private Veletlen() {
    }

    /**
     * One generator shared by all callers; java.util.Random is thread-safe.
     */
    private static final Random RANDOM = new Random();

    /**
     * @return 0..max-1; 0, ha max nem pozitív
     */
    public static int fast_random(int max) {
        // Guarded because nextInt throws on a bound of zero or less.
        return max > 0 ? RANDOM.nextInt(max) : 0;
    }

    public static boolean randomBoolean() {
        return RANDOM.nextBoolean();
    }
}
