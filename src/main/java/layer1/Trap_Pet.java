/*
 * A placed trap that reacts to the NPC standing on its tile and that the player can pick back up.
 * eventAction checks that NPC: a quest case may hand out a unique item, and a tameable NPC gets
 * the PetTraping buff; in both cases the trap leaves the tile. Otherwise the trap stays and a
 * floating message explains the refusal. canThisBeTamed decides taming from the hunting skill
 * level and the NPC's original sprite.
 */
package layer1;

import buffs.PetTraping;

import effects.HolyLightEff;

import gamedir.Globals;
import gamedir.Layer1;
import gamedir.NPC;

import talverex.inventory.InventoryOperations;
import talverex.logbook.FloatingObjectLogic;

import quests.QuestSystem;

import skills.Skills;

public class Trap_Pet extends Layer1{

	public Trap_Pet(int x, int y, int mainsprite) {
		super(x, y, mainsprite, (byte) 0, true, false,true);
		// Starts the interaction counter at zero; interacting advances it through
		// updateInteractState.
		actualInteractFrame = 0;
	}
	
	@Override
	public void interacting() {
		updateInteractState();
	}

	@Override
	public void update() {
	}

	@Override
	public void endInteractLogic() {
		// Picking up returns one trap item to the inventory and removes the object from its tile.
		InventoryOperations.put(/*TRAP*/(short)595);
		Globals.MAP[isox][isoy].layer1obj = null;
	}

	@Override
	public void eventAction() {
		NPC node = null;
		 if(Globals.MAP[isox][isoy].NPConTile != null){
			 node = Globals.MAP[isox][isoy].NPConTile;

			 // NPCs with ID 778 and neutral NPCs are ignored, and the trap stays where it is.
			 if(node.NPC_ID != 778){
					if(!node.neutral){
						 if(node.NPC_ID == 75 && QuestSystem.isItActiveAlready(170)){
					
								Globals.MAP[isox][isoy].addEffect(new HolyLightEff(isox,isoy,false,1,1,1));
								Globals.MAP[isox][isoy].layer1obj = null;
									//check if already made(unique)
									if(!InventoryOperations.search_for_SingleItem((short)847)){
										InventoryOperations.put((short)847);
										node.dead = true;
									}
								return;
						 }
						if(canThisBeTamed(node.SPRITES_ID_ORIGINAL)){
							if(Globals.MAP[isox][isoy].NPConTile.NPC_ID != 778){
								Globals.MAP[isox][isoy].addEffect(new HolyLightEff(isox,isoy,false,1,1,1));
								Globals.MAP[isox][isoy].NPConTile.addDebuff_or_Buff(new PetTraping(Globals.player, Globals.MAP[isox][isoy].NPConTile));
							}
							Globals.MAP[isox][isoy].layer1obj = null;
							return;
						}
						// Reached only when taming fails. canThisBeTamed already shows a message
						// for every sprite listed here, so only unlisted sprites get message 77 at
						// this point.
						switch(node.SPRITES_ID_ORIGINAL){
						case 0:
						case 1:
						case 4:
						case 6:
						case 7:
						case 39:
						case 40:
						case 41:
						case 46:
						case 48:
						case 50:
						case 94:
						case 95:
						case 97:
						case 105:
						case 106:
						case 129:
						case 130:
						case 131:
						case 132:
						case 142:
						case 158:
						case 186:
						case 187:
							break;
						default:
							FloatingObjectLogic.add((short)77,isox,isoy,false);
							break;
						}
					}
			 }
		 }
	}
	
	private boolean canThisBeTamed(int origSprite){
		// Levels above 4 act as 4; a negative level hits default and returns false with no
		// message.
		int huntingSkill = Skills.hunting.level;
		if(huntingSkill > 4)huntingSkill = 4;
		if(!Globals.kickstarter_Animaltamer){
			switch(origSprite){
			case 94:
			case 97:
			case 105:
			case 129:
			case 132:
			case 186:
				FloatingObjectLogic.add((short)77,isox,isoy,false);
				return false;
			}
		}
		
		//each level falls through to the checks of the lower levels
		switch(huntingSkill){
		// For example, sprite 6 at level 3 matches nothing in case 3, falls into case 2 and
		// returns true. Sprite 46 is accepted only at level 4, since case 3 rejects it with
		// message 78.
		case 4:
			switch(origSprite){
			case 46:
			case 94:
			case 95:
			case 97:
			case 105:
			case 106:
			case 129:
			case 130:
			case 131:
			case 132:
			case 186:
			case 187:
				return true;
			}
		case 3:
			switch(origSprite){
			case 158:
			case 142:
			case 48:
			case 41:
			case 40:
			case 1:
			case 0:
				return true;
			case 46:
			case 94:
			case 95:
			case 97:
			case 105:
			case 106:
			case 129:
			case 130:
			case 131:
			case 132:
			case 186:
			case 187:
				FloatingObjectLogic.add((short)78,isox,isoy,false);
				return false;
			}
		case 2:
			switch(origSprite){
			case 158:
			case 142:
			case 48:
			case 41:
			case 40:
			case 1:
			case 0:
			case 46:
			case 94:
			case 95:
			case 97:
			case 105:
			case 106:
			case 129:
			case 130:
			case 131:
			case 132:
			case 186:
			case 187:
				FloatingObjectLogic.add((short)78,isox,isoy,false);
				return false;
			case 39:
			case 6:
			case 4:
				return true;
			}
		case 1:
			switch(origSprite){
			case 158:
			case 142:
			case 48:
			case 41:
			case 40:
			case 39:
			case 6:
			case 4:
			case 1:
			case 0:
			case 46:
			case 94:
			case 95:
			case 97:
			case 105:
			case 106:
			case 129:
			case 130:
			case 131:
			case 132:
			case 186:
			case 187:
				FloatingObjectLogic.add((short)78,isox,isoy,false);
				return false;
			case 50:
			case 7:
				return true;
			}
		// Level 0 rejects every listed sprite; an unlisted sprite breaks out and returns false
		// silently, leaving the message to eventAction.
		case 0:
			switch(origSprite){
			case 158:
			case 142:
			case 48:
			case 41:
			case 40:
			case 1:
			case 0:
			case 6:
			case 4:
			case 46:
			case 94:
			case 95:
			case 97:
			case 105:
			case 106:
			case 130:
			case 131:
			case 129:
			case 132:
			case 186:
			case 187:
			case 39:
			case 50:
			case 7:
				FloatingObjectLogic.add((short)78,isox,isoy,false);
				return false;
			}
			break;
		default:
			return false;
		}
		return false;
	}

}
