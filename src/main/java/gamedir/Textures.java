package gamedir;

/**
 * Texture loading. No texture file is shipped and nothing is drawn, so there is nothing to load.
 */
public final class Textures {

    /**
     * No instances; every member is static.
     */
    private Textures() {
    }

    public static void init() {
    }

    public static void loadBootTextures() {
    }

    public static void loadtextures() {
    }

    public static void loadBigTexturesThatNeedForce() {
    }

    public static void deleteBootTextures() {
    }

    public static void deleteAllTextures() {
    }
}
