package gamedir;

import talverex.GUI_Logic;
import talverex.Hzunder60;
import talverex.Main_InfoPanel;
import talverex.Main_Menu;
import talverex.StartState;
import talverex.TooltipPanel;

import maps.MapsDatabaseAndLoreDirt;

import lanvovel.SoundSystem;

import savesystem.Load;

/**
 * The game tick, 30 times a second: the GUI takes this tick's input (its logic() moves the sounds
 * on), the world ticks, then the input is cleared and a running fade moves on.
 */
public final class Game_Logic {

    /** False while the mouse is over a panel (or may not act on the world). */
    public static boolean mouseinWorld = true;
    public static boolean inCombat = false;
    public static boolean newGameLogicStarted = false;
    public static int droppedFrameCount = 0;

    /**
     * A fade goes to black (unless it starts there), does its work, then fades the world back in.
     */
    private enum FADE { NONE, BOOT, NEWGAME, LOAD, MAINMENU }

    private static FADE fade = FADE.NONE;
    private static boolean fadingIn = false;
    private static float black = 0f;
    /** One second to black and one back. */
    private static final float FADE_STEP = 1f / 30f;

    private Game_Logic() {
    }

    public static void logic() {
        // The order matters. The GUI takes the input first, and a panel under the mouse clears
        // mouseinWorld. The world then sees the same events, and they are cleared only after both
        // have read them. The fade moves last, so its work at black comes after this tick's world
        // update.
        Balrum.frame++;
        GUI_Logic.input();
        TooltipPanel.logic();
        worldLogic();
        Input_Logic.clearEvents();
        fadeLogic();
    }

    /**
     * The world's tick, on any map but the main menu's while the game is not paused: the clock, the
     * rain, the camera on the player, the things on screen, the work on an object, each object's
     * update(), the fights and buffs (combatLogic), the creatures' idle sounds, and the fixes of
     * AfterReleaseFixes.
     */
    private static void worldLogic() {
        // Pausing also skips the camera and the rebuild of Lists, so the on-screen arrays keep
        // their last contents.
        if (Balrum.pause || MapsDatabaseAndLoreDirt.maps_2[Globals.activeMAP].mapType == MapsDatabaseAndLoreDirt.MAPTYPE.MAINMENU_CUTSCENE) return;
        Timer.logic();
        Rain.logic();
        // The camera moves before the lists are built, so screenCorners works from this tick's
        // view.
        RenderDispatch.translateToPosition(0, 0, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime);
        Lists.findActiveThings();
        Interact.logic();
        for (int i = 0; i < Lists.layer1ArraySize; i++) {
            Lists.activeLayer1Array[i].update();
        }
        combatLogic();
        SoundSystem.npc_IdleSoundsLogic();
        AfterReleaseFixes.logic();
    }

    /** Logic ticks in a turn: buffs, cooldowns and fights move on once a second. */
    public static final int TURN_TICKS = 30;
    static int turnTick = 0;

    /**
     * Every tick the running casts move on and frame-by-frame buffs update; once a turn the buffs
     * of the player and of every creature on screen tick, the cooldowns run down, and the
     * creatures take their turn in a fight. inCombat holds while a living creature fights the player.
     */
    private static void combatLogic() {
        // turnTick counts 1 to 30. The turn fires on the 30th tick and the count starts again from
        // 0, so the first turn comes 30 ticks in.
        boolean turn = ++turnTick >= TURN_TICKS;
        if (turn) turnTick = 0;
        combatTick(Globals.player, turn);
        boolean combat = false;
        for (int i = 0; i < Lists.npcArraySize; i++) {
            NPC n = Lists.activeNPCsArray[i];
            // A slot may hold null when the NPC was deleted this tick.
            if (n == null) continue;
            combatTick(n, turn);
            if (turn && !n.dead) NPC_Logic.fight(n);
            // inCombat counts only the creatures on screen. A living fighter off screen does not
            // keep it set.
            if (!n.dead && n.target == Globals.player) combat = true;
        }
        inCombat = combat;
    }

    /**
     * Cooldowns run down before the cast moves on, so a cast ending on a turn keeps its whole
     * cooldown. A buff gone after its update() has ended; a pet trap's end is told by Pet_Logic.
     */
    private static void combatTick(NPC n, boolean turn) {
        if (turn) {
            for (Spells s : n.spells) s.turn();
        }
        if (n.casting != null) n.casting.castFrame();
        // A buff may kill its bearer, and the loop then stops at once. Buffs after it do not tick
        // on the dead creature.
        for (int i = 0; i < n.buffs.length && !n.dead; i++) {
            Buffs b = n.buffs[i];
            if (b == null) continue;
            if (b.frameByframe && b.specRequirementBeforeFrameByFrameUpdate()) b.frameByframeUpdate();
            if (!turn) continue;
            b.preTick();
            b.update();
            // b was read before update(), so its type is still known after the buff clears its own
            // slot.
            if (n.buffs[i] == null && b.buffType == Combat_General.BuffType.PET_TRAPING) Pet_Logic.trapEnded(n);
        }
    }

