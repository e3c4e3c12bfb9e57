package talverex.crafting;

import java.util.ArrayList;

import sprites.GUI_TextCords_and_Vertex_DATA;

/**
 * Recipes of the buildable items, by id; an unknown id gives an empty recipe.
 */
public final class Recipes {

    public static ArrayList<Recipe> recipes = new ArrayList<>();
    /** Ids of the crafting recipes the player knows. */
    public static final ArrayList<Short> known = new ArrayList<>();
    /**
     * Returned for unknown ids instead of null. It has no sprites, so its width and height are 0.
     */
    private static final Recipe EMPTY = new Recipe((short) -1, new short[0]);

    private Recipes() {
    }

    public static void learn_new_recipe(short id) {
        // Keeps each id once; contains compares Short values with equals, so boxing does not
        // matter.
        if (!known.contains(id)) known.add(id);
    }

    public static Recipe return_recipe(short id) {
        // Linear search. If ids repeat, the first matching recipe wins.
        for (Recipe r : recipes) if (r.id == id) return r;
        return EMPTY;
    }

    /** A buildable item, drawn from the sprites in ID stacked upward. */
    public static class Recipe {
        public short id;
        public short[] ID;

        public Recipe(short id, short[] ID) {
            this.id = id;
            this.ID = ID;
        }

        /**
         * The widest sprite sets the width. Sprites 40 and 30 wide give 40.
         */
        public int buildableItemWD() {
            int wd = 0;
            for (short s : ID) wd = Math.max(wd, GUI_TextCords_and_Vertex_DATA.sprites[s].width);
            return wd;
        }

        /**
         * The heights add up because the sprites stack. Sprites 10 and 20 high give 30.
         */
        public int buildableItemHT() {
            int ht = 0;
            for (short s : ID) ht += GUI_TextCords_and_Vertex_DATA.sprites[s].height;
            return ht;
        }
    }
}
