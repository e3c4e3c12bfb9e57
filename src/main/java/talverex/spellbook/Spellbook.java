package talverex.spellbook;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.objects.SimplePanel;

/**
 * The player's spellbook, GUI element 23, built centred at its first opening. The spells
 * themselves come with gamedir.Spells; until then the book has none to list or hand out.
 */
public final class Spellbook {

    public static SimplePanel panel;

    private Spellbook() {
    }

    public static void on_off() {
        if (GUI_Logic.active((short) 23)) {
            off();
            return;
        }
        if (panel == null) {
            panel = new SimplePanel(GUI_Variables.horRes / 2 - 200, GUI_Variables.verRes / 2 - 225, 400, 450, (short) 23, true, false, true, false, false);
        }
        GUI_Logic.processing_order((short) 23, true);
    }

    /**
     * Closing returns a spell still held on the cursor.
     */
    public static void off() {
        putback();
        GUI_Logic.processing_order((short) 23, false);
        GUI_Logic.infos.remove(panel.info);
    }

    /**
     * Drops the spell dragged from the book (slotmozgatnumber 1) back into it.
     */
    public static void putback() {
        if (GUI_Variables.slotmozgatnumber == 1) GUI_Variables.slotmozgatnumber = 0;
    }

    public static void input() {
        if (panel.x.input()) off();
    }

    public static void logic60() {
        panel.logic60();
    }

    public static void logic() {
    }

    /**
     * Pet spells follow the current pet; there are none before gamedir.Spells.
     */
    public static void renewPetForPetSpells() {
    }

    /**
     * A new character's starting spells; they are added with gamedir.Spells.
     */
    public static void start_spells_add() {
    }
}
