package gamedir;

import talverex.Lockpicking_password;
import talverex.inventory.InventoryOperations;
import talverex.inventory.SlotArray;
import talverex.objects.Right_Click_Menu;

import java.util.List;

import objektumok.Objektum;

import owl_var_objects.Container_toGame_Data_List_Special;
import owl_var_objects.SpecialSaveStateOnTile;

/**
 * A world object standing on a tile (chest, plant, door, ...); layer1Decal is a second object
 * on top of it.
 */
public class Layer1 {

    public int sprite;
    /** Tooltip index in TooltipPanel.layer1_tooltips, -1 for none. */
    public short tooltip = -1;
    public float alpha = 1f;
    public boolean plant = false;
    public boolean open = false;
    public boolean on = false;
    public Layer1 layer1Decal;
    public SlotArray container;

    /** Layer-1 id: the map's and Layer1_PlaceObject's id of the object. */
    public short ID = -1;
    public int isox, isoy;
    /** Collision the object puts on its tile (Tile.collisiononTile); 0 lets walkers onto it. */
    public byte collision;
    /** Drawing only: the object casts a shadow, and fades while the player stands behind it. */
    public boolean shadow, fadeBehind;
    public boolean interactable = true;
    /** Answers with a menu (drawing only: the hover highlight). */
    public boolean activeType = false;
    /** Frames of interaction (Interact) before endInteractLogic() runs. */
    public int maxInteractFrames = 10;
    public int actualInteractFrame = 0;
    /** Drawing only: the player's gathering animation while interacting. */
    public boolean needsGatherAnimation = true;
    public Right_Click_Menu rightclickmenu;
    public boolean used = false;
    /** Thalers lying in the object, given with its container's items. */
    public int money = 0;
    /** Drawing only: windEnabled objects sway the top corners of their sprite (windLogic()). */
    public boolean windEnabled = false;
    public final Vertex vertexCoordDynamic = new Vertex();
    /** The save keeps saveSpec() of the first kind and saveSpecContainers() of the second. */
    public boolean needSpecialSave = false;
    public boolean needsSpecialCOntainerSave = false;
    /**
     * The lock from the map: the steps of a combination (true is left, Lockpicking) or a password
     * of that type (Lockpicking_password); null when there is none.
     */
    public boolean[] combination;
    public String password;
    public Lockpicking_password.TYPE passwordType = Lockpicking_password.TYPE.CHESTPASSWORD;

    /** The top-left and top-right x of the drawn sprite. */
    public static final class Vertex {
        public float p1x, p2x;
    }

    public Layer1(int isox, int isoy, int sprite, byte collision, boolean shadow, boolean plant, boolean fadeBehind) {
        this.isox = isox;
        this.isoy = isoy;
        this.sprite = sprite;
        this.collision = collision;
        this.shadow = shadow;
        this.plant = plant;
        this.fadeBehind = fadeBehind;
    }

    /**
     * What the object does when an NPC steps onto its tile (NPC_Logic) or a lock on it opens;
     * a plain object's lock opens.
     */
    public void eventAction() {
        // Both kinds of lock are cleared, so locked() is false afterwards.
        combination = null;
        password = null;
    }

    public boolean locked() {
        return combination != null || password != null;
    }

    /** Called by Game_Logic each tick while the object is near the player (Lists.activeLayer1Array). */
    public void update() {
    }

    /** Called by Interact each tick while the player works on the object. */
    public void interacting() {
        updateInteractState();
    }

    /**
     * Counts the interaction frames; at maxInteractFrames the interaction ends and the object does
     * its work.
     */
    public void updateInteractState() {
        // With maxInteractFrames at 10, the work ends on the 10th call. A value of 0 or below ends
        // it on the first call.
        if (++actualInteractFrame >= maxInteractFrames) {
            actualInteractFrame = 0;
            // The interaction is cleared before endInteractLogic(), so a subclass can start a new
            // one there without it being wiped.
            Interact.endInteractLoop();
            endInteractLogic();
        }
    }

    /**
     * A plain object gives the player what lies in it (its container's items and its money), once.
     */
    public void endInteractLogic() {
        // An object with nothing in it is not marked used, and the used flag makes the giving
        // happen only once.
        if (used || (container == null && money == 0)) return;
        used = true;
        Globals.player.handleMoney(money);
        money = 0;
        if (container == null) return;
        for (SlotArray.Slot s : container.slots) {
            for (Objektum o : s.obj_array) InventoryOperations.put(o.id);
        }
        container.emptyThisContainer();
    }

    /** The object's state on its tile for the save (1: used, 2: no lock); load(short) gets it back. */
    public short save() {
        // Used and unlocked gives 3, unused and unlocked gives 2, and used and locked gives 1.
        return (short) ((used ? 1 : 0) | (locked() ? 0 : 2));
    }

    public void load(short allapot) {
        // Bit 2 removes the lock. A clear bit leaves the map's lock as it was.
        if ((allapot & 2) != 0) {
            combination = null;
            password = null;
        }
        used = (allapot & 1) != 0;
        // A used object loses its contents on load, so they cannot be taken twice.
        if (used) {
            money = 0;
            if (container != null) container.emptyThisContainer();
        }
    }

    /** Saved state of objects with needSpecialSave. */
    public SpecialSaveStateOnTile saveSpec() {
        return null;
    }

    public void loadSpecial(SpecialSaveStateOnTile allapot) {
    }

    /** Adds the items of objects with needsSpecialCOntainerSave to the list. */
    public void saveSpecContainers(List<Container_toGame_Data_List_Special> specialContainerDataListLayer1_new) {
    }

    public void loadSpecialContainers(List<Container_toGame_Data_List_Special> specialContainerDataListLayer1_new) {
    }

    /** The work station's slots that the crafting panel shows; null for other objects. */
    public SlotArray giveCraftingArray01() {
        return null;
    }

    public SlotArray giveCraftingArray02() {
        return null;
    }

    /** Drawing only: moves vertexCoordDynamic of windEnabled objects. */
    public void windLogic() {
    }
}
