package sprites;

import briravio.FilePathHandlerOWL;

import gamedir.Globals;

import java.io.IOException;

import org.jdom2.Element;
import org.jdom2.JDOMException;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;

/**
 * Sprite sizes. No texture atlas is shipped, so the sizes are placeholders read from
 * files/xml/sprites.xml.
 */
public final class Sprites_Global_DATA {

    private Sprites_Global_DATA() {
    }

    /** There is no atlas to measure, so nothing is built: false, and the sizes are read from the file. */
    public static boolean computeDataAndBuildCaches_allInOneIfNeeded() {
        // False tells the caller that nothing was built.
        return false;
    }

    /**
     * Every index below the root's count gets the root's width and height; each sprite child then
     * sets its own id's size.
     */
    public static void readDataFromCaches_allInOne() throws IOException {
        try {
            Element root = Globals.sax_builder.build(FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.xmls, "sprites.xml")).getRootElement();
            // If the count, width or height attribute is missing, getAttribute returns null and
            // this throws.
            FastTextcoord_and_Vertex_GUI[] sprites = new FastTextcoord_and_Vertex_GUI[root.getAttribute("count").getIntValue()];
            int wd = root.getAttribute("width").getIntValue();
            int ht = root.getAttribute("height").getIntValue();
            // Defaults come first so every id without its own sprite child still has a size.
            for (int i = 0; i < sprites.length; i++) {
                sprites[i] = new FastTextcoord_and_Vertex_GUI(wd, ht);
            }
            for (Element e : root.getChildren("sprite")) {
                // An id outside 0 to count-1 throws; if an id appears twice, the later child wins.
                sprites[e.getAttribute("id").getIntValue()] = new FastTextcoord_and_Vertex_GUI(e.getAttribute("width").getIntValue(), e.getAttribute("height").getIntValue());
            }
            // The array is published only after it has been read fully, so a failure keeps the
            // earlier sprites.
            GUI_TextCords_and_Vertex_DATA.sprites = sprites;
        } catch (JDOMException ex) {
            // Parse errors are rethrown as IOException, so callers handle a single exception type.
            throw new IOException(ex);
        }
    }
}
