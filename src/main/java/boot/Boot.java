/*
 * Runs the whole game start-up as one ordered sequence of static calls. It first sets up folder
 * paths, runtime and native-library checks and a daemon thread. It then picks the modern or legacy
 * GL display init from the saved config. After that come initializers for textures, sound, fonts,
 * texts, sprites, dialogs, the main-menu map and the GUI, with BootRender.render() and
 * Textures_Task_Manager.excecuteAndRemove_A_FinishedTask() interleaved between steps.
 * FilePathHandlerOWL.init() runs first because later steps build paths from its fields, and boot
 * textures are loaded before the first BootRender.render() and deleted only after the last one.
 */
package boot;

import briravio.BootChecksAndNatives;
import briravio.CreateTextureCache;
import briravio.DaemonThread;
import briravio.FilePathHandlerOWL;
import briravio.NativeCursor;
import briravio.Veletlen;

import dialogs.DialogDatabase;

import entitys.NPC_IDs;

import gamedir.Balrum;
import gamedir.ColorPalette;
import gamedir.Dimensionjump;
import gamedir.Fog_of_War;
import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Init_GL_Legacy;
import gamedir.Init_GL_Modern;
import gamedir.Lighting;
import gamedir.Lists;
import gamedir.Main_Render;
import gamedir.Mousemap;
import gamedir.Read_Map;
import gamedir.RenderDispatch;
import gamedir.Surronudings;
import gamedir.Textures;
import gamedir.Textures_Task_Manager;

import talverex.GUI_Variables;
import talverex.escapemenu.Save_Load_Config;
import talverex.font.Fonts_DATA;
import talverex.texts.Texts;

import java.io.IOException;

import maps.MapsDatabaseAndLoreDirt;

import objektumok.SetExtrasDatabase;

import org.lwjgl.LWJGLException;

import savesystem.Save;

import lanvovel.SoundSystem;

import sprites.Sprites_Global_DATA;

public final class Boot {
    private Boot() {
    }
    
    /**
     * Set true only as the last statement of boot(), so it stays false if any step before it
     * throws.
     */
    public static boolean bootedUpAlready = false;
    
