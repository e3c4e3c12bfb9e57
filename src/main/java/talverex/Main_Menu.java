/*
 * Builds and drives the main menu's five-button group. init lays the buttons out from the screen
 * resolution and enables the first one only when a continue save ID is set. input maps the clicked
 * index to continue, character creation, load, options or exit. logic60 and render forward to the
 * group each frame, and resolutionset moves it. load_or_start_the_game switches the GUI processing
 * flags when play begins, and return_to_main_menu refreshes save state on the way back. Every
 * method shares the static main_menu and layout fields, so init must run before any other.
 */
package talverex;

import gamedir.Game_Logic;
import gamedir.Globals;

import talverex.escapemenu.Exit;
import talverex.escapemenu.Load_Main_Menu_or_GameOver;
import talverex.escapemenu.OptionsPanel;
import talverex.escapemenu.Save_Load_Config;
import talverex.font.OWL_String;
import talverex.inventory.Inventory;
import talverex.logbook.FloatingObjectLogic;
import talverex.objects.Button;
import talverex.objects.ButtonGroup;
import talverex.objects.Tooltip_Object;
import talverex.texts.Texts;

import savesystem.Load;
import savesystem.Save;

public class Main_Menu 
{
    public static ButtonGroup main_menu;
    
    /**
     * Position of the first button, measured back from the screen's right and bottom edges by the
     * button size plus fixed margins.
     */
    private static int stx, sty;
    private static int wd, ht; //button width and height

    public static void init() 
    {
        wd = 200;
        ht = 50;
        stx = GUI_Variables.horRes - wd - 150;
        sty = GUI_Variables.verRes - ht - 250;
        
        // The id 39 given to the group is the same one that input and load_Continue pass with
        // false to GUI_Logic.processing_order when the menu hands over to another screen.
        main_menu = new ButtonGroup(true, (short) 39);
        // Only the first button gets an explicit position and size; the later adds pass just text
        // and four floats. Their order fixes the indices that input switches on, with 0 being the
        // continue button.
        main_menu.add(new Button(stx, sty, wd, ht, Texts.simple[4], 1, 1f,1f,1f,1f));
        main_menu.add(Texts.simple[0], 1f,1f,1f,1f);
        main_menu.add(Texts.simple[1], 1f,1f,1f,1f);
        main_menu.add(Texts.escape_menu[2], 1f,1f,1f,1f);
        main_menu.add(Texts.simple[2], 1f,1f,1f,1f);

        
        // The check below reads -1 as "no continue save".
        Load_Main_Menu_or_GameOver.init();
        //continue button is only active when a continue save exists
        if (Globals.continueFolderID_inGlobals == -1)
            main_menu.deactivate(0);
        else main_menu.activate(0);
        
        
        main_menu.tooltips.add(new Tooltip_Object());
        main_menu.tooltips.get(0).add(new OWL_String(0, 1,1,1,1, Texts.simple[60]));
        main_menu.tooltips.get(0).modifyAll(200);
    }
    
    public static void input()
    {
        // input_simple yields the clicked button's index; any value outside 0 to 4 matches no case
        // and does nothing. Exit is the only case that leaves flag 39 unchanged.
        switch (main_menu.input_simple())
        {
            case 0: load_Continue(); break;
            case 1: CharacterGeneratePanel.open(); GUI_Logic.processing_order((short) 39, false); break;
            case 2: Load_Main_Menu_or_GameOver.open(); GUI_Logic.processing_order((short) 39, false); break;
            case 3: OptionsPanel.open(); GUI_Logic.processing_order((short) 39, false); break;
            case 4: Exit.open(); break; 
        }
    }

    
    public static void load_or_start_the_game()
    {
        //fresh pet inventory unless a game is being loaded
        if(!Game_Logic.isLoadFadeLogic())
            Inventory.new_game_pet_inv();

        // Ids 98, 104 and 57 follow the options checkboxes and the saved logbook status. The
        // listed ids are set true, and 28, 39 and 40, including the menu's own, are set false.
        GUI_Logic.processing_order((short) 98, OptionsPanel.fedHydrateRest.click);
        GUI_Logic.processing_order((short) 104, OptionsPanel.petHealthMana.click);
        GUI_Logic.processing_order((short) 4,   true);
        GUI_Logic.processing_order((short) 11,  true);
        GUI_Logic.processing_order((short) 12,  true);
        GUI_Logic.processing_order((short) 13,  true);
        GUI_Logic.processing_order((short) 14,  true);
        GUI_Logic.processing_order((short) 15,  true);
        GUI_Logic.processing_order((short) 16,  true);
        GUI_Logic.processing_order((short) 17,  true);
        GUI_Logic.processing_order((short) 33,  true);
        GUI_Logic.processing_order((short) 34,  true);
        GUI_Logic.processing_order((short) 43,  true);
        GUI_Logic.processing_order((short) 44,  true);
        GUI_Logic.processing_order((short) 55,  true);
        GUI_Logic.processing_order((short) 18,  true);
        GUI_Logic.processing_order((short) 35,  true);
        GUI_Logic.processing_order((short) 62,  true);
        GUI_Logic.processing_order((short) 63,  true);
        GUI_Logic.processing_order((short) 50,  true);
        GUI_Logic.processing_order((short) 51,  true);
        GUI_Logic.processing_order((short) 54,  true);
        GUI_Logic.processing_order((short) 57,  Save_Load_Config.logBookStatus);
        GUI_Logic.processing_order((short) 28, false);
        GUI_Logic.processing_order((short) 39, false);
        GUI_Logic.processing_order((short) 40, false);
        
        
        //use when clicking new game in main menu 
        if (Game_Logic.isNewGameFadeLogic())
        {
            Tutorial.open(Tutorial.TYPE.NEWGAMETEXT);
            Main_InfoPanel.reinit();
        }

        //clean the temporary save folder
        Save.clearTMPFolder();
        GUI_Variables.savelist.main_state();
        FloatingObjectLogic.clear();
    }
    
    public static void return_to_main_menu()
    {
        // Nothing happens unless the fade request is accepted. Then the save file names are
        // reloaded and the continue button is rechecked with the same -1 rule as init.
        if (Game_Logic.requestreturnToMainmenuBlackLogicandFade() ) 
        {
            //if load continue exists, then activate main menu continue button
            Globals.saveFileNames.loadFile();
            Save.clearTMPFolder();
            FloatingObjectLogic.clear();
            
            if (Globals.continueFolderID_inGlobals == -1)
                main_menu.deactivate(0);
            else main_menu.activate(0);
        }
    }
    
    public static void load_Continue()
    {
        // && short-circuits, so the load fade is only requested when the continue directory
        // exists.
        if( Save.doesDirectoryExist(Globals.continueFolderID_inGlobals)                 &&
            Game_Logic.requestLoadGameLogicAndFade()
          )
        {
            //remember which save folder is in use
            Load.fromWhereWasI_LoadedOrSaved = Globals.continueFolderID_inGlobals;
            GUI_Logic.processing_order((short) 39, false);
        }
    }
    
    public static void logic60()
    {
        main_menu.logic60();
    }
    
    public static void render()
    {
        main_menu.buttonGroupRender(0.8f);
    }
    
    public static void resolutionset()
    {
        // Same formula as init, and it needs wd and ht from there. For example, at 1920x1080 this
        // gives stx = 1920 - 200 - 150 = 1570 and sty = 1080 - 50 - 250 = 780.
        stx = GUI_Variables.horRes - wd - 150;
        sty = GUI_Variables.verRes - ht - 250;
        
        main_menu.set_position(stx, sty);
    }
}
