/*
 * Routes mouse input, per-pass logic and open/close requests to the game's panels, which are
 * registered in the shared list all by a short id. input() first runs sorting() to reorder that
 * list, then logic(), then hit-tests the list from the front. The first active panel under the
 * cursor gets its input handler, and the world is kept from reacting to the mouse. logic60()
 * rescales the mouse for GUI zoom, opens or closes the level-up panel, finishes a pending slot
 * close and calls each active panel's logic60 step. List order is the stacking order:
 * processing_order() brings opened panels to the front and sends closed ones to the back, and
 * close_gui_elements() shuts every active panel not listed as an exception. Every member is
 * static, so all callers share one list, one set of flags and the scratch bound listsize.
 */
package talverex;

import gamedir.Balrum;
import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Input_Logic;
import gamedir.Main_Render;
import gamedir.RenderDispatch;

import talverex.crafting.Add_Name;
import talverex.crafting.Crafting_Churn;
import talverex.crafting.Crafting_MillStone;
import talverex.crafting.Crafting_New_Recipe_Alchemy;
import talverex.crafting.Crafting_New_Recipe_Armor_Jew_Weapon;
import talverex.crafting.Crafting_New_Recipe_Cooking;
import talverex.crafting.Crafting_Recipe_List;
import talverex.crafting.Crafting_Simple;
import talverex.crafting.Crafting_Variables;
import talverex.crafting.Smelter_Foods;
import talverex.crafting.Smelter_Ores;
import talverex.escapemenu.Delete_Save;
import talverex.escapemenu.EscapeMenu;
import talverex.escapemenu.Exit;
import talverex.escapemenu.ExitToMenu;
import talverex.escapemenu.LoadSave;
import talverex.escapemenu.Load_Main_Menu_or_GameOver;
import talverex.escapemenu.OptionsPanel;
import talverex.escapemenu.Overwrite_Save;
import talverex.indicatorbars.FedHydratedRested;
import talverex.indicatorbars.HealthBar;
import talverex.indicatorbars.ManaBar;
import talverex.indicatorbars.PetHealthMana;
import talverex.indicatorbars.PlayerFrame;
import talverex.indicatorbars.TargetFrame;
import talverex.inventory.Inventory;
import talverex.inventory.Sort;
import talverex.learningpanel.Learning_Recipes;
import talverex.logbook.FloatingObjectLogic;
import talverex.logbook.Logbook;
import talverex.objects.GUI;
import talverex.objects.SimpleButton;
import talverex.spellbook.Spellbook;
import talverex.vendor.Vendor_Panel;

import java.util.ArrayList;

import maps.MapsDatabaseAndLoreDirt;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

/**
 * Every member is static and the private constructor blocks instances, so the whole game shares
 * one panel list and one set of flags through this class.
 */
public final class GUI_Logic {

    /**
     * A value of -1 means no panel is being moved. Only while it is -1 and drag_slider is false
     * does input() hit-test panels and let the mouse act on the world; otherwise it only calls
     * Sort.close().
     */
    public static int who_i_am_for_panel_moving = -1;
    /**
     * Scratch loop bound shared by every method here, and each one resets it to all.size() before
     * looping. A handler called from inside one of those loops can reset it mid-walk.
     * close_gui_elements() also lowers it by one when a container reports a close.
     */
    public static int listsize = 0;
    /**
     * While true, input() skips the panel walk, building mode and world interaction, just as it
     * does while a panel is being moved.
     */
    public static boolean drag_slider = false;
    public static boolean panel_resize = false;
    /**
     * When true, sorting() reorders the list on the next input() even if the mouse did not move.
     * sorting() clears it as soon as it runs.
     */
    public static boolean sorting = false;
    /**
     * logic() clears it at the start of each pass, and close_gui_elements() raises it whenever 5
     * is among its exceptions. It therefore tells whether a close that spared the inventory
     * happened since the last logic() pass.
     */
    public static boolean inventoryexception = false;
    /**
     * ab ide kell beírni az új GUI elemeket, hogy kereshető legyen a program
     * számára
     */
    public static ArrayList<GUI> all = new ArrayList<>();
    /**
     * azok a tooltipek, amik a GUI elemek fölött jelennek meg futás közben
     */
    public static ArrayList<SimpleButton> infos = new ArrayList<>();

    private GUI_Logic() {

    }

