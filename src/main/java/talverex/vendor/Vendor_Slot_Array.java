package talverex.vendor;

import gamedir.Input_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GUI_Variables;
import talverex.inventory.SlotArray;

import java.util.ArrayList;

import objektumok.Objektum;

/**
 * Vendor_Panel's view of one SlotArray: 32 px cells from stx, sty, slot i showing the array's
 * slot i. A click chooses a whole stack for the trade or drops the choice; the slider sets the
 * amount of the last chosen stack. array_gold is the gold of everything chosen.
 */
public class Vendor_Slot_Array {

    public enum TYPE {
        PLAYER,
        NPC
    }

    public int stx, sty, edx, edy;
    public Vendor_Slot[] slots;
    public ArrayList<Vendor_Slot> actual_transaction = new ArrayList<>();
    public int array_gold;
    public boolean slider_active;
    public Slider slider;

    private final TYPE type;
    private Vendor_Slot chosen;
    private boolean failed;

    public Vendor_Slot_Array(int stx, int sty, int cols, int rows, TYPE type) {
        this.stx = stx;
        this.sty = sty;
        edx = stx + cols * 32;
        edy = sty + rows * 32;
        this.type = type;
        slots = new Vendor_Slot[cols * rows];
        // Slots fill row by row: with 8 columns, slot 10 sits at (stx+64, sty+32).
        for (int i = 0; i < slots.length; i++) slots[i] = new Vendor_Slot(stx + i % cols * 32, sty + i / cols * 32, type);
        // Under the grid's right part, clear of the Buy and Sell buttons.
        slider = new Slider(stx + 160, edy + 12, edx, edy + 22);
    }

    public void open(SlotArray stuffs) {
        // Covers only the slots both arrays have; empty stacks are skipped, and their slots keep
        // what they held.
        for (int i = 0; i < slots.length && i < stuffs.slots.length; i++) {
            SlotArray.Slot s = stuffs.slots[i];
            if (s.empty) continue;
            // The first object stands for the whole stack; animateicon is used when icon is -1.
            Objektum obj = s.obj_array.get(0);
            if (obj.icon != -1) slots[i].upload(obj.icon, obj.id, s.darabszam, obj.cost, i, obj);
            else slots[i].upload(obj.animateicon, obj.id, s.darabszam, obj.cost, i, obj);
        }
    }

    public void close() {
        for (Vendor_Slot vs : slots) vs.close_and_nulling();
        drop_choice();
        failed = false;
    }

    public void input() {
        for (Vendor_Slot vs : slots) {
            // Only the first clicked slot is handled in a call.
            if (vs.leftClick()) {
                choose(vs);
                return;
            }
        }
    }

    private void choose(Vendor_Slot vs) {
        if (vs.highlight) {
            vs.transaction_fail_refresh();
            actual_transaction.remove(vs);
            // Dropping some other stack leaves the slider on the last chosen one.
            if (chosen == vs) {
                chosen = null;
                slider_active = false;
            }
        } else {
            // A trade goes one way: choosing on one side drops the choices on the other.
            if (type == TYPE.PLAYER) Vendor_Panel.clear_npc_inv_highlights();
            else Vendor_Panel.clear_player_inv_highlights();
            vs.highlight = true;
            // A stack is chosen whole; the slider can lower the amount afterwards.
            vs.act_db = vs.db;
            vs.slot_gold();
            actual_transaction.add(vs);
            chosen = vs;
            slider.max = vs.db;
            slider.value = vs.db;
            // A single item gets no slider.
            slider_active = vs.db > 1;
        }
        // null when nothing is chosen on this side.
        Vendor_Panel.actual_trans_type = actual_transaction.isEmpty() ? null : type;
        array_gold();
    }

    /** Gives the last chosen stack the slider's amount. */
    public void set_slider() {
        // chosen is set whenever slider_active is true, so call this only then.
        chosen.act_db = slider.value;
        chosen.slot_gold();
        array_gold();
    }

