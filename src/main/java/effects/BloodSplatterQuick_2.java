package effects;

/**
 * Quick blood splatter on a tile; draws nothing here.
 */
public class BloodSplatterQuick_2 {
    /**
     * The tile arguments are ignored; creating one has no effect.
     */
    public BloodSplatterQuick_2(int isox, int isoy) {
    }
}
