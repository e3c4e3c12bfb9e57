/*
 * Builds five vendor auto-text readers from their data files and checks that each table holds
 * three lines, with the first and last read in file order.
 */
package talverex.vendor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import briravio.FilePathHandlerOWL;
import org.junit.jupiter.api.Test;
import talverex.font.OWL_String_Dialog;

class AutoTextsXML_DATATest {

    @Test
    void eachReaderLoadsItsLinesInFileOrder() {
        // Paths are set up once, before any build(), so every reader below can locate its file.
        FilePathHandlerOWL.init();
        Blesser_autoTextsXML_DATA.build();
        Curer_autoTextsXML_DATA.build();
        Repairer_autoTextsXML_DATA.build();
        Spelltrainer_autoTextsXML_DATA.build();
        StrangeThaler_autoTextsXML_DATA.build();
        assertLines(Blesser_autoTextsXML_DATA.autotexts, "May the light keep you.", "The blessing will hold for a while.");
        assertLines(Curer_autoTextsXML_DATA.autotexts, "Let me see those wounds.", "Nothing ails you.");
        assertLines(Repairer_autoTextsXML_DATA.autotexts, "Show me what is broken.", "There is nothing to mend.");
        assertLines(Spelltrainer_autoTextsXML_DATA.autotexts, "I can teach you a spell.", "You know all that I can teach.");
        assertLines(StrangeThaler_autoTextsXML_DATA.autotexts, "Strange coins, these.", "You have none to trade.");
    }

    /**
     * Each table must have exactly three entries; only indexes 0 and 2 are compared, through the
     * text in each line's adat.
     */
    private static void assertLines(OWL_String_Dialog[] lines, String first, String last) {
        assertEquals(3, lines.length);
        assertEquals(first, lines[0].adat.toString());
        assertEquals(last, lines[2].adat.toString());
    }
}