    /**
     * Tooltip flags are lowered first, so only handlers called later in this pass can raise them.
     * The zoom is then recalculated before the mouse is scaled, so the coordinates below use this
     * pass's zoom level.
     */
    public static void logic60() {

        TooltipPanel.active = false;
        TooltipPanel.craftrender = false;

        GUI_Resolution.calculateGUIZoomAndSet();

        // With GUI zoom on, screen coordinates are divided by the zoom level and floored to match
        // the unzoomed panel layout. At zoom 2, a mouse X of 1001 becomes 500.
        if (Main_Render.doWeNeedGUI_Zoom() == true) {
            /**
             * az egér koordinátái a GUI nagyításához igazítva
             */
            GUI_Variables.mouseX = (int) Math.floor(Input_Logic.giveMouse_X() / Main_Render.getGUI_ZoomLevel());
            GUI_Variables.mouseY = (int) Math.floor(Input_Logic.giveMouse_Y() / Main_Render.getGUI_ZoomLevel());
        } else {
            GUI_Variables.mouseX = Input_Logic.giveMouse_X();
            GUI_Variables.mouseY = Input_Logic.giveMouse_Y();
        }

        // Deltas come from separate zoom-adjusted getters rather than being divided here.
        // sorting() reads mouseDX and mouseDY to decide whether the panel order needs refreshing.
        if (Main_Render.doWeNeedGUI_Zoom() == true) {
            GUI_Variables.mouseDX = (int) Math.floor(Input_Logic.giveMouse_DX_GZ());
            GUI_Variables.mouseDY = (int) Math.floor(Input_Logic.giveMouse_DY_GZ());
        } else {
            GUI_Variables.mouseDX = Input_Logic.giveMouse_DX();
            GUI_Variables.mouseDY = Input_Logic.giveMouse_DY();
        }

        // Building render injection on layers 0 and 1 is kept only while panel 7 is active. In
        // every other state both layers are switched off here.
        if (!active((short) 7)) {
            RenderDispatch.needBuildingRenderInject_Layer0 = false;
            RenderDispatch.needBuildingRenderInject_Layer1 = false;
        }

        // Panel 65 follows the player's pending attribute increases. It is opened when
        // canIncreaseAttributesThisManyTimes is above zero and the game is not paused, and closed
        // when that count is zero or the game is paused. The active checks make on() and off() run
        // only when the state actually changes.
        if (!Balrum.pause) {
            if (Globals.player.canIncreaseAttributesThisManyTimes > 0) {
                if (!active((short) 65)) {
                    LevelUpPanel.on();
                }
            } else {
                if (active((short) 65)) {
                    LevelUpPanel.off();
                }
            }
        } else {
            if (active((short) 65)) {
                LevelUpPanel.off();
            }
        }


        // A pending close acts on whatever slotmozgatnumber names: 0 does nothing, 2 calls down()
        // on the apparel slots, 3 calls Sort.down(), and any other value calls down() on the
        // container looked up by that number. The number is then reset to 0, so the next pass does
        // not repeat the call.
        if (GUI_Variables.mustClosePanel == true) {
            switch (GUI_Variables.slotmozgatnumber) {
                case 0:
                    break;
                case 2:
                    Inventory.apparelslots.down();
                    break;
                case 3:
                    Sort.down();
                    break;
                default:
                    GUI_Operations.getContainer(GUI_Variables.slotmozgatnumber).down();
                    break;
            }
            GUI_Variables.slotmozgatnumber = 0;
        }

        SoundSystem.logic60();

        FloatingObjectLogic.logic60();

        // Containers, and the right-click menu when one exists, get their logic60 step before the
        // panel loop. This means they are updated before any panel's step in this pass.
        GUI_Operations.logic60Containers();

        if (GUI_Variables.rightclickmenu != null) {
            GUI_Variables.rightclickmenu.logic60();
        }

        // Walks the panels in stacking order, front first, and calls the matching logic60 handler
        // for each active panel that activeWhenOtherPanelOpen() allows. Ids without a case, such
        // as the bar buttons 13 to 18, do nothing here.
        for (short i = 0; i < all.size(); i++) {
            GUI l = all.get(i);

            if (GUI_Operations.activeWhenOtherPanelOpen(l.id) && l.active == true) {
                switch (l.id) {
                    case 0:
                        EscapeMenu.logic60();
                        break;
                    case 4:
                        Bar.logic60();
                        break;
                    case 5:
                        Inventory.logic60();
                        break;
                    case 7:
                        Building.logic60();
                        break;
                    case 8:
                        Use.logic60();
                        break;
                    case 9:
                        TalkingPanel.logic60();
                        break;
                    case 10:
                        Drop.logic60();
                        break;
                    case 19:
                        LorePanel.logic60();
                        break;
                    case 21:
                        Vendor_Panel.logic60();
                        break;
                    case 22:
                        Add_Name.logic60();
                        break;
                    case 23:
                        Spellbook.logic60();
                        break;
                    case 24:
                        Smelter_Foods.logic60();
                        break;
                    case 25:
                        Player_Panel.logic60();
                        break;
                    case 26:
                        Combinable.logic60();
                        break;
                    case 27:
                        QuestPanel.logic60();
                        break;
                    case 29:
                        Lockpicking.logic60();
                        break;
                    case 36:
                        Learning_Recipes.logic60();
                        break;
                    case 37:
                        Map.logic60();
                        break;
                    case 38:
                        Lockpicking_password.logic60();
                        break;
                    case 39:
                        Main_Menu.logic60();
                        break;
                    case 40:
                        Load_Main_Menu_or_GameOver.logic60();
                        break;
                    case 41:
                        Crafting_Simple.logic60();
                        break;
                    case 42:
                        Crafting_New_Recipe_Cooking.logic60();
                        break;
                    case 45:
                        Crafting_Recipe_List.logic60();
                        break;
                    case 47:
                        Smelter_Ores.logic60();
                        break;
                    case 48:
                        Crafting_New_Recipe_Alchemy.logic60();
                        break;
                    case 49:
                        Crafting_New_Recipe_Armor_Jew_Weapon.logic60();
                        break;
                    case 50:
                        HealthBar.logic60();
                        break;
                    case 51:
                        ManaBar.logic60();
                        break;
                    case 52:
                        Main_InfoPanel.logic60();
                        break;
                    case 53:
                        Pet_Name.logic60();
                        break;
                    case 57:
                        Logbook.logic60();
                        break;
                    case 58:
                        LoadSave.logic60();
                        break;
                    case 59:
                        OptionsPanel.logic60();
                        break;
                    case 64:
                        Editor_GUI.logic60ObjectScroll();
                        break;
                    case 66:
                        Repair_Items.logic60();
                        break;
                    case 89:
                        Crafting_MillStone.logic60();
                        break;
                    case 90:
                        MapNotePanel.logic60();
                        break;
                    case 91:
                        MiniMap.logic60();
                        break;
                    case 96:
                        BetaOverPanel.logic60();
                        break;
                    case 97:
                        ResolutionPerfect.logic60();
                        break;
                    case 98:
                        FedHydratedRested.logic60();
                        break;
                    case 99:
                        CharacterGeneratePanel.logic60();
                        break;
                    case 100:
                        GuildChoise.logic60();
                        break;
                    case 101:
                        Tutorial.logic60();
                        break;
                    case 102:
                        Kickstarter.logic60();
                        break;
                    case 103:
                        Credits.logic60();
                        break;
                    case 104:
                        PetHealthMana.logic60();
                        break;
                    case 105:
                        Hzunder60.logic60();
                        break;
                    case 106:
                        FinalFightReady.logic60();
                        break;
                    case 108:
                        Crafting_Churn.logic60();
                        break;
                    default:
                        break;
                }
            }
        }

        // World tooltips and the player and target frames run only after every panel has had its
        // logic60 step in this pass.
        TooltipPanel.logic60_worldTooltips();

        PlayerFrame.logic60();
        TargetFrame.logic60();

        // Cleared last, so a close request is honoured by the switch near the top only if it was
        // raised before that switch ran. A request raised later in this same pass is cleared here
        // without being acted on.
        GUI_Variables.mustClosePanel = false;
    }

