package effects;

/**
 * Halo of light on a tile; draws nothing here.
 */
public class HaloEff {
    /**
     * The arguments are ignored; creating one has no effect.
     */
    public HaloEff(int isox, int isoy, boolean onNPC) {
    }
}
