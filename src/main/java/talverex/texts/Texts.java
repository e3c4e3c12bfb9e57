/*
 * Loads display texts from a series of XML files into static arrays, lists and the tooltip tables
 * of TooltipPanel, then fills "%data%" markers in those texts with numbers, strings or builders on
 * request. read_texts must run first: it parses each file in a fixed order, and its layer-1 and
 * buff sections copy texts out of object tooltips built earlier in the same call. The get
 * overloads find a template directly, by OWL_String.TYPE, or by id and list TYPE in the texts
 * list, then walk it left to right, replacing one marker per supplied value. Most of them write
 * into one shared static StringBuilder and return it, so each result is overwritten by the next
 * call and must be copied if it is to be kept.
 */
package talverex.texts;

import briravio.FilePathHandlerOWL;

import gamedir.Globals;

import talverex.TooltipPanel;
import talverex.font.OWL_String;
import talverex.objects.Tooltip_Object;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jdom2.Attribute;
import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;

public class Texts {

    /**
     * Reassigned for every XML file read_texts parses, so after loading they refer only to the
     * last file, gui_texts.xml.
     */
    private static Document xmlDoc;
    private static File xmlFile;
    
    /**
     * Scratch output for the marker-filling overloads: each clears it, writes the result into it
     * and returns this same instance. A caller that needs a result after making another get call
     * must copy it first, for example with toString().
     */
    private static final StringBuilder text_builder = new StringBuilder();
    /**
     * Second scratch builder. It holds a copy of a caller's builder before text_builder is cleared
     * (appendTurns2ifNeeded and the StringBuilder-taking type lookups), and holds the formatted
     * number in getBreakedValue.
     */
    public static StringBuilder segedbuilder = new StringBuilder();
    
    /**
     * Appended to the cleared text_builder when a type or id lookup finds no entry, so those
     * overloads return a builder reading "missing" instead of null.
     */
    public static final String missing = "missing";

    /**
     * Six-character window that each filling loop copies out of the template at a '%' before
     * calling data(); every caller shares this one array.
     */
    public static char[] compare = new char[6];
    /**
     * The marker spelled out as characters; data() compares it with compare one character at a
     * time, so no substring has to be created for each '%' found.
     */
    private static final char[] dataS = new char[]{'%', 'd', 'a', 't', 'a', '%'};
    
    /**
     * Ready-made templates for the get(String, ...) overloads. With get(form1, 50) the marker at
     * index 0 becomes "50"; the lone '%' at index 6 fails the six-character bounds check (6 + 6 >
     * 7) and is copied with the remainder, giving "50%".
     */
    public static final String form1 = "%data%%";
    /**
     * get(form2, 3, 10) gives "3/10": the first marker is replaced by 3, the scan resumes at index
     * 6, finds the second marker at index 7 and appends "/" and then 10.
     */
    public static final String form2 = "%data%/%data%";
    /**
     * Three markers: get(form3, 7, 3, 10) gives "7: 3/10"; with only two values the third marker
     * stays in the output as literal text.
     */
    public static final String form3 = "%data%: %data%/%data%";
    /**
     * get(form4, 5) gives "-5", the leading dash being copied before the value.
     */
    public static final String form4 = "-%data%";
    /**
     * get(form5, "Sword", 3) resolves to the (String, String, int) overload and gives "Sword (3)".
     */
    public static final String form5 = "%data% (%data%)";
    /**
     * get(form6, 1.5f, 2f) gives "1.5+2.0", since floats are appended in Float.toString form;
     * getBreakedValue trims such trailing zeros.
     */
    public static final String form6 = "%data%+%data%";

    /**
     * Filled by read_texts: simple, player_info, crafting and infos come from sections 0, 3, 4 and
     * 5 of gui_texts.xml, lore and credits from their own files. Each index is the position of the
     * element in its file, not a value read from it.
     */
    public static String[] simple;
    public static String[] player_info;
    public static String[] crafting;
    public static String[] lore;
    public static String[] credits;
    public static String[] infos;
    /**
     * Filled from the second section of objects.xml using each element's second attribute; index i
     * is the i-th element.
     */
    public static String[] setnames;
    
    /**
     * One entry per child of npc_names.xml in file order, each built from the element's second
     * attribute, so the index is the row position.
     */
    public static OWL_String[] npcNames;
    
    /**
     * Loaded from gui_texts.xml sections 6, 2 and 1 and from effects.xml. Being StringBuilders,
     * they can be handed straight to the overloads that take StringBuilder templates or arguments.
     */
    public static StringBuilder[] controls;
    public static StringBuilder[] bar;
    public static StringBuilder[] escape_menu; 
    public static StringBuilder[] effects; 
    
    /**
     * One flat list holding object names, quest and NPC descriptions, buff, floating, spell and
     * automatic dialog texts. Every lookup scans it from the start and returns the first match, so
     * a later duplicate with the same key is never returned.
     */
    public static ArrayList<GUI_texts_object> texts = new ArrayList<GUI_texts_object>();
    /**
     * Holds only the layer1.xml rows whose second attribute is "type"; rows that copy texts from
     * another tooltip are not added here. getLayer1 searches it.
     */
    public static ArrayList<GUI_texts_object> layer1 = new ArrayList<GUI_texts_object>();
        
    /**
     * Text of the element at position 135 of npc_names.xml; stays null until read_texts reaches
     * that row, and stays null if the file has fewer rows.
     */
    public static String petName;
        
