package gamedir;

import java.util.ArrayList;
import java.util.List;

/**
 * One tile of Globals.MAP.
 */
public class Tile {

    /** Ground id. */
    public short layer0;
    /** 0: free; else walkers cannot enter (the map's or an object's collision). */
    public byte collisiononTile;
    public Layer1 layer1obj;
    public NPC NPConTile;
    /** How visible the tile is through the fog of war, 0 to 1. */
    public float fowEffect = 1f;
    /** Effects playing on this tile. */
    public final List<Object> effects = new ArrayList<>();

    public void addEffect(Object effect) {
        // Effects are kept in the order added. Nothing here removes them.
        effects.add(effect);
    }
}
