package effects;

/**
 * A light on a tile that fades out; lighting is drawing only, so it lights nothing here.
 */
public class SimpleWorldLightEff_WithFade {
    /**
     * The arguments are ignored; creating one lights nothing.
     */
    public SimpleWorldLightEff_WithFade(int isox, int isoy, int radius, int strength, float r, float g, float b) {
    }
}
