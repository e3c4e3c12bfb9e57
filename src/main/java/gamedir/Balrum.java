/*
 * Program entry point and frame loop. main boots the game, then runs one of two loops until stop()
 * clears running. run_legacy ties logic and rendering to a fixed 30 or 60 frame rate and skips
 * rendering when a frame would overrun. run_double feeds elapsed time into an accumulator that
 * drives logic in fixed ticks and renders once per pass. Each pass reads input, then runs logic,
 * then renders and updates the display, then waits in a sync call. Both loops end in cleanup,
 * which releases resources and exits the process.
 */
package gamedir;

import briravio.Sync2;

import boot.Boot;

import talverex.GUI_Variables;
import talverex.escapemenu.Save_Load_Config;

import org.lwjgl.openal.AL;
import org.lwjgl.opengl.Display;

import lanvovel.SoundSystem;

public final class Balrum {
    //GAME VERSION 1.04

    public static final int game_version = 1_000000;
    public static final String gameNameString = "Balrum ";
    public static final String gameVersionString = "1.04";

    /**
     * Cleared by stop(); each loop checks it only at the top of a pass, so the current pass
     * completes before cleanup runs.
     */
    private static boolean running = true;
    public static boolean displaysync = true;

    public static long frame = 0L;
    public static long frame2ForPerfSys = 1L;

    public static long allNanos = 0;
    public static long avgNanos = 0;
    public static boolean netbookMode = false;

    public static boolean slowerTextUpload = false;
    public static boolean glFinishForce = false;
    public static boolean glFlush = true;

    public static boolean forceXMLcacheRebuild = false;
    public static boolean bootLogo = true;
    public static boolean pause = false;
    public static boolean specColorMode = false;
    public static int colorBlindMode = 9; //special colour mode for colour blindness

    public static boolean cannotDropMoreFrames = false;
    public static boolean fasterCombatAnimate = false;
    public static final boolean perfView = false;
    public static boolean linux = false;
    public static boolean windows = false;
    public static boolean osx = false;

    public static long fps_counter = 0;
    /**
     * Set by fpsCalc in run_legacy, and by run_double from the last pass's elapsed time.
     */
    public static float fps_actual = 0;
    public static float tps_actual = 0;
    public static float du_actual = 0;
    private static long renderedPrevious_FrameAt_Nano = 0L;

    /**
     * Frame cap returned by giveMaxFPS outside netbook mode; setMaxFPS stores a new value as
     * given.
     */
    private static int maxFramerate = 240;
    public static int desktopHz = 60;
    
    public static boolean run_legacy = false;

    private Balrum() {
    }

    public static void stop() {
        running = false;
    }

