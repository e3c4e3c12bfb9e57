package effects;

/**
 * Holy light rising on a tile (colour r, g, b); draws nothing here.
 */
public class HolyLightEff {
    /**
     * The arguments are ignored; creating one has no effect.
     */
    public HolyLightEff(int isox, int isoy, boolean onNPC, float r, float g, float b) {
    }
}
