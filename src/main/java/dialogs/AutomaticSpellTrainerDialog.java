package dialogs;

import talverex.font.OWL_String;
import talverex.font.OWL_String_Dialog;
import talverex.spellbook.Spellbook;
import talverex.texts.Texts;
import talverex.vendor.Spelltrainer_autoTextsXML_DATA;

/**
 * A spell teacher's offer of a spell of NPC.spellsTeachable in the lines of spelltrainer.xml:
 * free of charge, it puts the spell into the player's spellbook. Spell -1 only tells that all is
 * taught, and cannot be chosen.
 */
public class AutomaticSpellTrainerDialog extends AutomaticOfferDialog {

    private final short spell;

    public AutomaticSpellTrainerDialog(short spell) {
        // Spell -1 shows the all-taught line instead of an offer with a spell name.
        super(new OWL_String_Dialog(spell == -1 ? Spelltrainer_autoTextsXML_DATA.autotexts[2].adat
                : Spelltrainer_autoTextsXML_DATA.autotexts[0].adat + " " + Texts.get(spell, Texts.TYPE.SPELL, OWL_String.TYPE.NAME)),
                Spelltrainer_autoTextsXML_DATA.autotexts[1]);
        this.spell = spell;
    }

    @Override
    int act() {
        Spellbook.spells.add(spell);
        // There is only one NPC answer.
        return 0;
    }

    @Override
    public boolean doWeHaveThe_Requirements() {
        // The -1 entry is text only, so it can never be chosen.
        return spell != -1;
    }
}