    private static void run_legacy() {
        long computeend = 0;
        long computestart = 0;
        long procTime = 0;
        // Starts at Long.MIN_VALUE, which is even, so the first non-netbook pass runs logic.
        long innerFrame = Long.MIN_VALUE;
        while (running) { //main loop
            if (Balrum.netbookMode) {

                    long fullTickTimeStart = System.nanoTime();

                    input();
                    computestart = System.nanoTime();
                    logic();
                    computeend = System.nanoTime();
                    // Nanoseconds divided by 1000 makes procTime microseconds; every 30th frame it
                    // is published to GUI_Variables.microsec.
                    procTime = (computeend - computestart) / 1000L;
                    if (Balrum.frame % 30 == 0) {
                        GUI_Variables.microsec = procTime;

                    }
                    // Skips rendering when logic time plus the average of the recorded render
                    // stats reaches 30_200, just under the roughly 33_333 microseconds of a 30 FPS
                    // frame. The test is off during the boot logo and once cannotDropMoreFrames
                    // has latched.
                    if (!cannotDropMoreFrames && !bootLogo && (procTime + Main_Render.sumRenderingPerformance / Main_Render.rendererCalled >= 30_200L)) {
                        reportDroppedFrame();
                    } else {
                        render();
                        displayUpdate();

                    }

                    if (!displaysync) {
                        Display.sync(30);
                    } else {
                        // Passes the nanoseconds already spent in this pass.
                        Sync2.hungrySync_integeres(30, System.nanoTime() - fullTickTimeStart);
                    }
                    fpsCalc();

            } else {
                    long fullTickTimeStart = System.nanoTime();
                    innerFrame++;

                    input();

                    // Logic runs only on even passes, so at 60 passes a second it runs about 30
                    // times. On skipped passes procTime keeps its last measured value for the drop
                    // test below.
                    if (innerFrame % 2 == 0) {
                        computestart = System.nanoTime();
                        logic();
                        computeend = System.nanoTime();
                        procTime = (computeend - computestart) / 1000L;
                        if (Balrum.frame % 30 == 0) {
                            GUI_Variables.microsec = procTime;
                        }

                    }

                    // Same test as the netbook branch, but with a 15_500 budget against the
                    // roughly 16_667 microseconds of a 60 FPS frame.
                    if (!cannotDropMoreFrames && !bootLogo && (procTime + Main_Render.sumRenderingPerformance / Main_Render.rendererCalled >= 15_500L)) {
                        reportDroppedFrame();
                    } else {
                        render();
                        displayUpdate();

                    }

                    if (!displaysync) {
                        Display.sync(60);
                    } else {
                        Sync2.hungrySync_integeres(60, System.nanoTime() - fullTickTimeStart);

                    }

                    fpsCalc();

            }
        }

        cleanup();
    }
    
    public static void run_double() {
        // 100/6 is about 16.667 ms per tick. Because ticks alternate between logic() and
        // logicSixty(), each of them runs about 30 times per second of real time, however fast
        // rendering goes.
        final double preferedLogicTickTime = 100D / 6D; //this means even though the render loop can go crazy on the CPU, the logic time will be always be 60FPS

        double currentTime = (System.nanoTime()) / 1_000_000D; //milliseconds
        double accumulator = 0D;
        double secondsWatcher = 0D;
        
        int tps = 0;
        long innerFrame = 0L;
        long ls = 0L;

        while (running) { 
            final double newTime = (System.nanoTime()) / 1_000_000D; //milliseconds
            final double frameTime = newTime - currentTime;
            currentTime = newTime;
            
            // Elapsed time since the previous pass is banked here; the inner loop spends it in
            // whole ticks and keeps the remainder. Example: a 40 ms pass with nothing banked runs
            // two ticks and leaves about 6.67 ms for the next pass.
            accumulator += frameTime;

            input();
            
            while(accumulator >= preferedLogicTickTime){
               // The parity of innerFrame decides which method runs, and innerFrame carries across
               // passes, so the alternation holds even when a pass runs only one tick.
               if(innerFrame % 2 == 0){
                    logic(); //standard 30FPS logic
                    tps++;                                      
                }else{
                    logicSixty();
                }
               innerFrame++;
                accumulator -= preferedLogicTickTime; //now there is time left in the accumulator, to calculate the next tick in upcoming calls
            }

            secondsWatcher += frameTime;
            // tps counts only logic() calls. The watcher resets to zero rather than subtracting
            // 1000, so any overshoot past 1000 ms is dropped.
            if(secondsWatcher >= 1000D){ //TPS
                secondsWatcher = 0D;
                Balrum.tps_actual = tps;
                tps = 0;
            }

            render();
            displayUpdate();
            
            // An instant rate from this pass alone: an 8 ms pass gives 125.
            Balrum.fps_actual = (float) (1000d / frameTime);

            if (!displaysync) {
                Display.sync(giveMaxFPS());
            } else {
              // Passes the milliseconds spent since newTime was read, which covers this pass's
              // input, logic and rendering.
              Sync2.hungrySync_maradekos(giveMaxFPS(), (System.nanoTime() / 1_000_000D) - newTime);

            }

        }

        cleanup();
    }

