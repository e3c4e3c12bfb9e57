package talverex;

import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Hover_in_World;
import gamedir.Input_Logic;
import gamedir.Interact;
import gamedir.Layer1;
import gamedir.Lists;
import gamedir.NPC;
import gamedir.Player_Logic;
import gamedir.Talk;

import talverex.crafting.Recipes;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.inventory.Sort;
import talverex.inventory.SlotArray;
import talverex.logbook.FloatingObjectLogic;
import talverex.logbook.Logbook;
import talverex.objects.GUI;
import talverex.spellbook.Spellbook;

import java.util.ArrayList;

import dialogs.DialogDatabase;

import maps.MapsDatabaseAndLoreDirt;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;

import quests.QuestSystem;

/**
 * What the panels share: hit tests, the item held on the cursor, open containers and the
 * player's reach into the world.
 */
public final class GUI_Operations {

    /** Tiles the player reaches around himself. */
    public static final int NEAR = 3;

    /** Interaction flags of the current frame; GUI_Logic.logic() clears them. */
    public static boolean barreling, traping, seeding, piging, cowing, spidering, chickening;
    public static boolean wineFill, beerFill, honeyFill, waterFill;
    /** Area of the panel last hit by isMouseInGUIelement(GUI). */
    public static int terulet;
    /** Icon and count of the item held on the cursor; null and -1 when none. */
    public static FastTextcoord_and_Vertex_GUI ft = null;
    /**
     * Set together with ft; Container.down() resets both, so -1 with a null ft means the cursor
     * holds nothing.
     */
    public static int db = -1;

    /**
     * An open container window: its GUI element id and its slots.
     */
    public static final class Container {
        public final short id;
        public final SlotArray slots;

        public Container(short id, SlotArray slots) {
            this.id = id;
            this.slots = slots;
        }

        /** Puts back the item dragged from it. */
        public void down() {
            // Back to 0 so that a later downitem() does nothing for this drag.
            GUI_Variables.slotmozgatnumber = 0;
            ft = null;
            db = -1;
        }
    }

    /**
     * getContainer and closeContainer both act on the first entry with a matching id, so each id
     * should be open only once.
     */
    public static final ArrayList<Container> containers = new ArrayList<>();
    /**
     * Its slots are null, so callers must compare against it before using slots, as inputContainer
     * does.
     */
    private static final Container none = new Container((short) -1, null);

    private GUI_Operations() {
    }

    /**
     * The container open under this id; an empty one when there is none, so down() always works.
     */
    public static Container getContainer(int id) {
        for (Container c : containers) {
            if (c.id == id) return c;
        }
        return none;
    }

    /**
     * Closes the container open under this id and takes it out of the registry; false when there
     * is none.
     */
    public static boolean closeContainer(short id) {
        for (int i = 0; i < containers.size(); i++) {
            if (containers.get(i).id == id) {
                // Removing by index is safe here because the loop returns right after.
                containers.remove(i);
                // Drops the GUI element as well, so the window stops being drawn and taking input.
                GUI_Logic.remove(id);
                return true;
            }
        }
        return false;
    }

    /**
     * True when the element is an open container; it takes the click (SlotArray.input()).
     */
    public static boolean inputContainer(short id) {
        Container c = getContainer(id);
        // An identity check against the empty container; the null slots are never touched.
        if (c == none) return false;
        c.slots.input();
        return true;
    }

    /** Open containers have nothing to tick. */
    public static void logicContainers() {
    }

    public static void logic60Containers() {
    }

    /**
     * Puts the item held on the cursor back where it came from.
     */
    public static void downitem() {
        // The held item's source decides where it goes back to.
        switch (GUI_Variables.slotmozgatnumber) {
            case 0:
                break;
            case 1:
                Spellbook.putback();
                break;
            case 2:
                Inventory.apparelslots.down();
                break;
            case 3:
                Sort.down();
                break;
            default:
                // Any other number is looked up as a container id; with no match the empty
                // container's down() still drops the held item.
                getContainer(GUI_Variables.slotmozgatnumber).down();
                break;
        }
    }

    /**
     * Forgets the game in play: inventory, worn items, spells, recipes, map notes, quests, dialog
     * states and the log; a new game or a load fills them again.
     */
    public static void clear_all_gui_data() {
        for (SlotArray tab : InventoryOperations.tabs()) tab.emptyThisContainer();
        Inventory.pet.emptyThisContainer();
        Inventory.apparelslots.clear();
        Spellbook.spells.clear();
        Recipes.known.clear();
        MapsDatabaseAndLoreDirt.mapNotes.clear();
        QuestSystem.active.clear();
        QuestSystem.completed.clear();
        Talk.completedDialogs.clear();
        // Rebuilt rather than cleared, and only after completedDialogs is emptied.
        DialogDatabase.buildDialogs();
        Logbook.lines.clear();
        FloatingObjectLogic.clear();
    }

    /** The held icon follows the cursor only when drawn. */
    public static void icon_move_logic() {
    }

    /** The building grid is drawing only. */
    public static void gridIfNeed() {
    }

    public static void updateTorchEffectOnBar() {
    }

    /**
     * A drag (panel or slider) ends when the left button is up.
     */
    public static void windowmove() {
        // -1 means no panel is being moved; both drags end on the same release.
        if (!Input_Logic.is_Left_ButtonDown()) {
            GUI_Logic.who_i_am_for_panel_moving = -1;
            GUI_Logic.drag_slider = false;
        }
    }

