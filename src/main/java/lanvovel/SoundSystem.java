/*
 * Drives all game audio through static methods over Sound_DataBase.sounds. init_lanvovel() opens
 * the OpenAL context before decoding and loading every sound, and destroy_al() frees their AL
 * data. Once per frame, logic() updates each Sound and picks background music from menu state,
 * combat, map type and time of day. It also follows Balrum.pause by pausing or resuming effects,
 * and keeps ambient loops matched to the active map. timer() opens the timeoff window in which
 * logic() may start one random ambient effect. The NPC methods pick hit, idle and hurt sounds by
 * sprite ID and play them at tile positions, where Sound.isZeroVolume can silence them.
 */
package lanvovel;

import briravio.BalconyDialogBox;
import briravio.Veletlen;

import gamedir.Balrum;
import gamedir.Combat_General;
import gamedir.DayNightCycleRandomNightmare;
import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Lighting;
import gamedir.Lists;
import gamedir.NPC;
import gamedir.Rain;

import talverex.GUI_Logic;
import talverex.GUI_Variables;

import maps.MapsDatabaseAndLoreDirt;

import objektumok.Equipment;

import org.lwjgl.LWJGLException;
import org.lwjgl.openal.AL;

import lanvovel.ogg_decoder.Ogg_to_PCM_Decode;

/**
 * No instances are used here: every member is static, and each method reaches a Sound only by its
 * index into Sound_DataBase.sounds. An index outside that array's range throws
 * ArrayIndexOutOfBoundsException.
 */
public class SoundSystem {
    
    /**
     * Első érték. A zene kezdő hangereje.
     */
    public static double musicvolumekezdo = 1;
    
    /**
     * Első érték. A hangok kezdő hangereje.
     */
    public static double soundvolumekezdo = 1;
    
    /**
     * Ha true, szólhat új véletlen környezeti effekt. A timer() állítja.
     */
    public static boolean timeoff = true;
    
    /**
     * Original värde: false
     * Detta är för att veta om spelet pausas eller inte. Detta är inte samma 
     * pause som Balrum.pause! Detta är för att pausa effekterna endast.
     */
    public static boolean pause = false;
    /**
     * Extra frames that timer() adds to its 300-frame base period. It is drawn again from
     * Veletlen.fast_random(600) each time the window is rearmed, so the wait between ambient
     * effects varies.
     */
    public static int random;
    public static int soundmemory;
    public static long time; //A timer indulásának frame-je.
    public static int veletlentime;
    /**
     * Counts logic() calls and is separate from Balrum.frame, which is the clock that timer()
     * measures against.
     */
    public static long soundFrame = 0;
    
