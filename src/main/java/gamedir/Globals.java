package gamedir;

import org.jdom2.input.SAXBuilder;

public final class Globals {

    private Globals() {
    }

    /** The one XML reader of the game's data files. */
    public static final SAXBuilder sax_builder = new SAXBuilder();
}
