/*
 * Builds one XML tree from the running game's state and writes it to a numbered save folder. That
 * state covers player fields, inventory tabs and pet bag, worn items, spells, recipes, skills,
 * quests, dialogs, map notes, world objects and creatures. Public fields go through reflection:
 * fields() writes each non-static, non-final primitive or String field as an attribute, and
 * Load.setFields uses the same saved() test to read them back, so the two change together. The
 * rest manages the save folders: listing ids, picking the next one, deleting a save and emptying
 * tmp.
 */
package savesystem;

import briravio.FilePathHandlerOWL;

import gamedir.Globals;
import gamedir.Layer1;
import gamedir.NPC;
import gamedir.Pet_Logic;
import gamedir.Talk;
import gamedir.Timer;

import talverex.crafting.Recipes;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.inventory.SlotArray;
import talverex.spellbook.Spellbook;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.LineSeparator;
import org.jdom2.output.XMLOutputter;

import dialogs.DialogDatabase;

import maps.MapsDatabaseAndLoreDirt;

import objektumok.Equipment;
import objektumok.Objektum;

import owl_var_objects.Container_toGame_Data_List_Special;
import owl_var_objects.SpecialSaveStateOnTile;
import owl_var_objects.TopicObject;

import quests.QuestSystem;

import skills.Skills;

/**
 * Save games: one folder a save under files/saves, named by its id, holding FILE; the running
 * game's files in saves/tmp. Load reads what this writes.
 */
public final class Save {

    /**
     * Load opens this same name inside the save folder.
     */
    public static final String FILE = "save.xml";
    /** Inventory index of the pet's bag; 0-6 are the player's tabs in Objektum.INVTYPE order. */
    static final int PET = 7;

    private Save() {
    }

    /**
     * Writes the game in play into saves/<saveID>/ and makes it the continue save.
     */
    public static void save(int saveID) {
        // The root's attributes carry the single values; Load reads map first, rebuilding the
        // world before layer1 and npcs are applied over it.
        Element root = new Element("save");
        root.setAttribute("map", String.valueOf(Globals.activeMAP));
        root.setAttribute("name", Globals.playerName);
        root.setAttribute("animaltamer", String.valueOf(Globals.kickstarter_Animaltamer));
        // Raw in-game seconds; Load passes the number straight to Timer.set.
        root.setAttribute("clock", String.valueOf(Timer.ingameSecs));
        root.setAttribute("petName", Pet_Logic.petName);
        // The player gets his own element; npcs() skips him, as Load brings him back with
        // arisePlayer at the saved isoX_Realtime and isoY_Realtime before setting the rest.
        root.addContent(fields(new Element("player"), Globals.player));

        Element inv = new Element("inventory");
        SlotArray[] tabs = InventoryOperations.tabs();
        // Tab index t becomes the item's "in" attribute and Load indexes
        // InventoryOperations.tabs() with it, so the tab order must be the same when saving and
        // loading.
        for (int t = 0; t < tabs.length; t++) items(inv, t, tabs[t]);
        // The pet's bag is written under PET so Load can tell it apart from the tabs.
        items(inv, PET, Inventory.pet);
        for (int b = 0; b < Inventory.apparelslots.apparelbox.length; b++) {
            // Worn items carry their apparel box index instead of a tab and slot; every object in
            // a box is written in turn.
            for (Objektum o : Inventory.apparelslots.apparelbox[b].objektum) inv.addContent(item("worn", o).setAttribute("box", String.valueOf(b)));
        }
        root.addContent(inv);

        Element spells = new Element("spells");
        for (short id : Spellbook.spells) spells.addContent(new Element("spell").setAttribute("id", String.valueOf(id)));
        root.addContent(spells);
        Element recipes = new Element("recipes");
        for (short id : Recipes.known) recipes.addContent(new Element("recipe").setAttribute("id", String.valueOf(id)));
        root.addContent(recipes);
        Element skills = new Element("skills");
        // Skills are keyed by the names Skills.all() gives; Load sets only names it still finds
        // there.
        for (Map.Entry<String, Skills> s : Skills.all().entrySet()) {
            skills.addContent(new Element("skill").setAttribute("name", s.getKey()).setAttribute("level", String.valueOf(s.getValue().level)));
        }
        root.addContent(skills);
        Element quests = new Element("quests");
        for (QuestSystem.Quest q : QuestSystem.active) {
            // Only class name and stage are written; Load rebuilds the quest through its
            // no-argument constructor.
            quests.addContent(new Element("quest").setAttribute("class", q.getClass().getName()).setAttribute("stage", String.valueOf(q.stage)));
        }
        root.addContent(quests);
        Element dialogs = new Element("dialogs");
        // Null entries are skipped; each topic is written as enabled or disabled, which Load turns
        // into adding it to or removing it from the active dialogs.
        for (TopicObject t : DialogDatabase.dialogsBIG_Array) {
            if (t != null) dialogs.addContent(new Element(t.disabled ? "disabled" : "enabled").setAttribute("id", String.valueOf(t.id)));
        }
        // Completed topics follow as their own elements, so one id can appear both as enabled or
        // disabled and as completed.
        for (int id : Talk.completedDialogs) dialogs.addContent(new Element("completed").setAttribute("id", String.valueOf(id)));
        root.addContent(dialogs);
        Element notes = new Element("notes");
        for (MapsDatabaseAndLoreDirt.MapNote n : MapsDatabaseAndLoreDirt.mapNotes) {
            notes.addContent(new Element("note").setAttribute("map", String.valueOf(n.mapID)).setAttribute("x", String.valueOf(n.isox))
                    .setAttribute("y", String.valueOf(n.isoy)).setAttribute("text", n.text));
        }
        root.addContent(notes);
        root.addContent(layer1());
        root.addContent(npcs());

        // The folder is named by the decimal id, which saveIDs() parses back; mkdirs makes it and
        // any missing parents on the first save.
        File dir = FilePathHandlerOWL.getPathSaveDirectory(String.valueOf(saveID)).toFile();
        dir.mkdirs();
        // try-with-resources closes the stream even when writing fails.
        try (OutputStream out = new FileOutputStream(new File(dir, FILE))) {
            new XMLOutputter(Format.getPrettyFormat().setLineSeparator(LineSeparator.NL)).output(new Document(root), out);
        } catch (IOException ex) {
            System.err.println("Save " + saveID + " not written: " + ex.getMessage());
            // On failure the method stops here, so the id is not made current and the save list is
            // not reread.
            return;
        }
        // The folder is stamped only after its file was written.
        dir.setLastModified(System.currentTimeMillis());
        Load.fromWhereWasI_LoadedOrSaved = saveID;
        // Reread so the save list sees the new or changed folder.
        Globals.saveFileNames.loadFile();
    }

