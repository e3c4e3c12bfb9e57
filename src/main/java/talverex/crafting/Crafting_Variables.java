package talverex.crafting;

/**
 * State shared by the crafting panels.
 */
public final class Crafting_Variables {

    /** The work stations' kinds of crafting. */
    public enum CATEGORY { ALCHEMY, BLACKSMITHING }

    /** Set while an item is dragged or right-clicked: the crafting panels recount their inputs. */
    public static boolean needRecalCraftingStuffs = false;

    private Crafting_Variables() {
    }

    /** Runs every logic tick; keeps the crafting timer bar in place when the resolution changes. */
    public static void timer_logic() {
        // At 1920x1080 the bar then spans x 810 to 1110 and y 940 to 956.
        Crafting_Simple.timer.place();
    }
}
