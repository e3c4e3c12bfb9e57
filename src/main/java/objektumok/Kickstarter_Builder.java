/*
 * Builds the item objects offered as start-up bonuses, and maps a redeemed code string to those
 * bonuses during character creation. builder turns a numeric item id into a configured Equipment,
 * Material or Food instance, registers it in TooltipPanel.tooltips under that id and returns it;
 * for an id with no case it prints a message and returns null. kickstarter_choise first resets the
 * bonus lists and flags held in static fields of CharacterGeneratePanel and Globals. For a known
 * code it then sets flags and appends item ids plus wrapped Objects, built either here or by
 * Objektum_Builder. Its boolean result tells whether the code matched, and the fields it filled
 * stay set until the next call resets them.
 */
package objektumok;

import gamedir.Globals;

import talverex.CharacterGeneratePanel;
import talverex.TooltipPanel;
import talverex.crafting.Restri_and_Dura_Generator;
import talverex.objects.Objects;

/**
 * Holds only static members, so nothing is stored per instance. All state the two methods change
 * lives in TooltipPanel, CharacterGeneratePanel and Globals, which makes every call's effect
 * visible program-wide.
 */
public class Kickstarter_Builder {
    /**
     * Private and empty, so the class cannot be instantiated from outside and callers reach the
     * two static methods directly.
     */
    private Kickstarter_Builder() {

    }