    /**
     * The world objects of the map by tile: their id, save(), saveSpec() of those with
     * needSpecialSave, and the containers of those with needsSpecialCOntainerSave.
     */
    private static Element layer1() {
        Element layer1 = new Element("layer1");
        List<Container_toGame_Data_List_Special> containers = new ArrayList<>();
        for (int x = 0; x < Globals.worldSizeX; x++) {
            for (int y = 0; y < Globals.worldSizeY; y++) {
                Layer1 o = Globals.MAP[x][y].layer1obj;
                // Empty tiles give no element; Load takes any map object on a tile with no saved
                // element off the map.
                if (o == null) continue;
                // id lets Load see whether the object on the tile is still the same; state is what
                // save() returns, fed back through load().
                Element e = new Element("obj").setAttribute("x", String.valueOf(x)).setAttribute("y", String.valueOf(y))
                        .setAttribute("id", String.valueOf(o.ID)).setAttribute("state", String.valueOf(o.save()));
                // Objects needing more than one short add a spec child holding the public fields
                // of their SpecialSaveStateOnTile.
                if (o.needSpecialSave) {
                    SpecialSaveStateOnTile spec = o.saveSpec();
                    // The tile is filled in here, whatever saveSpec() put there.
                    spec.xx = x;
                    spec.yy = y;
                    e.addContent(fields(new Element("spec"), spec));
                }
                // Each such object appends its containers to the one shared list; they are written
                // after all obj elements, and Load hands the full list to each object's
                // loadSpecialContainers.
                if (o.needsSpecialCOntainerSave) o.saveSpecContainers(containers);
                layer1.addContent(e);
            }
        }
        for (Container_toGame_Data_List_Special c : containers) {
            Element e = new Element("container").setAttribute("x", String.valueOf(c.xx)).setAttribute("y", String.valueOf(c.yy))
                    .setAttribute("contID", String.valueOf(c.contID));
            // One node per stack: item id, state, count (db) and slot.
            for (Container_toGame_Data_List_Special.Node n : c.itemNodesInContainer) {
                e.addContent(new Element("node").setAttribute("id", String.valueOf(n.id)).setAttribute("a", String.valueOf(n.allapot))
                        .setAttribute("db", String.valueOf(n.db)).setAttribute("slot", String.valueOf(n.slot)));
            }
            layer1.addContent(e);
        }
        return layer1;
    }

