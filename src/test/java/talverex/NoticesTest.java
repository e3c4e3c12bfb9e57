/*
 * Checks two notices the game raises on its own. One is panel 52 at the start of a new game, whose
 * closing moves the player from chapter 0 to 1. The other is panel 105, shown on the main menu
 * only when the desktop refresh rate is under 60 Hz.
 */
package talverex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Globals;
import gamedir.Play;
import gamedir.RenderDispatch;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import talverex.objects.GUI;

class NoticesTest {

    @Test
    void theInfoPanelOpensAtANewGameAndClosingItFirstSetsChapterOne() throws Exception {
        Play.boot();
        Play.click(Main_Menu.main_menu.buttons.get(1));
        Play.key(Keyboard.KEY_A);
        Play.click(CharacterGeneratePanel.start);
        Play.frames(65);
        assertTrue(GUI_Logic.active((short) 52));
        // The chapter stays 0 until the notice is closed.
        assertEquals(0, Globals.player.chapter);
        Play.key(Keyboard.KEY_ESCAPE);
        assertFalse(GUI_Logic.active((short) 52));
        assertEquals(1, Globals.player.chapter);
        Play.toMainMenu();
    }

    @Test
    void theRefreshRateNoticeShowsUnder60HzOnlyAndItsButtonClosesIt() throws Exception {
        Play.boot();
        try {
            // With the desktop at 50 Hz, panel 105 must be open once a game returns to the main
            // menu.
            Display.setDesktopDisplayMode(new DisplayMode(1920, 1080, 50));
            Play.newGame(Keyboard.KEY_A);
            Play.toMainMenu();
            assertTrue(GUI_Logic.active((short) 105));
            GUI g = GUI_Logic.get((short) 105);
            // Clicks the panel's horizontal centre 20 px above its bottom edge.
            Play.click((g.stx + g.endx) / 2, g.endy - 20);
            assertFalse(GUI_Logic.active((short) 105));

            Display.setDesktopDisplayMode(new DisplayMode(1920, 1080, 60));
            Play.newGame(Keyboard.KEY_A);
            Play.toMainMenu();
            assertFalse(GUI_Logic.active((short) 105));
        } finally {
            // The finally block always puts the desktop back to 60 Hz and resets the stored
            // refresh rate, so later tests start from the default.
            Display.setDesktopDisplayMode(new DisplayMode(1920, 1080, 60));
            RenderDispatch.getAndSetDefaultRefreshRate();
        }
    }
}
