/*
 * Runs a player-placed berry bush that ages in in-game seconds and sways in the wind. When its age
 * passes 1000, it replaces itself with a random grown bush of its berry type and lowers the
 * player's placed-bush count. Its age, berry type and last update time are kept through the
 * special tile save record instead of the plain short save. windLogic moves the top vertices back
 * and forth around their rest position.
 */
package layer1;

import briravio.Veletlen;

import gamedir.Globals;
import gamedir.Layer1;
import gamedir.Layer1_PlaceObject;
import gamedir.Rain;
import gamedir.Timer;

import owl_var_objects.SpecialSaveStateOnTile;

public class BerryBush_Placeable extends Layer1 {
	/**
	 * Length of one sway leg, picked once for each bush, so different bushes sway by different
	 * amounts.
	 */
	private final float windTravelMax = Veletlen.fast_random(2)+2.0f;
	private float windTravel = 0.0f;
	private boolean flipWindDir = true;
	private int flipNum = 0;
	/**
	 * bigFlip toggles on every second direction flip, which reverses how flipWindDir maps to left
	 * and right.
	 */
	private boolean bigFlip = false;
	
	private int age = 0;
	private long lastTimeUpdated = 0;
	/**
	 * Starts at -1 and is set by the constructor or loadSpecial. It selects both the tooltip and
	 * the set of grown-bush IDs, and a value outside 0 to 3 matches no case in either switch.
	 */
	private short berryT = -1;
	
	public BerryBush_Placeable(int x, int y, int mainsprite, short berryType){
		super(x,y,mainsprite,(byte)4,true,true,false);
		needsGatherAnimation = false;
		maxInteractFrames = 10;
		windEnabled = true;
		this.berryT = berryType;
		this.lastTimeUpdated = Timer.ingameSecs;
		this.needSpecialSave = true;
		
		switch(this.berryT){
		case 0: tooltip = 96; break;
		case 1: tooltip = 95; break;
		case 2: tooltip = 97; break;
		case 3: tooltip = 98; break;
		}
	}
	@Override public void endInteractLogic(){
	}
	@Override public void update(){
		// Growth is caught up for every in-game second since the last update, and each second
		// counts double while it is raining. For example, 5 elapsed seconds in rain add 10 to age.
		if(Timer.ingameSecs > lastTimeUpdated){
			final long meddig = Timer.ingameSecs - lastTimeUpdated;
			for(int i = 0; i < meddig; i++){
				age++;
				if(Rain.raining) age++;
			}
			lastTimeUpdated = Timer.ingameSecs;
			
			// Fully grown: replace with a random bush of the matching berry type
			if(age > 1000){
				// The count is lowered before the replacement is placed. The inner switch then
				// picks one of three IDs for types 0, 1 and 3, and one of four IDs for type 2.
				Globals.player.berryBushPutDown_Num--;
				
				
				switch(this.berryT){
				case 0:
					switch( Veletlen.fast_random(3) ){
					case 0: Layer1_PlaceObject.placeLayer1fromID( (short)244, this.isox, this.isoy, false );
					break;
					case 1: Layer1_PlaceObject.placeLayer1fromID( (short)245, this.isox, this.isoy, false );
					break;
					case 2: Layer1_PlaceObject.placeLayer1fromID( (short)246, this.isox, this.isoy, false );
					break;
					} break;
					
				case 1:
					switch( Veletlen.fast_random(3) ){
					case 0: Layer1_PlaceObject.placeLayer1fromID( (short)241, this.isox, this.isoy, false );
					break;
					case 1: Layer1_PlaceObject.placeLayer1fromID( (short)242, this.isox, this.isoy, false );
					break;
					case 2: Layer1_PlaceObject.placeLayer1fromID( (short)243, this.isox, this.isoy, false );
					break;
					} break;
					
				case 2:
					switch( Veletlen.fast_random(4) ){
					case 0: Layer1_PlaceObject.placeLayer1fromID( (short)805, this.isox, this.isoy, false );
					break;
					case 1: Layer1_PlaceObject.placeLayer1fromID( (short)807, this.isox, this.isoy, false );
					break;
					case 2: Layer1_PlaceObject.placeLayer1fromID( (short)808, this.isox, this.isoy, false );
					break;
					case 3: Layer1_PlaceObject.placeLayer1fromID( (short)809, this.isox, this.isoy, false );
					break;
					} break;
					
				case 3: 
					switch( Veletlen.fast_random(3) ){
					case 0: Layer1_PlaceObject.placeLayer1fromID( (short)527, this.isox, this.isoy, false );
					break;
					case 1: Layer1_PlaceObject.placeLayer1fromID( (short)528, this.isox, this.isoy, false );
					break;
					case 2: Layer1_PlaceObject.placeLayer1fromID( (short)529, this.isox, this.isoy, false );
					break;
					} break;
				}
			}	
		}
	}
	/**
	 * The plain short save carries nothing, because needSpecialSave routes this bush's state
	 * through saveSpec and loadSpecial.
	 */
	@Override public short save(){
		return 0;
	}
	@Override public void load(short allapot){
		
	}
	/**
	 * Generic record fields are reused: npc_money holds age, NPC_TaskID holds the berry type, and
	 * type 3 marks the record kind. loadSpecial must read the same fields back.
	 */
	@Override public SpecialSaveStateOnTile saveSpec(){
		SpecialSaveStateOnTile node = new SpecialSaveStateOnTile();
		node.type = 3;
		node.npc_money = this.age;
		node.NPC_TaskID = this.berryT;
		node.lastTimeUpdated = this.lastTimeUpdated;
		return node;
	}
	@Override public void loadSpecial(SpecialSaveStateOnTile allapot){
		this.age = allapot.npc_money;
		this.berryT = allapot.NPC_TaskID;
		this.lastTimeUpdated = allapot.lastTimeUpdated;
	}
	/**
	 * Each call moves the top vertices by speed, which is 0.05, or 0.065 in rain. Speed is halved
	 * near the end of a leg, and a leg ends once windTravel passes windTravelMax.
	 */
	@Override public void windLogic(){
		float speed = 0.05f;
		if(Rain.raining) speed *= 1.3f;
		
		if(this.windTravel > windTravelMax){
			this.flipWindDir = !this.flipWindDir;
			this.windTravel = 0.0f;
			flipNum++;
			if(flipNum == 2){
				bigFlip = !bigFlip;
				flipNum = 0;
			}
		}
		
		final float percent = this.windTravel / this.windTravelMax;
		if(flipWindDir){
			if(percent > 0.8f) speed *= 0.5f;
		}
		else {
			if(percent < 0.2f) speed *= 0.5f;
		}
		
		// Together with bigFlip, the legs run left, right, right, left, left and so on. The offset
		// goes from 0 to -max, back to 0, out to +max, back to 0 and repeats, so the sway stays
		// centred.
		if(!bigFlip){
			if(flipWindDir){
				this.vertexCoordDynamic.p1x -= speed;
				this.vertexCoordDynamic.p2x -= speed;
			}
			else {
				this.vertexCoordDynamic.p1x += speed;
				this.vertexCoordDynamic.p2x += speed;
			}
		}
		else {
			if(flipWindDir){
				this.vertexCoordDynamic.p1x += speed;
				this.vertexCoordDynamic.p2x += speed;
			}
			else {
				this.vertexCoordDynamic.p1x -= speed;
				this.vertexCoordDynamic.p2x -= speed;
			}		
		}
		this.windTravel += speed;
	}
}