    /**
     * Creates a brand new object on every call, even for an id built before, and appends it to
     * TooltipPanel.tooltips[id]. Two calls with the same id therefore leave two entries in that
     * list. tooltips must already hold a non-null element at index id, otherwise the add throws
     * before anything is returned.
     */
    public static Objektum builder(short id, short allapot) {
        // Every case ends in its own return, so none falls through into the next. Only an id
        // matched by no case reaches the message after the switch.
        switch (id) {
            // A Material with only an icon and the MISC type pair. It sets no stack, cost or
            // BuffID, so those keep whatever Material's constructor gives. kickstarter_choise
            // builds id 870 through Objektum_Builder instead of this case, so edits here do not
            // change the object that code grants.
            case 870: {
                Material obj = new Material(id);
                obj.icon = 1595;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                // Registration comes after every field is set, so the object handed to the tooltip
                // list already carries its final icon and types when it is added.
                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Staff weapon: intelligence and wisdom +1 each, intellect requirement 6, and damage
            // 116 to 200. That is a spread of 84 and the lowest minimum of any weapon built here
            // (the others start at 215, 217, 220 and 255).
            case 867: {
                Equipment obj = new Equipment(id);
                // stack is 1 in every Equipment case here, while the Material and Food cases leave
                // it unset.
                obj.stack = 1;

                // EQUIPMENT with invtype WEAPON_TOOL and equipment_type WEAPON is the combination
                // every sword, staff and axe case here uses. weapon_type then picks the kind.
                obj.type = Objektum.TYPE.EQUIPMENT;
                obj.invtype = Objektum.INVTYPE.WEAPON_TOOL;
                obj.equipment_type = Equipment.EQUIPMENT_TYPE.WEAPON;
                obj.weapon_type = Equipment.WEAPON_TYPE.STAFF;
                obj.objectSprite = 31;
                obj.icon = 1349;

                obj.BuffID = 248;

                // Damage spans 116 to 200 here. Every weapon case keeps minDamage below maxDamage,
                // so when editing, keep the pair ordered, e.g. 116 <= 200.
                obj.stats.minDamage = 116;
                obj.stats.maxDamage = 200;

                // Both attribute bonuses are +1. Of the swords, 863 gives strength +1 and 861
                // strength +2, while 864 gives none.
                obj.stats.modify_intelligence = 1;
                obj.stats.modify_wisdom = 1;
                // A fresh Requirement is made for each built item, so changing one item's
                // requirement never alters another's. Cases without this line leave requirement as
                // the constructor set it.
                obj.requirement = new Requirement();
                obj.requirement.intellect = 6;

                // Called only after the stats and the requirement are filled, so anything it reads
                // from obj sees their final values. It runs for the six weapon and helmet cases
                // (867, 864, 863, 862, 861, 1023) and not for 859, 857, 870, 1024 or the pets.
                Restri_and_Dura_Generator.restrictions_and_durability_Generator(obj);

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Sword with damage 217 to 250, a spread of only 33, strength requirement 6 and no
            // attribute bonus.
            case 864: {
                Equipment obj = new Equipment(id);
                obj.icon = 1026;
                obj.stack = 1;

                obj.objectSprite = 6;
                obj.BuffID = 243;

                // The type fields are assigned after the icon, sprite and BuffID here. The order
                // of these plain assignments has no effect because none of them reads another.
                obj.type = Objektum.TYPE.EQUIPMENT;
                obj.invtype = Objektum.INVTYPE.WEAPON_TOOL;
                obj.equipment_type = Equipment.EQUIPMENT_TYPE.WEAPON;
                obj.weapon_type = Equipment.WEAPON_TYPE.SWORD;
                obj.stats.minDamage = 217;
                obj.stats.maxDamage = 250;
                obj.requirement = new Requirement();
                obj.requirement.strength = 6;

                Restri_and_Dura_Generator.restrictions_and_durability_Generator(obj);

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Sword with damage 215 to 255 (spread 40), strength +1 and fire resistance. Its
            // strength requirement of 6 matches sword 864.
            case 863: {
                Equipment obj = new Equipment(id);
                obj.stack = 1;

                obj.type = Objektum.TYPE.EQUIPMENT;
                obj.invtype = Objektum.INVTYPE.WEAPON_TOOL;
                obj.equipment_type = Equipment.EQUIPMENT_TYPE.WEAPON;
                obj.weapon_type = Equipment.WEAPON_TYPE.SWORD;
                obj.objectSprite = 26;
                obj.icon = 1590;
                obj.stats.minDamage = 215;
                obj.stats.maxDamage = 255;
                obj.stats.modify_strength = 1;
                // fireRes is a double. 0.05 is the only resistance value assigned by any case in
                // this builder.
                obj.stats.fireRes = 0.05;
                obj.requirement = new Requirement();
                obj.requirement.strength = 6;

                // BuffID is set after the requirement here. It still comes before
                // Restri_and_Dura_Generator, so that call sees it set just as in the other cases.
                obj.BuffID = 241;
                Restri_and_Dura_Generator.restrictions_and_durability_Generator(obj);

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // The one helmet built here: invtype ARMOR with equipment_type HELMET and material
            // HEAVY_ARMOR. It gives armor 10 and vitality +1, needs strength 5, and sets no damage
            // fields.
            case 862: {
                Equipment obj = new Equipment(id);
                obj.stack = 1;

                obj.type = Objektum.TYPE.EQUIPMENT;
                obj.invtype = Objektum.INVTYPE.ARMOR;
                obj.equipment_type = Equipment.EQUIPMENT_TYPE.HELMET;
                obj.objectSprite = 20;
                // material_type is assigned in this case and no other case of the builder.
                obj.material_type = Equipment.MATERIAL_TYPE.HEAVY_ARMOR;

                obj.BuffID = 240;
                obj.icon = 650;
                // modify_armor is also used by shield 859 with 5. 10 here is the larger of the two
                // values.
                obj.stats.modify_armor = 10;
                obj.stats.modify_vitality = 1;
                obj.requirement = new Requirement();
                obj.requirement.strength = 5;

                Restri_and_Dura_Generator.restrictions_and_durability_Generator(obj);

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Sword with damage 220 to 283, the widest sword spread at 63, strength +2 and
            // strength requirement 7. Unlike the other swords it sets no BuffID, so that field
            // keeps the constructor's value.
            case 861: {
                Equipment obj = new Equipment(id);
                obj.stack = 1;

                obj.type = Objektum.TYPE.EQUIPMENT;
                obj.invtype = Objektum.INVTYPE.WEAPON_TOOL;
                obj.equipment_type = Equipment.EQUIPMENT_TYPE.WEAPON;
                obj.weapon_type = Equipment.WEAPON_TYPE.SWORD;
                obj.objectSprite = 0;
                obj.icon = 766;

                obj.stats.minDamage = 220;
                obj.stats.maxDamage = 283;

                obj.stats.modify_strength = 2;
                obj.requirement = new Requirement();
                obj.requirement.strength = 7;

                // Tooltip registration follows the generator call directly, as in the other weapon
                // cases.
                Restri_and_Dura_Generator.restrictions_and_durability_Generator(obj);
                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Kickstarter //
            case 859: {
                // Shield: equipment_type WEAPON with weapon_type SHIELD, armor 5 and no damage,
                // and its invtype is SCROLL_BOOK. It sets no requirement and skips
                // Restri_and_Dura_Generator. In kickstarter_choise only code 1584729 grants it.
                Equipment obj = new Equipment(id);
                obj.icon = 317;
                obj.stack = 1;

                obj.objectSprite = 12;
                obj.type = Objektum.TYPE.EQUIPMENT;
                obj.invtype = Objektum.INVTYPE.SCROLL_BOOK;

                obj.equipment_type = Equipment.EQUIPMENT_TYPE.WEAPON;
                obj.weapon_type = Equipment.WEAPON_TYPE.SHIELD;
                // The shield's only stat is armor 5. No attribute modifier or damage value is set.
                obj.stats.modify_armor = 5;

                obj.BuffID = 238;
                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // The only case without a BuffID. Many codes in kickstarter_choise grant this id, so a
            // new field set here reaches all of them.
            case 857: {
                // Only the type fields, stack and icon are set, so the ring carries no stats,
                // sprite or requirement of its own. Each code that grants it gets a separate new
                // instance because builder is called afresh every time.
                Equipment obj = new Equipment(id);
                obj.icon = 941;
                obj.stack = 1;

                obj.type = Objektum.TYPE.EQUIPMENT;
                obj.invtype = Objektum.INVTYPE.ARMOR;

                obj.equipment_type = Equipment.EQUIPMENT_TYPE.RING;
                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Food item: stats.healthregen 22, stats.hunger 30 and BuffID 250. No stack is set, so
            // that follows Food's constructor. In kickstarter_choise only code 3719435 grants it.
            case 1024: {
                Food obj = new Food(id);

                obj.type = Objektum.TYPE.FOOD;
                obj.icon = 1593;
                obj.stats.healthregen = 22;
                obj.stats.hunger = 30;

                obj.BuffID = 250;

                // invtype FOOD is paired with type FOOD, the only case using either value.
                obj.invtype = Objektum.INVTYPE.FOOD;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Axe with the highest damage here, 255 to 355 (spread 100), strength and vitality +1,
            // and a melee hit-chance modifier. It also has strength requirement 10, the largest
            // requirement in this builder, and sets no BuffID.
            case 1023: {
                Equipment obj = new Equipment(id);
                obj.stack = 1;

                obj.type = Objektum.TYPE.EQUIPMENT;
                obj.invtype = Objektum.INVTYPE.WEAPON_TOOL;
                obj.equipment_type = Equipment.EQUIPMENT_TYPE.WEAPON;
                obj.weapon_type = Equipment.WEAPON_TYPE.AXE;
                obj.objectSprite = 24;
                obj.icon = 1366;

                obj.stats.minDamage = 255;
                obj.stats.maxDamage = 355;

                obj.stats.modify_strength = 1;
                obj.stats.modify_vitality = 1;
                // -0.02 is the only negative stat value assigned anywhere in this builder.
                obj.stats.modifyHitChance_MELEE = -0.02;
                obj.requirement = new Requirement();
                // Requirement values across the builder run 5, 6, 6, 6, 7 and 10; this axe holds
                // the maximum.
                obj.requirement.strength = 10;

                Restri_and_Dura_Generator.restrictions_and_durability_Generator(obj);

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Pets //
            case 1048: {
                // pet Rat //
                Material obj = new Material(id);
                // Every pet case builds a Material with its own icon, cost 0 and the MISC type
                // pair, and nothing else. The icons do not follow id order (1048 gets 1606, 1049
                // gets 1609, 1050 gets 1596), so each mapping has to stay spelled out.
                obj.icon = 1606;
                // cost is assigned only in the pet cases, always to 0. Material 870 leaves it
                // unset.
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // Same shape as the previous pet case. Only the id and icon differ.
            case 1049: {
                // pet Wolf //
                Material obj = new Material(id);
                obj.icon = 1609;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1050: {
                // pet Bear //
                Material obj = new Material(id);
                obj.icon = 1596;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1051: {
                // Pet Deer //
                Material obj = new Material(id);
                obj.icon = 1601;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1052: {
                // Pet Mantis //
                Material obj = new Material(id);
                obj.icon = 1607;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1053: {
                // pet Spider //
                Material obj = new Material(id);
                obj.icon = 1608;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1054: {
                // pet Crab //
                Material obj = new Material(id);
                obj.icon = 1599;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1055: {
                // pet Giant Beetle //
                Material obj = new Material(id);
                obj.icon = 1597;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1056: {
                // pet Moth //
                Material obj = new Material(id);
                obj.icon = 1604;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1057: {
                // pet Giant Frog //
                Material obj = new Material(id);
                obj.icon = 1598;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1058: {
                // pet Crocodile //
                Material obj = new Material(id);
                obj.icon = 1600;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1059: {
                // pet Raptor //
                Material obj = new Material(id);
                obj.icon = 1605;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            case 1060: {
                // pet Lizard //
                Material obj = new Material(id);
                obj.icon = 1603;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
            // 1061 is the highest id with a case. Ids such as 1062 or 1025, which
            // kickstarter_choise builds through Objektum_Builder, would fall to the message below
            // if passed here.
            case 1061: {
                // pet Drakeling //
                Material obj = new Material(id);
                obj.icon = 1602;
                obj.cost = 0;

                obj.type = Objektum.TYPE.MISC;
                obj.invtype = Objektum.INVTYPE.MISC;

                TooltipPanel.tooltips[id].add(obj);
                return obj;
            }
        }
        
        // Reached only when no case matched. The message names this method and prints the id, and
        // no exception is thrown.
        System.out.println("DEFAULT ág a Kickstarter_Builder builder() függvényben: " + id);
        // A null here would be passed by kickstarter_choise straight into new Objects(...), so
        // every id it hands to this builder needs a case above.
        return null;
    }

    /**
     * Applies a redeemed code. It clears the previous code's bonuses; then, for a matching code,
     * it fills oneExtraItemList with item ids and kickstarterScroll with matching Objects, sets
     * bonus flags and returns true. Any other string returns false and leaves everything in its
     * reset state. Because the reset always runs first, entering a second code replaces the first
     * instead of adding to it.
     */
    public static boolean kickstarter_choise(String code) {
        // korábbi kód bónuszainak törlése //
        CharacterGeneratePanel.kickstarterScroll.clear();
        // kickstarterPetScroll is cleared with the other lists so that nothing from an earlier
        // call survives in it.
        CharacterGeneratePanel.kickstarterPetScroll.clear();
        // Cleared together with kickstarterScroll because every grant below appends one id here
        // and one Objects there, in the same order, so index i in each refers to the same item.
        // For example, code 9329138 leaves ids [869, 857] beside two Objects in that order.
        CharacterGeneratePanel.oneExtraItemList.clear();

        // Every flag a case can set is reset to false first, so a case only needs to set the flags
        // it grants. Without this, a flag left true by an earlier code would carry over.
        CharacterGeneratePanel.magicalitem = false;
        CharacterGeneratePanel.selectablePet90plus = false;
        CharacterGeneratePanel.placedNPC = false;
        CharacterGeneratePanel.placedMonster = false;
        CharacterGeneratePanel.becky = false;
        // kickstarter_Animaltamer lives in Globals instead of CharacterGeneratePanel but is reset
        // here for the same reason as the other flags.
        Globals.kickstarter_Animaltamer = false;

        // -1 clears any pet chosen under an earlier code. No case below assigns this field again.
        Globals.selectedNewGamePet = -1;

        // A String switch compares with equals, so a code must match exactly, with no trimming or
        // case folding. A null code throws NullPointerException here, after the reset above has
        // already run. Java rejects duplicate case labels at compile time, so each code string
        // appears once.
        switch (code) {
            // Grants shield 859 from this class and sets magicalitem. Across all cases,
            // magicalitem is set exactly when some item other than 857 and 1062 is granted.
            case "1584729": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 859);
                // Objects wraps the built item with the fixed arguments 32, 32, 1, used
                // identically by every grant in this method.
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 859, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;

                return true;
            }
            // Grants only ring 857 and sets no flag. Several later codes repeat this exact body,
            // each as its own case.
            case "4653798": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Sets only the Animaltamer flag and grants no item, so both lists stay empty after
            // this code.
            case "8552415":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "4637854": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "4672891": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "6538912": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Another flag-only code. No Objects is built, so neither builder runs.
            case "3791285":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "8329284":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "4386187":
                Globals.kickstarter_Animaltamer = true;
                return true;
            // Combines the Animaltamer flag with ring 857. Setting the flag before the adds
            // changes nothing, since neither add reads it.
            case "7683219": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "5673192": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "3297255": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "9329825":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "2467828":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "4653782": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Ring-only grant again, with the Animaltamer flag left false.
            case "3768925": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "2389281": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "7682129":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "8923825":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "1326728":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "9382567": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "4973298": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Item 870 here comes from Objektum_Builder, not from case 870 of this class's
            // builder. The granted object and its tooltip registration therefore follow
            // Objektum_Builder.
            case "6825975": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 870);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 870, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;

                return true;
            }
            case "6538621":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "3262358": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Grants two items, 869 then 857, so oneExtraItemList ends as [869, 857]. magicalitem
            // and Animaltamer are set between the two adds, which does not affect the order.
            case "9329138": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 869);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 869, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "4359528": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "2139828": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "4379223": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Sword 863 from this class's builder, with magicalitem and no Animaltamer or ring.
            case "7319818": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 863);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 863, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;

                return true;
            }
            // Sword 861 plus ring 857, with magicalitem and Animaltamer. The sword is added first,
            // so it sits at index 0 of both lists.
            case "4652879": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 861);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 861, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "1392567": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "7619828":
                Globals.kickstarter_Animaltamer = true;
                return true;
            // Item 866 from Objektum_Builder, then ring 857, with magicalitem and Animaltamer.
            case "9253822": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 866);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 866, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Grants 868 with magicalitem and Animaltamer. Unlike the similar codes around it, no
            // ring 857 comes with it, so each list holds one entry.
            case "8692238": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 868);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 868, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                Globals.kickstarter_Animaltamer = true;

                return true;
            }
            case "5623218": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "4325657":
                Globals.kickstarter_Animaltamer = true;
                return true;
            case "1347982": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Helmet 862 from this class with magicalitem. No Animaltamer flag is set.
            case "5379228": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 862);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 862, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;

                return true;
            }
            // Item 860 from Objektum_Builder, then ring 857, with magicalitem and Animaltamer.
            case "4683229": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 860);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 860, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Four labels share one body by falling through the empty cases, so each of these
            // codes gives identical results: ring 857 then item 1062, with Animaltamer and
            // selectablePet90plus.
            case "7629837":
            case "2982327":
            case "1329788":
            case "5351864": {
                CharacterGeneratePanel.selectablePet90plus = true;

                Globals.kickstarter_Animaltamer = true;
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                // Item 1062 is always built by Objektum_Builder. Every case that adds it also sets
                // selectablePet90plus, and no case sets that flag without adding 1062.
                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Grants three items in the order 865, 857, 1062, so both lists end with three
            // entries, and sets selectablePet90plus, magicalitem and Animaltamer.
            case "5386237": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 865);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 865, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Same pattern with sword 864 from this class first: the lists end as 864, 857, 1062.
            case "8953745": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 864);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 864, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Grants staff 867, axe 1023 (both from this class) and 1062, and sets placedNPC and
            // placedMonster. Animaltamer stays false and no ring 857 is added.
            case "7682294": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 867);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 867, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.oneExtraItemList.add((short) 1023);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 1023, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                CharacterGeneratePanel.placedNPC = true;
                CharacterGeneratePanel.placedMonster = true;

                return true;
            }
            // Item 1025 from Objektum_Builder plus 1062. It sets placedNPC but not placedMonster.
            case "5726107": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1025);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1025, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                CharacterGeneratePanel.placedNPC = true;

                return true;
            }
            // Food 1024 from this class plus 1062, with magicalitem, placedNPC, placedMonster and
            // selectablePet90plus all set. The flags come after the adds, which changes nothing
            // because the adds read none of them.
            case "3719435": {
                CharacterGeneratePanel.oneExtraItemList.add((short) 1024);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 1024, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.magicalitem = true;
                CharacterGeneratePanel.placedNPC = true;
                CharacterGeneratePanel.placedMonster = true;
                CharacterGeneratePanel.selectablePet90plus = true;

                return true;
            }
            // Begins a run of codes with one shared body: the Animaltamer flag plus ring 857, each
            // redemption building its own ring instance.
            case "4576826": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "8629726": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "7923829": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "4653289": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "8923729": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "2356819": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "2356822": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "1384570": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "4683721": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "5683219": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "1943507": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            case "3560176": {
                Globals.kickstarter_Animaltamer = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                return true;
            }
            // Gives the same result as the four-label group above, written as a separate case.
            case "2370128": {
                CharacterGeneratePanel.selectablePet90plus = true;

                Globals.kickstarter_Animaltamer = true;
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9138082": {
                CharacterGeneratePanel.selectablePet90plus = true;

                Globals.kickstarter_Animaltamer = true;
                CharacterGeneratePanel.oneExtraItemList.add((short) 857);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Kickstarter_Builder.builder((short) 857, (short) 0), 32, 32, 1));

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // The only case that sets becky. It also grants 1062 with selectablePet90plus.
            case "6378912": {
                CharacterGeneratePanel.becky = true;

                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Begins a long run of codes whose body only grants 1062 and sets selectablePet90plus.
            // Every code in the run produces the same lists and flags.
            case "6912374": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "7318982": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8346921": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5349827": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "3492557": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2973568": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "3791351": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "4659382": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "7682491": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5653864": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "1258374": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5379132": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2383445": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "4991352": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "3897624": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2983715": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // The plain 1062 grant plus placedNPC and placedMonster, the same flags and item as
            // code 9329722 further down.
            case "8319725": {
                CharacterGeneratePanel.placedNPC = true;
                CharacterGeneratePanel.placedMonster = true;

                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2921356": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "7319821": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5621389": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2389827": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8925367": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "3264988": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9621972": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5673891": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9329728": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8923799": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "3597317": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2389234": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Codes in this run differ only in their string. Adding a code that is already listed
            // anywhere in the switch would not compile, so a new code has to be checked against
            // the whole list.
            case "9832192": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "3597314": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8923197": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "6389721": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "6359725": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9689735": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5683192": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "3269832": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8973191": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2359724": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9323715": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8892372": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "6544372": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9386125": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "7912389": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5623791": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "4659732": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8832197": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Still the plain 1062 grant. Each redemption builds a new 1062 object through
            // Objektum_Builder.
            case "6597375": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8923711": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5659238": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "3267912": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "8923761": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5689735": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2265379": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9386175": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "1598372": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Begins four codes that add placedNPC, but not placedMonster, to the 1062 grant.
            case "5329728": {
                CharacterGeneratePanel.placedNPC = true;

                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "7938972": {
                CharacterGeneratePanel.placedNPC = true;

                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2325976": {
                CharacterGeneratePanel.placedNPC = true;

                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9359458": {
                CharacterGeneratePanel.placedNPC = true;

                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Back to the plain 1062 grant with selectablePet90plus only.
            case "3597211": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2947279": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9326724": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Sets the flags before the add. The order does not change the outcome, since the add
            // reads no flag.
            case "2357912": {
                CharacterGeneratePanel.selectablePet90plus = true;
                CharacterGeneratePanel.placedNPC = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Both placed flags plus the 1062 grant, matching the result of code 8319725.
            case "9329722": {
                CharacterGeneratePanel.selectablePet90plus = true;
                CharacterGeneratePanel.placedNPC = true;
                CharacterGeneratePanel.placedMonster = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "4572891": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "7329829": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "2321972": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "5389223": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            case "9837625": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // The last listed code. Like every case above, it returns true directly, so nothing
            // after the switch runs for a matched code.
            case "5612388": {
                CharacterGeneratePanel.selectablePet90plus = true;

                CharacterGeneratePanel.oneExtraItemList.add((short) 1062);
                CharacterGeneratePanel.kickstarterScroll.add(new Objects(Objektum_Builder.builder((short) 1062, (short) 0), 32, 32, 1));

                return true;
            }
            // Any unlisted code returns false. Because the reset at the top has already cleared
            // lists and flags, a code that fails to match also removes the bonuses of a code
            // applied earlier.
            default: {
                return false;
            }
        }
    }
}
