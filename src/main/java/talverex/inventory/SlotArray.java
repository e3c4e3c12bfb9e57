package talverex.inventory;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GUI_Variables;
import talverex.crafting.Craft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import objektumok.Objektum;
import objektumok.Objektum_Builder;

import owl_var_objects.Container_toGame_Data_List_Special;

/**
 * A grid of item slots. A slot holds a stack of items of one id, taken from the top (index 0).
 */
public class SlotArray {

    /**
     * Shared by every array. Being a short, the id after 32767 arrays wraps to -32768.
     */
    private static short nextArrayID = 0;

    public Slot[] slots;
    /** Per-slot cap for items whose own stack is -1. */
    public int size = 100;
    public Identification identification = new Identification();
    /** Only items of this inventory type fit; null lets every type in. */
    public Objektum.INVTYPE invtype;

    /** Size of a slot's cell in pixels. */
    public static final int CELL = 32;
    /** A container window is GUI element WINDOW + arrayID. */
    public static final int WINDOW = 1000;

    public enum CONTAINER_TYPE { CRAFT }

    public String name = "";
    public int cols;
    /** Window position (GUI pixels) of a world object's container, and its window's buttons. */
    public int x, y;
    public boolean closable, movable;
    /** Crafting types a work station's array takes; empty lets every type in. */
    public final ArrayList<Objektum.CRAFTING_TYPE> craftingTypes = new ArrayList<>();
    /** Skills the crafting with this array rests on. */
    public final ArrayList<Craft.SKILL_TYPE> skillReq = new ArrayList<>();
    public CONTAINER_TYPE container_type;
    /** Set while its object is taken away: nothing more goes in. */
    public boolean selfDestructingContainer = false;
    /** Drawing only: how the crafting panel arranges the slots (0: a grid). */
    public int layout = 0;

    public SlotArray(int cols, int rows, Objektum.INVTYPE invtype) {
        this.cols = cols;
        slots = new Slot[cols * rows];
        for (int i = 0; i < slots.length; i++) slots[i] = new Slot();
        // Even arrays built for a load get a new id.
        this.invtype = invtype;
        // Every array gets its own id, so placements reserved in different arrays never mix.
        identification.arrayID = nextArrayID++;
    }

    /**
     * A world object's container or a work station's array, taking the crafting types given (any
     * when none). sprite is the window's art and showName its title, both drawing only.
     */
    public SlotArray(String name, int sprite, boolean showName, int x, int y, int cols, int rows, boolean closable, boolean movable, Objektum.CRAFTING_TYPE... types) {
        // A null type: any inventory type fits unless the invtype constructor sets one.
        this(cols, rows, null);
        this.name = name;
        this.x = x;
        this.y = y;
        this.closable = closable;
        this.movable = movable;
        // No types given leaves the list empty, which accepts every crafting type.
        craftingTypes.addAll(Arrays.asList(types));
    }

    /** A container taking items of one inventory type (any when null); size -1 keeps the default cap. */
    public SlotArray(String name, int sprite, boolean showName, int x, int y, int cols, int rows, boolean closable, boolean movable, Objektum.INVTYPE invtype, int size) {
        this(name, sprite, showName, x, y, cols, rows, closable, movable);
        this.invtype = invtype;
        // -1 keeps the default cap of 100.
        if (size != -1) this.size = size;
    }

    /** The inventory type and the crafting types decide; a container being taken away takes nothing. */
    public boolean conditions_check(Objektum obj, Objektum.CRAFTING_TYPE crafting_type, short id) {
        // A disallowed crafting type blocks the item even when its inventory type fits.
        return !selfDestructingContainer && (invtype == null || obj.invtype == invtype)
                && (craftingTypes.isEmpty() || craftingTypes.contains(crafting_type));
    }

    public void layout(int layout) {
        this.layout = layout;
    }

    public boolean empty() {
        for (Slot s : slots) if (!s.empty) return false;
        return true;
    }

