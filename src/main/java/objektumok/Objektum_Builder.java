/*
 * Turns an item id into a new, filled-in item. A switch picks the kind and its values through
 * small helpers, each of which ends in kind() to set type, inventory tab, icon and cost. After the
 * switch the item takes the given allapot, and equipment goes on to Restri_and_Dura_Generator. Ids
 * with no case are handed to Kickstarter_Builder and returned as it built them.
 */
package objektumok;

import talverex.crafting.Restri_and_Dura_Generator;

/**
 * Builds the game's items by id: a fresh object on every call, in the state allapot. The ids it
 * has no case for are the kickstarter rewards' (Kickstarter_Builder).
 */
public final class Objektum_Builder {

    private Objektum_Builder() {
    }

    /**
     * An id that neither builder knows prints a message and returns null.
     */
    public static Objektum builder(short id, short allapot) {
        // Equipment cases build into e first, so they can set damage, stats and requirement before
        // handing it on as obj.
        Objektum obj;
        Equipment e;
        switch (id) {
            // food //
            case 295: obj = food(id, 401, 6, 25, 4); break;
            // The arguments are food(id, icon, cost, hunger, healthregen): id 310 is icon 402,
            // cost 2, hunger 10 and no regeneration.
            case 310: obj = food(id, 402, 2, 10, 0); break;
            case 432: obj = food(id, 403, 3, 15, 2); break;
            case 311: obj = food(id, 404, 2, 10, 0); break;
            case 309: obj = food(id, 405, 4, 20, 3); break;
            case 254: obj = food(id, 406, 1, 5, 0); break;
            case 36: obj = food(id, 407, 3, 12, 1); break;
            // honey of a bee hive //
            case 1285: obj = food(id, 408, 3, 8, 1); break;
            // potions //
            case 313: obj = potion(id, 420, 15, 40, 0); break;
            // The arguments are potion(id, icon, cost, healthregen, manaregen): 399 restores only
            // mana, while 313 restores only health.
            case 399: obj = potion(id, 421, 15, 0, 40); break;
            case 12: obj = potion(id, 422, 8, 20, 0); break;
            // scrolls and books //
            case 576: obj = kind(new Scroll_Book(id), Objektum.TYPE.SCROLL_BOOK, Objektum.INVTYPE.SCROLL_BOOK, 430, 10); break;
            case 1214: obj = kind(new Scroll_Book(id), Objektum.TYPE.SCROLL_BOOK, Objektum.INVTYPE.SCROLL_BOOK, 431, 5); break;
            case 927: obj = kind(new Scroll_Book(id), Objektum.TYPE.SCROLL_BOOK, Objektum.INVTYPE.SCROLL_BOOK, 432, 5); break;
            // tools: splint, pet trap, a tool, rolled tent //
            case 1227: obj = special(id, 440, 4); break;
            case 595: obj = special(id, 441, 12); break;
            case 655: obj = special(id, 442, 6); break;
            // special() leaves stack at Objektum's -1, so this case sets 1 afterwards.
            case 1242: obj = special(id, 443, 30); obj.stack = 1; break;
            // lock picks, and the picking tool that wears down (Lockpicking) //
            case 431: obj = special(id, 446, 3); break;
            case 299: obj = special(id, 447, 25); obj.stack = 1; break;
            // a letter of the quest tab //
            case 589: obj = kind(new Objektum(id), Objektum.TYPE.MISC, Objektum.INVTYPE.QUEST, 444, 0); break;
            // the item that closes quest 16 (AfterReleaseFixes) //
            case 1070: obj = kind(new Special_Object(id), Objektum.TYPE.MISC, Objektum.INVTYPE.QUEST, 445, 0); break;
            // materials //
            case 1330: obj = material(id, 450, 1); break;
            case 600: obj = material(id, 451, 2); break;
            case 602: obj = material(id, 452, 2); break;
            case 604: obj = material(id, 453, 1); break;
            case 870: obj = material(id, 1595, 40); break;
            // what the big stones give (Lockpicking_password) //
            case 124: obj = material(id, 454, 5); break;
            case 122: obj = material(id, 455, 2); break;
            // pet of the kickstarter codes, a MISC item of no price like the pets of Kickstarter_Builder //
            case 1062: obj = material(id, 1610, 0); break;
            // weapons and tools //
            case 69:
                // The arguments are weapon(id, kind, icon, cost, sprite); the last one becomes
                // objectSprite.
                e = weapon(id, Equipment.WEAPON_TYPE.SWORD, 460, 15, 1);
                e.stats.minDamage = 100;
                e.stats.maxDamage = 140;
                // The arguments are req(strength, dexterity, intellect), so this sword asks for
                // strength 3.
                e.requirement = req(3, 0, 0);
                obj = e; break;
            case 31:
                e = weapon(id, Equipment.WEAPON_TYPE.AXE, 461, 10, 24);
                e.stats.minDamage = 80;
                e.stats.maxDamage = 130;
                obj = e; break;
            case 405:
                e = weapon(id, Equipment.WEAPON_TYPE.BOW, 462, 20, 30);
                e.stats.minDamage = 90;
                e.stats.maxDamage = 150;
                e.requirement = req(0, 3, 0);
                obj = e; break;
            case 400:
                e = equipment(id, Equipment.EQUIPMENT_TYPE.AMMO, Objektum.INVTYPE.WEAPON_TOOL, 463, 1);
                // equipment() set the stack to 1; ammo goes back to -1, no stack limit of its own,
                // so it is not held to one per stack as other equipment is.
                e.stack = -1;
                obj = e; break;
            case 869:
                e = weapon(id, Equipment.WEAPON_TYPE.STAFF, 1350, 120, 31);
                e.stats.minDamage = 120;
                e.stats.maxDamage = 190;
                // Adds modify_intelligence 2, and req(0, 0, 6) below asks for intellect 6.
                e.stats.modify_intelligence = 2;
                e.requirement = req(0, 0, 6);
                obj = e; break;
            case 866:
                e = weapon(id, Equipment.WEAPON_TYPE.SWORD, 1351, 120, 26);
                e.stats.minDamage = 210;
                e.stats.maxDamage = 260;
                e.stats.modify_strength = 1;
                e.requirement = req(6, 0, 0);
                obj = e; break;
            case 865:
                e = weapon(id, Equipment.WEAPON_TYPE.AXE, 1352, 120, 24);
                e.stats.minDamage = 240;
                e.stats.maxDamage = 330;
                e.requirement = req(9, 0, 0);
                obj = e; break;
            case 1025:
                e = weapon(id, Equipment.WEAPON_TYPE.BOW, 1353, 120, 30);
                e.stats.minDamage = 180;
                e.stats.maxDamage = 240;
                e.stats.modify_dexterity = 1;
                e.requirement = req(0, 6, 0);
                obj = e; break;
            // armour //
            case 434: obj = armor(id, Equipment.EQUIPMENT_TYPE.CHEST, 470, 12, 8); break;
            case 340: obj = armor(id, Equipment.EQUIPMENT_TYPE.BOOTS, 471, 6, 3); break;
            case 447: obj = armor(id, Equipment.EQUIPMENT_TYPE.LEGS, 472, 8, 5); break;
            case 356: obj = armor(id, Equipment.EQUIPMENT_TYPE.GLOVES, 473, 5, 2); break;
            case 868:
                // The arguments are armor(id, slot, icon, cost, armor): 868 gives modify_armor 25
                // plus vitality 2.
                e = armor(id, Equipment.EQUIPMENT_TYPE.CHEST, 1354, 120, 25);
                e.stats.modify_vitality = 2;
                e.requirement = req(5, 0, 0);
                obj = e; break;
            case 860:
                // Rings also go through armor(), so this one is LIGHT_ARMOR with modify_armor 0.
                e = armor(id, Equipment.EQUIPMENT_TYPE.RING, 1355, 120, 0);
                e.stats.modify_wisdom = 2;
                obj = e; break;
            default:
                // Returned directly, so neither the allapot line nor the generator call below
                // touches this item.
                return Kickstarter_Builder.builder(id, allapot);
        }
        // Set after the case, so every helper can build with the default 0 first.
        obj.allapot = allapot;
        // Runs last, once the case has set stats and requirement, and only for Equipment.
        if (obj instanceof Equipment) Restri_and_Dura_Generator.restrictions_and_durability_Generator((Equipment) obj);
        return obj;
    }

