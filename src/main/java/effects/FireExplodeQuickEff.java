package effects;

/**
 * Quick fire burst on a tile; draws nothing here.
 */
public class FireExplodeQuickEff {
    /**
     * The arguments are ignored; creating one has no effect.
     */
    public FireExplodeQuickEff(int isox, int isoy, boolean onNPC) {
    }
}
