package talverex;

import talverex.objects.Right_Click_Menu;
import talverex.objects.SimpleButton;

/**
 * The action bar of the play HUD, GUI element 4, with its buttons (their ids are the GUI elements
 * GUI_Logic routes to them: quests 13, inventory 14, spells 15, visibility 16, player 17, menu 18,
 * building 43, combine 44, pet 54, recipe_lists 55, notification 63) and the left-click menus of
 * the camp and the pet. The new game builds the HUD; until then nothing here is built and the
 * ticks, tooltips and clicks have nothing to do.
 */
public final class Bar {

    public static SimpleButton quests, inventory, spells, visibility, player, menu, building, combine, pet, recipe_lists, notification;
    public static Right_Click_Menu campingLeftClick, petLeftClick;
    /** The bar page shown. */
    public static short actualBar;

    private Bar() {
    }

    public static void setActualBar(short bar) {
        actualBar = bar;
    }

    public static void logic60() {
    }

    public static void logic() {
    }

    public static void input() {
    }

    public static void combatGlass_fillTooltip() {
    }

    public static void torchButton_fillTooltip() {
    }

    public static void pet_fillTooltip() {
    }

    public static void petMenuOpen() {
    }

    public static void pet_commands() {
    }

    public static void barUp() {
    }

    public static void barDown() {
    }

    public static void safePlaceButton() {
    }
}