    public void array_gold() {
        array_gold = 0;
        for (Vendor_Slot vs : actual_transaction) array_gold += vs.slot_gold;
    }

    public void clear_slots_highlights() {
        for (Vendor_Slot vs : actual_transaction) vs.transaction_fail_refresh();
        drop_choice();
    }

    /**
     * Leaves actual_trans_type alone when this side had nothing chosen, so clearing it does not
     * undo a choice on the other side.
     */
    private void drop_choice() {
        // With the choice gone there is nothing to trade in either direction.
        if (!actual_transaction.isEmpty()) Vendor_Panel.actual_trans_type = null;
        actual_transaction.clear();
        array_gold = 0;
        slider_active = false;
        // Frees GUI_Logic.drag_slider if a drag was under way.
        slider.release();
        chosen = null;
    }

    /**
     * Moves the chosen amounts from honnan into hova, leaving out the items hova does not accept
     * (another call gives them their own array). A refused move is remembered until close().
     */
    public void transaction(SlotArray honnan, SlotArray hova) {
        for (Vendor_Slot vs : actual_transaction) {
            // Stacks set to no items, and source slots emptied in the meantime, are skipped.
            if (vs.act_db <= 0 || honnan.slots[vs.index].empty) continue;
            Objektum obj = honnan.slots[vs.index].obj_array.get(0);
            if (hova.conditions_check(obj, obj.crafting_type, obj.id) && !vs.transaction(honnan, hova)) failed = true;
        }
    }

    public boolean all_transaction_succes() {
        return !failed;
    }

    public void setActivate() {
        for (Vendor_Slot vs : slots) vs.active = true;
    }

    public void setDeactivate() {
        for (Vendor_Slot vs : slots) vs.active = false;
    }

    public void setAlpha(float alpha) {
        for (Vendor_Slot vs : slots) vs.setAlpha(alpha);
    }

    public void logic60() {
        for (Vendor_Slot vs : slots) vs.logic60();
    }

    public void logic() {
        for (Vendor_Slot vs : slots) vs.logic();
    }

    public void render() {
        for (Vendor_Slot vs : slots) vs.render();
    }

    public void set(int valtx, int valty) {
        stx += valtx;
        sty += valty;
        edx += valtx;
        edy += valty;
        for (Vendor_Slot vs : slots) vs.set(valtx, valty);
        // The slider's bar moves with the grid.
        slider.stx += valtx;
        slider.sty += valty;
        slider.endx += valtx;
        slider.endy += valty;
    }

    /** Picks an amount from 1 to max by the mouse's x while the left button holds the bar. */
    public static class Slider {
        public int stx, sty, endx, endy;
        public int max = 1, value = 1;
        private boolean drag;

        public Slider(int stx, int sty, int endx, int endy) {
            this.stx = stx;
            this.sty = sty;
            this.endx = endx;
            this.endy = endy;
        }

        /** True when the amount changed. */
        public boolean logic60() {
            // Uses the continuous-press state; letting go ends any drag.
            if (!Input_Logic.is_Left_ButtonContiniouslyDown()) {
                release();
                return false;
            }
            if (!drag) {
                // A drag starts only from a press on the bar; once started it follows the mouse's
                // x wherever it goes.
                if (!GUI_Operations.isMouseInGUIelement(stx, sty, endx, endy)) return false;
                drag = true;
                GUI_Logic.drag_slider = true;
            }
            // Example: a bar 100 px wide with max 5 gives 1 at its left end, 2 from 20 px in and 5
            // at its right end; anything left of the bar gives 1.
            int v = Math.max(1, Math.min(max, 1 + (GUI_Variables.mouseX - stx) * max / (endx - stx + 1)));
            if (v == value) return false;
            value = v;
            return true;
        }

        /** Ends a drag; GUI_Logic holds panel input while one lasts. */
        void release() {
            // Only a drag this slider started clears the shared flag.
            if (drag) GUI_Logic.drag_slider = false;
            drag = false;
        }
    }
}
