package gamedir;

import talverex.inventory.SlotArray;

import java.util.ArrayList;
import java.util.List;

import objektumok.Objektum;

/**
 * A creature on the map; the player is one too (NPC_ID 777).
 */
public class NPC {

    public enum AI_TYPE { NORMAL, BOSS }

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

    public NPC(int isox, int isoy, int NPC_ID, int sprite) {
        isoX_Realtime = isox;
        isoY_Realtime = isoy;
        this.NPC_ID = NPC_ID;
        SPRITES_ID_ORIGINAL = sprite;
    }

    public void handleMoney(int amount) {
        money += amount;
    }

    public void increaseVitailty() {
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
        for (Buffs b : buffs) {
            if (b != null && b.buffID == buff.buffID && b.maxStack > 0) {
                if (b.stack < b.maxStack) b.stack++;
                b.stackSizeChanged_Recalc();
                return;
            }
        }
        for (int i = 0; i < buffs.length; i++) {
            if (buffs[i] == null) {
                buff.arrayIndex = i;
                buffs[i] = buff;
                return;
            }
        }
    }
}
