/*
 * Runs an alchemy crafting station that owns two containers: a multi-slot alchemy grid and a
 * single empty-bottle slot. Interaction opens the alchemy crafting category for this tile. Both
 * containers are written to and restored from the special-container save list, where the tile
 * coordinates and a container ID of 0 or 1 tell them apart. When built with the extra-critical
 * flag, it also keeps a major alchemy craft-critical buff on a nearby player.
 */
package layer1;

import buffs.CraftCriticalAlchemy_MAJOR;

import gamedir.Combat_General;
import gamedir.Globals;
import gamedir.Layer1;
import gamedir.Lighting;

import talverex.crafting.Craft;
import talverex.crafting.Crafting_Simple;
import talverex.crafting.Crafting_Variables;
import talverex.inventory.SlotArray;

import java.util.List;

import objektumok.Objektum;

import owl_var_objects.Container_toGame_Data_List_Special;

public class AlchemyTable extends Layer1 {
	private final SlotArray alchemy;
	private final SlotArray emptyBottle;
	private boolean addCraftCrit = false;
	
	
	public AlchemyTable(int x, int y, int mainsprite, boolean additionalCraftCritical){
		super(x,y,mainsprite,(byte)7,true,false,true);
		maxInteractFrames = 1;
		
		// Both containers accept only alchemy-related crafting types and share this tile's
		// coordinates in their identification, so the separate short value passed to
		// identification.set is what distinguishes them.
		alchemy = new SlotArray("Alchemy Bottle",4, false, 0, 0, 4, 2, false, false, Objektum.CRAFTING_TYPE.ALCHEMY);
		alchemy.skillReq.add(Craft.SKILL_TYPE.alchemy);
		alchemy.layout(0);
		alchemy.container_type = SlotArray.CONTAINER_TYPE.CRAFT;
		alchemy.identification.set(isox, isoy, (short)79, true);
		
		
		emptyBottle = new SlotArray("Empty Bottle", 6, false, 0, 0, 1, 1, false, false, Objektum.CRAFTING_TYPE.ALCHEMY_BOTTLE);
		emptyBottle.container_type = SlotArray.CONTAINER_TYPE.CRAFT;
		emptyBottle.identification.set(isox, isoy, (short)80, true);
		emptyBottle.size = 1;
		needsGatherAnimation = false;
		
		needsSpecialCOntainerSave = true;
		
		this.addCraftCrit = additionalCraftCritical;
	}

	@Override public void update(){
		// Runs every frame, but a buff is added only while the player is under 10 tiles away and
		// has no buff of this type, so it is never stacked.
		if(this.addCraftCrit){
			if(Lighting.howManyTilesBetween(isox, isoy, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime) < 10){
				if(Globals.player.isThisTypeBuffOnMe( Combat_General.BuffType.CRAFTCRITICAL_ALCHEMY_MAJOR ) == false){
					Globals.player.addDebuff_or_Buff(new CraftCriticalAlchemy_MAJOR(Globals.player, Globals.player));
				}
			}
		}
	}
	@Override public void endInteractLogic(){
		Crafting_Simple.open_crafting(isox, isoy, hashCode(), Crafting_Variables.CATEGORY.ALCHEMY);
	}
	/**
	 * The third argument becomes the contID that loadSpecialContainers switches on, so 0 must stay
	 * with alchemy and 1 with emptyBottle.
	 */
	@Override public void saveSpecContainers(List<Container_toGame_Data_List_Special> specialContainerDataListLayer1_new) {
		alchemy.saveSpecial((short)isox, (short)isoy, (short)0, specialContainerDataListLayer1_new);
		emptyBottle.saveSpecial((short)isox, (short)isoy, (short)1, specialContainerDataListLayer1_new);
	}
	@Override public void loadSpecialContainers(List<Container_toGame_Data_List_Special> specialContainerDataListLayer1_new) {
		// Both containers are cleared first, so after loading they hold only the saved nodes and
		// not those plus whatever was already in them.
		this.alchemy.emptyThisContainer();
		this.emptyBottle.emptyThisContainer();
		
		for(int i = 0; i < specialContainerDataListLayer1_new.size(); i++){
			// Only records saved at this tile's coordinates apply; records for other tiles in the
			// shared list are skipped.
			if( specialContainerDataListLayer1_new.get(i).xx == this.isox && specialContainerDataListLayer1_new.get(i).yy == this.isoy ){
				
				for(int j = 0; j < specialContainerDataListLayer1_new.get(i).itemNodesInContainer.size(); j++){
					
					// Each item node goes to the container chosen by its record's contID, and a
					// contID other than 0 or 1 drops the node.
					switch(specialContainerDataListLayer1_new.get(i).contID){
						case 0:
							this.alchemy.put_Container_toGame_Data_Node(isox, isoy, specialContainerDataListLayer1_new.get(i).itemNodesInContainer.get(j));
						break;
						case 1:
							this.emptyBottle.put_Container_toGame_Data_Node(isox, isoy, specialContainerDataListLayer1_new.get(i).itemNodesInContainer.get(j));
						break;
					}//switch
					
				}//for j	
			}//if x y
		}//for i
	}
	/**
	 * The crafting UI receives the bottle slot as array 01 and the alchemy grid as array 02.
	 */
	@Override public SlotArray giveCraftingArray01(){
		return emptyBottle;
	}
	@Override public SlotArray giveCraftingArray02(){
		return alchemy;
	}
}
