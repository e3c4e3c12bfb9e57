package entitys.npcsBalrum;

import entitys.npcsDarkwood.A_FriendlyNPCStatsBuilder;

import gamedir.NPC;

import talverex.font.OWL_String_Dialog;
import talverex.inventory.SlotArray;
import talverex.texts.Texts;

import objektumok.Objektum;
import objektumok.Objektum_Builder;

/**
 * The trader by the start of map 0: he sells and buys food, potions, weapons and tools, armor and
 * misc items.
 */
public class Trader extends NPC {

    public Trader(int isox, int isoy) {
        super(isox, isoy, true, 2, 171, 5, 3, 0, 1, 0);
        name = 187;
        money = 400;
        buyPercent = 0.5f;
        buyableItems.add(Objektum.INVTYPE.FOOD);
        buyableItems.add(Objektum.INVTYPE.ALCHEMY);
        buyableItems.add(Objektum.INVTYPE.WEAPON_TOOL);
        buyableItems.add(Objektum.INVTYPE.ARMOR);
        buyableItems.add(Objektum.INVTYPE.MISC);
        inventory = new SlotArray(8, 6, null);
        stock(310, 10);
        stock(313, 3);
        stock(69, 1);
        stock(400, 40);
        stock(434, 1);
        stock(431, 5);
        A_FriendlyNPCStatsBuilder.generateStats(this, 0.5f, 1f, 1f, 0.5f, 0.5f);
        npcGeneralDescription = new OWL_String_Dialog(Texts.get(NPC_ID, Texts.TYPE.NPC_DESCRIPTION));
    }

    private void stock(int id, int db) {
        for (int i = 0; i < db; i++) inventory.put(Objektum_Builder.builder((short) id, (short) 0));
    }
}
