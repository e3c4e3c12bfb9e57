/*
 * Sets up a new character's starting state. With the GUI load flag raised, it clears GUI data,
 * adds the starting spells and places map notes. It then fills the inventory with fixed items and
 * the extras picked on the character generation panel, equips worn items and teaches the starting
 * recipes. The calls run in one fixed sequence, and the method ends by lowering the flag.
 */
package talverex;

import talverex.crafting.Recipes;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.spellbook.Spellbook;

import maps.MapsDatabaseAndLoreDirt;

import objektumok.Objektum;

import skills.Skills;

public class StartState {

    /**
     * The extra item list, the extra ring list and the archery level are read as they stand when
     * this runs, so choices made after the call do not reach the starting kit.
     */
    public static void start() {
        // The flag is raised for the whole setup and lowered only on the last line of the method.
        GUI_Variables.load = true;
        GUI_Operations.clear_all_gui_data();
        Spellbook.start_spells_add();

        // Each note takes a map index, x and y coordinates and its text; the first five go on map
        // 0 and the rest on maps 3 and 41.
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(0, 52, 180, "Leonard");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(0, 236, 206, "Barnabas");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(0, 164, 32, "Fox");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(0, 24, 78, "Brown");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(0, 170, 72, "A new ruin we discovered with Dudley.");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(3, 468, 290, "Kyler's Village");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(41, 339, 170, "Erdal");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(41, 498, 39, "To Darkwood");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(41, 464, 58, "Royal Crypts");
        MapsDatabaseAndLoreDirt.injectMapNote_Developer(41, 129, 383, "Mage's Guild");

        Bar.setActualBar((short) 74);
        Bar.inventory.setEventFalse();

        // The food inventory button is pushed before any item is put.
        Inventory.push_invbutton(Objektum.INVTYPE.FOOD);
        // put takes an item id and optionally a count; this call alone passes a third argument,
        // 100.
        InventoryOperations.put((short) 295, 1, 100);
        InventoryOperations.put((short) 310);
        InventoryOperations.put((short) 432);
        InventoryOperations.put((short) 311);
        InventoryOperations.put((short) 309);
        InventoryOperations.put((short) 254);
        InventoryOperations.put((short) 1227, 2);
        InventoryOperations.put((short) 313);
        InventoryOperations.put((short) 399);
        InventoryOperations.put((short) 595, 5);
        InventoryOperations.put((short) 576);
        InventoryOperations.put((short) 1330, 25);
        InventoryOperations.put((short) 1214);

        InventoryOperations.put((short) 655);
        InventoryOperations.put((short) 600, 2);
        InventoryOperations.put((short) 602, 3);
        InventoryOperations.put((short) 604, 10);
        InventoryOperations.put((short) 1242, 2);

        InventoryOperations.put((short) 12, 5);
        InventoryOperations.put((short) 69);
        InventoryOperations.put((short) 36, 2);
        InventoryOperations.put((short) 927);
        InventoryOperations.put((short) 31);
        InventoryOperations.put((short) 589);

        // One put per id in the extra item list; each value is narrowed with shortValue, so ids
        // above the short range would wrap.
        for (int i = 0; i < CharacterGeneratePanel.oneExtraItemList.size(); i++) {
            InventoryOperations.put(CharacterGeneratePanel.oneExtraItemList.get(i).shortValue());
        }

        // Extra rings go through up_clothes, like the fixed worn items below, rather than through
        // put.
        for (int i = 0; i < CharacterGeneratePanel.oneExtraRingList.size(); i++) {
            InventoryOperations.up_clothes(CharacterGeneratePanel.oneExtraRingList.get(i).shortValue());
        }

        // A character with archery at level 1 or higher also gets items 405 and 400, the latter
        // with 55 as a second argument; at level 0 neither is added.
        if (Skills.archery.level >= 1) {
            InventoryOperations.up_clothes((short) 405);
            InventoryOperations.up_clothes((short) 400, 55);
        }

        InventoryOperations.up_clothes((short) 434);
        InventoryOperations.up_clothes((short) 340);
        InventoryOperations.up_clothes((short) 447);
        InventoryOperations.up_clothes((short) 356);

        // Starting recipes are learned by id, one call each; the last two are set apart by a blank
        // line.
        Recipes.learn_new_recipe((short) 79);
        Recipes.learn_new_recipe((short) 150);
        Recipes.learn_new_recipe((short) 176);
        Recipes.learn_new_recipe((short) 142);
        Recipes.learn_new_recipe((short) 46);
        Recipes.learn_new_recipe((short) 48);
        Recipes.learn_new_recipe((short) 33);
        Recipes.learn_new_recipe((short) 43);
        Recipes.learn_new_recipe((short) 443);
        Recipes.learn_new_recipe((short) 453);

        Recipes.learn_new_recipe((short) 320);
        Recipes.learn_new_recipe((short) 337);

        GUI_Variables.load = false;
    }

}