    /**
     * True only when compare currently holds exactly "%data%". It reads the shared array, so
     * callers must copy the six characters into compare just before calling it.
     */
    public static boolean data() {
        for (int i=0; i<6; i++) {
            if (dataS[i] != compare[i]) {return false;}
        }
 
        return true;
    }

    /**
     * Tags that separate entries of the texts and layer1 lists; lookups pass one to
     * GUI_texts_object.equals, so the same id can carry different texts under SPELL and under
     * QUEST. read_texts assigns LAYER1, QUEST, NPC_DESCRIPTION, BUFF, FLOATINGTEXT, SPELL and
     * AUTOMATIC_DIALOGS.
     */
    public static enum TYPE {
        OBJECT,
        SPELL,
        NPC_NAMES,
        BUFF,
        NOTHING,
        LAYER1,
        QUEST,
        GUI, 
        BUILDING,
        FLOATINGTEXT, 
        AUTOMATIC_DIALOGS,
        NPC_DESCRIPTION
    }

    /**
     * Parses the XML files one after another and fills the static fields and TooltipPanel tables.
     * JDOMException, which includes a failed getIntValue, and IOException are logged and end the
     * method, leaving whatever was already loaded in place. Other runtime errors, such as an
     * unknown type name in valueOf or a row with too few attributes, are not caught here. The
     * lists texts and layer1 are only appended to, so a second call adds a second copy of every
     * entry.
     */
    public static void read_texts() {

        try {

            ItemWorth.init();
            
            // Each holds the ID of the row after the current one. On the last row no look-ahead
            // happens and the old value remains, which is why every group-end test also checks for
            // the last index.
            short layer1IDNext = 0;
            short objIDNext = 0;

            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "objects.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            Element rootElement = xmlDoc.getRootElement();

            // Sections of objects.xml are used by position: child 0 holds object names, child 1
            // set names, child 2 tooltip rows. Any further children are not read.
            List list = xmlDoc.getRootElement().getChildren(); // Az objects.xml

            List object_names_list = ((Element) list.get(0)).getChildren(); // Objektumnevek

            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                                
                // Each name entry is built from the element's tag name and its first attribute.
                // JDOM keeps attributes in document order, so the attribute order in the XML
                // decides which value is read here and in every positional lookup below.
                Texts.texts.add(new GUI_texts_object(eredmeny.getName(),  ((Attribute) lista.get(0)).getValue()));

            }
            
            // Set names take the second attribute of each element; the first attribute is not
            // read.
            object_names_list = ((Element) list.get(1)).getChildren(); // Szettnevek

            setnames = new String[object_names_list.size()];
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                                
                setnames[i] = ((Attribute) lista.get(1)).getValue();

            }
            