    /**
     * The creatures on the map by class and fields (place, money, task, ...), the pet marked.
     */
    private static Element npcs() {
        Element npcs = new Element("npcs");
        for (int x = 0; x < Globals.worldSizeX; x++) {
            for (int y = 0; y < Globals.worldSizeY; y++) {
                NPC n = Globals.MAP[x][y].NPConTile;
                // The player is skipped; only the creature held in NPConTile is seen on each tile.
                if (n == null || n == Globals.player) continue;
                // The class name lets Load match the map's creature of that class and NPC_ID, or
                // build a new one by reflection.
                Element e = fields(new Element("npc"), n).setAttribute("class", n.getClass().getName());
                // The mark lets Load pass this creature to Pet_Logic.tame together with petName.
                if (n == Pet_Logic.pet) e.setAttribute("pet", "true");
                npcs.addContent(e);
            }
        }
        return npcs;
    }

    private static void items(Element inv, int in, SlotArray array) {
        // Every object of every slot gets its own element with tab index and slot; a stack of
        // three objects gives three elements.
        for (int s = 0; s < array.slots.length; s++) {
            for (Objektum o : array.slots[s].obj_array) {
                inv.addContent(item("item", o).setAttribute("in", String.valueOf(in)).setAttribute("slot", String.valueOf(s)));
            }
        }
    }

    /** An item by id and state, and an equipment's durability. */
    private static Element item(String name, Objektum o) {
        // a holds the item's allapot; d is written only for Equipment, matching the check Load
        // makes before reading it.
        Element e = new Element(name).setAttribute("id", String.valueOf(o.id)).setAttribute("a", String.valueOf(o.allapot));
        if (o instanceof Equipment) e.setAttribute("d", String.valueOf(((Equipment) o).durability));
        return e;
    }

    /**
     * The public number, flag and text fields of o as attributes (Load.setFields reads them back).
     */
    static Element fields(Element e, Object o) {
        try {
            // getFields() gives public fields only, inherited ones included, so a private or
            // protected field is not written.
            for (Field f : o.getClass().getFields()) {
                // Values go through String.valueOf: an int 12 becomes "12" and a boolean true
                // becomes "true", which setFields parses back by field type.
                if (saved(f)) e.setAttribute(f.getName(), String.valueOf(f.get(o)));
            }
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
        return e;
    }

    static boolean saved(Field f) {
        int m = f.getModifiers();
        // Static fields belong to the class, and final ones are left out, as Load could not set
        // them back; arrays, lists and other objects have no single text value and are left out
        // too.
        return !Modifier.isStatic(m) && !Modifier.isFinal(m) && (f.getType().isPrimitive() || f.getType() == String.class);
    }

    /**
     * Empties saves/tmp; the folder itself stays (or is made).
     */
    public static void clearTMPFolder() {
        File tmp = new File(FilePathHandlerOWL.saves_tmp);
        delete_content(tmp);
        // Content is removed first; mkdirs then ensures the folder exists even if it never did.
        tmp.mkdirs();
    }

    /**
     * Removes the save and finds the continue save again.
     */
    public static void delete(int saveID) {
        File dir = FilePathHandlerOWL.getPathSaveDirectory(String.valueOf(saveID)).toFile();
        // File.delete fails on a non-empty directory, so the content goes before the folder
        // itself.
        delete_content(dir);
        dir.delete();
        Globals.saveFileNames.loadFile();
    }

    private static void delete_content(File dir) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion.
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // Depth first: a subfolder is emptied before its own delete.
            delete_content(f);
            f.delete();
        }
    }

    public static boolean doesDirectoryExist(int saveID) {
        // True only when the path is an existing directory; a plain file of that name gives false.
        return Files.isDirectory(FilePathHandlerOWL.getPathSaveDirectory(String.valueOf(saveID)));
    }

    /** The save ids there are, ascending. */
    public static List<Integer> saveIDs() {
        List<Integer> ids = new ArrayList<>();
        File[] dirs = new File(FilePathHandlerOWL.saves).listFiles();
        if (dirs != null) {
            // Only all-digit folder names count, so tmp and any other folder are skipped.
            for (File d : dirs) if (d.isDirectory() && d.getName().matches("\\d+")) ids.add(Integer.parseInt(d.getName()));
        }
        // Natural ascending order: folders 10, 2 and 7 give [2, 7, 10].
        ids.sort(null);
        return ids;
    }

    /** The id a new save gets: one above the highest there is. */
    public static int newSaveID() {
        List<Integer> ids = saveIDs();
        // Ids [1, 2, 5] give 6, so gaps left by deleted saves are not reused; with no saves the
        // result is 1.
        return ids.isEmpty() ? 1 : ids.get(ids.size() - 1) + 1;
    }
}
