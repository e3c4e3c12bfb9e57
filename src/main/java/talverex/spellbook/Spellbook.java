package talverex.spellbook;

import gamedir.Globals;
import gamedir.Player_Logic;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.font.OWL_String;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import java.util.ArrayList;

/**
 * The player's spellbook, GUI element 23, built centred at its first opening; spells holds the
 * ids of the spells the player knows.
 */
public final class Spellbook {

    public static SimplePanel panel;
    public static final ArrayList<Short> spells = new ArrayList<>();
    /** A new character knows Slash. */
    public static final short[] START_SPELLS = {14};

    private Spellbook() {
    }

    public static void on_off() {
        // A second press closes the book.
        if (GUI_Logic.active((short) 23)) {
            off();
            return;
        }
        if (panel == null) {
            // Built once and kept, centred on the resolution at the first opening: at 800 by 600
            // the corner is (200, 75).
            panel = new SimplePanel(GUI_Variables.horRes / 2 - 200, GUI_Variables.verRes / 2 - 225, 400, 450, (short) 23, true, false, true, false, false);
        }
        // One button a known spell, in the order learnt; a click selects the spell to cast.
        buttons.clear();
        // Rebuilt on every opening, so spells learnt since the last one appear; buttons entry i
        // stands for spells entry i.
        for (int i = 0; i < spells.size(); i++) {
            buttons.add(new SimpleButton(Texts.get(spells.get(i), Texts.TYPE.SPELL, OWL_String.TYPE.NAME), panel.rajzx + 10, panel.rajzy + 10 + i * 30, (short) -1));
        }
        GUI_Logic.processing_order((short) 23, true);
    }

    public static final ArrayList<SimpleButton> buttons = new ArrayList<>();

    /**
     * Closing returns a spell still held on the cursor.
     */
    public static void off() {
        putback();
        GUI_Logic.processing_order((short) 23, false);
        // Needs panel, which on_off builds.
        GUI_Logic.infos.remove(panel.info);
    }

    /**
     * Drops the spell dragged from the book (slotmozgatnumber 1) back into it.
     */
    public static void putback() {
        if (GUI_Variables.slotmozgatnumber == 1) GUI_Variables.slotmozgatnumber = 0;
    }

    public static void input() {
        if (panel.x.input()) {
            off();
            return;
        }
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.get(i).input()) Globals.player.selectedSpell = Player_Logic.giveSpell(spells.get(i));
        }
    }

    public static void logic60() {
        panel.logic60();
    }

    public static void logic() {
    }

    /**
     * Pet spells would follow the current pet; no pet has spells, so there is nothing to renew.
     */
    public static void renewPetForPetSpells() {
    }

    public static void start_spells_add() {
        // Skips spells already known, so calling it again adds no duplicates.
        for (short id : START_SPELLS) if (!spells.contains(id)) spells.add(id);
    }
}
