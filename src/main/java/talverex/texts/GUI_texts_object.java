package talverex.texts;

import talverex.font.OWL_String;

/**
 * One keyed text of Texts.texts or Texts.layer1: a GUI text keyed by its element name (the name
 * of an OWL_String.TYPE), or an entry keyed by id, list type and optionally line type.
 */
public class GUI_texts_object {

    public final String name;
    public final short id;
    public final Texts.TYPE listType;
    public final OWL_String.TYPE type;
    public final StringBuilder text2;

    public GUI_texts_object(String name, String text) {
        // GUI texts carry id -1 and no line type.
        this(name, -1, Texts.TYPE.GUI, null, text);
    }

    public GUI_texts_object(int id, Texts.TYPE listType, String text) {
        this(null, id, listType, null, text);
    }

    /**
     * type must name an OWL_String.TYPE constant.
     */
    public GUI_texts_object(int id, Texts.TYPE listType, String type, String text) {
        // valueOf throws IllegalArgumentException for an unknown name and NullPointerException for
        // null.
        this(null, id, listType, OWL_String.TYPE.valueOf(type), text);
    }

    private GUI_texts_object(String name, int id, Texts.TYPE listType, OWL_String.TYPE type, String text) {
        this.name = name;
        // Cast to short: ids past 32767 wrap, so 40000 becomes -25536.
        this.id = (short) id;
        this.listType = listType;
        this.type = type;
        this.text2 = new StringBuilder(text);
    }

    /**
     * A GUI text named after this type.
     */
    public boolean equals(OWL_String.TYPE type) {
        // Keyed entries have a null name, so they never match here.
        return name != null && name.equals(type.name());
    }

    public boolean equals(short id, Texts.TYPE listType) {
        // Ignores the line type, so it matches any entry with this id and list type.
        return this.id == id && this.listType == listType;
    }

    public boolean equals(short id, Texts.TYPE listType, OWL_String.TYPE type) {
        return this.id == id && this.listType == listType && this.type == type;
    }
}
