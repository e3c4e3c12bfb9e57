package savesystem;

import briravio.FilePathHandlerOWL;

import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Layer1;
import gamedir.Layer1_PlaceObject;
import gamedir.NPC;
import gamedir.NPC_Logic;
import gamedir.Pet_Logic;
import gamedir.Read_Map;
import gamedir.Talk;
import gamedir.Tile;
import gamedir.Timer;

import talverex.GUI_Operations;
import talverex.crafting.Recipes;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.spellbook.Spellbook;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jdom2.Element;
import org.jdom2.JDOMException;

import maps.MapsDatabaseAndLoreDirt;

import objektumok.Equipment;
import objektumok.Objektum;
import objektumok.Objektum_Builder;

import owl_var_objects.Container_toGame_Data_List_Special;
import owl_var_objects.SpecialSaveStateOnTile;

import quests.QuestSystem;

import skills.Skills;

/**
 * Reads a save that Save wrote back into the game.
 */
public final class Load {

    /**
     * Save folder id of the game in play; -1 while none.
     */
    public static int fromWhereWasI_LoadedOrSaved = -1;

    private Load() {
    }

    /**
     * Starts loading the save: the load fade reads it at black. False while another fade runs.
     */
    public static boolean requestLoad(int saveID) {
        // The save id is kept only once the fade is accepted.
        if (!Game_Logic.requestLoadGameLogicAndFade()) return false;
        fromWhereWasI_LoadedOrSaved = saveID;
        return true;
    }

    /**
     * The game in play is replaced by the save: its map with the objects and creatures as they
     * were, the player, his pet, inventory, spells, recipes, skills, quests, dialogs, map notes and
     * clock. False (and nothing changed) when the save cannot be read.
     */
    public static boolean load(int saveID) {
        Element root;
        try {
            // The file is read whole before anything in the game changes.
            root = Globals.sax_builder.build(FilePathHandlerOWL.owlNewFileSave(String.valueOf(saveID), Save.FILE)).getRootElement();
        } catch (JDOMException | IOException ex) {
            System.err.println("Save " + saveID + " unreadable: " + ex.getMessage());
            return false;
        }
        // From here the game in play is changed. Any later parse, reflection or missing-element
        // error throws instead of returning false, leaving the game partly replaced.
        GUI_Operations.clear_all_gui_data();
        // The map comes first: layer1 and npcs compare the save against the objects and creatures
        // this read places.
        Read_Map.read(num(root, "map"), false);
        layer1(root.getChild("layer1"));
        // Creatures come before the player; the pet is only tamed once the player exists.
        NPC pet = npcs(root.getChild("npcs"));

        Element p = root.getChild("player");
        // The player arises at the saved tile, then setFields overwrites his other saved public
        // fields.
        Globals.arisePlayer(num(p, "isoX_Realtime"), num(p, "isoY_Realtime"));
        setFields(p, Globals.player);
        if (pet != null) Pet_Logic.tame(pet, root.getAttributeValue("petName"));
        Globals.playerName = root.getAttributeValue("name");
        // A missing or non-"true" attribute gives false.
        Globals.kickstarter_Animaltamer = Boolean.parseBoolean(root.getAttributeValue("animaltamer"));
        Timer.set(Long.parseLong(root.getAttributeValue("clock")));

        for (Element e : root.getChild("inventory").getChildren()) {
            Objektum o = Objektum_Builder.builder((short) num(e, "id"), (short) num(e, "a"));
            // Set after the builder, so the saved durability replaces whatever the generator gave.
            if (o instanceof Equipment) ((Equipment) o).durability = (short) num(e, "d");
            if (e.getName().equals("worn")) {
                // Worn items go to the apparel box at the saved index and mark it taken.
                Inventory.ApparelSlots.Box b = Inventory.apparelslots.apparelbox[num(e, "box")];
                b.objektum.add(o);
                b.empty = false;
            } else {
                // in equal to Save.PET means the pet's inventory; any other value indexes the
                // tabs.
                int in = num(e, "in");
                (in == Save.PET ? Inventory.pet : InventoryOperations.tabs()[in]).putInSlot(num(e, "slot"), o);
            }
        }
        for (Element e : root.getChild("spells").getChildren()) Spellbook.spells.add((short) num(e, "id"));
        for (Element e : root.getChild("recipes").getChildren()) Recipes.learn_new_recipe((short) num(e, "id"));
        Map<String, Skills> skills = Skills.all();
        for (Element e : root.getChild("skills").getChildren()) {
            // Skill names not known are skipped, so such an entry does not stop the load.
            if (skills.containsKey(e.getAttributeValue("name"))) skills.get(e.getAttributeValue("name")).level = num(e, "level");
        }
        for (Element e : root.getChild("quests").getChildren()) {
            try {
                // The quest keeps whatever id its no-argument constructor gives; only the stage
                // comes from the save.
                QuestSystem.add((QuestSystem.Quest) Class.forName(e.getAttributeValue("class")).getDeclaredConstructor().newInstance(), num(e, "stage"));
            } catch (ReflectiveOperationException ex) {
                throw new IllegalStateException(ex);
            }
        }
        for (Element e : root.getChild("dialogs").getChildren()) {
            // Completed is added with no duplicate check, enabled is put back into the active
            // dialogs, and any other element disables the dialog.
            if (e.getName().equals("completed")) Talk.completedDialogs.add(num(e, "id"));
            else if (e.getName().equals("enabled")) Talk.injectNewDialogToActualActiveDialogs(num(e, "id"));
            else Talk.remFromActDialogsBecaQuestComp_or_OtherPartDisabledIt(num(e, "id"));
        }
        for (Element e : root.getChild("notes").getChildren()) {
            MapsDatabaseAndLoreDirt.injectMapNote_Developer(num(e, "map"), num(e, "x"), num(e, "y"), e.getAttributeValue("text"));
        }
        return true;
    }

