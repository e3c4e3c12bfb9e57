package talverex.texts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Play;
import org.junit.jupiter.api.Test;

class TextsTest {

    @Test
    void allThirteenFilesLoadAndMarkersFillLeftToRight() throws Exception {
        Play.boot();
        // gui_texts.xml is read last; a parse error in any earlier file skips it.
        assertNotNull(Texts.simple[136]);
        assertNotNull(Texts.escape_menu[131]);
        assertNotNull(Texts.infos[28]);
        assertEquals("Ward", Texts.npcNames[186].adat.toString());
        // Each %data% takes the next argument: first 1, then 2.
        assertEquals("a 1 b 2 c", Texts.get("a %data% b %data% c", 1, 2).toString());
        // the options' two delays and two volumes show their values
        for (int i = 11; i <= 14; i++) assertTrue(Texts.get(Texts.escape_menu[i], 350).toString().contains("350"));
    }
}
