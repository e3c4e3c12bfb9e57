/*
 * Loads five glyph sets into static arrays from fonts.xml, then attaches kerning pairs from
 * kerning.xml to the same entries. The root's children are taken by position: 0 small, 1 medium, 2
 * big, 3 extra and 4 mediumblack. Each glyph is stored at the index given by its first attribute.
 * build must run before any array is read, and the kerning pass depends on the glyph pass having
 * filled the slots it touches.
 */
package talverex.font;

import briravio.FilePathHandlerOWL;

import gamedir.Globals;

import java.io.IOException;
import java.util.List;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;

public final class Fonts_DATA {

    /**
     * Indexed directly by glyph id, so valid ids run from 0 to 8260; slots with no glyph stay
     * null.
     */
    public static final FastFonts[] fontarraysmall = new FastFonts[8261];
    public static final FastFonts[] fontarraymedium = new FastFonts[8261];
    public static final FastFonts[] fontarraybig = new FastFonts[8261];
    public static final FastFonts[] fontarrayextra = new FastFonts[8261];
    public static final FastFonts[] fontarraymediumblack = new FastFonts[8261];
    
    public static int font16X, font16Y, font20X, font20Y, font25X, font25Y, font32X, font32Y , font20NoShadowX , font20NoShadowY;
    
    private Fonts_DATA() {}
    
    /**
     * The two try blocks are independent. An IO or parse error prints its message and skips only
     * the rest of that file, so glyphs can load even if kerning.xml fails. A non-integer attribute
     * raises DataConversionException, a JDOMException subclass, which ends the current file's pass
     * at that element and leaves the later sets unfilled.
     */
    public static void build() {

        try {
            
            Document doc = Globals.sax_builder.build(FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.xmls, "fonts.xml"));
            Element root = doc.getRootElement();
            List list = root.getChildren();
            Element rep, kerdojel;
            List children_list, lista;
            Attribute acar;
            
            children_list = ((Element) list.get(0)).getChildren();
            kerdojel = ((Element) children_list.get(63));

            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                // The small set's glyphs are shifted by (1, 879) in the atlas. For example, a
                // glyph listed at x = 10, y = 5 ends up at x = 11, y = 884 before the texture
                // division.
                fontarraysmall[id] = new FastFonts(lista,1,879,0);
            }

            children_list = ((Element) list.get(1)).getChildren();
            kerdojel = ((Element) children_list.get(63));
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                // Each set passes its own atlas origin; the medium set's is (1341, 546).
                fontarraymedium[id] = new FastFonts(lista,1341,546,0);
            }
            
            children_list = ((Element) list.get(2)).getChildren();
            kerdojel = ((Element) children_list.get(63));
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                fontarraybig[id] = new FastFonts(lista,1344,1,0);
            }
            
            children_list = ((Element) list.get(3)).getChildren();
            kerdojel = ((Element) children_list.get(63));
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                fontarrayextra[id] = new FastFonts(lista,1,250,0);
            }
            
            children_list = ((Element) list.get(4)).getChildren();
            kerdojel = ((Element) children_list.get(63));
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                // Only this set passes offset 1, so each of its glyphs is one pixel wider in both
                // its texture and vertex extents.
                fontarraymediumblack[id] = new FastFonts(lista,1047,977,1);
            }

        } catch (IOException io) {
            System.err.println(io.getMessage());
        } catch (JDOMException jdomex) {
            System.err.println(jdomex.getMessage());
        }

        try {
            
            Document doc = Globals.sax_builder.build(FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.xmls, "kerning.xml"));
            Element root = doc.getRootElement();
            List list = root.getChildren();
            Element rep;
            List children_list, lista;
            Attribute acar;
            
            // Kerning sections follow the same order as in fonts.xml. The first attribute picks
            // the glyph, and that slot must already hold one; otherwise the call hits a null entry
            // and throws an exception that the catches below do not handle.
            children_list = ((Element) list.get(0)).getChildren();
            
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                // A glyph listed several times collects several pairs, and kerningtest returns the
                // first matching one.
                fontarraysmall[id].add_kerning(lista);
            }

            children_list = ((Element) list.get(1)).getChildren();
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                fontarraymedium[id].add_kerning(lista);
            }
            
            children_list = ((Element) list.get(2)).getChildren();
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                fontarraybig[id].add_kerning(lista);
            }
            
            children_list = ((Element) list.get(3)).getChildren();
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                fontarrayextra[id].add_kerning(lista);
            }
            
            // The mediumblack pairs are stored unchanged; the widening offset applies only to
            // glyph size, not to kerning amounts.
            children_list = ((Element) list.get(4)).getChildren();
            for (int i = 0; i < children_list.size(); i++) {
                rep = (Element) children_list.get(i);
                lista = rep.getAttributes();
                acar = (Attribute) lista.get(0);
                int id = acar.getIntValue();
                fontarraymediumblack[id].add_kerning(lista);
            }

        } catch (IOException io) {
            System.err.println(io.getMessage());
        } catch (JDOMException jdomex) {
            System.err.println(jdomex.getMessage());
        }
        
    }
    
}
