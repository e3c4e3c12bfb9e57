package gamedir;

import talverex.inventory.SlotArray;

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

    public Layer1(int sprite) {
        this.sprite = sprite;
    }

    /**
     * What the object does when used; a plain object does nothing.
     */
    public void eventAction() {
    }
}