    /**
     * The map just read gets the saved objects: those gone since are taken off, those put down
     * since are placed, and each gets its load(), loadSpecial() and loadSpecialContainers().
     */
    private static void layer1(Element layer1) {
        Map<Integer, Element> saved = new HashMap<>();
        // Key of a tile: x * worldSizeY + y, unique while y < worldSizeY. With worldSizeY 100,
        // tile (3, 7) gives 307.
        for (Element e : layer1.getChildren("obj")) saved.put(num(e, "x") * Globals.worldSizeY + num(e, "y"), e);
        for (int x = 0; x < Globals.worldSizeX; x++) {
            for (int y = 0; y < Globals.worldSizeY; y++) {
                Tile t = Globals.MAP[x][y];
                Element e = saved.get(x * Globals.worldSizeY + y);
                // The map's object goes when nothing was saved on its tile or a different id was.
                if (t.layer1obj != null && (e == null || t.layer1obj.ID != num(e, "id"))) {
                    // Collision is cleared only when the removed object had collision.
                    if (t.layer1obj.collision != 0) t.collisiononTile = 0;
                    t.layer1obj = null;
                }
            }
        }
        // All containers are read before any object loads, since each loadSpecialContainers gets
        // the whole list.
        List<Container_toGame_Data_List_Special> containers = new ArrayList<>();
        for (Element e : layer1.getChildren("container")) {
            Container_toGame_Data_List_Special c = new Container_toGame_Data_List_Special(num(e, "x"), num(e, "y"), (short) num(e, "contID"));
            for (Element n : e.getChildren("node")) {
                c.itemNodesInContainer.add(new Container_toGame_Data_List_Special.Node((short) num(n, "id"), (short) num(n, "a"), num(n, "db"), num(n, "slot")));
            }
            containers.add(c);
        }
        // HashMap order is unspecified, so objects load in no set order.
        for (Element e : saved.values()) {
            int x = num(e, "x"), y = num(e, "y");
            // Places only on tiles left empty above; an object of the saved id stays and is
            // reused.
            if (Globals.MAP[x][y].layer1obj == null) Layer1_PlaceObject.placeLayer1fromID((short) num(e, "id"), x, y, true);
            Layer1 o = Globals.MAP[x][y].layer1obj;
            // The saved state goes in after placing, so it overrides the placed object's defaults.
            o.load((short) num(e, "state"));
            if (e.getChild("spec") != null) o.loadSpecial(setFields(e.getChild("spec"), new SpecialSaveStateOnTile()));
            if (o.needsSpecialCOntainerSave) o.loadSpecialContainers(containers);
        }
    }

