package talverex;

/**
 * The map editor's object list, GUI element 64. The editor is not part of the game; its list
 * has nothing to do.
 */
public final class Editor_GUI {

    private Editor_GUI() {
    }

    public static void inputObjectScroll() {
    }

    public static void logicObjectScroll() {
    }

    public static void logic60ObjectScroll() {
    }
}
