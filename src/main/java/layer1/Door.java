package layer1;

import gamedir.Globals;
import gamedir.Layer1;

/**
 * A door. Closed, it blocks its tile and the player opens it by working on it (a click); a
 * creature that can open doors opens it when its step leads onto it, and a CLOSEDOOR task closes
 * it (NPC_Logic).
 */
public class Door extends Layer1 {

	public Door(int x, int y, int mainsprite){
		// A door is never gathered with the gather animation.
		super(x,y,mainsprite,(byte)1,true,false,false);
		needsGatherAnimation = false;
	}

	/** An open door lets walkers onto its tile and is not worked on. */
	public void setOpen(boolean open){
		this.open = open;
		collision = (byte)(open ? 0 : 1);
		interactable = !open;
		// The tile's collision follows the door's, so walkers see the change at once. isox and
		// isoy must lie on the map.
		Globals.MAP[isox][isoy].collisiononTile = collision;
	}

	@Override public void endInteractLogic(){
		// Working on a door only ever opens it.
		setOpen(true);
	}
}
