/*
 * Runs a blacksmithing station with a single seven-by-one crafting container that accepts armor,
 * weapon and jewel crafting types. Interaction opens the blacksmithing category for this tile, and
 * giveCraftingArray01 exposes that container to the crafting screen. If built with the
 * extra-critical flag, it keeps a major blacksmith craft-critical buff on the player.
 */
package layer1;

import buffs.CraftCriticalBlackSmith_MAJOR;

import gamedir.Combat_General;
import gamedir.Globals;
import gamedir.Layer1;
import gamedir.Lighting;

import talverex.crafting.Crafting_Simple;
import talverex.crafting.Crafting_Variables;
import talverex.inventory.SlotArray;

import objektumok.Objektum;

public class Anvil extends Layer1 {
	
	private boolean addCraftCrit = false;
	
	public Anvil(int x, int y, int mainsprite, boolean additionalCraftCrit){
		super(x,y,mainsprite,(byte)4,true,false,true);
		maxInteractFrames = 1;
		container = new SlotArray("Anvil", 5,true,0,0,7,1, false, false, Objektum.CRAFTING_TYPE.ARMOR, Objektum.CRAFTING_TYPE.WEAPON, Objektum.CRAFTING_TYPE.JEWEL);
		container.identification.set(isox, isoy, (short)78, true);
		container.container_type = SlotArray.CONTAINER_TYPE.CRAFT;
		needsGatherAnimation = false;
		
		this.addCraftCrit = additionalCraftCrit;
	}
	@Override public void update(){
		// Checked every frame: the buff is granted only when the player is within 10 tiles and
		// does not already have one of this type, so it is added again only after it has expired.
		if(this.addCraftCrit){
			if(Lighting.howManyTilesBetween(isox, isoy, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime) < 10){
				if(Globals.player.isThisTypeBuffOnMe( Combat_General.BuffType.CRAFTCRITICAL_BLACKSMIT_MAJOR ) == false){
					Globals.player.addDebuff_or_Buff(new CraftCriticalBlackSmith_MAJOR(Globals.player, Globals.player));
				}
			}
		}
	}
	@Override public void endInteractLogic(){
		Crafting_Simple.open_crafting(this.isox, this.isoy, hashCode(), Crafting_Variables.CATEGORY.BLACKSMITHING);
	}
	@Override public SlotArray giveCraftingArray01(){
		return container;
	}
}
