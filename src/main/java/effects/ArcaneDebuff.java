package effects;

/**
 * Arcane flash on a tile (colour r, g, b, a); draws nothing here.
 */
public class ArcaneDebuff {
    /**
     * The arguments are accepted and ignored; creating one has no effect.
     */
    public ArcaneDebuff(int isox, int isoy, boolean onNPC, float r, float g, float b, float a, int size) {
    }
}
