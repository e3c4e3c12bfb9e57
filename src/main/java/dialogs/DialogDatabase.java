package dialogs;

import owl_var_objects.TopicObject;

/**
 * Every talk topic of the game, indexed by topic id.
 */
public final class DialogDatabase {

    /**
     * Text id (Texts.TYPE.AUTOMATIC_DIALOGS) of the price line: money %data%, learning points %data%.
     */
    public static final short cost_LP = 0;

    public static TopicObject[] dialogsBIG_Array;

    private DialogDatabase() {
    }

    /**
     * Room for the topic ids the code names (up to 219); the topics themselves come with talking.
     */
    public static void buildDialogs() {
        dialogsBIG_Array = new TopicObject[256];
    }
}
