package effects;

/**
 * Quick blood splatter on a tile; draws nothing here.
 */
public class BloodSplatterQuick_3 {
    /**
     * The tile arguments are ignored; creating one has no effect.
     */
    public BloodSplatterQuick_3(int isox, int isoy) {
    }
}