            // Tooltip rows carry an object ID, a type name and a text in that attribute order.
            // Rows of one object are expected to follow each other so the group-end test below
            // fires once per object.
            object_names_list = ((Element) list.get(2)).getChildren(); // Object tooltips
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);
                
                List lista = eredmeny.getAttributes();
                
                // Cast to short: an ID above 32767 wraps to a negative number and would fail as an
                // array index.
                short objID = (short) ((Attribute) lista.get(0)).getIntValue();
                
                // Reads the next row's ID before this row is stored, so the end of an object's run
                // can be detected without a second pass.
                if (i + 1 != object_names_list.size() ) {

                    Element eredmeny2 = (Element) object_names_list.get(i + 1);
                    List lista2 = eredmeny2.getAttributes();

                    objIDNext = (short) ((Attribute) lista2.get(0)).getIntValue();

                }
                
                // The holder is created on the first row of an ID; later rows with the same ID add
                // their texts into it.
                if(TooltipPanel.tooltips[objID] == null) {TooltipPanel.tooltips[objID] = new Tooltip_Object();}
                
                // valueOf needs the exact constant name of OWL_String.TYPE; any other name throws
                // IllegalArgumentException.
                TooltipPanel.tooltips[objID].add(OWL_String.TYPE.valueOf(((Attribute) lista.get(1)).getValue()), ((Attribute) lista.get(2)).getValue());

                
                
                // Fires on the last row of each run of equal IDs. For IDs 4, 4, 7: row 0 sees next
                // 4 and does nothing, row 1 sees next 7 and calls set_exception(4), row 2 is the
                // last row and calls set_exception(7). If one ID's rows are split by another ID,
                // it fires once per run.
                if (objID != objIDNext || i + 1 == object_names_list.size()) {
                    
                    Exception_Object_Tooltip.set_exception(objID);

                }

            }
            
            /*
            
            Layer 1 tooltip gyártása
                -basic (nincs tiltva) 
                -objID alapján létrehozni a tooltipet
                -layer1ID alapján létrehozni a tooltipet
            
            */
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "layer1.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            // Each layer1.xml row has its layer-1 ID first; the name of its second attribute
            // decides whether it carries its own text or copies texts from elsewhere.
            list = xmlDoc.getRootElement().getChildren(); // A layer1.xml
            
            // Declared outside the loops so the buffs.xml loop further down reuses objID, type and
            // act.
            short objID;
            short layer1ID;
            short layer1IDSame;
            OWL_String.TYPE type;
            OWL_String act;
            
            for (int i = 0; i < list.size(); i++) {
                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                
                layer1ID = (short) ((Attribute) lista.get(0)).getIntValue();
                
                // Rows whose second attribute has any other name change no tooltip but still pass
                // through the group-end test.
                switch (((Attribute)lista.get(1)).getName()) {
                    
                    // A row with its own text: type name in the second attribute, text in the
                    // third.
                    case "type":
                       
                        if (i + 1 != list.size() ) {

                            Element eredmeny2 = (Element) list.get(i + 1);
                            List lista2 = eredmeny2.getAttributes();

                            layer1IDNext = (short) ((Attribute) lista2.get(0)).getIntValue();

                        }

                        // Created lazily, as for object tooltips, so several "type" rows with one
                        // ID collect into one holder.
                        if(TooltipPanel.layer1_tooltips[layer1ID] == null) {TooltipPanel.layer1_tooltips[layer1ID] = new Tooltip_Object();}

                        // The row also goes into the layer1 list, keyed by the uncast int ID, the
                        // type name and the text, so getLayer1 can find it later.
                        Texts.layer1.add(new GUI_texts_object(((Attribute) lista.get(0)).getIntValue(), TYPE.LAYER1, ((Attribute) lista.get(1)).getValue(), ((Attribute) lista.get(2)).getValue()));
                        TooltipPanel.layer1_tooltips[layer1ID].add(OWL_String.TYPE.valueOf(((Attribute) lista.get(1)).getValue()), ((Attribute) lista.get(2)).getValue());
                        
                    break;
                    
                    // Copies texts from an object tooltip: the second attribute is the object ID,
                    // and attributes from index 2 name the types to copy.
                    case "objid":
                        
                        // TooltipPanel.tooltips[objID] must already exist from the objects.xml
                        // section; a null entry makes the get call below throw
                        // NullPointerException.
                        objID = (short) ((Attribute) lista.get(1)).getIntValue();
                        
                        if (i + 1 != list.size() ) {

                            Element eredmeny2 = (Element) list.get(i + 1);
                            List lista2 = eredmeny2.getAttributes();

                            layer1IDNext = (short) ((Attribute) lista2.get(0)).getIntValue();

                        }
                        
                        // Only the first row that finds the holder null fills it. Later copy rows
                        // with the same ID, and copy rows after a "type" row for that ID, change
                        // nothing.
                        if (TooltipPanel.layer1_tooltips[layer1ID] == null) {

                            TooltipPanel.layer1_tooltips[layer1ID] = new Tooltip_Object();

                            // Types the source tooltip lacks return null and are skipped. For a
                            // row with layer-1 ID 9, object ID 3 and two type attributes, only
                            // those of the two types that tooltips[3] holds end up in
                            // layer1_tooltips[9].
                            for (int j = 2; j < lista.size(); j++) {
                                type = OWL_String.TYPE.valueOf(((Attribute) lista.get(j)).getValue());
                                
                                act = TooltipPanel.tooltips[objID].get(type);
                                
                                if (act != null) {
                                    TooltipPanel.layer1_tooltips[layer1ID].add(TooltipPanel.tooltips[objID].get(type));
                                }
                            }
                        }
                    
                    break;
                    
                    // Copies from another layer-1 tooltip whose ID is in the second attribute;
                    // that tooltip must have been built by an earlier row, or the lookup below
                    // hits null.
                    case "layer1id":
                        
                        layer1IDSame = (short) ((Attribute) lista.get(1)).getIntValue();
                        
                        if (i + 1 != list.size() ) {

                            Element eredmeny2 = (Element) list.get(i + 1);
                            List lista2 = eredmeny2.getAttributes();

                            layer1IDNext = (short) ((Attribute) lista2.get(0)).getIntValue();

                        }
                        
                        if (TooltipPanel.layer1_tooltips[layer1ID] == null) {

                            TooltipPanel.layer1_tooltips[layer1ID] = new Tooltip_Object();

                            for (int j = 2; j < lista.size(); j++) {
                                type = OWL_String.TYPE.valueOf(((Attribute) lista.get(j)).getValue());
                                
                                act = TooltipPanel.layer1_tooltips[layer1IDSame].get(type);
                                
                                if (act != null) {
                                    TooltipPanel.layer1_tooltips[layer1ID].add(TooltipPanel.layer1_tooltips[layer1IDSame].get(type));
                                }
                            }
                        }
                        
                    break;
                        
                }
                
                // Same group-end rule as for object tooltips, with layer-1 IDs and
                // Exception_Layer1_Tooltip.
                if (layer1ID != layer1IDNext || i + 1 == list.size()) {

                    Exception_Layer1_Tooltip.set_exception(layer1ID);

                }
                                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "quest_descriptions.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            // Each row gives an int ID and a text, stored as a QUEST entry.
            list = xmlDoc.getRootElement().getChildren(); // A quest_descriptions.xml
            
            for (int i = 0; i < list.size(); i++) {
                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                                
                Texts.texts.add(new GUI_texts_object(((Attribute) lista.get(0)).getIntValue(), TYPE.QUEST, ((Attribute) lista.get(1)).getValue()));
                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "effects.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // Az effects.xml
            
            // Sized to the child count; each slot gets the first attribute of the matching
            // element.
            effects = new StringBuilder[list.size()];
            
            for (int i = 0; i < list.size(); i++) {
                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                                
                effects[i] = new StringBuilder(((Attribute) lista.get(0)).getValue());
                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "npc_description.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // Az npc_description.xml
            
            // NPC descriptions are stored like quests: ID from the first attribute, text from the
            // second, tagged NPC_DESCRIPTION.
            for (int i = 0; i < list.size(); i++) {
                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                                
                Texts.texts.add(new GUI_texts_object(((Attribute) lista.get(0)).getIntValue(), TYPE.NPC_DESCRIPTION, ((Attribute) lista.get(1)).getValue()));
                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "npc_names.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // Az npc_names.xml
            
            npcNames = new OWL_String[list.size()];
                        
            for (int i = 0; i < list.size(); i++) {
                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                
                // The row at position 135 also supplies petName, chosen by its position in the
                // file and not by an ID attribute.
                if (i == 135) {
                    petName = ((Attribute) lista.get(1)).getValue();
                }
                                
                // The first attribute is not used, so a row's place in the file alone decides its
                // index in npcNames.
                npcNames[i] = new OWL_String(1, 1f, 1f, 1f, 1f, ((Attribute) lista.get(1)).getValue());
                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "buffs.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // A buffs.xml
            
            // buffs.xml rows follow the layer1.xml layout: a buff ID, then either a "type"
            // attribute with text or an "objid" attribute naming an object tooltip to copy from.
            for (int i = 0; i < list.size(); i++) {

                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                
                // Starts as the buff's own ID; in the "objid" case it is replaced by the source
                // object's ID.
                objID = (short) ((Attribute) lista.get(0)).getIntValue();
                
                switch (((Attribute)lista.get(1)).getName()) {
                    
                    case "type":
                       
                        // Stored as a BUFF entry with the type name and the third attribute as its
                        // text.
                        Texts.texts.add(new GUI_texts_object(((Attribute) lista.get(0)).getIntValue(), TYPE.BUFF, ((Attribute) lista.get(1)).getValue(), ((Attribute) lista.get(2)).getValue()));
                        
                    break;
                    
                    case "objid":
                        
                        objID = (short) ((Attribute) lista.get(1)).getIntValue();
                        
                        // Each listed type that the object tooltip has becomes a BUFF entry under
                        // the buff's own ID. act.adat.toString() takes the text as it is at load
                        // time, so the entry gets a String, not the tooltip's object.
                        for (int j = 2; j < lista.size(); j++) {
                            type = OWL_String.TYPE.valueOf(((Attribute) lista.get(j)).getValue());
                                
                            act = TooltipPanel.tooltips[objID].get(type);

                            if (act != null) {
                                Texts.texts.add(new GUI_texts_object(((Attribute) lista.get(0)).getIntValue(), TYPE.BUFF, type.toString(), act.adat.toString()));
                            }
                        }
                        
                    break;
                        
                }
                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "floating_texts.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // A floating_texts.xml
            
            for (int i = 0; i < list.size(); i++) {

                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                
                int id = ((Attribute) lista.get(0)).getIntValue();
                
                // Rows whose ID is -1 are read but not stored.
                if(id != -1) {
                    Texts.texts.add(new GUI_texts_object(id, TYPE.FLOATINGTEXT, ((Attribute) lista.get(1)).getValue()));
                }
                                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "spells.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // A spells.xml
            
            for (int i = 0; i < list.size(); i++) {

                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                
                // Spell rows give an ID plus second and third attribute values, stored as SPELL
                // entries.
                Texts.texts.add(new GUI_texts_object(((Attribute) lista.get(0)).getIntValue(), TYPE.SPELL, ((Attribute) lista.get(1)).getValue(), ((Attribute) lista.get(2)).getValue()));
                                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "automatic_dialogs.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // Az automatic_dialogs.xml
            
            for (int i = 0; i < list.size(); i++) {

                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                
                // Stored like quests, tagged AUTOMATIC_DIALOGS.
                Texts.texts.add(new GUI_texts_object(((Attribute) lista.get(0)).getIntValue(), TYPE.AUTOMATIC_DIALOGS, ((Attribute) lista.get(1)).getValue()));
                                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "lore.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // A lore.xml
            
            // Lore lines take each element's first attribute in file order.
            Texts.lore = new String[list.size()];
            
            for (int i = 0; i < list.size(); i++) {

                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                
                Texts.lore[i] = ((Attribute) lista.get(0)).getValue();
                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "credits.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // A credits.xml
            
            // Credit lines are read the same way as lore.
            Texts.credits = new String[list.size()];
            
            for (int i = 0; i < list.size(); i++) {

                Element eredmeny = (Element) list.get(i);

                List lista = eredmeny.getAttributes();
                
                Texts.credits[i] = ((Attribute) lista.get(0)).getValue();
                
            }
            
            xmlFile = FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.dialogs_gui, "gui_texts.xml");

            xmlDoc = Globals.sax_builder.build(xmlFile);

            list = xmlDoc.getRootElement().getChildren(); // A gui_texts.xml

            // gui_texts.xml sections by position: 0 simple, 1 escape_menu, 2 bar, 3 player_info, 4
            // crafting, 5 infos, 6 controls.
            object_names_list = ((Element) list.get(0)).getChildren();
            
            Texts.simple = new String[object_names_list.size()];
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                
                Texts.simple[i] = ((Attribute) lista.get(0)).getValue();
                              
            }
            
            object_names_list = ((Element) list.get(1)).getChildren();
            
            Texts.escape_menu = new StringBuilder[object_names_list.size()];
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                
                // Kept as builders so they can be returned directly by getEscapeMenuElements and
                // passed as StringBuilder arguments.
                Texts.escape_menu[i] = new StringBuilder().append(((Attribute) lista.get(0)).getValue());                                
                
            }
            
            object_names_list = ((Element) list.get(2)).getChildren();
            
            Texts.bar = new StringBuilder[object_names_list.size()];
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                
                Texts.bar[i] = new StringBuilder().append(((Attribute) lista.get(0)).getValue());           
                
            }
            
            object_names_list = ((Element) list.get(3)).getChildren();
            
            Texts.player_info = new String[object_names_list.size()];
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                
                Texts.player_info[i] = ((Attribute) lista.get(0)).getValue();
                              
            }
            
            object_names_list = ((Element) list.get(4)).getChildren();
            
            Texts.crafting = new String[object_names_list.size()];
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                
                Texts.crafting[i] = ((Attribute) lista.get(0)).getValue();
                              
            }
            
            object_names_list = ((Element) list.get(5)).getChildren();
            
            Texts.infos = new String[object_names_list.size()];
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                
                Texts.infos[i] = ((Attribute) lista.get(0)).getValue();
                              
            }
            
            object_names_list = ((Element) list.get(6)).getChildren();
            
            Texts.controls = new StringBuilder[object_names_list.size()];
            
            for (int i = 0; i < object_names_list.size(); i++) {

                Element eredmeny = (Element) object_names_list.get(i);

                List lista = eredmeny.getAttributes();
                
                Texts.controls[i] = new StringBuilder().append(((Attribute) lista.get(0)).getValue());           
                
            }
            
        } catch (JDOMException ex) {
            Logger.getLogger(Texts.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(Texts.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
     
    /**
     * For a nonzero number, returns a copy of builder with its last character removed and the
     * TURNS2 text, filled with number, appended. For zero, builder itself is returned unchanged.
     * The result is segedbuilder, so it too is overwritten by the next call that uses it. builder
     * must not be empty when number is nonzero, since removing its last character would then fail.
     */
    public static StringBuilder appendTurns2ifNeeded(StringBuilder builder, short number) {
        
        if (number != 0) {
            segedbuilder.delete(0, segedbuilder.length());
            // The copy is made first because builder may be text_builder from an earlier get, and
            // the get call below clears text_builder.
            segedbuilder.append(builder);
            segedbuilder.delete(segedbuilder.length() - 1, segedbuilder.length()); 
            // A single short argument selects the OWL_String.TYPE, short... overload, which writes
            // into text_builder; that content is then appended to the copy.
            segedbuilder.append(get(OWL_String.TYPE.TURNS2, number));  
            return segedbuilder;
        }
        
        return builder;
    }
    
    /**
     * Returns the stored builders themselves, in the order of the IDs given:
     * getEscapeMenuElements(2, 0) gives escape_menu[2] and escape_menu[0]. Editing a returned
     * builder changes the menu text, and an ID outside the array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static StringBuilder[] getEscapeMenuElements(int... ID) {
        
        StringBuilder[] eredmeny = new StringBuilder[ID.length];
        
        for (int i = 0; i < ID.length; i++) {
            eredmeny[i] = escape_menu[ID[i]];
        }
        
        return eredmeny;
    }
    
    /**
     * Fills markers in a literal template. Each value takes the next marker after the previous
     * one; a value with no marker left is dropped, and unused markers stay as text. With no values
     * the whole template is copied.
     */
    public static StringBuilder get(String text, int... data) {

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;
        
        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    // Keeps getChars inside the template when a '%' sits within five characters of
                    // its end; such a '%' is copied as plain text.
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            // Copies the text between the previous marker and this one, then the
                            // value in place of the marker.
                            text_builder.append(text, startIndex, i).append(data[j]);
                            // Moves past the marker so the next value's scan, and the next copied
                            // span, start after it.
                            startIndex = i + 6;
                            break;
                        }
                    }
                }
            }

        }

        // Copies whatever follows the last filled marker, including any markers left unfilled.
        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }
    
    /**
     * Same as the int version, but values are appended in Float.toString form, so 2f becomes
     * "2.0".
     */
    public static StringBuilder get(String text, float... data) {

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;
        
        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            text_builder.append(text, startIndex, i).append(data[j]);
                            startIndex = i + 6;
                            break;
                        }
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }
    
    /**
     * Same as the int version for doubles; 0.5 becomes "0.5" and 3.0 becomes "3.0".
     */
    public static StringBuilder get(String text, double... data) {

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;
        
        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            text_builder.append(text, startIndex, i).append(data[j]);
                            startIndex = i + 6;
                            break;
                        }
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }

    /**
     * String values are appended as given; a null element is appended as the text "null" by
     * StringBuilder.
     */
    public static StringBuilder get(String text, String... data) {
       
        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            text_builder.append(text, startIndex, i).append(data[j]);
                            startIndex = i + 6;
                            break;
                        }
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }
    
    /**
     * Appends each builder's current content. An argument must not be text_builder, the result of
     * an earlier get, because it is emptied before any marker is filled.
     */
    public static StringBuilder get(String text, StringBuilder... data) {
       
        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            text_builder.append(text, startIndex, i).append(data[j]);
                            startIndex = i + 6;
                            break;
                        }
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }
    
    /**
     * Each OWL_String contributes its adat field in place of a marker.
     */
    public static StringBuilder get(String text, OWL_String... data) {
       
        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            text_builder.append(text, startIndex, i).append(data[j].adat);
                            startIndex = i + 6;
                            break;
                        }
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }
    
    /**
     * Same filling with a builder template, read through charAt and getChars. The template must
     * not be text_builder, since it is cleared first and the output would then be empty.
     */
    public static StringBuilder get(StringBuilder text, int... data) {
       
        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            text_builder.append(text, startIndex, i).append(data[j]);
                            startIndex = i + 6;
                            break;
                        }
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }
    
    /**
     * Builder template filled with the adat of each OWL_String; the same rule about text_builder
     * applies to the template.
     */
    public static StringBuilder get(StringBuilder text, OWL_String... data) {
       
        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            text_builder.append(text, startIndex, i).append(data[j].adat);
                            startIndex = i + 6;
                            break;
                        }
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }

    /**
     * Returns the stored text of the first entry that equals accepts for this string type, or null
     * when none does. The builder is the one kept in the list, so writing to it changes the stored
     * text.
     */
    public static StringBuilder get(OWL_String.TYPE owl_string_type) { // GUI texts

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                return Texts.texts.get(k).text2;
            }
        }
        
        return null;

    }
    
    /**
     * Looks up the first entry for the string type and fills its markers with the values; when no
     * entry matches, the values are ignored and the result reads "missing". The stored template is
     * only read, so it keeps its markers for later calls.
     */
    public static StringBuilder get(OWL_String.TYPE owl_string_type, int... data) {

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                // The same one-marker-per-value walk as the literal-template overloads, run over
                // the stored text.
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }

                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
       
        return text_builder.append(missing);

    }
    
    /**
     * Float values for a looked-up template, appended in Float.toString form.
     */
    public static StringBuilder get(OWL_String.TYPE owl_string_type, float... data) {

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }

                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return text_builder.append(missing);

    }
    
    /**
     * Double values for a looked-up template.
     */
    public static StringBuilder get(OWL_String.TYPE owl_string_type, double... data) {

        text_builder.delete(0, text_builder.length());
        
        
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }
            
                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return text_builder.append(missing);

    }
    
    /**
     * Short values; a call with a single short, as in appendTurns2ifNeeded, resolves to this
     * overload.
     */
    public static StringBuilder get(OWL_String.TYPE owl_string_type, short... data) {

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
                
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }
            
                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return text_builder.append(missing);

    }
    
    /**
     * String values for a looked-up template, one per marker in order.
     */
    public static StringBuilder get(OWL_String.TYPE owl_string_type, String... data) { // GUI texts

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
                
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }
            
                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return text_builder.append(missing);

    }
    
    /**
     * Fills only the first marker with data; later markers are left as text. data is copied into
     * segedbuilder before text_builder is cleared, so the result of an earlier get can be passed
     * in and survives the clear.
     */
    public static StringBuilder get(OWL_String.TYPE owl_string_type, StringBuilder data) { // GUI texts

        segedbuilder.delete(0, segedbuilder.length());
        segedbuilder.append(data);
        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
                
                for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                    char search = text.charAt(i);
                    if (search == '%') { 
                        if(i + 6 <= text.length()) {
                            text.getChars(i, i + 6, compare, 0);
                            if (data()) {
                                text_builder.append(text, startIndex, i).append(segedbuilder);
                                startIndex = i + 6;
                                break;
                            }
                        }
                    }
                }      
            
                text_builder.append(text, startIndex, text.length());

                return text_builder;
                
            }
        }
        
        return text_builder.append(missing);

    }
    
    /**
     * The id is cast to short before comparing, so 70000 is looked up as 4464. Returns the stored
     * builder itself, or null when nothing matches.
     */
    public static StringBuilder get(int id, TYPE listType) {

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals((short)id, listType)) {
                return texts.get(k).text2;
            }
        }

        return null;

    }
    
    /**
     * Returns the stored builder on a match. Otherwise it prints the id and both types to standard
     * output and returns text_builder holding "Something " with a trailing space; search can be
     * used first to avoid that.
     */
    public static StringBuilder get(short id, TYPE listType, OWL_String.TYPE owl_string_type) {

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType, owl_string_type)) {
                return texts.get(k).text2;
            }
        }
        
        System.out.println("HIÁNYZIK: " + id + " " + listType + " " + owl_string_type);
        
        text_builder.delete(0, text_builder.length());
        text_builder.append("Something ");
       
        return text_builder;

    }
    
    /**
     * Looks up by id and list type only, then fills markers with the given builders; the first
     * match wins and "missing" is returned when none matches.
     */
    public static StringBuilder get(short id, TYPE listType, StringBuilder... data) {

        text_builder.delete(0, text_builder.length());     
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }

                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
       
        return text_builder.append(missing);

    }
    
    /**
     * Id and list type lookup whose markers take the adat of each OWL_String.
     */
    public static StringBuilder get(short id, TYPE listType, OWL_String... data) {

        text_builder.delete(0, text_builder.length());     
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j].adat);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }

                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
       
        return text_builder.append(missing);

    }
    
    /**
     * Id and list type lookup filled with int values.
     */
    public static StringBuilder get(short id, TYPE listType, int... data) {

        text_builder.delete(0, text_builder.length());     
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }

                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
       
        return text_builder.append(missing);

    }
    
    /**
     * Looks up by id, list type and string type. When no such entry exists it falls back to the
     * generic entry for the string type alone.
     */
    public static StringBuilder get(short id, TYPE listType, OWL_String.TYPE owl_string_type, double... data) {

        text_builder.delete(0, text_builder.length());     
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType, owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
                
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }
            
                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        // The fallback clears text_builder again and returns "missing" when the generic entry is
        // absent too.
        return get(owl_string_type, data);
    }
    
    /**
     * Int version of the id-specific lookup with a fallback to the generic string-type entry.
     */
    public static StringBuilder get(short id, TYPE listType, OWL_String.TYPE owl_string_type, int... data) {

        text_builder.delete(0, text_builder.length());     
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType, owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }

                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return get(owl_string_type, data);
    }
    
    /**
     * Short version of the same lookup and fallback.
     */
    public static StringBuilder get(short id, TYPE listType, OWL_String.TYPE owl_string_type, short... data) {

        text_builder.delete(0, text_builder.length());     
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType, owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j]);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }

                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return get(owl_string_type, data);
    }
    
    /**
     * Unlike the numeric versions, a missing id-specific entry gives "missing" directly, with no
     * fallback.
     */
    public static StringBuilder get(short id, TYPE listType, OWL_String.TYPE owl_string_type, OWL_String... data) {

        text_builder.delete(0, text_builder.length());     
        int startIndex = 0;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType, owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
        
                for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    text_builder.append(text, startIndex, i).append(data[j].adat);
                                    startIndex = i + 6;
                                    break;
                                }
                            }
                        }
                    }

                }

                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return text_builder.append(missing);
    }
    
    /**
     * Fills the first marker with data1 and the second with data2; any further markers stay as
     * text. data1 is copied before text_builder is cleared, for the same reason as in the
     * single-builder overload.
     */
    public static StringBuilder get(OWL_String.TYPE owl_string_type, StringBuilder data1, short data2) { // GUI texts

        segedbuilder.delete(0, segedbuilder.length());
        segedbuilder.append(data1);
        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;
        boolean first_text = true;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
                
                // Two passes, one per argument; first_text sends the first found marker to data1
                // and the next to data2.
                for (int j = 0; j < 2; j++) {
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {
                                    if(first_text) { // az első helyettesítés
                                        text_builder.append(text, startIndex, i).append(segedbuilder);
                                        startIndex = i + 6;
                                        first_text = false;
                                        break;
                                    } else {
                                        text_builder.append(text, startIndex, i).append(data2);
                                        startIndex = i + 6;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                }
            
                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return text_builder.append(missing);

    }

    /**
     * Literal template with one string and one int: get(form5, "Sword", 3) gives "Sword (3)". If
     * the template has only one marker, data2 is dropped.
     */
    public static StringBuilder get(String text, String data1, int data2) {
       
        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;
        
        boolean first_text = true;

        for (int j = 0; j < 2; j++) {
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            if(first_text) { // az első helyettesítés
                                text_builder.append(text, startIndex, i).append(data1);
                                startIndex = i + 6;
                                first_text = false;
                                break;
                            } else {
                                text_builder.append(text, startIndex, i).append(data2);
                                startIndex = i + 6;
                                break;
                            }
                        } 
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());

        return text_builder;

    }
    
    /**
     * Fetches the stored text by id and list type, fills its first marker with data1 and its
     * second with data2's adat in a single pass, then copies the rest. With no entry the result
     * reads "missing".
     */
    public static StringBuilder get(short id, TYPE listType, int data1, OWL_String data2) { // GUI texts

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;
        boolean first_text = true;

        // With a short id and two arguments this resolves to get(int, TYPE), which returns the
        // stored builder or null.
        StringBuilder text = get(id, listType);

        if(text == null) {
            return text_builder.append(missing);
        } else {
        
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {                     
                            // The first marker does not stop the scan: first_text is cleared and
                            // the walk goes on to find the second marker, where the loop ends.
                            if(!first_text) {
                                text_builder.append(text, startIndex, i).append(data2.adat);
                                startIndex = i + 6;
                                break;
                            } else {
                                text_builder.append(text, startIndex, i).append(data1);
                                startIndex = i + 6;
                                first_text = false;
                            }
                        }
                    }
                }
            }      

            text_builder.append(text, startIndex, text.length());

            return text_builder;
        }

    }
    
    /**
     * The first marker gets data1's adat and each later marker the next int. With form3, a name
     * and the values 5 and 10, the markers at indexes 0, 8 and 15 become the name, 5 and 10,
     * giving "name: 5/10" with the name's adat in front.
     */
    public static StringBuilder get(OWL_String data1, String text, int... data2) { // GUI texts

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;
        boolean first_text = true;

        // One pass more than there are ints, because pass 0 is used up by data1.
        for (int j = 0; j < data2.length + 1; j++) {
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {                
                            if(first_text) {
                                text_builder.append(text, startIndex, i).append(data1.adat);
                                startIndex = i + 6;
                                first_text = false;
                                break;
                            } else {
                                // j - 1 maps pass 1 to data2[0], pass 2 to data2[1], and so on.
                                text_builder.append(text, startIndex, i).append(data2[j - 1]);
                                startIndex = i + 6;
                                break;
                            }
                        }
                    }
                }
            }
        }
        
        text_builder.append(text, startIndex, text.length());

        return text_builder;

    }
    
    /**
     * Looked-up version of the previous overload: the first marker gets data1 and each later
     * marker the next int; "missing" is returned when no entry matches the type.
     */
    public static StringBuilder get(StringBuilder data1, OWL_String.TYPE owl_string_type, int... data2) { // GUI texts

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;
        boolean first_text = true;

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(owl_string_type)) {
                
                StringBuilder text = Texts.texts.get(k).text2;
                
                for (int j = 0; j < data2.length + 1; j++) {
                    for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                        char search = text.charAt(i);
                        if (search == '%') { 
                            if(i + 6 <= text.length()) {
                                text.getChars(i, i + 6, compare, 0);
                                if (data()) {                
                                    if(first_text) { // az első helyettesítés
                                        text_builder.append(text, startIndex, i).append(data1);
                                        startIndex = i + 6;
                                        first_text = false;
                                        break;
                                    } else {
                                        text_builder.append(text, startIndex, i).append(data2[j - 1]);
                                        startIndex = i + 6;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            
                text_builder.append(text, startIndex, text.length());

                return text_builder;
            }
        }
        
        return text_builder.append(missing);

    }
    
    /**
     * Fills markers with floats rounded down to at most precision decimals, with trailing zeros
     * and a bare dot removed. For example, 3.14159f with 2 gives "3.14", 2.50f gives "2.5", and
     * 2.0f gives "2". Precision 0 drops the fraction without rounding, so 7.9f gives "7". Uses
     * segedbuilder as scratch.
     */
    public static StringBuilder getBreakedValue(String text, int precision, float... data) {

        text_builder.delete(0, text_builder.length());
        
        int startIndex = 0;

        boolean zero;
        int l;
        
        for (int j = 0; j < data.length; j++) { // hány bemenő adatunk van?
            for (int i = startIndex; i < text.length(); i++) { // végigmegyünk az előre lefektetett szövegen
                char search = text.charAt(i);
                if (search == '%') { 
                    if(i + 6 <= text.length()) {
                        text.getChars(i, i + 6, compare, 0);
                        if (data()) {
                            
                            // Stays true when the value's text has no dot, such as "NaN" or
                            // "Infinity"; such text is appended unchanged.
                            zero = true;
                            
                            segedbuilder.delete(0, segedbuilder.length());
                            segedbuilder.append(data[j]);
                            
                            // 46 is the character code of '.'. After the loop l is the index of
                            // the dot, or the text's length when there is none.
                            for (l = 0; l < segedbuilder.length(); l++) {
                                if(segedbuilder.charAt(l) == 46) { // tizedespont keresése
                                    zero = false;
                                    break;
                                }
                            }
                               
                            if(!zero) { // Nem egész szám
                                if(precision != 0) {
                                    
                                    // Keeps the dot and precision digits after it, and leaves
                                    // shorter fractions whole.
                                    if (segedbuilder.length() >= l + 1 + precision) { // ha tarabálni is fogom... és lehet is mit turbálni
                                        // For 0.125f with precision 1, l is 1 and the text "0.125"
                                        // is cut from index 3, leaving "0.1".
                                        segedbuilder.delete(l + 1 + precision, segedbuilder.length());
                                    }
                                    
                                    // Removes trailing '0' characters (code 48) and then a bare
                                    // dot, never going left of the dot, so zeros in the whole part
                                    // stay. For 4.03f with precision 1: "4.03" is cut to "4.0",
                                    // the '0' goes, then the '.' goes, giving "4".
                                    for (int s = segedbuilder.length() - 1; s >= l; s--) {
                                        if (segedbuilder.charAt(s) == 48) { // 0, s ha nullát találok, akkor kitörlöm, és lefelé megyek
                                            segedbuilder.deleteCharAt(s);
                                        } else {
                                            if(segedbuilder.charAt(s) == 46) {
                                                segedbuilder.deleteCharAt(s);
                                            }
                                            break;
                                        }
                                    }
                                    
                                } else {
                                    // Cutting at the dot drops the fraction toward zero, so -7.9f
                                    // gives "-7".
                                    segedbuilder.delete(l, segedbuilder.length());
                                }
                            }
                                              
                            // The trimmed number replaces the marker; the scan then resumes after
                            // it for the next value.
                            text_builder.append(text, startIndex, i).append(segedbuilder);
                            startIndex = i + 6;
                            
                            break;
                            
                        }
                    }
                }
            }

        }

        text_builder.append(text, startIndex, text.length());
       
        return text_builder;

    }
    
    /**
     * True when an entry with this id, list type and string type exists, so a caller can check
     * before a get that would print a notice and return "Something ".
     */
    public static boolean search(short id, TYPE listType, OWL_String.TYPE owl_string_type) {

        for (int k = 0; k < texts.size(); k++) {
            if (texts.get(k).equals(id, listType, owl_string_type)) {
                return true;
            }
        }

        return false;

    }
    
    /**
     * Searches only the "type" rows of layer1.xml, so a layer-1 tooltip built by copying has no
     * entry here. On a miss it prints the id and type to standard output and returns null; on a
     * hit it returns the stored builder itself.
     */
    public static StringBuilder getLayer1(short id, OWL_String.TYPE owl_string_type) {

        for (int k = 0; k < layer1.size(); k++) {
            if (layer1.get(k).equals(id, TYPE.LAYER1, owl_string_type)) {
                return layer1.get(k).text2;
            }
        }

        System.out.println("HIÁNYZIK: " + id + " " +  owl_string_type);
        
        return null;

    }
}
