package gamedir;

import entitys.Entity_ENUMS;

import talverex.font.OWL_String_Dialog;
import talverex.inventory.SlotArray;

import java.util.ArrayList;
import java.util.List;

import objektumok.Objektum;

import owl_var_objects.AttributeTrainerObj;
import owl_var_objects.CombatStats;
import owl_var_objects.NPC_taksToDo;
import owl_var_objects.Trainer_Master_In;

/**
 * A creature on the map; the player is one too (NPC_ID 777).
 */
public class NPC {

    public enum AI_TYPE { NORMAL, BOSS }

    /** The skills trainers train (Trainer_Master_In) and the attributes (AttributeTrainerObj). */
    public enum Trainer { ALCHEMY, ARCANEARTS, ARCHERY, SURVIVAL, COOKING, CREATE_ARMOR, CREATE_WEAPON, FARMING, HUNTING, MINING, PICKLOCK, SWORDPLAY, TRAPS, WOODWORKER }

    public enum ATTTYPE { STRENGHT }

    /**
     * The tile the creature stands on now. NPC_Logic.step moves it, along with the tile's
     * NPConTile.
     */
    public int isoX_Realtime, isoY_Realtime;
    public int NPC_ID;
    public int SPRITES_ID_ORIGINAL;
    /** Index into Texts.npcNames, -1 for none. */
    public short name = -1;
    public AI_TYPE ai_Type = AI_TYPE.NORMAL;
    public boolean dead = false;

    public int baseHealth = 100, baseMana = 100;
    public int actual_Health = 100, actual_Mana = 100;
    public int vitality, strength, dexterity, intellect, wisdom;
    public int canIncreaseAttributesThisManyTimes = 0;

    /** A buff's arrayIndex is its slot here. */
    public Buffs[] buffs = new Buffs[30];

    public int money = 0;
    /** Share of an item's worth this NPC pays when it buys. */
    public float buyPercent = 0.5f;
    public List<Objektum.INVTYPE> buyableItems = new ArrayList<>();
    public SlotArray inventory;

    public int chapter = 0;
    public int guildID = -1;

    /** The tile the creature is drawn on (where a step started); hits show there. */
    public int pre_isoX, pre_isoY;
    /** The sprite shown, SPRITES_ID_ORIGINAL unless a transformation holds. */
    public int SPRITES_ID;
    /** Neutral creatures start no fight and no trap takes them. */
    public boolean neutral = false;
    public int speed = 1;
    public int level = 1;
    /** The player's experience; for the others nothing. */
    public int experience = 0;
    /** Tiles within which a non-neutral creature attacks its enemies. */
    public int agroRange = 0;
    public int armor = 0;
    /** Experience the player gets beyond the level's share when this creature dies. */
    public int extraXP = 0;
    public Entity_ENUMS.ENTITY_ALIGNMENT entityType = Entity_ENUMS.ENTITY_ALIGNMENT.NEUTRAL_HUMANOID;
    public List<Entity_ENUMS.ENTITY_ALIGNMENT> enemyLists = new ArrayList<>();
    public float fireResist, frostResist, poisonResist, arcaneResist, shadowResist;
    public boolean fireImmune, frostImmune, poisonImmune, arcaneImmune, shadowImmune;
    public boolean canBleed = true;
    /** Sprite id of the shield held, 0 for none; a shield can block. */
    public int shieldEquipped = 0;
    /** Totals of base values, buffs (and the player's worn items): Combat_General.calculateALL_Stats. */
    public CombatStats allRAW_CombatStats = new CombatStats();
    public List<Spells> spells = new ArrayList<>();
    /** The spell chosen to cast next, and the one being cast (null when none). */
    public Spells selectedSpell, casting;
    /** The creature this one fights, and the threat that keeps it so. */
    public NPC target;
    public int threat = 0;
    /** Frame of the running attack animation (NPC_Animate). */
    public int animFrame = 0;

    /** Walking one tile at a time toward (walkToX, walkToY): Player_Logic, NPC_Logic. */
    public boolean imwalking = false;
    public int walkToX, walkToY;
    /** The player's remaining successes at the altars, per donation. */
    public int altarUsed20 = 1, altarUsed80 = 1, altarUsed40 = 1, altarUsed120 = 1, altarUsedBigMoney = 1;
    /** Berry bushes the player has planted that are still growing. */
    public int berryBushPutDown_Num = 0;

