package talverex.inventory;

import java.util.ArrayList;

import objektumok.Objektum;

/**
 * A grid of item slots. A slot holds a stack of items of one id, taken from the top (index 0).
 */
public class SlotArray {

    private static short nextArrayID = 0;

    public Slot[] slots;
    /** Per-slot cap for items whose own stack is -1. */
    public int size = 100;
    public Identification identification = new Identification();
    /** Only items of this inventory type fit; null lets every type in. */
    public Objektum.INVTYPE invtype;

    public SlotArray(int cols, int rows, Objektum.INVTYPE invtype) {
        slots = new Slot[cols * rows];
        for (int i = 0; i < slots.length; i++) slots[i] = new Slot();
        this.invtype = invtype;
        // Every array gets its own id, so placements reserved in different arrays never mix.
        identification.arrayID = nextArrayID++;
    }

    /** The inventory type decides; crafting type and id are for the stations' arrays, which come with crafting. */
    public boolean conditions_check(Objektum obj, Objektum.CRAFTING_TYPE crafting_type, short id) {
        return invtype == null || obj.invtype == invtype;
    }

    /** True when no active slot is empty. */
    public boolean full_or_not() {
        for (Slot s : slots) if (s.empty && s.box.active) return false;
        return true;
    }

    /**
     * Moves db items from the top of slots[index] into hova. Moves nothing and returns false when
     * hova does not accept them or has no room for all of them.
     */
    public boolean transaction(SlotArray hova, int db, int index) {
        Slot from = slots[index];
        if (from.empty || db > from.darabszam) return false;
        Objektum obj = from.obj_array.get(0);
        if (!hova.conditions_check(obj, obj.crafting_type, obj.id) || hova.room(obj) < db) return false;
        for (int i = 0; i < db; i++) hova.put(from.obj_array.remove(0));
        from.refresh();
        return true;
    }

    /** Puts obj on a stack of its id that has room, else into the first empty active slot. */
    public boolean put(Objektum obj) {
        int cap = cap(obj);
        for (Slot s : slots) if (s.box.active && s.compare_obj(obj) && s.darabszam < cap) return s.add(obj);
        for (Slot s : slots) if (s.box.active && s.empty) return s.add(obj);
        return false;
    }

    /**
     * Puts an item of this id. The item builder comes with the items; until then the item is a
     * bare one of the id.
     */
    public boolean put(short id) {
        return put(new Objektum(id));
    }

    /** How many more items like obj fit, by the rules of put. */
    public int room(Objektum obj) {
        int cap = cap(obj), room = 0;
        for (Slot s : slots) {
            if (!s.box.active) continue;
            if (s.empty) room += cap;
            else if (s.compare_obj(obj)) room += Math.max(0, cap - s.darabszam);
        }
        return room;
    }

    private int cap(Objektum obj) {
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
        public int darabszam;
        public Box box = new Box();

        /** True when obj would stack here: the slot holds items of its id. */
        public boolean compare_obj(Objektum obj) {
            return holds(obj.id);
        }

        boolean holds(int id) {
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
    }
}
