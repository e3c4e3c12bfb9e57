package gamedir;

/**
 * Weather state: stoppingRain is set while the rain fades out.
 */
public final class Rain {

    public static boolean raining = false;
    public static boolean stoppingRain = false;

    private Rain() {
    }
}
