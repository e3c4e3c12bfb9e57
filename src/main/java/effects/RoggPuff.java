package effects;

/**
 * Puff of smoke on a tile (colour r, g, b); draws nothing here.
 */
public class RoggPuff {
    /**
     * The arguments are ignored; creating one has no effect.
     */
    public RoggPuff(int isox, int isoy, boolean onNPC, float r, float g, float b) {
    }
}