    /**
     * The creatures of the map just read are put as saved: a saved one is the map's creature of
     * its class and id, or a new one of its own class, with its saved fields (place, money, task,
     * ...); the map's creatures not saved (dead or removed) are taken off. Gives the pet, or null.
     */
    private static NPC npcs(Element npcs) {
        // Collects every creature the map read placed; all are taken off, and saved ones are put
        // back.
        List<NPC> fresh = new ArrayList<>();
        for (int x = 0; x < Globals.worldSizeX; x++) {
            for (int y = 0; y < Globals.worldSizeY; y++) {
                if (Globals.MAP[x][y].NPConTile != null) fresh.add(Globals.MAP[x][y].NPConTile);
            }
        }
        for (NPC n : fresh) NPC_Logic.removeFromWorld(n);
        NPC pet = null;
        for (Element e : npcs.getChildren()) {
            NPC n = null;
            for (NPC f : fresh) {
                // Matches by class name and NPC_ID, first hit. A matched creature leaves fresh, so
                // a second save of the same pair builds a new one.
                if (f.getClass().getName().equals(e.getAttributeValue("class")) && f.NPC_ID == num(e, "NPC_ID")) {
                    n = f;
                    break;
                }
            }
            if (n == null) n = create(e);
            else fresh.remove(n);
            setFields(e, n);
            // Placed at the tile its fields were just set to.
            Globals.MAP[n.isoX_Realtime][n.isoY_Realtime].NPConTile = n;
            // With more than one pet element, the last one wins.
            if (e.getAttribute("pet") != null) pet = n;
        }
        return pet;
    }

    /** A new creature of the saved class, for one the map does not hold (as GuildChoise's Van). */
    private static NPC create(Element e) {
        int x = num(e, "isoX_Realtime"), y = num(e, "isoY_Realtime");
        try {
            Class<?> c = Class.forName(e.getAttributeValue("class"));
            // A plain NPC is built from its id and sprite; subclasses need an (int, int)
            // constructor.
            if (c == NPC.class) return new NPC(x, y, num(e, "NPC_ID"), num(e, "SPRITES_ID_ORIGINAL"));
            return (NPC) c.getDeclaredConstructor(int.class, int.class).newInstance(x, y);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private static int num(Element e, String attribute) {
        // A missing attribute or non-number throws NumberFormatException.
        return Integer.parseInt(e.getAttributeValue(attribute));
    }

    /**
     * Sets the fields that Save.fields wrote.
     */
    static <T> T setFields(Element e, T o) {
        try {
            // Only public fields, inherited ones included.
            for (Field f : o.getClass().getFields()) {
                String v = e.getAttributeValue(f.getName());
                // Fields with no attribute, or that Save.saved rejects, keep their value.
                if (v == null || !Save.saved(f)) continue;
                Class<?> t = f.getType();
                // A boolean is true only for "true" in any case; char takes the first character.
                // Other types get the raw string, which fits only String fields.
                if (t == int.class) f.setInt(o, Integer.parseInt(v));
                else if (t == short.class) f.setShort(o, Short.parseShort(v));
                else if (t == byte.class) f.setByte(o, Byte.parseByte(v));
                else if (t == long.class) f.setLong(o, Long.parseLong(v));
                else if (t == float.class) f.setFloat(o, Float.parseFloat(v));
                else if (t == double.class) f.setDouble(o, Double.parseDouble(v));
                else if (t == boolean.class) f.setBoolean(o, Boolean.parseBoolean(v));
                else if (t == char.class) f.setChar(o, v.charAt(0));
                else f.set(o, v);
            }
        } catch (IllegalAccessException ex) {
            // Also thrown for a final field carrying a saved attribute.
            throw new IllegalStateException(ex);
        }
        return o;
    }
}