    /**
     * input() calls this after sorting(), so the panel order is already up to date when it runs.
     */
    public static void logic() {
        // These per-pass flags start false on every call, so a value left from the previous pass
        // cannot leak into this one. Only code called later in this pass can raise them again.
        inventoryexception = false;
        GUI_Operations.barreling = false;
        GUI_Operations.traping = false;
        GUI_Operations.seeding = false;
        GUI_Operations.piging = false;
        GUI_Operations.cowing = false;
        GUI_Operations.spidering = false;
        GUI_Operations.chickening = false;
        GUI_Operations.wineFill = false;
        GUI_Operations.beerFill = false;
        GUI_Operations.honeyFill = false;
        GUI_Operations.waterFill = false;

        GUI_Operations.updateTorchEffectOnBar();

        Lockpicking.burnWontCriticalSuccUntilNUM();

        GUI_Operations.icon_move_logic();

        GUI_Operations.logicContainers();

        Building.setalpha();

        Crafting_Variables.timer_logic();

        SoundSystem.timer();

        Spellbook.renewPetForPetSpells();

        Bar_campfire.logic();

        Inventory.apparelslots.logicRequirements();

        // needRecalCraftingStuffs is raised before the panels run whenever slotmozgatnumber is not
        // 0 or the right button was clicked. It is lowered only after they run, once neither
        // holds. Example: if pass 1 has slotmozgatnumber 2, the flag is set; if pass 2 starts with
        // it at 0, the flag is still true while the panels run and is cleared afterwards.
        if (GUI_Variables.slotmozgatnumber != 0 || Input_Logic.is_Right_Button_Clicked()) {
            Crafting_Variables.needRecalCraftingStuffs = true;
        }

        SoundSystem.logic();

        // Unlike logic60() and input(), this loop does not consult activeWhenOtherPanelOpen(), so
        // every active panel that has a case gets its logic step.
        for (short i = 0; i < all.size(); i++) {
            GUI l = all.get(i);

            if (l.active) {
                switch (l.id) {
                    case 4:
                        Bar.logic();
                        break;
                    case 5:
                        // For the inventory, the apparel slots' logic runs before
                        // Inventory.logic() in the same pass.
                        Inventory.apparelslots.logic();
                        Inventory.logic();
                        break;
                    case 7:
                        Building.logic();
                        break;
                    case 8:
                        Use.logic();
                        break;
                    case 9:
                        TalkingPanel.logic();
                        break;
                    case 10:
                        Drop.logic();
                        break;
                    case 11:
                        Bar.combatGlass_fillTooltip();
                        break;
                    case 12:
                        Bar.torchButton_fillTooltip();
                        break;
                    case 19:
                        LorePanel.logic();
                        break;
                    case 21:
                        Vendor_Panel.logic();
                        break;
                    case 22:
                        Add_Name.logic();
                        break;
                    case 23:
                        Spellbook.logic();
                        break;
                    case 24:
                        Smelter_Foods.logic();
                        break;
                    case 25:
                        Player_Panel.logic();
                        break;
                    case 26:
                        Combinable.logic();
                        break;
                    case 27:
                        QuestPanel.logic();
                        break;
                    // An active game-over panel takes over. It takes input, keeps the mouse off
                    // the world and returns at once. Panels later in the list skip their logic,
                    // and the clearing of needRecalCraftingStuffs at the end is skipped as well.
                    case 28:
                        GameOver.input();
                        Game_Logic.mouseinWorld = false;
                        return;
                    case 29:
                        Lockpicking.logic();
                        break;
                    case 36:
                        Learning_Recipes.logic();
                        break;
                    case 37:
                        Map.logic();
                        break;
                    case 38:
                        Lockpicking_password.logic();
                        break;
                    case 41:
                        Crafting_Simple.logic();
                        break;
                    case 42:
                        Crafting_New_Recipe_Cooking.logic();
                        break;
                    case 45:
                        Crafting_Recipe_List.logic();
                        break;
                    case 46:
                        Delete_Save.logic();
                        break;
                    case 47:
                        Smelter_Ores.logic();
                        break;
                    case 48:
                        Crafting_New_Recipe_Alchemy.logic();
                        break;
                    case 49:
                        Crafting_New_Recipe_Armor_Jew_Weapon.logic();
                        break;
                    case 50:
                        HealthBar.refresh();
                        break;
                    case 51:
                        ManaBar.refresh();
                        break;
                    case 53:
                        Pet_Name.logic();
                        break;
                    case 54:
                        Bar.pet_fillTooltip();
                        break;
                    case 56:
                        Overwrite_Save.logic();
                        break;
                    case 57:
                        Logbook.logic();
                        break;
                    case 58:
                        LoadSave.logic();
                        break;
                    case 60:
                        ExitToMenu.logic();
                        break;
                    case 61:
                        Exit.logic();
                        break;
                    case 64:
                        Editor_GUI.logicObjectScroll();
                        break;
                    case 66:
                        Repair_Items.logic();
                        break;
                    case 89:
                        Crafting_MillStone.logic();
                        break;
                    case 90:
                        MapNotePanel.logic();
                        break;
                    case 91:
                        MiniMap.logic();
                        break;
                    case 97:
                        ResolutionPerfect.logic();
                        break;
                    case 98:
                        FedHydratedRested.logic();
                        break;
                    case 99:
                        CharacterGeneratePanel.logic();
                        break;
                    case 100:
                        GuildChoise.logic();
                        break;
                    case 101:
                        Tutorial.logic();
                        break;
                    case 102:
                        Kickstarter.logic();
                        break;
                    case 103:
                        Credits.logic();
                        break;
                    case 104:
                        PetHealthMana.logic();
                        break;
                    case 105:
                        Hzunder60.logic();
                        break;
                    case 106:
                        FinalFightReady.logic();
                        break;
                    case 108:
                        Crafting_Churn.logic();
                        break;
                    default:
                        break;
                }
            }
        }

        // Reached only when no game-over panel returned early. It undoes the raise above only once
        // neither trigger holds.
        if (GUI_Variables.slotmozgatnumber == 0 && !Input_Logic.is_Right_Button_Clicked()) {
            Crafting_Variables.needRecalCraftingStuffs = false;
        }
    }

