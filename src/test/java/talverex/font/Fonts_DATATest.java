/*
 * Sets up file paths, builds the font tables from their data files, then checks one glyph's
 * vertical extent, the medium black font's extra width per glyph and a few kerning pairs in the
 * medium and small fonts.
 */
package talverex.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import briravio.FilePathHandlerOWL;
import org.junit.jupiter.api.Test;

class Fonts_DATATest {

    @Test
    void glyphsAndKerningLoadFromTheDataFiles() {
        FilePathHandlerOWL.init();
        Fonts_DATA.build();
        FastFonts a = Fonts_DATA.fontarraymedium['A'];
        assertNotNull(a);
        assertEquals(20, a.p3yV - a.p1yV);
        assertNotNull(Fonts_DATA.fontarraymediumblack['~']);
        // The medium black font widens each glyph by one pixel.
        assertEquals(Fonts_DATA.fontarraymedium['A'].wd + 1, Fonts_DATA.fontarraymediumblack['A'].wd);
        // kerningtest gives the offset for this glyph before the given one: -2 for A then V, and 0
        // for A then B or, in the small font, B then A.
        assertEquals(-2, a.kerningtest('V'));
        assertEquals(0, a.kerningtest('B'));
        assertEquals(0, Fonts_DATA.fontarraysmall['B'].kerningtest('A'));
    }
}