    /** The slot under the mouse in a grid drawn from (gridx, gridy), -1 for none. */
    public int slotAt(int gridx, int gridy) {
        // floorDiv rounds down, so a mouse just left of or above the grid gives -1. Plain division
        // would give 0 and hit the first cell.
        int cx = Math.floorDiv(GUI_Variables.mouseX - gridx, CELL), cy = Math.floorDiv(GUI_Variables.mouseY - gridy, CELL);
        // For example, with 8 columns a mouse 70 px right and 40 px below the origin is cell (2,
        // 1), slot 10.
        return cx < 0 || cy < 0 || cx >= cols || cy * cols + cx >= slots.length ? -1 : cy * cols + cx;
    }

    private short window() {
        // For example, arrayID 3 gives GUI element 1003.
        return (short) (WINDOW + identification.arrayID);
    }

    /**
     * Opens the slots as the container window of the object on tile (isox, isoy), at (x, y): a
     * title row, then the grid.
     */
    public void container_parameters(int isox, int isoy, int x, int y) {
        identification.isox = isox;
        identification.isoy = isoy;
        this.x = x;
        this.y = y;
        // Closing first keeps a reopened window from adding a second entry to containers.
        GUI_Operations.closeContainer(window());
        // The window is cols * 32 + 20 wide and rows * 32 + 40 high; for example, 4 x 3 slots give
        // 148 x 136.
        GUI_Logic.addOrRefresh(window(), x, y, x + cols * CELL + 20, y + slots.length / cols * CELL + 40);
        GUI_Logic.processing_order(window(), true);
        // Added last, so the inventory's right click moves stacks into this newest window.
        GUI_Operations.containers.add(new GUI_Operations.Container(window(), this));
    }

    /** A right click on a stack in the open window moves it into the player's inventory. */
    public void input() {
        // The grid sits 10 px in and 30 px down inside the window sized by container_parameters.
        int i = slotAt(x + 10, y + 30);
        if (i != -1 && !slots[i].empty && Input_Logic.is_Right_Button_Clicked()) {
            Input_Logic.useUp_Right_Click();
            // The destination tab follows the item's own type. The move fails as a whole when that
            // tab lacks room.
            transaction(InventoryOperations.tabs()[slots[i].obj_array.get(0).invtype.ordinal()], slots[i].darabszam, i);
        }
    }

    public void close() {
        GUI_Operations.closeContainer(window());
    }

    /** Closes the window of a container whose object is gone. */
    public void delete_empty_containersParent_and_close_panels() {
        close();
    }

    /** Adds the stacks, with their slots, to the save's list under the object's tile and contID. */
    public void saveSpecial(short isox, short isoy, short contID, List<Container_toGame_Data_List_Special> list) {
        Container_toGame_Data_List_Special c = new Container_toGame_Data_List_Special(isox, isoy, contID);
        for (int i = 0; i < slots.length; i++) {
            // One node per non-empty slot, carrying the top item's allapot. A load builds the
            // whole stack with that state.
            if (!slots[i].empty) c.itemNodesInContainer.add(new Container_toGame_Data_List_Special.Node(slots[i].obj_array.get(0).id, slots[i].obj_array.get(0).allapot, slots[i].darabszam, i));
        }
        list.add(c);
    }

    /** Puts a saved stack of the object on tile (isox, isoy) back into its slot. */
    public void put_Container_toGame_Data_Node(int isox, int isoy, Container_toGame_Data_List_Special.Node node) {
        identification.isox = isox;
        identification.isoy = isoy;
        // putInSlot skips caps and type checks, so the stack comes back in its saved slot and
        // size.
        for (int i = 0; i < node.db; i++) putInSlot(node.slot, Objektum_Builder.builder(node.id, node.allapot));
    }

