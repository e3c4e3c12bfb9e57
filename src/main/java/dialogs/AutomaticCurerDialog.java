package dialogs;

import gamedir.Combat_General.BuffType;
import gamedir.Globals;
import gamedir.NPC;
import gamedir.NPC_Logic;

import talverex.font.OWL_String_Dialog;
import talverex.vendor.Curer_autoTextsXML_DATA;

import java.util.EnumSet;

/**
 * A curer's offer (NPC.curer) in the lines of curerdialogs.xml: free of charge, it takes the
 * player's debuffs off.
 */
public class AutomaticCurerDialog extends AutomaticOfferDialog {

    /** The buffs that harm their bearer. */
    static final EnumSet<BuffType> DEBUFFS = EnumSet.of(BuffType.CRITICAL_PICKLOCK_FAIL, BuffType.POLYMORPH,
            BuffType.BLEED, BuffType.POISON, BuffType.FROZEN, BuffType.BURN);

    public AutomaticCurerDialog() {
        super(new OWL_String_Dialog(Curer_autoTextsXML_DATA.autotexts[0]), Curer_autoTextsXML_DATA.autotexts[1], Curer_autoTextsXML_DATA.autotexts[2]);
    }

    /** "Cured" (0), or "nothing ails you" (1) when no debuff was on. */
    @Override
    int act() {
        NPC p = Globals.player;
        // This comes before the loop, since the loop removes POLYMORPH and the check would then
        // fail.
        if (p.isThisTypeBuffOnMe(BuffType.POLYMORPH)) NPC_Logic.reset_TransformationSprite(p);
        boolean ill = false;
        for (BuffType t : DEBUFFS) {
            // Each type is checked before it is removed; removal is called for every type whether
            // or not it is present.
            ill |= p.isThisTypeBuffOnMe(t);
            p.removeThisTypeBuff(t);
        }
        // These indexes match the answers passed to super: 0 is autotexts[1] (cured), 1 is
        // autotexts[2] (nothing ails you).
        return ill ? 0 : 1;
    }
}
