/*
 * Drives the booted program with clicks, key presses and wheel turns through Play, then checks
 * what Input_Logic and GUI_Logic make of them. It covers which panel a click or Escape leaves
 * active, how a consumed key repeats after a delay, when a second press counts as a double, and
 * how wheel movement is rounded and then cleared by the logic tick. Each test calls Play.boot,
 * which returns at once once the program is booted, so all tests share one running program.
 */
package gamedir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import talverex.GUI_Logic;
import talverex.Main_Menu;
import talverex.objects.Button;

class InputTest {

    @Test
    void aClickReachesThePanelUnderTheCursor() throws Exception {
        Play.boot();
        Play.click(5, 5);
        assertTrue(GUI_Logic.active((short) 39));
        Button options = Main_Menu.main_menu.buttons.get(3);
        // The +5 offsets put the point inside the button, whose rectangle starts at stx, sty.
        Play.click(options.stx + 5, options.sty + 5);
        assertTrue(GUI_Logic.active((short) 59));
        assertFalse(GUI_Logic.active((short) 39));
        Play.key(Keyboard.KEY_ESCAPE);
        assertFalse(GUI_Logic.active((short) 59));
        assertTrue(GUI_Logic.active((short) 39));
    }

    @Test
    void keysRepeatAfterTheirDelayAndPressedTwiceCountDouble() throws Exception {
        Play.boot();
        Keyboard.pressKey(Keyboard.KEY_Z, true);
        Play.frame();
        assertTrue(Input_Logic.isKeyDown(Keyboard.KEY_Z));
        assertFalse(Input_Logic.isKeyDoubleDown(Keyboard.KEY_Z));
        // Consuming the press makes isKeyDown report false while the key is held. The next lines
        // pin the delay: it is still false after 24 more frames and true again on the 25th.
        Input_Logic.useUp_KeyButCanBeUsedMore(Keyboard.KEY_Z);
        Play.frames(24);
        assertFalse(Input_Logic.isKeyDown(Keyboard.KEY_Z));
        Play.frame();
        assertTrue(Input_Logic.isKeyDown(Keyboard.KEY_Z));
        Keyboard.pressKey(Keyboard.KEY_Z, false);
        Play.frame();
        assertFalse(Input_Logic.isKeyDown(Keyboard.KEY_Z));
        Keyboard.pressKey(Keyboard.KEY_Z, true);
        // Only the input step runs here, without the logic tick. The press that follows the
        // release is therefore still seen as a double.
        Input_Logic.input();
        assertTrue(Input_Logic.isKeyDoubleDown(Keyboard.KEY_Z));
        Game_Logic.logic();
        // A full press and release, so Z is left up for any later test.
        Play.key(Keyboard.KEY_Z);
    }

    @Test
    void theWheelSnapsToStepsOf120() throws Exception {
        Play.boot();
        // Button -1 turns the wheel without pressing a button. A movement of 130 is rounded away
        // from zero to 240, and -5 becomes -120.
        Mouse.event(5, 5, -1, false, 130);
        Input_Logic.input();
        assertEquals(240, Input_Logic.get_MouseWheelMovement());
        // The logic tick clears the wheel movement to 0.
        Game_Logic.logic();
        assertEquals(0, Input_Logic.get_MouseWheelMovement());
        Mouse.event(5, 5, -1, false, -5);
        Input_Logic.input();
        assertEquals(-120, Input_Logic.get_MouseWheelMovement());
        Game_Logic.logic();
    }
}
