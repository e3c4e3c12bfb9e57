package talverex;

/**
 * The camp button of the play HUD, GUI element 35; delete() answers its left-click menu
 * (Bar.campingLeftClick). The tick and the clicks have nothing to do.
 */
public final class Bar_campfire {

    private Bar_campfire() {
    }

    /**
     * Empty, so the button has nothing to update each tick.
     */
    public static void logic() {
    }

    public static void input() {
    }

    public static void delete() {
    }
}
