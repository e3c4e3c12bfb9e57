package gamedir;

import lanvovel.SoundSystem;

import talverex.GUI_Logic;
import talverex.Main_Menu;

/**
 * The game tick, 30 times a second: the GUI takes this tick's input, then the input is cleared,
 * the sounds follow the game's state, and a running fade moves on.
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
    private enum FADE { NONE, BOOT, LOAD, MAINMENU }

    private static FADE fade = FADE.NONE;
    private static boolean fadingIn = false;
    private static float black = 0f;
    /** One second to black and one back. */
    private static final float FADE_STEP = 1f / 30f;

    private Game_Logic() {
    }

    public static void logic() {
        Balrum.frame++;
        Hover_in_World.hover();
        GUI_Logic.input();
        Input_Logic.clearEvents();
        SoundSystem.logic();
        fadeLogic();
    }

    /** The boot screen ends in black; the main menu (opened by the GUI init) fades in from it. */
    public static void requestBootLogicAndFade() {
        fade = FADE.BOOT;
        black = 1f;
        fadingIn = false;
    }

    /**
     * The save is read by the later issue that brings loading; at black the game is started.
     */
    public static boolean requestLoadGameLogicAndFade() {
        return request(FADE.LOAD);
    }

    public static boolean requestreturnToMainmenuBlackLogicandFade() {
        return request(FADE.MAINMENU);
    }

    private static boolean request(FADE f) {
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

    /** Zoom keys come with the world view; the zoom stays at 1. */
    public static void handleZoomRequestFromUser_LegacyAndModern() {
    }

    private static void fadeLogic() {
        if (fade == FADE.NONE) return;
        if (!fadingIn) {
            black = Math.min(1f, black + FADE_STEP);
            if (black == 1f) {
                atBlack();
                fadingIn = true;
            }
        } else {
            black = Math.max(0f, black - FADE_STEP);
            if (black == 0f) {
                if (fade == FADE.BOOT) Balrum.bootLogo = false;
                fade = FADE.NONE;
            }
        }
        Main_Render.sleepOrWorldLoadBlackAlpha = black;
    }

    private static void atBlack() {
        switch (fade) {
            case LOAD:
                Main_Menu.load_or_start_the_game();
                break;
            case MAINMENU:
                GUI_Logic.close_all_gui_element();
                GUI_Logic.processing_order((short) 39, true);
                break;
            default:
                break;
        }
    }
}