    /**
     * No panel hides another: every active one is drawn and takes input.
     */
    public static boolean activeWhenOtherPanelOpen(short id) {
        // The id is not looked at; the answer is the same for every panel.
        return true;
    }

    public static boolean isMouseInGUIelement(GUI l) {
        if (!isMouseInGUIelement(l.stx, l.sty, l.endx, l.endy)) return false;
        // Set only on a hit, so a miss keeps the last area; e.g. a 100x50 panel gives 5000.
        terulet = (l.endx - l.stx) * (l.endy - l.sty);
        return true;
    }

    /**
     * Edges included.
     */
    public static boolean isMouseInGUIelement(float stx, float sty, float endx, float endy) {
        // Edges are inclusive, so two panels sharing an edge both report the cursor on that line.
        return GUI_Variables.mouseX >= stx && GUI_Variables.mouseX <= endx && GUI_Variables.mouseY >= sty && GUI_Variables.mouseY <= endy;
    }

    private static boolean near(int isox, int isoy) {
        // A square, not a circle: with NEAR 3 a tile 3 across and 3 down is still in reach, 7x7
        // tiles in all.
        return Math.abs(isox - Globals.player.isoX_Realtime) <= NEAR && Math.abs(isoy - Globals.player.isoY_Realtime) <= NEAR;
    }

    /**
     * Whether the world object with this hashCode() stands within NEAR tiles of the player.
     */
    public static boolean isThisHashAroundMe(int hash) {
        // Before a map or player exists nothing can be near.
        if (Globals.MAP == null || Globals.player == null) return false;
        // Clamped to the world; e.g. a player at x 1 scans only x 0..4.
        for (int x = Math.max(0, Globals.player.isoX_Realtime - NEAR); x <= Math.min(Globals.worldSizeX - 1, Globals.player.isoX_Realtime + NEAR); x++) {
            for (int y = Math.max(0, Globals.player.isoY_Realtime - NEAR); y <= Math.min(Globals.worldSizeY - 1, Globals.player.isoY_Realtime + NEAR); y++) {
                Layer1 o = Globals.MAP[x][y].layer1obj;
                // A decal's hash counts as its object's.
                if (o != null && (o.hashCode() == hash || (o.layer1Decal != null && o.layer1Decal.hashCode() == hash))) return true;
            }
        }
        return false;
    }

    /**
     * Whether the NPC with this hashCode() is active and within NEAR tiles of the player.
     */
    public static boolean isThisNPC_Hash_NearMe(int hash) {
        if (Globals.player == null) return false;
        // The first active NPC with this hash decides; any later one with the same hash is not
        // checked.
        for (int i = 0; i < Lists.npcArraySize; i++) {
            NPC n = Lists.activeNPCsArray[i];
            if (n != null && n.hashCode() == hash) return near(n.isoX_Realtime, n.isoY_Realtime);
        }
        return false;
    }

    /**
     * A left click on a creature that does not talk casts the selected spell at it. Else it starts
     * work on an interactable object within reach (Interact) or a talk with an NPC within reach
     * that talks; anywhere else the player walks to the tile, and such an object or NPC out of
     * reach is used when the walk there ends.
     */
    public static void interact_with_world() {
        // Returns before the click is used up, so a click outside the world stays for the GUI.
        if (!Game_Logic.mouseinWorld || !Input_Logic.is_Left_Button_Clicked() || Globals.MAP == null || Globals.player == null) return;
        int x = Hover_in_World.isoXunderCursorHover, y = Hover_in_World.isoYunderCursorHover;
        Layer1 o = Globals.MAP[x][y].layer1obj;
        Input_Logic.useUp_Left_Click();
        // a new click replaces the target of the walk
        Player_Logic.useAfterWalk(-1, -1);
        NPC n = Globals.MAP[x][y].NPConTile;
        // A creature that does not talk is cast at only when castAt succeeds; otherwise the click
        // goes on to reach and walk.
        if (n != null && n != Globals.player && n.npcGeneralDescription == null && Player_Logic.castAt(n)) return;
        // Within reach the click is used at once and the player does not walk.
        if (useInReach(x, y)) return;
        Player_Logic.walkTo(x, y);
        // Only a talking NPC or an interactable object is queued; a walk to any other tile keeps
        // the -1, -1 set above.
        if ((n != null && n.npcGeneralDescription != null) || (o != null && o.interactable)) Player_Logic.useAfterWalk(x, y);
    }

    /**
     * Talks with the NPC of the tile, if it talks, or starts work on its interactable object, if
     * either is within reach; false when neither is.
     */
    public static boolean useInReach(int x, int y) {
        NPC n = Globals.MAP[x][y].NPConTile;
        Layer1 o = Globals.MAP[x][y].layer1obj;
        // The NPC is checked first, so a talking NPC wins over an object on the same tile.
        if (n != null && n.npcGeneralDescription != null && near(x, y)) {
            Talk.startTalkWith(n);
            // The hashCode() passed is the key isThisNPC_Hash_NearMe looks NPCs up by.
            TalkingPanel.open(n.name, n.npcGeneralDescription, n.hashCode());
            return true;
        }
        if (o != null && o.interactable && near(x, y)) {
            Interact.startInteractingWith(o);
            return true;
        }
        return false;
    }
}