    public static void boot() {
        FilePathHandlerOWL.init();
        BootChecksAndNatives.redirect();
        FilePathHandlerOWL.print();
        BootChecksAndNatives.arch();
        BootChecksAndNatives.checkJavaVer();
        BootChecksAndNatives.loadnativesandlibs();
        BootChecksAndNatives.whatTypeOf_OS();
        BootChecksAndNatives.checkLWJGL();
        DaemonThread.start();
        
        //Boot LWJGL OpenGL Init stuff.
        if (Save_Load_Config.init()) {
            // The dummy-display check decides modernOpenGLSet only when Save_Load_Config.init()
            // returns true; otherwise the value already held by Save_Load_Config is used
            // unchanged.
            if (BootChecksAndNatives.checkOGL_BootDummyDisplay()) {
                Save_Load_Config.modernOpenGLSet = true;
            } else {
                Save_Load_Config.modernOpenGLSet = false;
            }
        }
        
        // A failed display build is only printed to stderr, and boot continues with the remaining
        // steps.
        try {
            if (Save_Load_Config.modernOpenGLSet) {
                Init_GL_Modern.kepernyoinit();
            } else {
                Init_GL_Legacy.kepernyoinit();
            }
        } catch (LWJGLException ex) {
            System.err.println("Error while building the display! " + ex.getMessage());
        }
        
        // This tests Globals.modernSystem, a separate flag from Save_Load_Config.modernOpenGLSet
        // chosen above.
        if(!Globals.modernSystem) {
            BootChecksAndNatives.checkOGL();
        }
        
        // Both config flags can only switch these globals on here; a false config value leaves the
        // current global untouched.
        if(Save_Load_Config.forceLowQualityTextures_Set) {
            Globals.lowQualityTextures = true;
        }
        if(Save_Load_Config.legacyEngineSet) {
            Balrum.run_legacy = true;
        }
        //Fullscreen refresh rate getter.
        RenderDispatch.getAndSetDefaultRefreshRate();
        // Copied before any cache-building step below runs, so those steps see the configured
        // value.
        Balrum.forceXMLcacheRebuild = Save_Load_Config.forceRebuildXMLCaches;
        //Textures and texture HAT BOOT loading loop.
        CreateTextureCache.initColorBlindData();//THIS is needed for boot textures!
        // Boot textures and the colour-blind data they depend on must exist before
        // Textures.loadBootTextures() and the first BootRender.render() that follows.
        CreateTextureCache.checkFiles_andLoadifNeeded_BootTextures();
        Textures.init();
        Textures.loadBootTextures();
        
        //Boot local thread render init.
        BootRender.render();
        
        //Init OpenAL
        SoundSystem.init_lanvovel();
        
        //Textures and texture loading loop.
        CreateTextureCache.checkFiles_andLoadifNeeded();
        BootRender.render();
        Textures.loadtextures();
        Textures.loadBigTexturesThatNeedForce();
        // Each call handles a single finished task, so these calls are spread through the rest of
        // boot to drain the queue step by step.
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        
        //Mapnames read for switch case...
        MapsDatabaseAndLoreDirt.build();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        
        NPC_IDs.buildMobGEx();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        
        //Init fonts.
        Fonts_DATA.build();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        Texts.read_texts();
        BootRender.render();
        Save.clearTMPFolder();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        SetExtrasDatabase.initSetDatabase();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
              
        // Sprite data is read from the caches only when the compute-and-build call returns false;
        // an IOException there is printed to stdout and boot carries on.
        if (!Sprites_Global_DATA.computeDataAndBuildCaches_allInOneIfNeeded()) {
            //Reading sprite data
            try {
                Sprites_Global_DATA.readDataFromCaches_allInOne();
            } catch (IOException ex) {
                System.out.println("Sprites_Global_DATA.readDataFromCaches_allInOne()" + ex.getMessage());
            }
        }
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();

        Surronudings.init();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        NativeCursor.loadInvisiblecursors();
        Game_Logic.requestBootLogicAndFade();
        // Set to 1.0f right after the boot fade is requested.
        Main_Render.sleepOrWorldLoadBlackAlpha = 1.0f;
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        
        //Dialogs
        DialogDatabase.buildDialogs();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        //EOF dialogs.
        Veletlen.fast_random((int) System.currentTimeMillis());//GLOBAL RAND ENGINE INIT
        Mousemap.mousemapcompile();
        ColorPalette.readPalette();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        //Main menu background.
        Read_Map.read(9, false);
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        // Globals.player is dereferenced for its iso coordinates right after this, and again by
        // the fog-of-war call, so it must be non-null by then.
        Globals.ariseThePlayer_andSentryesMainMenu(false);
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        //GUI varriables.
        GUI_Variables.init_GUI_Variables();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();

        Dimensionjump.screenCorners();//Calculate screen corners iso coords
        RenderDispatch.translateToPosition(0, 0, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime);
        RenderDispatch.afterBootTranslate();//Boot translate adjustment.
        Lists.findActiveThings();//CIKLUSOK for listáknak.
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        Lighting.reInitLightingArrays();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        Globals.initRandoms();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();
        BootRender.render();
        Textures_Task_Manager.excecuteAndRemove_A_FinishedTask();

        // Runs only after the final BootRender.render(), since boot rendering draws with these
        // textures.
        Textures.deleteBootTextures();

        // The fog pass is centred on the player's current iso position with the fixed arguments
        // 30, 1.0f and 1.0f.
        Fog_of_War.fastFOW(Globals.player.isoX_Realtime, Globals.player.isoY_Realtime, 30, 1.0f, 1.0f);

        Save_Load_Config.modify_config_andWrite();//auto update config version to version

        // A value of 60 is treated as the default and replaced by Balrum.desktopHz; any other
        // value is used as-is, e.g. 144 gives setMaxFPS(144), while 60 on a 75 Hz desktop gives
        // setMaxFPS(75).
        if (Save_Load_Config.maxFramerate != 60) {//Custom frame rate set.
            Balrum.setMaxFPS(Save_Load_Config.maxFramerate);
        } else {
            Balrum.setMaxFPS(Balrum.desktopHz);
        }
        RenderDispatch.resizeIfNeededAfterBoot();

        bootedUpAlready = true;
    }
}