    /** Sprite ids of the head gear, armor and weapon worn, 0 for none. */
    public int headGearEquipped = 0, armorEquipped = 0, weaponEquipped = 0;
    public boolean mainQuestNPC = false, curer = false, canOpenDoors = false;
    /** Share of health under which the NPC flees a fight. */
    public float panicThreshold = 0f;
    /**
     * Talk (Talk.startTalkWith): the text under the name, null for creatures that do not talk, and
     * the topic ids in DialogDatabase.
     */
    public OWL_String_Dialog npcGeneralDescription;
    public List<Integer> npcDialogIds = new ArrayList<>();
    /** Training and trading only with a player of this guild (guildID); 0 for anyone. */
    public int needGuildToBeAbleToTrainOrTrade = 0;
    public List<Trainer_Master_In> trainer_master_forLevelUp = new ArrayList<>();
    public List<AttributeTrainerObj> attribute_Trainer = new ArrayList<>();
    public List<Short> spellsTeachable = new ArrayList<>();
    /** The player's learning points, his class (1-3, 0 for none) and strength bought from trainers. */
    public int learningPoints = 0, choosenClass_ID = 0, strengthTrained = 0;
    /** The day's tasks (NPC_Logic): the task under way and its inner step. */
    public List<NPC_taksToDo> toDoList = new ArrayList<>();
    public int toDoIndex = 0, toDoInnerIndex = 0;
    /** Tiles this NPC watches over; a theft there is seen. */
    public List<int[]> crimeAwareness = new ArrayList<>();

    /**
     * pre_iso starts on the spawn tile and SPRITES_ID on the original sprite. Only NPC_ID 777 gets
     * the PLAYER alignment here.
     */
    public NPC(int isox, int isoy, int NPC_ID, int sprite) {
        isoX_Realtime = pre_isoX = isox;
        isoY_Realtime = pre_isoY = isoy;
        this.NPC_ID = NPC_ID;
        SPRITES_ID_ORIGINAL = SPRITES_ID = sprite;
        if (NPC_ID == 777) entityType = Entity_ENUMS.ENTITY_ALIGNMENT.PLAYER;
    }

    /**
     * The constructor of the game's creatures; level, agroRange, armor and extraXP are the
     * creature's combat values (see the fields).
     */
    public NPC(int isox, int isoy, boolean neutral, int speed, int NPC_ID, int level, int agroRange, int armor, int sprite, int extraXP) {
        this(isox, isoy, NPC_ID, sprite);
        this.neutral = neutral;
        this.speed = speed;
        this.level = level;
        this.agroRange = agroRange;
        this.armor = armor;
        this.extraXP = extraXP;
    }

    /**
     * Every call adds an entry; the same tile may appear twice.
     */
    public void addtoCrimeAwareness(int isox, int isoy) {
        crimeAwareness.add(new int[]{isox, isoy});
    }

    /**
     * A negative amount takes money, and nothing stops the total from going below zero.
     */
    public void handleMoney(int amount) {
        money += amount;
    }

    public void increaseVitality() {
        vitality++;
    }

    public void increaseStrength() {
        strength++;
    }

    public void increaseDexterity() {
        dexterity++;
    }

    public void increaseIntellect() {
        intellect++;
    }

    public void increaseWisdom() {
        wisdom++;
    }

    /**
     * The current value rises with the base, so the gap between them stays the same.
     */
    public void increaseBaseHealth(int amount) {
        baseHealth += amount;
        actual_Health += amount;
    }

    public void increaseBaseMana(int amount) {
        baseMana += amount;
        actual_Mana += amount;
    }

    public boolean isItMyEnemy(Entity_ENUMS.ENTITY_ALIGNMENT type) {
        return enemyLists.contains(type);
    }

    /**
     * Removes every buff of the type, not only the first.
     */
    public void removeThisTypeBuff(Combat_General.BuffType type) {
        for (Buffs b : buffs) {
            if (b != null && b.buffType == type) b.removeBuff_fromGUI();
        }
    }

    public boolean isThisTypeBuffOnMe(Combat_General.BuffType type) {
        for (Buffs b : buffs) {
            if (b != null && b.buffType == type) return true;
        }
        return false;
    }

    /**
     * A buff of the same id that can stack gains a stack; otherwise the buff takes the first free
     * slot. With every slot taken it is dropped.
     */
    public void addDebuff_or_Buff(Buffs buff) {
        // Only the first buff of the same id is looked at. A maxStack of 0 means no stacking, so a
        // second copy takes a new slot. A buff already at maxStack keeps its stack but is still
        // recalculated.
        for (Buffs b : buffs) {
            if (b != null && b.buffID == buff.buffID && b.maxStack > 0) {
                if (b.stack < b.maxStack) b.stack++;
                b.stackSizeChanged_Recalc();
                return;
            }
        }
        for (int i = 0; i < buffs.length; i++) {
            if (buffs[i] == null) {
                // The slot is stored in the buff before it goes in, so the buff knows its own
                // index.
                buff.arrayIndex = i;
                buffs[i] = buff;
                return;
            }
        }
    }
}