    /**
     * Saves the config, then releases input, sound and textures, and on the modern pipeline the
     * shaders and FBO, all before Display.destroy. It then destroys OpenAL and ends the JVM, so
     * this call never returns.
     */
    public static void cleanup() {
        Save_Load_Config.modify_config_andWrite();

        Input_Logic.destroyInput();
        
        System.out.println("Goodbye!");
        SoundSystem.destroy_al();


        Textures.deleteAllTextures();
       
        if (Globals.modernSystem) {
            Init_GL_Modern.deleteShaders();
            
            Init_GL_Modern.deleteFBO();
        }

        Display.destroy();
        AL.destroy();
        System.exit(0);
    }

    private static void displayUpdate() {
        Display.update(true);
        RenderDispatch.realDUcallNum++;
    }

    /**
     * Second half of each tick pair in run_double: advances player and NPC walking and, on the
     * modern pipeline, handles zoom requests.
     */
    private static void logicSixty() {
        Player_Logic.walkEvent60FPS();
        NPC_Logic.walkEvent60FPS();

        if (Globals.modernSystem) {
            Game_Logic.handleZoomRequestFromUser_LegacyAndModern();
        }
    }

    private static void input() {
        Input_Logic.input();        
    }

    private static void logic() {
       
        Game_Logic.logic();
    }

    /**
     * Chooses the renderer: the modern one, with or without GUI zoom depending on
     * Main_Render.doWeNeedGUI_Zoom(), or the legacy one.
     */
    private static void render() {

        if (Globals.modernSystem) {
            if (Main_Render.doWeNeedGUI_Zoom()) {
                Main_Render.mrender_Modern_withGUI_Zoom();
            } else {
                Main_Render.mrender_Modern();

            }
        } else {
            Main_Render.mrender_Legacy();
        }        

    }

    //time is in nanoseconds 
    private static void fpsCalc() {
        // Rate from the nanoseconds between successive calls; for example, 16,666,667 ns gives
        // about 60.
        fps_actual = 1_000_000_000F / (System.nanoTime() - renderedPrevious_FrameAt_Nano);
        renderedPrevious_FrameAt_Nano = System.nanoTime();
    }

    private static void addPerfDatas(long procTime) {
        allNanos += procTime;
        // Divides the running total by frame2ForPerfSys, which starts at 1.
        avgNanos = allNanos / frame2ForPerfSys;
    }

    /**
     * Counts a skipped render and resets the render stats to 1 call and a 0 total, so the next
     * average starts over. After more than 60 drops, once frame is past 20, cannotDropMoreFrames
     * latches true and every later frame renders.
     */
    private static void reportDroppedFrame() {
        Game_Logic.droppedFrameCount++;
        Main_Render.rendererCalled = 1;
        Main_Render.sumRenderingPerformance = 0;

        if (frame > 20 && Game_Logic.droppedFrameCount > 60) {
            cannotDropMoreFrames = true;

            System.out.println("Cannot drop more frames! Extremely slow system!");
        }

    }

    public static int giveMaxFPS() {

        if (Balrum.netbookMode) {
            return 30;
        } else {
            return maxFramerate;
        }
    }

    public static void setMaxFPS(int newfps) {
        maxFramerate = newfps;
    }

    /**
     * run_legacy is read only after Boot.boot() returns.
     */
    public static void main(String[] argumentumok) {
        Boot.boot();
        
        
        if(run_legacy){
            run_legacy();
        }else{
            run_double();
        }
    }

    /**
     * Releases input, OpenAL and the display, but unlike cleanup it neither saves the config nor
     * calls System.exit.
     */
    public static void stopsystem() {

        Input_Logic.destroyInput();
        AL.destroy();
        System.out.println("Forced shutdown!");
        Display.destroy();

    }
}
