package talverex.crafting;

import talverex.font.Fontsystem;

import sprites.GUI_TextCords_and_Vertex_DATA;

/**
 * The text of one lore scroll: one global string a paragraph, wrapped to the lore panel's page.
 */
public class Lore {

    /** Fontsystem.global indexes of the paragraphs, top to bottom. */
    public int[] recipes;

    public Lore(String text) {
        // LorePanel draws the text 9 px inside its sprite (1142) on both sides.
        int wd = GUI_TextCords_and_Vertex_DATA.sprites[1142].width - 18;
        // Each line of the text becomes its own paragraph. An empty text still gives one
        // paragraph, because split returns the whole string.
        String[] parts = text.split("\n");
        recipes = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            recipes[i] = Fontsystem.identify_and_put_global_OWL_String_array(4, 1, 1, 1, 1, wd, parts[i]);
        }
    }

    public void render(int x, int y) {
        for (int id : recipes) {
            Fontsystem.render_from_global_OWL_String(id, x, y);
            // Paragraphs are stacked by each one's full wrapped height, with no extra gap between
            // them.
            y += Fontsystem.global.get(id).all_line_height;
        }
    }
}