    /**
     * The shared last step of every helper; the icon is narrowed to short, so icon values must fit
     * in a short.
     */
    private static Objektum kind(Objektum obj, Objektum.TYPE type, Objektum.INVTYPE invtype, int icon, int cost) {
        obj.type = type;
        obj.invtype = invtype;
        obj.icon = (short) icon;
        obj.cost = cost;
        return obj;
    }

    /**
     * Makes a Food, fills in hunger and healthregen, then kind() puts it on the FOOD tab.
     */
    private static Objektum food(short id, int icon, int cost, int hunger, int healthregen) {
        Food obj = new Food(id);
        obj.stats.hunger = hunger;
        obj.stats.healthregen = (short) healthregen;
        return kind(obj, Objektum.TYPE.FOOD, Objektum.INVTYPE.FOOD, icon, cost);
    }

    /**
     * Potions go on the ALCHEMY tab, with health and mana regeneration narrowed to short.
     */
    private static Objektum potion(short id, int icon, int cost, int healthregen, int manaregen) {
        Potion obj = new Potion(id);
        obj.stats.healthregen = (short) healthregen;
        obj.stats.manaregen = (short) manaregen;
        return kind(obj, Objektum.TYPE.POTION, Objektum.INVTYPE.ALCHEMY, icon, cost);
    }