    /**
     * NYITJA AZ AUDIO ENGINE-T (AL)
     */
    public static void init_lanvovel() {
        // AL.create() is tried up to three times, with a 500 ms sleep before the second try and a
        // 1000 ms sleep before the third. An interrupted sleep is only logged, and the next try
        // still happens. The decode and Sound_DataBase.init() calls at the end load the sounds
        // with AL, so they run only after one of the three attempts has produced a context.
        try {
            //Create the OpenAL AL class.
            AL.create();
            System.out.println("AL created.");
        } catch (LWJGLException ex) {
            //Sleep for 500ms and wait to try again.
            try {
                Thread.sleep(500);
            } catch (InterruptedException ex1) {
                System.err.println("thread interruptot kapott az AL init sleepje!");
            }
            try {
                //Try again
                AL.create();
                System.out.println("AL created. 2#");
            } catch (LWJGLException ex1) {
                //Sleep another 1000ms
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException ex2) {
                    System.err.println("thread interruptot kapott az AL init sleepje!");
                }
                try {
                    //And try one final time before failing.
                    AL.create();
                    System.out.println("AL created. 3#");
                } catch (LWJGLException ex2) {
                    // A third failure is fatal. An alert titled Audio Driver Error shows the hint
                    // text with the driver message appended, the error is also printed, and
                    // System.exit(8) ends the process. As a result this method never returns to
                    // its caller without a context.
                    BalconyDialogBox.alertAblak("OpenAL failed to init!\nSometimes (on windows) unplugging your headphones/speakers may result in problematic soundcard detection.\n"
                            + "Please make sure you plugged your headphones/speakes in." + ex2.getMessage(), "Audio Driver Error", true, false);
                    System.err.println("For the third time could not create OpenAL context " + ex2.getMessage());
                    System.exit(8);
                }
            }
        }
        //Decode the audio files
        Ogg_to_PCM_Decode.checklist_decode();
        //Now load it to the RAM (with AL)
        Sound_DataBase.init();

    }
    
    /**
     * Deletes the OpenAL data of every sound.
     */
    public static void destroy_al() {
        // Walks every entry of Sound_DataBase.sounds and asks each Sound to free its own AL data.
        // The array itself is not cleared, so the Sound objects stay reachable by the same indexes
        // afterwards.
        for (int i=0; i<Sound_DataBase.sounds.length; i++) {
            Sound_DataBase.sounds[i].delete_al_data();
        }
    }
    
    public static void logic60() {
        // Only fans out to Sound.logic60() on each entry in array order. logic() does not call
        // this, so how often it runs is decided entirely by its caller.
        for (int i=0; i<Sound_DataBase.sounds.length; i++) {
            Sound_DataBase.sounds[i].logic60();
        }
    }
    
    /**
     * LOGIKA A ZENÉKHEZ ÉS EGYÉB HANGOKHOZ
     */
    public static void logic() {
        // Counted before any early return, so the count keeps rising while the editor is open.
        soundFrame++;
        
        // In editor mode the method stops right after counting the frame. No Sound.logic() update,
        // music choice, pause handling, ambient loop or positional volume refresh happens.
        if (Globals.editorON) return; //Ne zenéljen az editor
        
        // Each Sound gets its own logic() step before any decision below, so the isPlaying and
        // music_break checks that follow read the state left by this frame's update.
        for (int i=0; i<Sound_DataBase.sounds.length; i++) {
            Sound_DataBase.sounds[i].logic();
        }
        
        //Háttérzenék logikája
        background_musics();
        
        // background_musics() has already run above, so music keeps being chosen and keeps playing
        // during a game pause; only EFFECT-type sounds are paused. The early return also skips
        // ambient loops and the volume refresh while paused. pauseEffects() and resumeEffects()
        // are called on every frame but guard on the pause flag, so each one acts only once per
        // transition.
        if (Balrum.pause) {
            pauseEffects();
            return;
        } else {
            resumeEffects();
        }
        
        // Menu id 103 is treated as the main menu, and the same check is repeated in
        // background_musics() and NPCsounds(). In that state the ambient loops are stopped
        // outright instead of faded out.
        if (GUI_Logic.active((short) 103)) {
            //Tehát a főmenüben mindenhogyan ne szóljanak a hangok
            if (isPlaying(Sound_DataBase.night)) stop(Sound_DataBase.night);
            // This branch stops rain, both day and night loops and cave_ambient at once. Cave
            // one-shot effects such as csepp or rockcave_wind are not touched here.
            if (isPlaying(Sound_DataBase.morning)) stop(Sound_DataBase.morning);
            if (isPlaying(Sound_DataBase.cave_ambient)) stop(Sound_DataBase.cave_ambient);
            if (isPlaying(Sound_DataBase.rain)) stop(Sound_DataBase.rain);
        } else {
            // The three rain checks run in this order every frame. The loop fades in when rain
            // begins. It fades out while Rain.stoppingRain is set, or once Rain.raining is false.
            // For example, raining true with a silent loop calls fadein(rain, 10), and raining
            // false with the loop still audible calls fadeout(rain, 10).
            if (Rain.raining && !isPlaying(Sound_DataBase.rain)) {
                fadein(Sound_DataBase.rain, 10);
            }
            if (Rain.stoppingRain && isPlaying(Sound_DataBase.rain)) {
                fadeout(Sound_DataBase.rain, 10);
            }
            if (!Rain.raining && isPlaying(Sound_DataBase.rain)) {
                fadeout(Sound_DataBase.rain, 10);
            }
            
            //Környezeti hangok a térkép típusa szerint
            switch (MapsDatabaseAndLoreDirt.maps_2[Globals.activeMAP].mapType) {
                // Open-air maps stop every cave sound, then run the night or morning loop by clock
                // time. During a timeoff window one random animal sound may be added. GRASSLAND
                // falls through to DESERT, so both map types get identical handling.
                case GRASSLAND:
                case DESERT:
                    //A barlang hangok álljanak le
                    if (isPlaying(Sound_DataBase.cave_ambient)) stop(Sound_DataBase.cave_ambient);
                    if (isPlaying(Sound_DataBase.rockcave_wind)) stop(Sound_DataBase.rockcave_wind);
                    if (isPlaying(Sound_DataBase.csepp)) stop(Sound_DataBase.csepp);
                    if (isPlaying(Sound_DataBase.csepp2)) stop(Sound_DataBase.csepp2);
                    if (isPlaying(Sound_DataBase.ambient_01)) stop(Sound_DataBase.ambient_01);
                    if (isPlaying(Sound_DataBase.ambient_02)) stop(Sound_DataBase.ambient_02);
                    if (isPlaying(Sound_DataBase.ambient_03)) stop(Sound_DataBase.ambient_03);
                    
                    // The night window wraps past midnight: a time from 1200 to 1439, or any time
                    // below 350, counts as night. For example, 1300 and 100 give night, while 350,
                    // 800 and any value of 1440 or more take the day branch. The same bounds are
                    // repeated in background_musics(), so changing one without the other would
                    // split music from ambience.
                    int poz = DayNightCycleRandomNightmare.getTime();

                    //Éjszaka
                    if ((poz >= 1200 && poz < 1440) || poz < 350) {
                        // The night and morning loops are kept exclusive. The one matching the
                        // clock is started if silent, and the other is stopped, so crossing 350 or
                        // 1200 swaps them within one frame.
                        if  (!isPlaying(Sound_DataBase.night)) play(Sound_DataBase.night);
                        if (isPlaying(Sound_DataBase.morning)) stop(Sound_DataBase.morning);
                    } else {
                        if (!isPlaying(Sound_DataBase.morning)) play(Sound_DataBase.morning);
                        if (isPlaying(Sound_DataBase.night)) stop(Sound_DataBase.night);
                    }

                    //Véletlen állathangok
                    if (timeoff) {
                        // timeoff is not cleared here. It stays true until timer() rearms, so an
                        // effect may be picked on each logic() frame until that call. Which pick
                        // runs depends on which loop is currently playing, not on the clock
                        // directly.
                        if (isPlaying(Sound_DataBase.night)) {
                            // At night each open window plays one of owl1, owl2 or wolf.
                            // playIfNotPlaying skips the chosen sound while any of its sources is
                            // still playing, so repeated picks do not stack copies.
                            switch (Veletlen.fast_random(3)) {
                                case 0: playIfNotPlaying(Sound_DataBase.owl1); break;
                                case 1: playIfNotPlaying(Sound_DataBase.owl2); break;
                                case 2: playIfNotPlaying(Sound_DataBase.wolf); break;
                            }
                        }

                        if (isPlaying(Sound_DataBase.morning)) {
                            // By day only results 0, 1 and 2 of fast_random(10) play something,
                            // and any other result leaves the window silent. Day effects are
                            // therefore sparser than night ones, where all three listed results
                            // play.
                            switch (Veletlen.fast_random(10)) {
                                case 0: playIfNotPlaying(Sound_DataBase.birdsong); break;
                                case 1: playIfNotPlaying(Sound_DataBase.ambient_fly_01); break;
                                case 2: playIfNotPlaying(Sound_DataBase.ambient_fly_02); break;
                            }
                        }
                    }
                break;

                // Cutscene maps stop every ambient loop and cave effect at once and leave rain to
                // the checks above. A map type with no case in this switch changes nothing here,
                // so whatever was playing keeps playing.
                case MAINMENU_CUTSCENE:
                    if (isPlaying(Sound_DataBase.night)) stop(Sound_DataBase.night);
                    if (isPlaying(Sound_DataBase.morning)) stop(Sound_DataBase.morning);
                    if (isPlaying(Sound_DataBase.cave_ambient)) stop(Sound_DataBase.cave_ambient);
                    if (isPlaying(Sound_DataBase.rockcave_wind)) stop(Sound_DataBase.rockcave_wind);
                    if (isPlaying(Sound_DataBase.csepp)) stop(Sound_DataBase.csepp);
                    if (isPlaying(Sound_DataBase.csepp2)) stop(Sound_DataBase.csepp2);
                    if (isPlaying(Sound_DataBase.ambient_01)) stop(Sound_DataBase.ambient_01);
                    if (isPlaying(Sound_DataBase.ambient_02)) stop(Sound_DataBase.ambient_02);
                    if (isPlaying(Sound_DataBase.ambient_03)) stop(Sound_DataBase.ambient_03);
                break;

                case ROCKCAVE:
                case MUDCAVE:
                    // Each open window picks one of six cave sounds with fast_random(6). The pick
                    // goes to play() without the isPlayingAnySource check that the open-air animal
                    // sounds get.
                    if (timeoff) {
                        switch (Veletlen.fast_random(6)) {
                            case 0: play(Sound_DataBase.rockcave_wind); break;
                            case 1: play(Sound_DataBase.csepp); break;
                            case 2: play(Sound_DataBase.csepp2); break; 
                            case 3: play(Sound_DataBase.ambient_01); break; 
                            case 4: play(Sound_DataBase.ambient_02); break; 
                            case 5: play(Sound_DataBase.ambient_03); break;
                        }
                    }
                    
                    //Barlang háttérzaj
                    if (isPlaying(Sound_DataBase.night)) stop(Sound_DataBase.night);
                    // The day and night loops stop before cave_ambient starts, so moving from an
                    // open-air map into a cave swaps the ambience within one frame. The cave loop
                    // is stopped again by the open-air branch, the cutscene branch and the
                    // main-menu branch.
                    if (isPlaying(Sound_DataBase.morning)) stop(Sound_DataBase.morning);
                    if (!isPlaying(Sound_DataBase.cave_ambient)) play(Sound_DataBase.cave_ambient);
                break;

                case INSIDE_BUILDING:
                    // Indoors only the three looping ambiences stop. Cave one-shot effects are
                    // left running, and timeoff is not checked in this case, so no random effect
                    // is chosen.
                    if (isPlaying(Sound_DataBase.night)) stop(Sound_DataBase.night);
                    if (isPlaying(Sound_DataBase.morning)) stop(Sound_DataBase.morning);
                    if (isPlaying(Sound_DataBase.cave_ambient)) stop(Sound_DataBase.cave_ambient);
                break;
            }


        }
        
        //ZENE HANGERŐ DINAMIKUS LOGIKA.
        dinamic_volumes_in_the_world();
        
    }
    
    /**
     * Picks at most one target track for the current state and fades or stops the rest. Priority
     * runs main menu first, then combat, then map type and clock. Each fadein is guarded by
     * isPlaying, and in the default branch also by music_break, so calling this every frame starts
     * a track only while it is silent.
     */
    public static void background_musics() {
        //MAINMENU: csak a főtéma szóljon
        if (GUI_Logic.active((short) 103)) {
            // In the main menu the main theme fades in with 5 and every other track fades out with
            // 5. The return then skips the combat and map logic, so Game_Logic.inCombat has no
            // effect on menu music.
            if (!Sound_DataBase.sounds[Sound_DataBase.balrum_main_theme].isPlaying) fadein(Sound_DataBase.balrum_main_theme, 5);
            
            if (Sound_DataBase.sounds[Sound_DataBase.illuminated_by_magic].isPlaying) fadeout(Sound_DataBase.illuminated_by_magic, 5);
            if (Sound_DataBase.sounds[Sound_DataBase.a_test_of_strength].isPlaying) fadeout(Sound_DataBase.a_test_of_strength, 5);
            if (Sound_DataBase.sounds[Sound_DataBase.the_grasses_of_balrum].isPlaying) fadeout(Sound_DataBase.the_grasses_of_balrum, 5);
            if (Sound_DataBase.sounds[Sound_DataBase.the_quietest_hour].isPlaying) fadeout(Sound_DataBase.the_quietest_hour, 5);
            if (Sound_DataBase.sounds[Sound_DataBase.a_deadly_dance].isPlaying) fadeout(Sound_DataBase.a_deadly_dance, 5);
            if (Sound_DataBase.sounds[Sound_DataBase.curious_explorer].isPlaying) fadeout(Sound_DataBase.curious_explorer, 5);
            
            // Returning here also means none of the music_break_clear calls further down run while
            // the menu is open.
            return;
            
        } else {
            // Outside the main menu the theme fades with 10. This runs every frame but only acts
            // while the theme is still playing.
            if (Sound_DataBase.sounds[Sound_DataBase.balrum_main_theme].isPlaying) {
                fadeout(Sound_DataBase.balrum_main_theme, 10);
            }
        }
        
        //Harci zene
        if (Game_Logic.inCombat) {
            // The combat track depends on the map: a Balrum map or Balrum dungeon map gets
            // a_deadly_dance, and any other map gets a_test_of_strength. The other combat track is
            // faded, so moving between map families mid-fight swaps them.
            if (MapsDatabaseAndLoreDirt.isItBalrumMap() || MapsDatabaseAndLoreDirt.isItBalrumDungeonMap()) {
                if (!Sound_DataBase.sounds[Sound_DataBase.a_deadly_dance].isPlaying) fadein(Sound_DataBase.a_deadly_dance, 10);
                if (Sound_DataBase.sounds[Sound_DataBase.a_test_of_strength].isPlaying) fadeout(Sound_DataBase.a_test_of_strength, 10);
            } else {
                if (!Sound_DataBase.sounds[Sound_DataBase.a_test_of_strength].isPlaying) fadein(Sound_DataBase.a_test_of_strength, 10);
                if (Sound_DataBase.sounds[Sound_DataBase.a_deadly_dance].isPlaying) fadeout(Sound_DataBase.a_deadly_dance, 10);
            }
            // Every exploration track and the main theme fade out during combat. Once
            // Game_Logic.inCombat clears, the map-type switch below decides what fades back in.
            if (Sound_DataBase.sounds[Sound_DataBase.illuminated_by_magic].isPlaying) fadeout(Sound_DataBase.illuminated_by_magic, 10);
            if (Sound_DataBase.sounds[Sound_DataBase.the_grasses_of_balrum].isPlaying) fadeout(Sound_DataBase.the_grasses_of_balrum, 10);
            if (Sound_DataBase.sounds[Sound_DataBase.the_quietest_hour].isPlaying) fadeout(Sound_DataBase.the_quietest_hour, 10);
            if (Sound_DataBase.sounds[Sound_DataBase.curious_explorer].isPlaying) fadeout(Sound_DataBase.curious_explorer, 10);

            if (Sound_DataBase.sounds[Sound_DataBase.balrum_main_theme].isPlaying) fadeout(Sound_DataBase.balrum_main_theme, 10);
        } else {
            // Leaving combat fades both combat tracks on every frame they are still playing,
            // before the map-type choice below runs.
            if (Sound_DataBase.sounds[Sound_DataBase.a_deadly_dance].isPlaying) fadeout(Sound_DataBase.a_deadly_dance, 10);
            if (Sound_DataBase.sounds[Sound_DataBase.a_test_of_strength].isPlaying) fadeout(Sound_DataBase.a_test_of_strength, 10);
            
            switch (MapsDatabaseAndLoreDirt.maps_2[Globals.activeMAP].mapType) {
                case MAINMENU_CUTSCENE:
                    // Cutscene maps fade in illuminated_by_magic but stop the others outright.
                    // That includes the two combat tracks the lines above have just asked to fade
                    // out, since stop() follows fadeout() within the same frame.
                    if (!Sound_DataBase.sounds[Sound_DataBase.illuminated_by_magic].isPlaying) fadein(Sound_DataBase.illuminated_by_magic, 10);
                    
                    //A többi zene azonnal álljon le (nem fadeout)
                    if (Sound_DataBase.sounds[Sound_DataBase.a_test_of_strength].isPlaying) stop(Sound_DataBase.a_test_of_strength);
                    
                    if (Sound_DataBase.sounds[Sound_DataBase.the_grasses_of_balrum].isPlaying) stop(Sound_DataBase.the_grasses_of_balrum);
                    if (Sound_DataBase.sounds[Sound_DataBase.the_quietest_hour].isPlaying) stop(Sound_DataBase.the_quietest_hour);
                    if (Sound_DataBase.sounds[Sound_DataBase.a_deadly_dance].isPlaying) stop(Sound_DataBase.a_deadly_dance);
                    if (Sound_DataBase.sounds[Sound_DataBase.curious_explorer].isPlaying) stop(Sound_DataBase.curious_explorer);
                    if (Sound_DataBase.sounds[Sound_DataBase.balrum_main_theme].isPlaying) stop(Sound_DataBase.balrum_main_theme);
                    
                        // The break state of all seven tracks is cleared here, the cutscene track
                        // included. The music_break checks in the default branch therefore see
                        // each track's break cleared once the player is back on an ordinary map.
                        music_break_clear(Sound_DataBase.illuminated_by_magic);
                        music_break_clear(Sound_DataBase.a_test_of_strength);
                        music_break_clear(Sound_DataBase.the_grasses_of_balrum);
                        music_break_clear(Sound_DataBase.the_quietest_hour);
                        music_break_clear(Sound_DataBase.a_deadly_dance);
                        music_break_clear(Sound_DataBase.curious_explorer);
                        music_break_clear(Sound_DataBase.balrum_main_theme);
                    
                break;

                // Caves and building interiors play no exploration music: the four exploration
                // tracks stop at once and their break state is cleared. The main theme and the
                // combat tracks were already faded above.
                case ROCKCAVE:
                case MUDCAVE:
                case INSIDE_BUILDING:
                    if (Sound_DataBase.sounds[Sound_DataBase.illuminated_by_magic].isPlaying) stop(Sound_DataBase.illuminated_by_magic);
                    if (Sound_DataBase.sounds[Sound_DataBase.the_grasses_of_balrum].isPlaying) stop(Sound_DataBase.the_grasses_of_balrum);
                    if (Sound_DataBase.sounds[Sound_DataBase.the_quietest_hour].isPlaying) stop(Sound_DataBase.the_quietest_hour);
                    if (Sound_DataBase.sounds[Sound_DataBase.curious_explorer].isPlaying) stop(Sound_DataBase.curious_explorer);
                    
                    music_break_clear(Sound_DataBase.illuminated_by_magic);
                    music_break_clear(Sound_DataBase.the_grasses_of_balrum);
                    music_break_clear(Sound_DataBase.the_quietest_hour);
                    music_break_clear(Sound_DataBase.curious_explorer);
                break;

                // Every other map type chooses by map family and clock, using the same night
                // window as logic(). Balrum maps use the_quietest_hour at night and
                // curious_explorer by day. Other maps use illuminated_by_magic at night and
                // the_grasses_of_balrum by day.
                default:
                if (!Game_Logic.inCombat) {
                    // Worked case: time 1300 on a non-Balrum map fades in illuminated_by_magic,
                    // unless music_break for it is true, and fades out the_grasses_of_balrum. Time
                    // 600 on a Balrum map fades in curious_explorer and fades out
                    // the_quietest_hour.
                    int poz = DayNightCycleRandomNightmare.getTime();
                    
                    // The tracks of the other map family fade out first, so walking between a
                    // Balrum map and any other map swaps the whole music set.
                    if (MapsDatabaseAndLoreDirt.isItBalrumMap()) {
                        if (Sound_DataBase.sounds[Sound_DataBase.illuminated_by_magic].isPlaying) fadeout(Sound_DataBase.illuminated_by_magic, 10);

                        if (Sound_DataBase.sounds[Sound_DataBase.the_grasses_of_balrum].isPlaying) fadeout(Sound_DataBase.the_grasses_of_balrum, 10);
                        
                        if ((poz >= 1200 && poz < 1440) || poz < 350) {
                            // A track starts only while it is silent and music_break returns
                            // false. While the Sound reports a break, the track stays silent even
                            // though the clock selects it.
                            if  (!Sound_DataBase.sounds[Sound_DataBase.the_quietest_hour].isPlaying && !music_break(Sound_DataBase.the_quietest_hour)) fadein(Sound_DataBase.the_quietest_hour, 10);
                            if (Sound_DataBase.sounds[Sound_DataBase.curious_explorer].isPlaying) fadeout(Sound_DataBase.curious_explorer, 10);
                            
                        } else {
                            if (Sound_DataBase.sounds[Sound_DataBase.the_quietest_hour].isPlaying) fadeout(Sound_DataBase.the_quietest_hour, 10);
                            if (!Sound_DataBase.sounds[Sound_DataBase.curious_explorer].isPlaying && !music_break(Sound_DataBase.curious_explorer)) fadein(Sound_DataBase.curious_explorer, 10);
                        }
                        
                    } else {
                        //Minden más térképre
                        if (Sound_DataBase.sounds[Sound_DataBase.the_quietest_hour].isPlaying) fadeout(Sound_DataBase.the_quietest_hour, 10);
                        if (Sound_DataBase.sounds[Sound_DataBase.curious_explorer].isPlaying) fadeout(Sound_DataBase.curious_explorer, 10);

                        if ((poz >= 1200 && poz < 1440) || poz < 350) {
                            if  (!Sound_DataBase.sounds[Sound_DataBase.illuminated_by_magic].isPlaying && !music_break(Sound_DataBase.illuminated_by_magic)) fadein(Sound_DataBase.illuminated_by_magic, 10);

                            if (Sound_DataBase.sounds[Sound_DataBase.the_grasses_of_balrum].isPlaying) fadeout(Sound_DataBase.the_grasses_of_balrum, 10);
                        } else {
                            if (Sound_DataBase.sounds[Sound_DataBase.illuminated_by_magic].isPlaying) fadeout(Sound_DataBase.illuminated_by_magic, 10);

                            if (!Sound_DataBase.sounds[Sound_DataBase.the_grasses_of_balrum].isPlaying && !music_break(Sound_DataBase.the_grasses_of_balrum)) fadein(Sound_DataBase.the_grasses_of_balrum, 10);
                        }
                    }
                }
                break;
            }
        }
    }
    
    /**
     * Called only at the end of logic(), after the editor and pause returns. No positional volume
     * refresh happens in the editor or while Balrum.pause is true.
     */
    public static void dinamic_volumes_in_the_world() {
        //Helyhez kötött hangok hangerejének frissítése
        for (int i=0; i<Sound_DataBase.sounds.length; i++) {
            Sound act = Sound_DataBase.sounds[i];
            // -1 in either coordinate marks a sound with no map position. Both coordinates must
            // differ from -1 for the refresh, so a sound at (5, -1) is skipped just like one at
            // (-1, -1).
            if (act.isox != -1 && act.isoy != -1) {
                act.setVolume(0);
            }
        }
    }
    
    /**
     * Plays one of six lockpicking_correct variants chosen by fast_random(6). It goes through the
     * unpositioned play(), so no isZeroVolume check can silence it.
     */
    public static void lockpick_play() {
        switch(Veletlen.fast_random(6)) {
            case 0:  play(Sound_DataBase.lockpicking_correct_01);
            break;
            
            case 1:  play(Sound_DataBase.lockpicking_correct_02);
            break;
            
            case 2:  play(Sound_DataBase.lockpicking_correct_03);
            break;
            
            case 3:  play(Sound_DataBase.lockpicking_correct_04);
            break;
            
            case 4:  play(Sound_DataBase.lockpicking_correct_05);
            break;
            
            case 5:  play(Sound_DataBase.lockpicking_correct_06);
            break;
        }
    }
    
    /**
     * Skipped entirely while GUI_Variables.load is true. Rings get up_ring and swords get
     * up_sword.
     */
    public static void play_apparel_sound(Equipment obj) {
        if (!GUI_Variables.load) {
            switch(obj.equipment_type) {
                case RING:  play(Sound_DataBase.up_ring);
                break;

                case WEAPON:
                    switch(obj.weapon_type) {
                        case SWORD:  play(Sound_DataBase.up_sword);
                        break;
                        
                        // Weapons of any type other than SWORD share the generic upApparel sound.
                        default: play(Sound_DataBase.upApparel);
                    }
                break;

                // Every equipment type other than RING and WEAPON also falls back to upApparel.
                default:  play(Sound_DataBase.upApparel);
            }
        }
    }
    
    /**
     * Runs a two-state cycle on Balrum.frame. When timeoff is true it rearms at once: it stores
     * the current frame, draws random and clears timeoff. While timeoff is false, it sets it again
     * when the frames elapsed since time are an exact multiple of 300 + random. For example, time
     * 1000 and random 200 give a period of 500, so timeoff turns true on the call at frame 1500.
     */
    public static void timer() {
        if (!timeoff) {
            // The test is an exact modulo, so it must see that precise frame. In the example, if
            // calls skip frame 1500, the next match is frame 2000. An elapsed count of 0 also
            // matches, so a second call within the frame that armed the timer sets timeoff again
            // at once.
            if (((Balrum.frame-time) % (300+random)) == 0) {
                timeoff = true;
            }
        } else {
            // Rearming happens on the first call after the window opened. logic() can use the
            // window only if it runs between the call that set timeoff and this rearming call, so
            // the order of timer() and logic() decides whether an effect gets its chance.
            time = Balrum.frame;
            random = Veletlen.fast_random(600);
            timeoff = false;
        }
    }
    
    /**
     * Delegates to Sound.music_break() of the given track. background_musics() uses the result to
     * hold back a fadein.
     */
    public static boolean music_break(short id) {
        return Sound_DataBase.sounds[id].music_break();
    }
    
    /**
     * Delegates to Sound.music_break_clear(). background_musics() calls it for tracks it has
     * stopped in caves, interiors and cutscene maps.
     */
    public static void music_break_clear(short id) {
        Sound_DataBase.sounds[id].music_break_clear();
    }
    
    //Rendes play
    public static void play(short sound_index) {
        // Unpositioned playback: no distance check is made before Sound.play().
        Sound_DataBase.sounds[sound_index].play();
    }
    
    //Helyhez kötött play
    public static void play(short sound_index, int isox, int isoy) {
        // Positional playback is skipped outright when Sound.isZeroVolume reports the position as
        // inaudible, so Sound.play(x, y) is never reached for that position. Every NPC hit and
        // hurt sound goes through this check.
        if (!Sound_DataBase.sounds[sound_index].isZeroVolume(isox, isoy)) {
            Sound_DataBase.sounds[sound_index].play(isox, isoy);
        }
    }
    
    public static void playIfNotPlaying(short sound_index, int isox, int isoy) {
        // Idle sounds use this form. The added any-source check means another NPC cannot start the
        // same idle sound while any source of it is still playing.
        if (!Sound_DataBase.sounds[sound_index].isPlayingAnySource()) { //Csak akkor szól, ha egyik source sem szól
            if (!Sound_DataBase.sounds[sound_index].isZeroVolume(isox, isoy)) {
                Sound_DataBase.sounds[sound_index].play(isox, isoy);
            }
        }
    }
    
    /**
     * The same any-source guard, without a position. logic() uses it for the random owl, wolf,
     * bird and fly sounds, so picks on consecutive timeoff frames do not stack copies.
     */
    public static void playIfNotPlaying(short sound_index) {
        if (!Sound_DataBase.sounds[sound_index].isPlayingAnySource()) { //Csak akkor szól, ha egyik source sem szól
            Sound_DataBase.sounds[sound_index].play();
        }
    }
    
    /**
     * @return a play() eredménye, vagy -1, ha a hang itt nem hallható
     */
    public static int playEffectLoop(short sound_index, int isox, int isoy, int radius) {
        // Returns -1 without touching the Sound when the position is inaudible. Otherwise it
        // returns whatever Sound.play(x, y) returns.
        if (!Sound_DataBase.sounds[sound_index].isZeroVolume(isox, isoy)) {
            // The active map is written onto the Sound before playing, so the Sound carries the
            // map it was started on.
            Sound_DataBase.sounds[sound_index].mapID = Globals.activeMAP;
            return Sound_DataBase.sounds[sound_index].play(isox, isoy);
        }
        
        return -1;
    }
    
    /**
     * Csak akkor játssza le, ha az új pozíció nincs messzebb a játékostól, mint a hang eddigi pozíciója.
     * @return a play() eredménye, vagy -1
     */
    public static int playEffectLoopVolumeTheNearest(short sound_index, int isox, int isoy, int radius) {
        // Meant for a sound shared by several emitters: it moves to a new position only if that
        // position is at least as close to the player as its current one. An inaudible position
        // returns -1 before any distance is measured.
        if (Sound_DataBase.sounds[sound_index].isZeroVolume(isox, isoy)) {
            return -1;
        }
        
        int newandme = Lighting.howManyTilesBetween(isox, isoy, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime);
        // Both distances come from Lighting.howManyTilesBetween, measured against the player's
        // realtime tile. Say the sound now sits 8 tiles away. An emitter 5 tiles away replays it
        // there and returns play()'s value, and one exactly 8 tiles away also wins the tie. One 10
        // tiles away returns -1 and leaves the sound where it is.
        int oldbetween = Lighting.howManyTilesBetween(Sound_DataBase.sounds[sound_index].isox, Sound_DataBase.sounds[sound_index].isoy, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime);
        
        if (newandme <= oldbetween) {
            // mapID is set only on the branch that actually plays.
            Sound_DataBase.sounds[sound_index].mapID = Globals.activeMAP;
            return Sound_DataBase.sounds[sound_index].play(isox, isoy);
        } else {
            return -1;
        }
        
    }
    
    /**
     * Stops the whole Sound. Callers in this class pair it with an isPlaying check, so only
     * audible sounds get stopped.
     */
    public static void stop(int sound_index) {
        Sound_DataBase.sounds[sound_index].stop();
    }
    
    public static void stop(int sound_index, int sourceindex) {
        Sound_DataBase.sounds[sound_index].stop(); //A sourceindex nincs használva, az egész hang leáll
    }
    
    /**
     * Whole-sound state from Sound.isPlaying(); the two-argument form below asks about a single
     * source.
     */
    public static boolean isPlaying(int sound_index) {
        return Sound_DataBase.sounds[sound_index].isPlaying();
    }
    
    public static boolean isPlaying(int sound_index, int sourceIndex) {
        return Sound_DataBase.sounds[sound_index].isPlaying(sourceIndex);
    }
    
    /**
     * The duration is passed straight to the Sound. This class uses 5 for main-menu music changes
     * and 10 everywhere else.
     */
    public static void fadein(short id, int second) {
        Sound_DataBase.sounds[id].fadein(second);
    }
    
    public static void fadeout(short id, int second) {
        Sound_DataBase.sounds[id].fadeout(second);
    }
    
    /**
     * Calls setVolume(0) on every sound without a filter, unlike dinamic_volumes_in_the_world(),
     * which touches only positional sounds. Each sound receives the same call either way.
     */
    public static void setVolume() {
        for (int i=0; i<Sound_DataBase.sounds.length; i++) {
            Sound_DataBase.sounds[i].setVolume(0);
        }
    }
    
    /**
     * Returns the Sound's own getVolume() value unchanged.
     */
    public static float getVolume(short id) {
        return Sound_DataBase.sounds[id].getVolume();
    }
    
    public static void interact_chests() {
    }
    
    /**
     * Pause all the playing effects except the Gui open sound.
     */
    public static void pauseEffects() {
        // The flag makes this idempotent: logic() calls it on every paused frame, but only the
        // first call walks the array. Music and other non-EFFECT sounds are never paused here.
        // resumeEffects() later selects sounds by their own pause field.
        if (!pause) {
            pause = true;
            
            for (int i=0; i<Sound_DataBase.sounds.length; i++) {
                if (Sound_DataBase.sounds[i].type == Sound_DataBase.TYPE.EFFECT) {
                    //Don't stop the gui sound. Otherwise it wouldn't play at all..
                    if (i != Sound_DataBase.gui_open) {
                        // Checking isPlayingAnySource first means a finished or never-started
                        // effect is not handed to Sound.pause(). Only sounds with a live source
                        // get paused.
                        if (Sound_DataBase.sounds[i].isPlayingAnySource()) {
                            Sound_DataBase.sounds[i].pause();
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Resumes all the effects that were stopped by the pauseEffects() earlier.
     */
    public static void resumeEffects() {
        // Mirror of pauseEffects(): it acts only on the first unpaused frame. It resumes every
        // Sound whose pause field is set, whatever its type, so a sound paused through that field
        // by other code is resumed here too.
        if (pause) {
            pause = false;
            
            for (int i=0; i<Sound_DataBase.sounds.length; i++) {
                if (Sound_DataBase.sounds[i].pause) {
                    Sound_DataBase.sounds[i].resume();
                }
            }
        }
    }
    
    /**
     * Entry point for combat hit sounds at a given tile. A null attacker is ignored; otherwise the
     * work goes to NPCsounds with TYPE.HIT and the given hit type.
     */
    public static void attack_sounds(NPC master, int isox, int isoy, Combat_General.HitType hittype) {
        if (master == null) {
            return;
        }
        
        NPCsounds(master, TYPE.HIT, isox, isoy, hittype);
    }
    
    /**
     * Scans the first Lists.npcArraySize slots of activeNPCsArray, skipping empty ones, and gives
     * each NPC an idle roll at its own realtime tile. How often this method is called sets how
     * often idle sounds can occur.
     */
    public static void npc_IdleSoundsLogic() {
        for (int i=0; i<Lists.npcArraySize; i++) {
            if (Lists.activeNPCsArray[i] != null) {
                NPCsounds(Lists.activeNPCsArray[i], TYPE.IDLE, Lists.activeNPCsArray[i].isoX_Realtime, Lists.activeNPCsArray[i].isoY_Realtime, null);
            }
        }
    }
    
    /**
     * Selects which half of NPCsounds runs: HIT for attack sounds, IDLE for the random ambient
     * calls from npc_IdleSoundsLogic.
     */
    private enum TYPE {
        HIT, IDLE
    }
    
    //NPC hangok a sprite szerint. A hitType csak HIT esetén számít.
    private static void NPCsounds(NPC master_npc, TYPE type, int isox, int isoy, Combat_General.HitType hitType) {
        //Főmenüben nincs NPC hang
        if (GUI_Logic.active((short) 103)) return;
        
        // NPCsounds maps an NPC's SPRITES_ID_ORIGINAL to a sound family, then plays a random hit
        // variant or rolls for an idle sound. An NPC whose NPC_ID is 778 still gets hit sounds but
        // never idle ones.
        if (master_npc.NPC_ID == 778 && type == TYPE.IDLE) return;
        
        // Sprite IDs are grouped with stacked case labels. A sprite missing from every group falls
        // to the default branch, which uses the player_hit and combat_miss sounds. Hit sounds go
        // through positional play() and idle sounds through playIfNotPlaying(), so an idle sound
        // never overlaps itself.
        switch(master_npc.SPRITES_ID_ORIGINAL) { 
            // Spider hit group: one of three spider_hit variants per hit, with no idle sound.
            // hitType is ignored here, so misses and parries against these sprites still play a
            // hit sound.
            case 0: case 1: case 40: case 41:
            case 54: case 133: case 163: case 167:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.spider_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.spider_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.spider_hit_03, isox, isoy);
                            break;
                        }
                    break;
                    
                    case IDLE:
                    break;
                }
            break;



            // Deer group: no hit sound. Idle is suppressed while map 9 is the active map.
            // Elsewhere it passes only when fast_random(5000) returns below 10, a much rarer roll
            // than the fast_random(100) gates of the other groups.
            case 4: case 5: case 74: case 127:
                switch(type) {
                    case HIT:
                        
                        break;

                    case IDLE:
                        if (!MapsDatabaseAndLoreDirt.isThisMapID_the_ActualMAP(9)) {
                            if (Veletlen.fast_random(5000) < 10) playIfNotPlaying(Sound_DataBase.deer_idle_01, isox, isoy);
                        }
                        break;
                }
            break;


            // Bear group: five hit variants picked by fast_random(5), and no idle sound.
            case 6: case 39: case 159:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(5)) {
                            case 0:  play(Sound_DataBase.bear_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.bear_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.bear_hit_03, isox, isoy);
                            break;
                            
                            case 3:  play(Sound_DataBase.bear_hit_04, isox, isoy);
                            break;
                            
                            case 4:  play(Sound_DataBase.bear_hit_05, isox, isoy);
                            break;
                        }
                    break;
                 
                    case IDLE:
                    break;
                }
            break;
            

            // Wolf group: three hit variants. Idle first needs fast_random(100) below 7, then
            // picks one of three idle variants, so a gate roll of 6 can sound and 7 cannot.
            case 7:case 165:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.wolf_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.wolf_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.wolf_hit_03, isox, isoy);
                            break;
                        }
                    break;

                    case IDLE:
                        if (Veletlen.fast_random(100) < 7) {
                            switch(Veletlen.fast_random(3)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.wolf_idle_01, isox, isoy);
                                break;

                                case 1:  playIfNotPlaying(Sound_DataBase.wolf_idle_02, isox, isoy);
                                break;

                                case 2:  playIfNotPlaying(Sound_DataBase.wolf_idle_03, isox, isoy);
                                break;
                            }
                        }
                        break;
                }
            break;



            // Pig group: silent on hits. Idle uses a stricter gate of 5 before choosing one of
            // three standby sounds.
            case 9:case 10:
                switch(type) {
                    case HIT:
                        
                    break;

                    case IDLE:
                        if (Veletlen.fast_random(100) < 5) {
                            switch(Veletlen.fast_random(3)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.pig_standb2, isox, isoy);
                                break;

                                case 1:  playIfNotPlaying(Sound_DataBase.pig_standby, isox, isoy);
                                break;

                                case 2:  playIfNotPlaying(Sound_DataBase.pig_standby3, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;



            // Larva group: four hit variants, no idle sound.
            case 18:case 42: case 162:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(4)) {
                            case 0:  play(Sound_DataBase.larva_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.larva_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.larva_hit_03, isox, isoy);
                            break;
                            
                            case 3:  play(Sound_DataBase.larva_hit_04, isox, isoy);
                            break;
                        }
                    break;
                    case IDLE:
                        
                    break;
                }
            break;


            // Both branches are empty, so these sprites make no sound at all here. They do not
            // reach the default player_hit sounds either, because their case label matches first.
            case 19:case 38: case 43: case 164: case 166:
                switch(type) {
                    case HIT:
                    break;
                    case IDLE:
                        
                    break;
                }
            break;



            // Mantis group has only an IDLE case. A HIT matches nothing in the inner switch, so
            // these sprites are silent when they hit.
            case 45:case 48:case 121:case 128:
                switch(type) {
                    case IDLE:
                        // Mantis idle uses the gate of 6, then one of four idle variants.
                        if (Veletlen.fast_random(100) < 6) {
                            switch(Veletlen.fast_random(4)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.mantis_idle_01, isox, isoy);
                                break;

                                case 1:  playIfNotPlaying(Sound_DataBase.mantis_idle_02, isox, isoy);
                                break;

                                case 2:  playIfNotPlaying(Sound_DataBase.mantis_idle_03, isox, isoy);
                                break;

                                case 3:  playIfNotPlaying(Sound_DataBase.mantis_idle_04, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;



            // Frog group: three hit variants, and three idle variants behind the gate of 7.
            case 46: case 160:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.frog_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.frog_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.frog_hit_03, isox, isoy);
                            break;
                        }
                    break;

                    case IDLE:
                        if (Veletlen.fast_random(100) < 7) {
                            switch(Veletlen.fast_random(3)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.frog_idle_01, isox, isoy);
                                break;

                                case 1:  playIfNotPlaying(Sound_DataBase.frog_idle_02, isox, isoy);
                                break;

                                case 2:  playIfNotPlaying(Sound_DataBase.frog_idle_03, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;

            
            // Snake group: three hit variants. Idle has one variant, reached through a single-case
            // switch on fast_random(1).
            case 47:case 126:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.snake_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.snake_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.snake_hit_03, isox, isoy);
                            break;
                        }
                    break;
                    
                    case IDLE:
                        if (Veletlen.fast_random(100) < 7) {
                            switch(Veletlen.fast_random(1)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.snake_idle_01, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;


            // Rat group: four hit variants, and three idle variants behind the gate of 7.
            case 50:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(4)) {
                            case 0:  play(Sound_DataBase.rat_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.rat_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.rat_hit_03, isox, isoy);
                            break;
                            
                            case 3:  play(Sound_DataBase.rat_hit_04, isox, isoy);
                            break;
                        }
                    break;

                    case IDLE:
                        if (Veletlen.fast_random(100) < 7) {
                            switch(Veletlen.fast_random(3)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.rat_idle_01, isox, isoy);
                                break;

                                case 1:  playIfNotPlaying(Sound_DataBase.rat_idle_02, isox, isoy);
                                break;

                                case 2:  playIfNotPlaying(Sound_DataBase.rat_idle_03, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;


            // Tick group: three hit variants, and four idle variants behind the gate of 7.
            case 51:case 161:case 202:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.tick_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.tick_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.tick_hit_03, isox, isoy);
                            break;
                        }
                    break;

                    case IDLE:
                        if (Veletlen.fast_random(100) < 7) {
                            switch(Veletlen.fast_random(4)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.tick_idle_01, isox, isoy);
                                break;

                                case 1:  playIfNotPlaying(Sound_DataBase.tick_idle_02, isox, isoy);
                                break;

                                case 2:  playIfNotPlaying(Sound_DataBase.tick_idle_03, isox, isoy);
                                break;

                                case 3:  playIfNotPlaying(Sound_DataBase.tick_idle_04, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;


            // Dragon group: three hit variants. Idle uses a gate of 5 and two variants.
            case 84: case 136: case 138: 
            case 150: case 203:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.dragon_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.dragon_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.dragon_hit_03, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:
                        if (Veletlen.fast_random(100) < 5) {
                            switch(Veletlen.fast_random(2)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.dragon_idle_01, isox, isoy);
                                break;
                                
                                case 1:  playIfNotPlaying(Sound_DataBase.dragon_idle_02, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;





            // kardfogutigris group: five hit variants, no idle sound.
            case 88: case 123:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(5)) {
                            case 0:  play(Sound_DataBase.kardfogutigris_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.kardfogutigris_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.kardfogutigris_hit_03, isox, isoy);
                            break;
                            
                            case 3:  play(Sound_DataBase.kardfogutigris_hit_04, isox, isoy);
                            break;
                            
                            case 4:  play(Sound_DataBase.kardfogutigris_hit_05, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:

                    break;
                }
            break;


            // tricera group: three hit variants, no idle sound.
            case 89: case 122:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.tricera_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.tricera_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.tricera_hit_03, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:

                    break;
                }
            break;




            // skeletondeer sprite: three hit variants, no idle sound.
            case 90:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.skeletondeer_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.skeletondeer_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.skeletondeer_hit_03, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:

                    break;
                }
            break;



            // Crocodile group: three hit variants, no idle sound.
            case 94:  case 173:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.crocodile_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.crocodile_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.crocodile_hit_03, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:

                    break;
                }
            break;

            // lepke group: three hit variants, no idle sound.
            case 95: case 131: case 194:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.lepke_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.lepke_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.lepke_hit_03, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:

                    break;
                }
            break;
                    
                    
            // Centipede group: four hit variants, no idle sound.
            case 96: case 124: case 174:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(4)) {
                            case 0:  play(Sound_DataBase.centipede_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.centipede_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.centipede_hit_03, isox, isoy);
                            break;
                            
                            case 3:  play(Sound_DataBase.centipede_hit_04, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:

                    break;
                }
            break;


            // Raptor group: three raptornew hit variants, no idle sound.
            case 97: case 129: case 186: case 196:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.raptornew1, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.raptornew2, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.raptornew3, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:

                    break;
                }
            break;





            // humanexperiment sprite: five hit variants, no idle sound.
            case 98:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(5)) {
                            case 0:  play(Sound_DataBase.humanexperiment_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.humanexperiment_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.humanexperiment_hit_03, isox, isoy);
                            break;
                            
                            case 3:  play(Sound_DataBase.humanexperiment_hit_04, isox, isoy);
                            break;
                            
                            case 4:  play(Sound_DataBase.humanexperiment_hit_05, isox, isoy);
                            break;
                        }
                    break;
                
                    case IDLE:

                    break;
                }
            break;





            // Chicken group: silent on hits. Idle uses the gate of 7, then five outcomes, of which
            // four are plain idle variants.
            case 100:
                switch(type) {
                    case HIT:

                    break;
                
                    case IDLE:
                        if (Veletlen.fast_random(100) < 7) {
                            switch(Veletlen.fast_random(5)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.chicken_idle_01, isox, isoy);
                                break;

                                case 1:  playIfNotPlaying(Sound_DataBase.chicken_idle_02, isox, isoy);
                                break;

                                case 2:  playIfNotPlaying(Sound_DataBase.chicken_idle_03, isox, isoy);
                                break;

                                case 3:  playIfNotPlaying(Sound_DataBase.chicken_idle_04, isox, isoy);
                                break;
                                
                                // The fifth outcome needs a second roll of fast_random(1000) below
                                // 2, which makes it far rarer than the others. It uses play()
                                // without the playing guard, so this sound can overlap an earlier
                                // copy.
                                case 4:
                                    if (Veletlen.fast_random(1000) < 2) {
                                        //Ritkán kukorékol
                                        play(Sound_DataBase.cock, isox, isoy);
                                    }
                                break;
                            }
                            
                        } 
                    break;
                }
            break;





            // Zombie sprite: three hit variants, and two idle variants behind the gate of 7.
            case 103:  
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:  play(Sound_DataBase.zombie_hit_01, isox, isoy);
                            break;
                            
                            case 1:  play(Sound_DataBase.zombie_hit_02, isox, isoy);
                            break;
                            
                            case 2:  play(Sound_DataBase.zombie_hit_03, isox, isoy);
                            break;
                        }
                    break;

                    case IDLE:
                        if (Veletlen.fast_random(100) < 7) {
                            switch(Veletlen.fast_random(2)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.zombi_idle_01, isox, isoy);
                                break;

                                case 1:  playIfNotPlaying(Sound_DataBase.zombi_idle_02, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;


            // Cow group: silent on hits. Idle uses the lowest gate, 3, then one of four variants.
            case 104: case 170:
                switch(type) {
                    case HIT:
                        
                    break;

                    case IDLE:
                        if (Veletlen.fast_random(100) < 3) {
                            switch(Veletlen.fast_random(4)) {
                                case 0:  playIfNotPlaying(Sound_DataBase.cow_idle_01, isox, isoy);
                                break;
                            
                                case 1:  playIfNotPlaying(Sound_DataBase.cow_idle_02, isox, isoy);
                                break;
                            
                                case 2:  playIfNotPlaying(Sound_DataBase.cow_idle_03, isox, isoy);
                                break;
                            
                                case 3:  playIfNotPlaying(Sound_DataBase.cow_idle_04, isox, isoy);
                                break;
                            }
                        }
                    break;
                }
            break;



            // Lizard group: three hit variants, no idle sound.
            case 105: case 132: case 205:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:   play(Sound_DataBase.lizard_hit_01, isox, isoy);
                            break;
                            
                            case 1:   play(Sound_DataBase.lizard_hit_02, isox, isoy);
                            break;
                            
                            case 2:   play(Sound_DataBase.lizard_hit_03, isox, isoy);
                            break;
                        }
                    break;
                    
                    case IDLE:
                        
                    break;
                }
            break;

            // Beetle group: three hit variants, no idle sound.
            case 106: case 125: case 130: case 187: case 195:
                switch(type) {
                    case HIT:
                        switch(Veletlen.fast_random(3)) {
                            case 0:   play(Sound_DataBase.beetle_hit_01, isox, isoy);
                            break;
                            
                            case 1:   play(Sound_DataBase.beetle_hit_02, isox, isoy);
                            break;
                            
                            case 2:   play(Sound_DataBase.beetle_hit_03, isox, isoy);
                            break;
                        }
                    break;
                    
                    case IDLE:
                        
                    break;
                }
            break;

                    // Default covers every sprite not listed above and is the only branch that
                    // reads hitType.
                    default:
                        switch (type) {
                            case HIT:
                                
                                // A null hitType takes the plain hit table. npc_IdleSoundsLogic
                                // passes null, and HIT callers may too. The break leaves
                                // switch(type) early, so the switch on hitType below, which would
                                // throw NullPointerException on null, is never reached.
                                if (hitType == null) {
                                    // The ten-way table weights the variants: results 0 to 5 play
                                    // player_hit_01, 6 and 7 play player_hit_02, and 8 and 9 play
                                    // player_hit_03. A roll of 7 therefore gives the second
                                    // variant.
                                    switch(Veletlen.fast_random(10)) {
                                        case 0:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;
                                        
                                        case 1:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;
                                        
                                        case 2:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 3:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 4:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 5:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 6:  play(Sound_DataBase.player_hit_02, isox, isoy);
                                        break;

                                        case 7:  play(Sound_DataBase.player_hit_02, isox, isoy);
                                        break;

                                        case 8:  play(Sound_DataBase.player_hit_03, isox, isoy);
                                        break;

                                        case 9:  play(Sound_DataBase.player_hit_03, isox, isoy);
                                        break;
                                    }
                                    break;
                                }
                                
                                // With a non-null hitType the sound follows the combat outcome
                                // rather than a single table.
                                switch(hitType) {
                                    case HIT:
                                    switch(Veletlen.fast_random(10)) {
                                        case 0:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;
                                        
                                        case 1:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;
                                        
                                        case 2:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 3:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 4:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 5:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 6:  play(Sound_DataBase.player_hit_02, isox, isoy);
                                        break;

                                        case 7:  play(Sound_DataBase.player_hit_02, isox, isoy);
                                        break;

                                        case 8:  play(Sound_DataBase.player_hit_03, isox, isoy);
                                        break;

                                        case 9:  play(Sound_DataBase.player_hit_03, isox, isoy);
                                        break;
                                    }
                                    break;
                                    
                                    // CRIT uses the same weighted table as HIT, so a critical
                                    // sounds like a normal hit here.
                                    case CRIT:
                                    switch(Veletlen.fast_random(10)) {
                                        case 0:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;
                                        
                                        case 1:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;
                                        
                                        case 2:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 3:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 4:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 5:  play(Sound_DataBase.player_hit_01, isox, isoy);
                                        break;

                                        case 6:  play(Sound_DataBase.player_hit_02, isox, isoy);
                                        break;

                                        case 7:  play(Sound_DataBase.player_hit_02, isox, isoy);
                                        break;

                                        case 8:  play(Sound_DataBase.player_hit_03, isox, isoy);
                                        break;

                                        case 9:  play(Sound_DataBase.player_hit_03, isox, isoy);
                                        break;
                                    }
                                    break;
                                    
                                    // Dodges and misses share a coin flip between the two
                                    // combat_miss sounds, and PARRY has its own single sound. Any
                                    // other HitType value matches no case and plays nothing.
                                    case DODGE:
                                    case MISS:
                                        if (Veletlen.randomBoolean()) play(Sound_DataBase.combat_miss_01, isox, isoy);
                                        else play(Sound_DataBase.combat_miss_02, isox, isoy);
                                    break;
                                    
                                    case PARRY:
                                        play(Sound_DataBase.combat_parry, isox, isoy);
                                    break;
                                }
                            break;

                            case IDLE:
                            break;
                        }
            break;
        }
    }
    
    /**
     * Sebzéskor lejátszott hangok az NPC sprite-ja szerint, a játékosnak külön hangokkal.
     * @param n
     */
    public static void NPC_attackedSounds(NPC n) {
        // Runs two independent steps. First it plays a sprite-based hurt sound at the NPC's own
        // realtime tile. Then, for NPC_ID 777 only, it plays a second sound at Globals.player's
        // tile. A sprite outside the three groups gets no sprite sound, and dead NPCs still get
        // it, because only the second step checks dead.
        switch(n.SPRITES_ID_ORIGINAL) { 
            // Two npc_man_hitted variants picked by fast_random(2), played at n's position.
            case 11:case 12:case 13:case 14:case 87:case 99:case 101:case 148:case 151:case 154:
                //man
                switch(Veletlen.fast_random(2)) {
                    case 0:  play(Sound_DataBase.npc_man_hitted_01, n.isoX_Realtime, n.isoY_Realtime);
                    break;
                    
                    case 1:  play(Sound_DataBase.npc_man_hitted_02, n.isoX_Realtime, n.isoY_Realtime);
                    break;
                }
            break;
            
            
            // Two npc_woman_hitted variants picked by fast_random(2).
            case 15:case 16:case 44:case 86:case 102:case 144:case 145:
                //Woman
                switch(Veletlen.fast_random(2)) {
                    case 0:  play(Sound_DataBase.npc_woman_hitted_01, n.isoX_Realtime, n.isoY_Realtime);
                    break;
                    
                    case 1:  play(Sound_DataBase.npc_woman_hitted_02, n.isoX_Realtime, n.isoY_Realtime);
                    break;
                }
            break;
            
            
            // Four troll_hitted variants picked by fast_random(4).
            case 49:case 153:case 168:
                //Troll
                switch(Veletlen.fast_random(4)) {
                    case 0:  play(Sound_DataBase.troll_hitted_01, n.isoX_Realtime, n.isoY_Realtime);
                    break;
                    
                    case 1:  play(Sound_DataBase.troll_hitted_02, n.isoX_Realtime, n.isoY_Realtime);
                    break;
                    
                    case 2:  play(Sound_DataBase.troll_hitted_03, n.isoX_Realtime, n.isoY_Realtime);
                    break;
                    
                    case 3:  play(Sound_DataBase.troll_hitted_04, n.isoX_Realtime, n.isoY_Realtime);
                    break;
                }
            break;
        }
        
        //A játékos sebzési hangjai
        if (n.NPC_ID == 777 && !n.dead) {
            // The position comes from Globals.player, not from n, so this sound is placed at the
            // player's tile even though the hit was reported on n.
            int isox = Globals.player.isoX_Realtime;
            int isoy = Globals.player.isoY_Realtime;
            
            // Nine player_hitted variants, one per fast_random(9) outcome. Each variant is listed
            // once, with none of the weighting used in the default hit table of NPCsounds.
            switch(Veletlen.fast_random(9)) {
                case 0:  play(Sound_DataBase.player_hitted_01, isox, isoy);
                break;

                case 1:  play(Sound_DataBase.player_hitted_02, isox, isoy);
                break;

                case 2:  play(Sound_DataBase.player_hitted_03, isox, isoy);
                break;

                case 3:  play(Sound_DataBase.player_hitted_04, isox, isoy);
                break;

                case 4:  play(Sound_DataBase.player_hitted_05, isox, isoy);
                break;

                case 5:  play(Sound_DataBase.player_hitted_06, isox, isoy);
                break;

                case 6:  play(Sound_DataBase.player_hitted_07, isox, isoy);
                break;

                case 7:  play(Sound_DataBase.player_hitted_08, isox, isoy);
                break;

                case 8:  play(Sound_DataBase.player_hitted_09, isox, isoy);
                break;
            }
        }
    }
}
