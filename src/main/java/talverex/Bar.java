package talverex;

import talverex.objects.Right_Click_Menu;
import talverex.objects.SimpleButton;

/**
 * The action bar of the play HUD, GUI element 4, with its buttons (their ids are the GUI elements
 * GUI_Logic routes to them: quests 13, inventory 14, spells 15, visibility 16, player 17, menu 18,
 * building 43, combine 44, pet 54, recipe_lists 55, notification 63) and the left-click menus of
 * the camp and the pet. The bar is built at boot and shown in play (Main_Menu.load_or_start_the_game).
 */
public final class Bar {

    public static SimpleButton quests, inventory, spells, visibility, player, menu, building, combine, pet, recipe_lists, notification;
    /** Their lines are empty, so they never open. */
    public static Right_Click_Menu campingLeftClick = new Right_Click_Menu(new String[0]), petLeftClick = new Right_Click_Menu(new String[0]);
    /** The bar page shown. */
    public static short actualBar;

    private Bar() {
    }

    /**
     * The buttons in one row at the bottom middle of the screen, the bar's slots in a row above
     * them.
     */
    public static void init() {
        int size = 40, gap = 4;
        // This order must match the assignments to the named buttons below.
        short[] ids = {13, 14, 15, 16, 17, 18, 43, 44, 54, 55, 63};
        // The row width: 11 buttons * (40 + 4) + 4 = 488 pixels.
        int wd = ids.length * (size + gap) + gap;
        // The row is centred; its top is 48 pixels above the bottom of the screen.
        int stx = GUI_Variables.horRes / 2 - wd / 2, sty = GUI_Variables.verRes - size - 2 * gap;
        // Element 4 covers the slot row above the buttons, from sty - 48 down to sty, and not the
        // button row.
        GUI_Logic.addOrRefresh((short) 4, stx, sty - size - 2 * gap, stx + wd, sty);
        SimpleButton[] b = new SimpleButton[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Button i starts at stx + 4 + i * 44, so the last one ends 4 pixels inside the row.
            b[i] = new SimpleButton("", stx + gap + i * (size + gap), sty + gap, size, size, ids[i], 1f, 1f, 1f, 1f);
        }
        quests = b[0]; inventory = b[1]; spells = b[2]; visibility = b[3]; player = b[4]; menu = b[5];
        building = b[6]; combine = b[7]; pet = b[8]; recipe_lists = b[9]; notification = b[10];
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