    /** True when no active slot can take more: none is empty and no stack is below its cap. */
    public boolean full_or_not() {
        // s.empty is tested first, so get(0) is only reached on a slot that holds items.
        for (Slot s : slots) if (s.box.active && (s.empty || s.darabszam < cap(s.obj_array.get(0)))) return false;
        return true;
    }

    /**
     * Moves db items from the top of slots[index] into hova. Moves nothing and returns false when
     * hova does not accept them or has no room for all of them.
     */
    public boolean transaction(SlotArray hova, int db, int index) {
        Slot from = slots[index];
        // Asking for more than the stack holds moves nothing.
        if (from.empty || db > from.darabszam) return false;
        Objektum obj = from.obj_array.get(0);
        // Both checks come before any item moves, and room follows put's rules, so the items below
        // never half move.
        if (!hova.conditions_check(obj, obj.crafting_type, obj.id) || hova.room(obj) < db) return false;
        // Each item goes through put, so a stack may spread over several destination slots.
        for (int i = 0; i < db; i++) hova.put(from.obj_array.remove(0));
        // Refreshed once after the loop; darabszam is stale until then.
        from.refresh();
        return true;
    }

    /** Puts obj on a stack of its id that has room, else into the first empty active slot. */
    public boolean put(Objektum obj) {
        int cap = cap(obj);
        // A stack of the same id with room comes first; only then the first empty active slot.
        for (Slot s : slots) if (s.box.active && s.compare_obj(obj) && s.darabszam < cap) return s.add(obj);
        for (Slot s : slots) if (s.box.active && s.empty) return s.add(obj);
        return false;
    }

    /**
     * Puts a new item of this id, built by the item builder.
     */
    public boolean put(short id) {
        return put(Objektum_Builder.builder(id, (short) 0));
    }

    /** Puts obj on the stack of slots[index] (a load puts each item back where it was). */
    public void putInSlot(int index, Objektum obj) {
        // No cap, active or type check.
        slots[index].add(obj);
    }

    /** How many more items like obj fit, by the rules of put. */
    public int room(Objektum obj) {
        int cap = cap(obj), room = 0;
        for (Slot s : slots) {
            if (!s.box.active) continue;
            // An empty slot counts its full cap. For example, with a cap of 20, one stack of 15
            // and two empty slots give 5 + 40 = 45.
            if (s.empty) room += cap;
            else if (s.compare_obj(obj)) room += Math.max(0, cap - s.darabszam);
        }
        return room;
    }

    private int cap(Objektum obj) {
        // A stack of -1 falls back to this array's size.
        return obj.stack != -1 ? obj.stack : size;
    }

    public void emptyThisContainer() {
        for (Slot s : slots) {
            s.obj_array.clear();
            s.refresh();
        }
    }

    public static class Slot {
        public ArrayList<Objektum> obj_array = new ArrayList<>();
        public boolean empty = true;
        /**
         * darabszam and empty are only right after refresh. Code that changes obj_array must call
         * it.
         */
        public int darabszam;
        public Box box = new Box();

        /** True when obj would stack here: the slot holds items of its id. */
        public boolean compare_obj(Objektum obj) {
            return holds(obj.id);
        }

        boolean holds(int id) {
            // empty is tested first, so get(0) is never called on an empty list.
            return !empty && obj_array.get(0).id == id;
        }

        private boolean add(Objektum obj) {
            obj_array.add(obj);
            refresh();
            return true;
        }

        void refresh() {
            darabszam = obj_array.size();
            empty = darabszam == 0;
        }
    }

    /** A slot's cell; an inactive cell takes no items. */
    public static class Box {
        public boolean active = true;
    }

    public static class Identification {
        public short arrayID;
        /** Tile of the world object the array belongs to. */
        public int isox, isoy;
        public boolean onMap;

        public void set(int isox, int isoy, short arrayID, boolean onMap) {
            this.isox = isox;
            this.isoy = isoy;
            this.arrayID = arrayID;
            this.onMap = onMap;
        }
    }
}