    /**
     * Moves the player to the tile of the map he is on, ending his walk. The flag asks for a
     * teleport effect, which is drawing only.
     */
    public static void teleportHere(int isox, int isoy, boolean effect) {
        NPC p = Globals.player;
        // The old tile is cleared first. A teleport onto the same tile therefore still ends with
        // the player on it. isox and isoy must lie inside MAP.
        Globals.MAP[p.isoX_Realtime][p.isoY_Realtime].NPConTile = null;
        // Setting pre_isoX and pre_isoY to the target leaves no old position behind the jump.
        p.isoX_Realtime = p.pre_isoX = isox;
        p.isoY_Realtime = p.pre_isoY = isoy;
        p.imwalking = false;
        Globals.MAP[isox][isoy].NPConTile = p;
    }

    /** The boot screen ends in black; the main menu (opened by the GUI init) fades in from it. */
    public static void requestBootLogicAndFade() {
        fade = FADE.BOOT;
        // This starts at full black and skips request(), so it overrides any running fade. The
        // first fadeLogic() tick clamps at 1 and calls atBlack() at once, then fades in for one
        // second.
        black = 1f;
        fadingIn = false;
    }

    /**
     * The character panel's Start: at black the start map is read and the new character gets his
     * starting state.
     */
    public static boolean requestNewGameLogicAndFade() {
        if (!request(FADE.NEWGAME)) return false;
        newGameLogicStarted = true;
        return true;
    }

    /**
     * At black the save Load.fromWhereWasI_LoadedOrSaved is read and the game goes on from it.
     */
    public static boolean requestLoadGameLogicAndFade() {
        return request(FADE.LOAD);
    }

    public static boolean requestreturnToMainmenuBlackLogicandFade() {
        return request(FADE.MAINMENU);
    }

    private static boolean request(FADE f) {
        // Only one fade runs at a time. A second request is refused with false, and its work never
        // happens.
        if (fade != FADE.NONE) return false;
        fade = f;
        fadingIn = false;
        return true;
    }

    public static boolean isNewGameFadeLogic() {
        return newGameLogicStarted;
    }

    public static boolean isLoadFadeLogic() {
        return fade == FADE.LOAD;
    }

    public static boolean someLoadOrFadeIsHappening() {
        return fade != FADE.NONE || newGameLogicStarted;
    }

    /** The zoom stays at 1. */
    public static void handleZoomRequestFromUser_LegacyAndModern() {
    }

    private static void fadeLogic() {
        if (fade == FADE.NONE) return;
        if (!fadingIn) {
            black = Math.min(1f, black + FADE_STEP);
            // Math.min clamps, so black reaches exactly 1f even when the float steps of 1/30 sum
            // slightly under or over 1. That takes 30 or 31 ticks.
            if (black == 1f) {
                atBlack();
                fadingIn = true;
            }
        } else {
            black = Math.max(0f, black - FADE_STEP);
            if (black == 0f) {
                if (fade == FADE.BOOT) Balrum.bootLogo = false;
                newGameLogicStarted = false;
                fade = FADE.NONE;
            }
        }
        // Written on every fading tick, including the last one with 0, so the renderer ends at no
        // black.
        Main_Render.sleepOrWorldLoadBlackAlpha = black;
    }

    private static void atBlack() {
        switch (fade) {
            case NEWGAME:
                Timer.set(Timer.START_SECS);
                // The map is read before arisePlayer(), which writes the player into the new MAP.
                Read_Map.read(Globals.NEW_GAME_MAP, false);
                Globals.arisePlayer(Globals.NEW_GAME_X, Globals.NEW_GAME_Y);
                // -1 marks that no save belongs to this game yet.
                Load.fromWhereWasI_LoadedOrSaved = -1;
                StartState.start();
                Main_Menu.load_or_start_the_game();
                Main_InfoPanel.open();
                break;
            case LOAD:
                // When the load fails, control falls through to the MAINMENU case.
                if (Load.load(Load.fromWhereWasI_LoadedOrSaved)) {
                    Main_Menu.load_or_start_the_game();
                    break;
                }
                // an unreadable save leads to the main menu
            case MAINMENU:
                GUI_Logic.close_all_gui_element();
                Read_Map.read(9, false);
                Globals.ariseThePlayer_andSentryesMainMenu(true);
                Load.fromWhereWasI_LoadedOrSaved = -1;
                GUI_Logic.processing_order((short) 39, true);
                refreshRateNotice();
                break;
            case BOOT:
                refreshRateNotice();
                break;
            default:
                break;
        }
    }

    /** The main menu warns when the display runs under 60 Hz. */
    private static void refreshRateNotice() {
        RenderDispatch.getAndSetDefaultRefreshRate();
        if (Balrum.desktopHz < 60) Hzunder60.open();
    }
}
