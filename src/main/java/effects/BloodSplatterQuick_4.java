package effects;

/**
 * Quick blood splatter on a tile, thrown away from the attacker's tile; draws nothing here.
 */
public class BloodSplatterQuick_4 {
    /**
     * All four tile arguments are ignored; creating one has no effect.
     */
    public BloodSplatterQuick_4(int isox, int isoy, int fromIsox, int fromIsoy) {
    }
}
