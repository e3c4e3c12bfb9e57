/*
 * Runs a bee hive that yields honey items once and then stays spent. Its used state is saved as a
 * single short. While it is still the object on its tile, it also plays a looping ambient sound.
 */
package layer1;

import briravio.Veletlen;

import gamedir.Globals;
import gamedir.Layer1;

import talverex.inventory.InventoryOperations;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

public class BeeHiveFunctioning extends Layer1 {
	
	
	public BeeHiveFunctioning(int x, int y, int mainsprite){
		super(x,y,mainsprite,(byte)7,true,false,true);
		needsGatherAnimation = false;
		maxInteractFrames = 10;
	}
	@Override public void endInteractLogic(){
		// Only the first completed interaction gives items: item 1285 in a count of fast_random(3)
		// plus 3. Every later interaction just keeps the hive non-interactable.
		if(!used){
			InventoryOperations.put((short)1285, Veletlen.fast_random(3) + 3);
			SoundSystem.play(Sound_DataBase.gathering);
		}
		interactable = false;
		used = true;
	}
	@Override public void update(){
		// The loop plays only while the tile's layer1 object has this hive's ID, so it stops once
		// that object has been replaced.
		if(Globals.MAP[isox][isoy].layer1obj != null && Globals.MAP[isox][isoy].layer1obj.ID == ID){
			SoundSystem.playEffectLoop(Sound_DataBase.ambient_beehive, isox, isoy, 20);
		}
	}
	/**
	 * Saves 1 for used and 0 otherwise; load treats any nonzero value as used and restores
	 * interactable as false.
	 */
	@Override public short save(){
		if(used) return 1;
		return 0;
	}
	@Override public void load(short allapot){
		if(allapot == 0) used = false;
		else {
			interactable = false;
			used = true;
		}
	}
	
	
}
