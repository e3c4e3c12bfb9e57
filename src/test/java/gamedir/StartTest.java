/*
 * Checks that Play.boot leaves the program booted with music volume 40 from the config it writes.
 * Five frames must advance Balrum.frame by exactly 5, with the boot logo gone and panel 39 active.
 */
package gamedir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import boot.Boot;
import org.junit.jupiter.api.Test;
import talverex.GUI_Logic;
import talverex.escapemenu.OptionsPanel;

class StartTest {

    @Test
    void bootsToTheMainMenuAndTheLoopRuns() throws Exception {
        Play.boot();
        assertTrue(Boot.bootedUpAlready);
        assertEquals(40, OptionsPanel.musicVolume.intvalue);
        long frame = Balrum.frame;
        Play.frames(5);
        assertEquals(frame + 5, Balrum.frame);
        assertFalse(Balrum.bootLogo);
        assertTrue(GUI_Logic.active((short) 39));
    }
}
