/*
 * Builds a neutral humanoid NPC who trades, teaches and trains. The constructor sets the NPC's
 * money and the item categories it buys, then creates an inventory and fills it through stock. It
 * then sets equipment slots, two teachable spell ids, one skill master entry and one attribute
 * trainer entry. Combat values, generated stats, a description and two dialog ids follow.
 */
package entitys.npcsBalrum;

import entitys.Entity_ENUMS;
import entitys.npcsDarkwood.A_FriendlyNPCStatsBuilder;

import gamedir.NPC;

import talverex.font.OWL_String_Dialog;
import talverex.inventory.SlotArray;
import talverex.texts.Texts;

import objektumok.Objektum;
import objektumok.Objektum_Builder;

import owl_var_objects.AttributeTrainerObj;
import owl_var_objects.Trainer_Master_In;

import spells.mobspells.SimplePhysicalWeaponAttackMob;

public class Ward extends NPC {

    public Ward(int isox, int isoy) {
        super(isox, isoy, true, 2, 148, 1, 3, 0, 12, 0);

        mainQuestNPC = true;

        speed = 2;
        name = 186;
        this.needGuildToBeAbleToTrainOrTrade = 2;

        // He sells and buys food, potions, weapons and tools, armor and misc items.
        money = 400;
        buyableItems.add(Objektum.INVTYPE.FOOD);
        buyableItems.add(Objektum.INVTYPE.ALCHEMY);
        buyableItems.add(Objektum.INVTYPE.WEAPON_TOOL);
        buyableItems.add(Objektum.INVTYPE.ARMOR);
        buyableItems.add(Objektum.INVTYPE.MISC);
        // Must come before the stock calls, which put items straight into this field.
        inventory = new SlotArray(8, 6, null);
        // The six stock calls add 60 items in all: 10+3+1+40+1+5.
        stock(310, 10);
        stock(313, 3);
        stock(69, 1);
        stock(400, 40);
        stock(434, 1);
        stock(431, 5);

        this.entityType = Entity_ENUMS.ENTITY_ALIGNMENT.NEUTRAL_HUMANOID;
        this.enemyLists.add(Entity_ENUMS.ENTITY_ALIGNMENT.HOSTILE_MOB);
        this.enemyLists.add(Entity_ENUMS.ENTITY_ALIGNMENT.WOLF);


        shieldEquipped = 13;
        armorEquipped = 4;
        headGearEquipped = 4;
        weaponEquipped = 2;


        spellsTeachable.add((short) 669);
        spellsTeachable.add((short) 668);

        trainer_master_forLevelUp.add(new Trainer_Master_In(NPC.Trainer.SWORDPLAY, 4));

        attribute_Trainer.add(new AttributeTrainerObj(NPC.ATTTYPE.STRENGHT, 4));

        this.curer = true;

        this.level = 12;
        this.canOpenDoors = true;
        this.panicThreshold = 0.5f;
        fireResist = 0f;
        frostResist = 0f;
        poisonResist = 0f;
        arcaneResist = 0f;
        shadowResist = 0f;

        fireImmune = false;
        frostImmune = false;
        poisonImmune = false;
        arcaneImmune = false;


        spells.add(new SimplePhysicalWeaponAttackMob(this, 20, 50));

        A_FriendlyNPCStatsBuilder.generateStats(this, 0f, 1f, 1f, 1f, 0.81f);

        npcGeneralDescription = new OWL_String_Dialog(Texts.get(NPC_ID, Texts.TYPE.NPC_DESCRIPTION));
        npcDialogIds.add(192);
        npcDialogIds.add(188);




    }

    /**
     * Adds db separate items of the given id, each made by its own Objektum_Builder call with 0 as
     * the second argument. For example, stock(400, 40) runs the loop 40 times, and a db of zero or
     * less adds nothing.
     */
    private void stock(int id, int db) {
        for (int i = 0; i < db; i++) inventory.put(Objektum_Builder.builder((short) id, (short) 0));
    }

}
