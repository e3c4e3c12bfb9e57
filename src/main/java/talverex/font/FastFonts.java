/*
 * Holds one glyph's placement, read from a list of XML attributes. The constructor turns the
 * glyph's pixel position, size and drawing offset into two corners: one in texture space and one
 * in vertex space. add_kerning appends kerning pairs, and kerningtest later searches them. Glyphs
 * are built first, then kerning entries are attached to them.
 */
package talverex.font;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom2.Attribute;
import org.jdom2.DataConversionException;

public class FastFonts {

    public int wd, ht;
    public int p1xV, p1yV, p3xV, p3yV;
    /**
     * Texture corners as fractions of 2048 pixels: p1 sits at (x, y) and p3 at (x + wd, y + ht).
     */
    public float p1xT, p1yT, p3xT, p3yT;
    public boolean kerning;
    public ArrayList<Kerning> kernings = new ArrayList<Kerning>();

    /**
     * Attributes are read by position, 1 to 6, as x, y, width, height, x offset and y offset.
     * atlasx and atlasy shift the position into this glyph set's region, and offset widens the
     * glyph.
     */
    public FastFonts(List lista , int atlasx , int atlasy , int offset) {
        try {
            
            int x,y,xoff,yoff;
            Attribute elem;
            
            elem = (Attribute) lista.get(1);
            x = (elem.getIntValue()+atlasx);
            elem = (Attribute) lista.get(2);
            y = (elem.getIntValue()+atlasy);
            elem = (Attribute) lista.get(3);
            wd = (elem.getIntValue()+offset);
            elem = (Attribute) lista.get(4);
            ht = (elem.getIntValue());
            elem = (Attribute) lista.get(5);
            xoff = (elem.getIntValue());
            elem = (Attribute) lista.get(6);
            yoff = (elem.getIntValue());

            // Dividing by 2048 maps pixels to texture coordinates; for example x = 1024 gives 0.5,
            // and x + wd = 1040 gives about 0.508.
            p1xT = x/2048f;
            p1yT = y/2048f;
            p3xT = (x+wd)/2048f;
            p3yT = (y+ht)/2048f;

            // Vertex corners ignore the atlas shift; only the drawing offsets and the size count
            // here.
            p1xV = xoff;
            p1yV = yoff;
            p3xV = (wd+xoff);
            p3yV = (ht+yoff);
        } catch (DataConversionException ex) {
            Logger.getLogger(FastFonts.class.getName()).log(Level.SEVERE, null, ex);
        }
        this.kerning = false;
    }

    public void add_kerning(List lista){
        try {
            // Attributes 1 and 2 go to Kerning, while attribute 0 holds the glyph id the caller
            // used to find this object.
            kernings.add(new Kerning(((Attribute)lista.get(1)).getIntValue(), ((Attribute)lista.get(2)).getIntValue()) );
            kerning = true;
        } catch (DataConversionException ex) {
            Logger.getLogger(FastFonts.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    /**
     * Linear scan that returns the amount of the first entry whose second matches, so with
     * duplicates the earlier one wins; it returns 0 when nothing matches.
     */
    public int kerningtest(char second){
        for(int i=0;i<this.kernings.size();i++)
            if(this.kernings.get(i).second==second)
                    return this.kernings.get(i).amount;
                
        return 0;
    }
    
    public int kerningtest(int second){
        for(int i=0;i<this.kernings.size();i++)
            if(this.kernings.get(i).second==second)
                    return this.kernings.get(i).amount;
                
        return 0;
    }
    
}