    /**
     * Order matters here: sorting() puts the right panel in front before logic() and the hit-test
     * walk use the list order. Game_Logic.mouseinWorld is settled by the walk, the new-game check
     * and building mode before gridIfNeed() and interact_with_world() run.
     */
    public static void input() {
        sorting();
        logic();

        // Game over opens only when the player is dead, no new-game or load fade is running, and
        // none of panels 28, 40 or 46 is already active. This stops it from reopening over itself
        // or over those panels.
        if (Globals.player.dead == true && !Game_Logic.isNewGameFadeLogic() && !active((short) 28) && !active((short) 40) && !active((short) 46) && !Game_Logic.isLoadFadeLogic() && !Game_Logic.isNewGameFadeLogic()) {
            GameOver.open();
        }

        if (who_i_am_for_panel_moving == -1 && !GUI_Logic.drag_slider) {

            // The world is assumed to get the mouse until a panel, a new-game start or building
            // mode takes it away below.
            Game_Logic.mouseinWorld = true;
            listsize = all.size();

            /**
             * for amely a panelok között átlép és kivizsgálja, hogy melyik
             * componens aktív és alatta van-e az egér
             */
            for (int i = 0; i < listsize; i++) {
                // Because sorting() put the topmost panel at the front, the first active panel
                // containing the cursor is the one drawn on top. Its case normally ends the walk,
                // so panels behind it get no input in this pass.
                GUI l = all.get(i);

                /**
                 * ha az elem aktív
                 */
                if (l.active && GUI_Operations.activeWhenOtherPanelOpen(l.id)) {
                    if (GUI_Operations.isMouseInGUIelement(l)) {
                        /**
                         * ha az egér valamelyik panel felett van, nem hat a
                         * világra
                         */
                        Game_Logic.mouseinWorld = false;
                        /**
                         * i = listsize: az első találat után kilép a ciklusból
                         */
                        switch (l.id) {
                            case 0:
                                EscapeMenu.input();
                                i = listsize;
                                break;
                            case 4:
                                Bar.input();
                                i = listsize;
                                break;
                            case 5:
                                Inventory.input();
                                i = listsize;
                                break;
                            case 8:
                                Use.input();
                                i = listsize;
                                break;
                            case 9:
                                TalkingPanel.input();
                                i = listsize;
                                break;
                            case 10:
                                Drop.input();
                                i = listsize;
                                break;
                            case 13:
                                // Each bar button's input() returns true when the button was used,
                                // and only then is its panel toggled. The walk stops either way,
                                // because the cursor was over the button.
                                if (Bar.quests.input()) {
                                    QuestPanel.onoff();
                                }
                                i = listsize;
                                break;
                            case 14:
                                if (Bar.inventory.input()) {
                                    Inventory.onoff();
                                }
                                i = listsize;
                                break;
                            case 15:
                                if (Bar.spells.input()) {
                                    Spellbook.on_off();
                                }
                                i = listsize;
                                break;
                            case 16:
                                if (Bar.visibility.input()) {
                                }
                                i = listsize;
                                break;
                            case 17:
                                if (Bar.player.input()) {
                                    Player_Panel.onoff();
                                }
                                i = listsize;
                                break;
                            case 18:
                                if (Bar.menu.input()) {
                                    // The menu button first runs close_gui_elements() with -1 as
                                    // the only exception. Because addOrRefresh() never registers
                                    // id -1, that exception matches nothing. Every closable panel
                                    // is shut before the escape menu toggles.
                                    close_gui_elements(false, (short) -1);
                                    EscapeMenu.onoff();
                                }
                                i = listsize;
                                break;
                            case 19:
                                LorePanel.input();
                                i = listsize;
                                break;
                            case 20:
                                // Panel 20 serves both left-click menus. Whichever one is marked
                                // opened decides whether Bar_campfire.delete() or
                                // Bar.pet_commands() runs.
                                if (Bar.campingLeftClick.opened) {
                                    Bar_campfire.delete();
                                }

                                if (Bar.petLeftClick.opened) {
                                    Bar.pet_commands();
                                }

                                i = listsize;
                                break;
                            case 21:
                                Vendor_Panel.input();
                                i = listsize;
                                break;
                            case 22:
                                Add_Name.input();
                                i = listsize;
                                break;
                            case 23:
                                Spellbook.input();
                                i = listsize;
                                break;
                            case 24:
                                Smelter_Foods.input();
                                i = listsize;
                                break;
                            case 25:
                                Player_Panel.input();
                                i = listsize;
                                break;
                            case 26:
                                Combinable.input();
                                i = listsize;
                                break;
                            case 27:
                                QuestPanel.input();
                                i = listsize;
                                break;
                            case 28:
                                GameOver.input();
                                i = listsize;
                                break;
                            case 29:
                                Lockpicking.input();
                                i = listsize;
                                break;
                            case 31:
                                Sort.input();
                                i = listsize;
                                break;
                            case 33:
                                Bar.barUp();
                                i = listsize;
                                break;
                            case 34:
                                Bar.barDown();
                                i = listsize;
                                break;
                            case 35:
                                Bar_campfire.input();
                                i = listsize;
                                break;
                            case 36:
                                Learning_Recipes.input();
                                i = listsize;
                                break;
                            case 37:
                                Map.input();
                                i = listsize;
                                break;
                            case 38:
                                Lockpicking_password.input();
                                i = listsize;
                                break;
                            case 39:
                                Main_Menu.input();
                                i = listsize;
                                break;
                            case 40:
                                Load_Main_Menu_or_GameOver.input();
                                i = listsize;
                                break;
                            case 41:
                                Crafting_Simple.input();
                                i = listsize;
                                break;
                            case 42:
                                Crafting_New_Recipe_Cooking.input();
                                i = listsize;
                                break;
                            case 43:
                                if (Bar.building.input()) {
                                    Building.onoff();
                                }
                                i = listsize;
                                break;
                            case 44:
                                if (Bar.combine.input()) {
                                    Combinable.onoff();
                                }
                                i = listsize;
                                break;
                            case 45:
                                Crafting_Recipe_List.input();
                                i = listsize;
                                break;
                            case 46:
                                Delete_Save.input();
                                i = listsize;
                                break;
                            case 47:
                                Smelter_Ores.input();
                                i = listsize;
                                break;
                            case 48:
                                Crafting_New_Recipe_Alchemy.input();
                                i = listsize;
                                break;
                            case 49:
                                Crafting_New_Recipe_Armor_Jew_Weapon.input();
                                i = listsize;
                                break;
                            case 52:
                                Main_InfoPanel.input();
                                i = listsize;
                                break;
                            case 53:
                                Pet_Name.input();
                                i = listsize;
                                break;
                            case 54:
                                if (Bar.pet.input()) {
                                    Bar.petMenuOpen();
                                }
                                i = listsize;
                                break;
                            case 55:
                                if (Bar.recipe_lists.input()) {
                                    Crafting_Recipe_List.onoff();
                                }
                                i = listsize;
                                break;
                            case 56:
                                Overwrite_Save.input();
                                i = listsize;
                                break;
                            case 57:
                                Logbook.input();
                                i = listsize;
                                break;
                            case 58:
                                LoadSave.input();
                                i = listsize;
                                break;
                            case 59:
                                OptionsPanel.input();
                                i = listsize;
                                break;
                            case 60:
                                ExitToMenu.input();
                                i = listsize;
                                break;
                            case 61:
                                Exit.input();
                                i = listsize;
                                break;
                            case 62:
                                Bar.safePlaceButton();
                                i = listsize;
                                break;
                            case 63:
                                if (Bar.notification.input()) {
                                    Logbook.onoff();
                                }
                                i = listsize;
                                break;
                            case 64:
                                // Unlike the other cases, i is not set to listsize here. After the
                                // editor object scroll takes input, the walk goes on, and panels
                                // behind it can also be handled.
                                Editor_GUI.inputObjectScroll();
                                break;
                            case 65:
                                LevelUpPanel.input();
                                i = listsize;
                                break;
                            case 66:
                                Repair_Items.input();
                                i = listsize;
                                break;
                            case 89:
                                Crafting_MillStone.input();
                                i = listsize;
                                break;
                            case 90:
                                MapNotePanel.input();
                                i = listsize;
                                break;
                            case 91:
                                MiniMap.input();
                                i = listsize;
                                break;
                            case 96:
                                BetaOverPanel.input();
                                i = listsize;
                                break;
                            case 97:
                                ResolutionPerfect.input();
                                i = listsize;
                                break;
                            case 98:
                                FedHydratedRested.input();
                                i = listsize;
                                break;
                            case 99:
                                CharacterGeneratePanel.input();
                                i = listsize;
                                break;
                            case 100:
                                GuildChoise.input();
                                i = listsize;
                                break;
                            case 101:
                                Tutorial.input();
                                i = listsize;
                                break;
                            case 102:
                                Kickstarter.input();
                                i = listsize;
                                break;
                            case 103:
                                Credits.input();
                                i = listsize;
                                break;
                            case 104:
                                PetHealthMana.input();
                                i = listsize;
                                break;
                            case 105:
                                Hzunder60.input();
                                i = listsize;
                                break;
                            case 106:
                                FinalFightReady.input();
                                i = listsize;
                                break;
                            case 108:
                                Crafting_Churn.input();
                                i = listsize;
                                break;
                            default:
                                // Any other id is offered to the container handlers. The walk
                                // stops only if inputContainer() reports true; otherwise the
                                // panels behind are still tried.
                                if (GUI_Operations.inputContainer(l.id)) {
                                    i = listsize;
                                }
                                break;
                        }
                    } else {
                        // Mouse outside this panel: away from the main-menu cutscene map and while
                        // the player is alive, the listed panels still claim the mouse and end the
                        // walk. Ids without a case let the walk continue to the next panel.
                        if (MapsDatabaseAndLoreDirt.maps_2[Globals.activeMAP].mapType != MapsDatabaseAndLoreDirt.MAPTYPE.MAINMENU_CUTSCENE && Globals.player.dead == false) {

                            switch (l.id) {
                                case 0:
                                    // The escape menu keeps handling input with the cursor outside
                                    // it, and the menu button can still toggle it.
                                    EscapeMenu.input();
                                    if (Bar.menu.input()) {
                                        EscapeMenu.onoff();
                                    }
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                case 9:

                                    // A left click outside the talking panel closes it. The click
                                    // is used up first, before TalkingPanel.close() runs.
                                    if (Input_Logic.is_Left_Button_Clicked()) {
                                        Input_Logic.useUp_Left_Click();
                                        TalkingPanel.close();
                                    }
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                case 23:
                                    if (Input_Logic.is_Left_Button_Clicked()) {
                                        Input_Logic.useUp_Left_Click();

                                        // A left click outside the spellbook normally deactivates
                                        // it, sends it to the back and removes its tooltip from
                                        // infos. When slotmozgatnumber is 1, Spellbook.putback()
                                        // runs instead and the spellbook is not deactivated here.
                                        if (GUI_Variables.slotmozgatnumber != 1) {
                                            processing_order((short) 23, false);
                                            infos.remove(Spellbook.panel.info);
                                        } else {
                                            Spellbook.putback();
                                        }
                                    }
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                case 27:
                                    if (Input_Logic.is_Left_Button_Clicked()) {
                                        Input_Logic.useUp_Left_Click();
                                        QuestPanel.off();
                                    }
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                // Panels in this and the following cases are not closed by an
                                // outside click. They only end the walk and keep the mouse from
                                // reaching the world.
                                case 46:
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                case 52:
                                    Game_Logic.mouseinWorld = false;
                                    if (Input_Logic.is_Left_Button_Clicked()) {
                                        Input_Logic.useUp_Left_Click();
                                        Main_InfoPanel.close();
                                    }
                                    i = listsize;
                                    break;
                                case 53:
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                case 56:
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                case 58:
                                case 59:
                                case 60:
                                case 61:
                                case 97:
                                case 100:
                                case 101:
                                case 103:
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                case 90:
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                case 99:
                                    Game_Logic.mouseinWorld = false;
                                    i = listsize;
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // On the main-menu cutscene map, or with the player dead, an active
                            // panel not under the cursor still keeps the mouse off the world, but
                            // the walk continues.
                            Game_Logic.mouseinWorld = false;
                        }
                    }
                }
            }
            /**
             * új játék indítása közben az egér ne hasson a világra
             */
            if (Game_Logic.newGameLogicStarted == true) {
                Game_Logic.mouseinWorld = false;
            }

            // Building mode (panel 6 or 7) runs only in the editor, or on map index 30 when no
            // load or fade is happening; elsewhere it is switched off. While it runs,
            // building_render follows mouseinWorld, so it is true only if no panel took the mouse.
            // A raised target or player frame flag turns building_render off and clears both
            // flags. Afterwards mouseinWorld is forced false, so interact_with_world() does not
            // also act.
            if (active((short) 6, (short) 7)) {
                if (Globals.editorON || (Globals.activeMAP == 30 && !Game_Logic.someLoadOrFadeIsHappening())) {

                    if (!TargetFrame.targetFrame && !PlayerFrame.playerFrame) {
                        Building.building_render = Game_Logic.mouseinWorld;
                    } else {
                        Building.building_render = false;
                        TargetFrame.targetFrame = false;
                        PlayerFrame.playerFrame = false;
                        Game_Logic.mouseinWorld = false;
                    }

                    Building.input();
                    Game_Logic.mouseinWorld = false;
                } else {
                    Building.off();
                }
            }

            // Both run only after mouseinWorld has been settled by the panel walk, the new-game
            // check and building mode.
            GUI_Operations.gridIfNeed();


            GUI_Operations.interact_with_world();
        } else {
            /**
             * panel mozgatása vagy csúszka húzása közben
             */
            Sort.close();
        }

        // Tooltip areas are tested after the panel walk, and only the first one under the cursor
        // gets input. The mouseinWorld it clears comes after interact_with_world() has already run
        // in this pass.
        for (int i = 0; i < infos.size(); i++) {
            SimpleButton inf = infos.get(i);

            if (GUI_Operations.isMouseInGUIelement(inf.stx, inf.sty, inf.endx, inf.endy) == true) {
                inf.input();
                Game_Logic.mouseinWorld = false;
                break;
            }
        }

        // The player frame's logic runs last, whether or not the hit-test part of this method ran.
        PlayerFrame.logic();
    }

    /**
     * Only the first active entry with this id is hit-tested. An inactive or unregistered id gives
     * false, so a hidden panel never reports the mouse.
     */
    public static boolean mouseIn(short id) {
        listsize = all.size();

        for (int j = 0; j < listsize; j++) {
            GUI l = all.get(j);

            if (l.id == id && l.active == true) {
                return GUI_Operations.isMouseInGUIelement(l);
            }
        }
        return false;
    }

    /**
     * Returns true if any of the given ids has an active entry; for example, active(6, 7) is true
     * when either building panel is open. Called with no ids, it returns false. The whole list is
     * scanned once per id.
     */
    public static boolean active(short... id) {
        listsize = all.size();
        for (int i = 0; i < id.length; i++) {
            for (int j = 0; j < listsize; j++) {
                GUI l = all.get(j);

                if (l.id == id[i] && l.active) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Closes everything: first the escape menu, then every closable panel through
     * close_gui_elements() with the never-matching -1 exception.
     */
    public static void close_all_gui_element() {

        EscapeMenu.close();
        close_gui_elements(false, (short) -1);

        listsize = all.size();
        // This forced pass deactivates every entry, including any that close_gui_elements() left
        // alone, such as 39 or a minimap kept because transparentMinimap is clicked.
        for (int i = 0; i < listsize; i++) {
            GUI l = all.get(i);
            l.active = false;
        }

        // The tooltips registered in infos are dropped as well, and the current tooltip is set to
        // null.
        infos.clear();

        TooltipPanel.tooltip = null;
    }

    /**
     * Id -1 is ignored, which is why -1 works as a no-match exception in close_gui_elements(). An
     * id already in the list keeps its place in the stacking order and only gets new coordinates.
     * A new id is appended at the back, so it is hit-tested after every panel already registered.
     */
    public static void addOrRefresh(short id, int stx, int sty, int endx, int endy) {

        if (id != -1) {

            listsize = all.size();
            for (int i = 0; i < listsize; i++) {
                GUI l = all.get(i);

                if (l.id == id) {
                    l.renewCoords(stx, sty, endx, endy);
                    return;
                }
            }
            all.add(new GUI(id, stx, sty, endx, endy));
        }
    }

    /**
     * Only the first entry with this id is removed. The break matters, because removal shifts
     * every later entry down one index.
     */
    public static void remove(short id) {
        listsize = all.size();
        for (int i = 0; i < listsize; i++) {
            if (all.get(i).id == id) {
                all.remove(i);
                break;
            }
        }
    }

    /**
     * Returns the first entry with this id, or null when the id has never been registered or has
     * been removed.
     */
    public static GUI get(short id) {
        listsize = all.size();
        for (int i = 0; i < listsize; i++) {
            GUI l = all.get(i);
            if (l.id == id) {
                return l;
            }
        }
        return null;
    }

    /**
     * az egér alatti aktív panelt a lista elejére rendezi
     */
    private static void sorting() {
        // Reordering happens only when the game is not paused and either the mouse moved or a
        // resort was requested. A still mouse keeps the current order.
        if (!Balrum.pause && (GUI_Variables.mouseDX != 0 || GUI_Variables.mouseDY != 0 || sorting == true)) {

            sorting = false;

            listsize = all.size();
            // Priority pass: the first active panel among ids 8, 10, 20, 22, 31, 90 and 101 is
            // moved to the front, and sorting ends. While one of these is open it stays on top
            // wherever the mouse is, and the area pass below is skipped.
            for (int i = 0; i < listsize; i++) {
                GUI l = all.get(i);

                if (l.active) {
                    switch (l.id) {
                        case 8:
                        case 10:
                        case 20:
                        case 22:
                        case 31:
                        case 90:
                        case 101:
                            all.remove(i);
                            all.add(0, l);
                            return;
                        default:
                            break;
                    }
                }
            }



            // Area pass: t starts at -1, so the first active panel under the cursor is moved to
            // the front whenever GUI_Operations.terulet, as left by that hit test, is above -1. A
            // later hit moves to the front only if its terulet beats the best value so far. Moving
            // entry i to index 0 shifts only earlier entries, so each later entry is still visited
            // once. For example, [A, B, C] with B hit becomes [B, A, C], and i = 2 checks C next.
            int t = -1;

            for (short i = 0; i < listsize; i++) {
                GUI l = all.get(i);

                if (l.active) {
                    if (GUI_Operations.isMouseInGUIelement(l)) {
                        if (t < GUI_Operations.terulet) {
                            t = GUI_Operations.terulet;
                            all.remove(i);
                            all.add(0, l);
                        }
                    }
                }
            }
        }
    }

    /**
     * With state true, the first entry with this id is marked active and moved to the front,
     * making it first in the hit test and in each logic loop. With state false, it is marked
     * inactive and moved to the back. An unregistered id changes nothing.
     */
    public static void processing_order(short id, boolean state) {
        listsize = all.size();

        for (short i = 0; i < listsize; i++) {

            GUI act = all.get(i);

            if (act.id == id) {
                if (state == true) {
                    act.active = true;
                    all.remove(i);
                    all.add(0, act);
                } else {
                    act.active = false;
                    all.remove(i);
                    all.add(act);
                }
                break;
            }
        }
    }

    /**
     * @param open
     * @param exception | AZ EXCEPTION NEM CSUKÓDIK BE!!! de nyílhat aztán
     * @return
     */
    public static boolean close_gui_elements(boolean open, short... exception/*AZ EXCEPTION LITERÁLOK NEM CSUKÓDNAK BE*/) {
        // esc marks that the current entry was closed, and finale remembers whether any entry was.
        // With open true, an inactive inventory listed among the exceptions is opened. Example:
        // close_gui_elements(true, (short) 5) shuts every other closable panel and opens the
        // inventory if it is not already active.
        boolean esc = false;
        boolean finale = false;

        GUI_Operations.downitem();

        listsize = all.size();
        for (short i = 0; i < listsize; i++) {
            GUI l = all.get(i);

            boolean except = false;

            for (int j = 0; j < exception.length; j++) {

                // Any 5 among the exceptions raises inventoryexception, whatever entry is being
                // checked. logic() clears it again on its next pass.
                if (exception[j] == 5) {
                    inventoryexception = true;
                }

                if (exception[j] == l.id) {
                    // Only the inventory has an opening action here. Any other excepted id is left
                    // exactly as it is.
                    if (open == true && l.active == false) {
                        switch (l.id) {
                            case 5:
                                Inventory.on();
                                break;
                        }
                    }
                    except = true;
                    break;
                }
            }

            if (except) continue;

            if (l.active == true) {

                // Cases 25, 37 and 91 call onoff(). They are reached only while their entry is
                // active.
                switch (l.id) {
                    case 5:
                        // Of all the cases, only closing the inventory plays the close sound here.
                        SoundSystem.play(Sound_DataBase.gui_close);
                        Inventory.off();
                        esc = true;
                        break;
                    case 6:
                    case 7:
                        Building.off();
                        esc = true;
                        break;
                    case 8:
                        Use.off();
                        esc = true;
                        break;
                    case 9:
                        TalkingPanel.close();
                        esc = true;
                        break;
                    case 10:
                        Drop.off();
                        esc = true;
                        break;
                    case 19:
                        LorePanel.off();
                        esc = true;
                        break;
                    case 20:
                        GUI_Variables.rightclickmenu.close();
                        esc = true;
                        break;
                    case 21:
                        Vendor_Panel.close();
                        esc = true;
                        break;
                    case 22:
                        Add_Name.open_and_close();
                        esc = true;
                        break;
                    case 23:
                        Spellbook.off();
                        esc = true;
                        break;
                    case 24:
                        Smelter_Foods.off();
                        esc = true;
                        break;
                    case 25:
                        Player_Panel.onoff();
                        esc = true;
                        break;
                    case 26:
                        Combinable.off();
                        esc = true;
                        break;
                    case 27:
                        QuestPanel.off();
                        esc = true;
                        break;
                    case 29:
                        Lockpicking.close();
                        esc = true;
                        break;
                    case 31:/**
                             * SORT
                             */
                        processing_order((short) 31, false);
                        esc = true;
                        break;
                    case 36:
                        Learning_Recipes.close();
                        esc = true;
                        break;
                    case 37:
                        Map.onoff();
                        esc = true;
                        break;
                    case 38:
                        Lockpicking_password.close();
                        esc = true;
                        break;
                    // The start-game panel is left open here and does not count toward the
                    // returned result.
                    case 39:
                        /**
                         * START GAME
                         */
                        break;
                    case 40:
                        Load_Main_Menu_or_GameOver.off();
                        esc = true;
                        break;
                    case 41:
                        Crafting_Simple.off();
                        esc = true;
                        break;
                    case 42:
                        Crafting_New_Recipe_Cooking.off();
                        esc = true;
                        break;
                    case 45:
                        Crafting_Recipe_List.off();
                        esc = true;
                        break;
                    case 46:
                        Delete_Save.off();
                        esc = true;
                        break;
                    case 47:
                        Smelter_Ores.off();
                        esc = true;
                        break;
                    case 48:
                        Crafting_New_Recipe_Alchemy.off();
                        esc = true;
                        break;
                    case 49:
                        Crafting_New_Recipe_Armor_Jew_Weapon.off();
                        esc = true;
                        break;
                    case 52:
                        Main_InfoPanel.close();
                        esc = true;
                        break;
                    case 56:
                        Overwrite_Save.off();
                        esc = true;
                        break;
                    case 58:
                        LoadSave.close();
                        esc = true;
                        break;
                    case 59:
                        OptionsPanel.close();
                        esc = true;
                        break;
                    case 60:
                        ExitToMenu.close();
                        esc = true;
                        break;
                    case 61:
                        Exit.close();
                        esc = true;
                        break;
                    case 66:
                        Repair_Items.off();
                        esc = true;
                        break;
                    case 89:
                        Crafting_MillStone.off();
                        esc = true;
                        break;
                    case 90:
                        MapNotePanel.close();
                        esc = true;

                        break;
                    case 91:
                        // The minimap is handled, and counted as closed, only when
                        // transparentMinimap is not clicked. Otherwise it stays active and esc
                        // stays false.
                        if (OptionsPanel.transparentMinimap.click == false) {
                            MiniMap.onoff();
                            esc = true;
                        }
                        break;
                    case 96:
                        BetaOverPanel.close();
                        esc = true;
                        break;
                    case 97:
                        ResolutionPerfect.close();
                        esc = true;
                        break;
                    case 99:
                        CharacterGeneratePanel.close();
                        esc = true;
                        break;
                    case 100:
                        GuildChoise.close();
                        esc = true;
                        break;
                    case 101:
                        Tutorial.close();
                        esc = true;
                        break;
                    case 102:
                        Kickstarter.close();
                        esc = true;
                        break;
                    case 103:
                        Credits.close();
                        esc = true;
                        break;
                    case 105:
                        Hzunder60.close();
                        esc = true;
                        break;
                    case 106:
                        FinalFightReady.close();
                        esc = true;
                        break;
                    case 108:
                        Crafting_Churn.off();
                        esc = true;
                        break;
                    default:
                        // Other ids go to the container closer. When it reports a close, the loop
                        // bound drops by one, leaving one fewer entry to visit.
                        if (GUI_Operations.closeContainer(l.id)) {
                            listsize--;
                            esc = true;
                        }
                        break;
                }

                // After a close, i is stepped back so the same index is examined again. The closed
                // entry may have left that slot, since processing_order(id, false) moves an entry
                // to the back, letting the next one slide in. An entry moved to the back is met
                // again later and skipped if it is no longer active.
                if (esc) {
                    i--;
                    finale = true;
                }
                esc = false;
            }
        }
        // Returns true when at least one panel was closed. The start-game panel and a minimap kept
        // by transparentMinimap never make it true.
        return finale;
    }

}
