package sprites;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;

/**
 * GUI sprites by index; Sprites_Global_DATA fills them at boot.
 */
public final class GUI_TextCords_and_Vertex_DATA {

    /**
     * Null until Sprites_Global_DATA.readDataFromCaches_allInOne runs.
     */
    public static FastTextcoord_and_Vertex_GUI[] sprites;

    private GUI_TextCords_and_Vertex_DATA() {
    }
}
