package gamedir;

/**
 * Texture uploads spread over the boot. No texture is loaded, so no task is ever waiting.
 */
public final class Textures_Task_Manager {

    private Textures_Task_Manager() {
    }

    /**
     * Returns at once, since no task is ever queued.
     */
    public static void excecuteAndRemove_A_FinishedTask() {
    }
}
