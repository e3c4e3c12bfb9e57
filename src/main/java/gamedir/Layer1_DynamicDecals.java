package gamedir;

import briravio.Veletlen;

/**
 * Blood splashed onto a world object: a hit may stain the object standing right behind the
 * hunted, seen from the attacker.
 */
public final class Layer1_DynamicDecals {

    /** Sprite of the blood stain on an object. */
    public static final int BLOOD_SPRITE = 1900;

    private Layer1_DynamicDecals() {
    }

    /** One hit in three stains the object behind the hunted, if it has no stain yet. */
    public static void tryToPlaceDecal(NPC hunted, NPC master) {
        // signum steps one tile away from the attacker on each axis, so a diagonal hit stains the
        // diagonal tile. If both stand on the same tile, that tile is the hunted's own.
        int x = hunted.isoX_Realtime + Integer.signum(hunted.isoX_Realtime - master.isoX_Realtime);
        int y = hunted.isoY_Realtime + Integer.signum(hunted.isoY_Realtime - master.isoY_Realtime);
        // The bounds are checked before MAP is indexed, and the roll is made only inside the map.
        if (x < 0 || y < 0 || x >= Globals.worldSizeX || y >= Globals.worldSizeY || Veletlen.fast_random(3) != 0) return;
        Layer1 o = Globals.MAP[x][y].layer1obj;
        // A stain once placed stays, and later hits leave that object as it is.
        if (o != null && o.layer1Decal == null) o.layer1Decal = new Layer1(x, y, BLOOD_SPRITE, (byte) 0, false, false, false);
    }
}