    /**
     * A Special_Object of type MISC on the MISC tab.
     */
    private static Objektum special(short id, int icon, int cost) {
        return kind(new Special_Object(id), Objektum.TYPE.MISC, Objektum.INVTYPE.MISC, icon, cost);
    }

    private static Objektum material(short id, int icon, int cost) {
        return kind(new Material(id), Objektum.TYPE.MISC, Objektum.INVTYPE.MISC, icon, cost);
    }

    /**
     * The base of weapon() and armor(): it sets TYPE.EQUIPMENT, the slot, and a stack of one.
     */
    private static Equipment equipment(short id, Equipment.EQUIPMENT_TYPE type, Objektum.INVTYPE invtype, int icon, int cost) {
        Equipment obj = new Equipment(id);
        kind(obj, Objektum.TYPE.EQUIPMENT, invtype, icon, cost);
        obj.equipment_type = type;
        obj.stack = 1;
        return obj;
    }

    /**
     * Always the WEAPON slot on the WEAPON_TOOL tab, with the sprite narrowed to short.
     */
    private static Equipment weapon(short id, Equipment.WEAPON_TYPE type, int icon, int cost, int sprite) {
        Equipment obj = equipment(id, Equipment.EQUIPMENT_TYPE.WEAPON, Objektum.INVTYPE.WEAPON_TOOL, icon, cost);
        obj.weapon_type = type;
        obj.objectSprite = (short) sprite;
        return obj;
    }

    /**
     * Puts the item on the ARMOR tab, makes every piece built here LIGHT_ARMOR, and stores armor
     * as modify_armor.
     */
    private static Equipment armor(short id, Equipment.EQUIPMENT_TYPE type, int icon, int cost, int armor) {
        Equipment obj = equipment(id, type, Objektum.INVTYPE.ARMOR, icon, cost);
        obj.material_type = Equipment.MATERIAL_TYPE.LIGHT_ARMOR;
        obj.stats.modify_armor = armor;
        return obj;
    }

    /**
     * A new Requirement on each call, so no two items share one.
     */
    private static Requirement req(int strength, int dexterity, int intellect) {
        Requirement r = new Requirement();
        r.strength = strength;
        r.dexterity = dexterity;
        r.intellect = intellect;
        return r;
    }
}
