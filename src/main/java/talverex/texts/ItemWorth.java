package talverex.texts;

/**
 * Item worth, prepared before the texts are read; no worth table is kept.
 */
public final class ItemWorth {

    private ItemWorth() {}

    /**
     * Does nothing, so calling it any number of times has no effect.
     */
    public static void init() {}
}
