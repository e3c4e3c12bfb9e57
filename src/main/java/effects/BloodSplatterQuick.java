package effects;

/**
 * Quick blood splatter on a tile; draws nothing here.
 */
public class BloodSplatterQuick {
    /**
     * The tile arguments are ignored; creating one has no effect.
     */
    public BloodSplatterQuick(int isox, int isoy) {
    }
}
