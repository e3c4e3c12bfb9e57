package talverex;

import talverex.inventory.Sort;
import talverex.objects.GUI_List;
import talverex.objects.Right_Click_Menu;
import talverex.vendor.Blesser_autoTextsXML_DATA;
import talverex.vendor.Curer_autoTextsXML_DATA;
import talverex.vendor.Repairer_autoTextsXML_DATA;
import talverex.vendor.Spelltrainer_autoTextsXML_DATA;
import talverex.vendor.StrangeThaler_autoTextsXML_DATA;
import talverex.vendor.Vendor_Panel;

/**
 * Shared GUI state: the GUI resolution (the screen divided by the GUI zoom), the mouse in GUI
 * coordinates, and the flags panels hand each other.
 */
public final class GUI_Variables {

    /**
     * Defaults hold only until calculateGUIZoomAndSet() runs.
     */
    public static int horRes = 1920, verRes = 1080;
    public static int mouseX, mouseY, mouseDX, mouseDY;
    /**
     * Time of the last logic step in microseconds.
     */
    public static long microsec;
    /**
     * True while a game is being set up or loaded.
     */
    public static boolean load = false;
    public static boolean mustClosePanel = false;
    /**
     * Where the dragged item comes from: 0 nothing, 1 spellbook, 2 apparel slots, 3 sort panel,
     * else a container index.
     */
    public static int slotmozgatnumber = 0;
    public static Right_Click_Menu rightclickmenu = null;
    public static GUI_List savelist;

    private GUI_Variables() {}

    /**
     * Sets the GUI resolution and builds the panels that are built at boot; the main menu (39)
     * is left open. Panels that build themselves when first opened are not listed.
     */
    public static void init_GUI_Variables() {
        // Runs first, so horRes and verRes are set before any panel places itself from them.
        GUI_Resolution.calculateGUIZoomAndSet();
        savelist = new GUI_List(0, 0, GUI_List.ORIENTATION.Y, GUI_List.ADJUST.LEFT, GUI_List.HIGHLIGHT.BROWN, false);

        Main_Menu.init();
        Bar.init();
        Main_InfoPanel.init();
        Hzunder60.init();
        GuildChoise.init();
        LevelUpPanel.init();
        LorePanel.init();
        Lockpicking.init();
        Lockpicking_password.init();
        TalkingPanel.init();
        Vendor_Panel.init();
        // The lines of the NPCs' offers (files/dialogs/en).
        Blesser_autoTextsXML_DATA.build();
        Curer_autoTextsXML_DATA.build();
        Repairer_autoTextsXML_DATA.build();
        Spelltrainer_autoTextsXML_DATA.build();
        StrangeThaler_autoTextsXML_DATA.build();
        Sort.init();
        // Sort's popup is registered here and placed where it opens.
        GUI_Logic.addOrRefresh((short) 31, 0, 0, 0, 0);

        // Opened last, after every panel above is built.
        GUI_Logic.processing_order((short) 39, true);
    }
}
