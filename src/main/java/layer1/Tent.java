/*
 * Places a tent on a map tile that shows a six-entry right-click menu: Morning, Noon and Midnight
 * sleep choices, an inventory container, Tend Wounds with a splint, and Remove Tent. Each update
 * takes one of two paths. After removal it fades the tent out and then frees its tiles. Otherwise
 * it fades the tent in, works out which entries are enabled from the hour, combat, buffs and
 * container contents, and acts on the entry index the menu reports. Sleep choices pass a sleep
 * quality to the Timer and start a 40-update countdown that keeps the player under the sleeping
 * buff.
 */
package layer1;

import buffs.Sleeping;

import effects.HolyLightEff;
import effects.SimpleWorldLightEff_WithFade;

import entitys.Entity_ENUMS;

import gamedir.Combat_General;
import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Layer1;
import gamedir.Lighting;
import gamedir.Lists;
import gamedir.Main_Render;
import gamedir.Timer;

import talverex.font.OWL_String;
import talverex.inventory.InventoryOperations;
import talverex.inventory.SlotArray;
import talverex.logbook.FloatingObjectLogic;
import talverex.objects.Right_Click_Menu;

import skills.Skills;

public class Tent extends Layer1 {

	/**
	 * Updates left in the current sleep; it counts down only while startedTOSleep is set and goes
	 * back to 40 when it reaches zero.
	 */
	private int framesInSleep = 40;
	/**
	 * Set when a sleep entry is chosen; it keeps the sleeping buff on the player until
	 * framesInSleep runs out.
	 */
	private boolean startedTOSleep = false;
	private int tentLVL = 0; //2: better sleep quality
	
	/**
	 * fullAlpha chooses whether the tent appears at once or starts at alpha 0 and fades in through
	 * update.
	 */
	public Tent(int x, int y, int mainsprite,boolean fullAlpha,int tentLVLf) {
		super(x, y, mainsprite, (byte)7, false, false,true);
		tooltip = 37;
		container = new SlotArray("Tent", 1, true, 100,200, 3, 3, true, true, null,-1);
		needsGatherAnimation = false;
		maxInteractFrames = 1;
		activeType = true;
		// Entry order matters: update treats index 0 to 2 as sleep choices, 3 as the container, 4
		// as tend wounds and 5 as removal.
		rightclickmenu = new Right_Click_Menu(true,new String[]{"Morning", "Noon", "Midnight", "Inventory", "Tend Wounds", "Remove Tent"});
		rightclickmenu.tooltips[0].add(0, 1,1,1,1,"", OWL_String.TYPE.COMMENT); //MORNING
		rightclickmenu.tooltips[1].add(0, 1,1,1,1,"", OWL_String.TYPE.COMMENT); //NOON
		rightclickmenu.tooltips[2].add(0, 1,1,1,1,"", OWL_String.TYPE.COMMENT); //MIDNIGHT
		// Entries 3 and 5 get no tooltip; update only touches tooltips 0, 1, 2 and 4.
		rightclickmenu.tooltips[3] = null; //inventory
		rightclickmenu.tooltips[4].add(0, 1,1,1,1,"", OWL_String.TYPE.COMMENT); //tentWounds
		rightclickmenu.tooltips[5] = null; //remove tent
		if(fullAlpha){
			alpha = 1f;
		}else{
			alpha = 0f;
		}
		//block the free tile above the tent
		if(y-1>=0 && Globals.MAP[x][y-1].collisiononTile == 0){
			Globals.MAP[x][y-1].collisiononTile = 7;
		}
		tentLVL = tentLVLf;
	}
	
	@Override
	public void endInteractLogic() {
		// Interaction ends by opening the menu; update reads the chosen entry back through
		// rightclickmenu.index.
		rightclickmenu.open();
	}

	@Override
	public void update() {
		// The remove entry clears interactable. From then on each update lowers alpha by 0.1, so a
		// fully visible tent takes about 10 updates before its tile is cleared.
		if(!interactable){
			alpha-=0.1f;
			if(alpha<=0){
				container.delete_empty_containersParent_and_close_panels();
				Globals.MAP[isox][isoy].collisiononTile = 0;
				Globals.MAP[isox][isoy].layer1obj = null;
				// Unblocks the tile above when it holds the tent's collision value 7 and no object.
				if(isoy-1>=0 && Globals.MAP[isox][isoy-1].collisiononTile == 7 && Globals.MAP[isox][isoy-1].layer1obj == null){
					Globals.MAP[isox][isoy-1].collisiononTile = 0;
				}
			}
		}else{
			Timer.modifyTooltipsWithHourData(rightclickmenu.tooltips);
			// The tend wounds tooltip mirrors the heal cap used by entry 4 below; survival levels
			// outside 0 to 5 leave the tooltip unchanged.
			switch(Skills.survival.level){
			case 0:
				rightclickmenu.tooltips[4].modify(0, 1,1,1,1,"Recover your health up to 20%. Requires a splint.", OWL_String.TYPE.COMMENT);
				break;
			case 1:
				rightclickmenu.tooltips[4].modify(0, 1,1,1,1,"Recover your health up to 30%. Requires a splint.", OWL_String.TYPE.COMMENT);
				break;
			case 2:
				rightclickmenu.tooltips[4].modify(0, 1,1,1,1,"Recover your health up to 40%. Requires a splint.", OWL_String.TYPE.COMMENT);
				break;
			case 3:
				rightclickmenu.tooltips[4].modify(0, 1,1,1,1,"Recover your health up to 45%. Requires a splint.", OWL_String.TYPE.COMMENT);
				break;
			case 4:
				rightclickmenu.tooltips[4].modify(0, 1,1,1,1,"Recover your health up to 50%. Requires a splint.", OWL_String.TYPE.COMMENT);
				break;
			case 5:
				rightclickmenu.tooltips[4].modify(0, 1,1,1,1,"Recover your health up to 55%. Requires a splint.", OWL_String.TYPE.COMMENT);
				break;
			}
			// Fades in by 0.05 per update, so a tent built with alpha 0 is fully opaque after 20
			// updates.
			alpha+=0.05;
			if(alpha>1){
				alpha = 1;
			}
			if(startedTOSleep){
				framesInSleep--;
				// The buff is added again whenever it is missing, so the player stays asleep for
				// the whole countdown even if something else removes it.
				if(! Globals.player.isThisTypeBuffOnMe(Combat_General.BuffType.SLEEPING)){
					Globals.player.addDebuff_or_Buff(new Sleeping(Globals.player,Globals.player));
				}
				if(framesInSleep == 0){
					Globals.player.removeThisTypeBuff(Combat_General.BuffType.SLEEPING);
					startedTOSleep = false;
					framesInSleep = 40;
				}
			}
			//CHECK SLEPT DEBUFF AND COMBAT
			for(int i = 0; i < Globals.player.buffs.length;i++)	{
				if((Globals.player.buffs[i] == null || Globals.player.buffs[i].buffType != Combat_General.BuffType.SLEPT) && !Game_Logic.inCombat){
					//ACTIVATE MORNING,MIDNIGHT AND NOON
					rightclickmenu.enable(0);
					rightclickmenu.enable(1);
					rightclickmenu.enable(2);
				}else{
					rightclickmenu.disable(0);
					rightclickmenu.disable(1);
					rightclickmenu.disable(2);
					rightclickmenu.tooltips[0].deactivate(0);
					rightclickmenu.tooltips[1].deactivate(0);
					rightclickmenu.tooltips[2].deactivate(0);
					break;
				}
			}
			// The entry for the current hour is turned off: hour 7 disables the first, 12 the
			// second, and 24 or 0 the third.
			if(Timer.actualHour == 7){
				rightclickmenu.disable(0);
				rightclickmenu.tooltips[0].deactivate(0);
			}
			if(Timer.actualHour == 12){
				rightclickmenu.disable(1);
				rightclickmenu.tooltips[1].deactivate(0);
			}
			if(Timer.actualHour == 24){
				rightclickmenu.disable(2);
				rightclickmenu.tooltips[2].deactivate(0);
			}
			if(Timer.actualHour == 0){
				rightclickmenu.disable(2);
				rightclickmenu.tooltips[2].deactivate(0);
			}

			//ENABLE OR DISABLE TENT REMOVE (BASED ON IT's EMPTINESS)
			if(container.empty()){
				rightclickmenu.enable(5);
			}else{
				rightclickmenu.disable(5);
			}
			boolean enemiesNearby = false;
				// An NPC counts only when it is under 15 tiles from the player (not from the
				// tent), hostile to the player and not of the DEERCOWCHI type; being in combat
				// sets the flag on its own.
				for(int npcIndex = 0; npcIndex < Lists.npcArraySize; npcIndex++){
					if(Lighting.howManyTilesBetween(Lists.activeNPCsArray[npcIndex].isoX_Realtime, Lists.activeNPCsArray[npcIndex].isoY_Realtime, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime) < 15){
						if(Lists.activeNPCsArray[npcIndex].isItMyEnemy(Entity_ENUMS.ENTITY_ALIGNMENT.PLAYER) && Lists.activeNPCsArray[npcIndex].entityType != Entity_ENUMS.ENTITY_ALIGNMENT.DEERCOWCHI){
							enemiesNearby = true;
							break;
						}
					}
				}
			  if(Game_Logic.inCombat){
				  enemiesNearby = true;
			  }
			//BLOCK MENU IF ENEMIES AROUND
			switch(rightclickmenu.index){
			case 3:
				// On modernSystem the zoom above 1 is doubled; for example, zoomFactor 1.5 gives
				// 2*0.5+1 = 2.0.
				double zoom = Main_Render.zoomFactor;
				if(Globals.modernSystem){
					double extraZoom = Main_Render.zoomFactor -1;
					zoom = extraZoom + extraZoom;
					zoom+=1;
				}
				// Projects the tent's iso tile to the screen to anchor the container panel: 32
				// pixels per step of isox-isoy horizontally and 16 per step of isox+isoy
				// vertically, shifted by the camera translation and scaled by zoom.
				int x = (int) (zoom*(((((isox - isoy)*32) - Main_Render.walkerTrans_X)+(Globals.horizontalreso / zoom))) - Globals.horizontalreso / 2);
				int y = (int) (zoom*((((isox + isoy)*16) - Main_Render.walkerTrans_Y)+(Globals.verticalreso / zoom)) - Globals.verticalreso / 2);
				container.container_parameters(isox, isoy,x,y);
				rightclickmenu.close();
				break;
			case 4:
				// With enemies near, message 70 is shown; if the splint is also missing, the else
				// branch below shows 179 as well.
				if(enemiesNearby){FloatingObjectLogic.add((short)70,Globals.player.pre_isoX, Globals.player.pre_isoY,true);}

				if(!enemiesNearby && InventoryOperations.search_for_SingleItem(/*SPLINT*/(short)1227)){
					// Healing only lifts health up to a fraction of maximum. For example, max 200
					// at survival level 2 gives a cap of 80, so at 50 health the player heals 30
					// and one splint is used; at or above the cap, message 175 shows and the
					// splint is kept. Levels above 5 match no case, so nothing happens.
					int maximumHPtoRecoverTO = 0;
					switch(Skills.survival.level){
					case 0:
						 maximumHPtoRecoverTO = (int)(Combat_General.giveMaximum_Health(Globals.player) * 0.2f);
						 if(Globals.player.actual_Health < maximumHPtoRecoverTO){
							 Combat_General.heal(Globals.player,maximumHPtoRecoverTO - Globals.player.actual_Health,true,false);
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new HolyLightEff(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,false,1,1,1));
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new SimpleWorldLightEff_WithFade(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,32,8,1,0.7f,0.2f));
								InventoryOperations.remove(/*SPLINT*/(short)1227, 1);
						 }else{
								FloatingObjectLogic.add((short)175,false);
						 }
						break;
					case 1:
						 maximumHPtoRecoverTO = (int)(Combat_General.giveMaximum_Health(Globals.player) * 0.3f);
						 if(Globals.player.actual_Health < maximumHPtoRecoverTO){
							 Combat_General.heal(Globals.player,maximumHPtoRecoverTO - Globals.player.actual_Health,true,false);
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new HolyLightEff(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,false,1,1,1));
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new SimpleWorldLightEff_WithFade(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,32,8,1,0.7f,0.2f));
								InventoryOperations.remove(/*SPLINT*/(short)1227, 1);
						 }else{
								FloatingObjectLogic.add((short)175,false);
						 }
						break;
					case 2:
						 maximumHPtoRecoverTO = (int)(Combat_General.giveMaximum_Health(Globals.player) * 0.4f);
						 if(Globals.player.actual_Health < maximumHPtoRecoverTO){
							 Combat_General.heal(Globals.player,maximumHPtoRecoverTO - Globals.player.actual_Health,true,false);
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new HolyLightEff(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,false,1,1,1));
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new SimpleWorldLightEff_WithFade(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,32,8,1,0.7f,0.2f));
								InventoryOperations.remove(/*SPLINT*/(short)1227, 1);
						 }else{
								FloatingObjectLogic.add((short)175,false);
						 }
						break;
					case 3:
						 maximumHPtoRecoverTO = (int)(Combat_General.giveMaximum_Health(Globals.player) * 0.45f);
						 if(Globals.player.actual_Health < maximumHPtoRecoverTO){
							 Combat_General.heal(Globals.player,maximumHPtoRecoverTO - Globals.player.actual_Health,true,false);
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new HolyLightEff(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,false,1,1,1));
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new SimpleWorldLightEff_WithFade(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,32,8,1,0.7f,0.2f));
								InventoryOperations.remove(/*SPLINT*/(short)1227, 1);
						 }else{
								FloatingObjectLogic.add((short)175,false);
						 }
						break;
					case 4:
						 maximumHPtoRecoverTO = (int)(Combat_General.giveMaximum_Health(Globals.player) * 0.5f);
						 if(Globals.player.actual_Health < maximumHPtoRecoverTO){
							 Combat_General.heal(Globals.player,maximumHPtoRecoverTO - Globals.player.actual_Health,true,false);
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new HolyLightEff(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,false,1,1,1));
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new SimpleWorldLightEff_WithFade(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,32,8,1,0.7f,0.2f));
								InventoryOperations.remove(/*SPLINT*/(short)1227, 1);
						 }else{
								FloatingObjectLogic.add((short)175,false);
						 }
						break;
					case 5:
						 maximumHPtoRecoverTO = (int)(Combat_General.giveMaximum_Health(Globals.player) * 0.55f);
						 if(Globals.player.actual_Health < maximumHPtoRecoverTO){
							 Combat_General.heal(Globals.player,maximumHPtoRecoverTO - Globals.player.actual_Health,true,false);
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new HolyLightEff(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,false,1,1,1));
				    		  Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].addEffect(new SimpleWorldLightEff_WithFade(Globals.player.isoX_Realtime,Globals.player.isoY_Realtime,32,8,1,0.7f,0.2f));
								InventoryOperations.remove(/*SPLINT*/(short)1227, 1);
						 }else{
								FloatingObjectLogic.add((short)175,false);
						 }
						break;
					}
				}else if(!InventoryOperations.search_for_SingleItem(/*SPLINT*/(short)1227)){
					FloatingObjectLogic.add((short)179,false);
				}
				rightclickmenu.close();
				break;
			case 5: //REMOVE TENT
				InventoryOperations.put(/*RolledTent*/(short)1242);
				// Marks the container to be discarded and clears interactable, which sends the
				// next updates into the fade-out branch that clears the tile.
				container.selfDestructingContainer = true;
				container.close();
				interactable = false;
				rightclickmenu.close();
				break;
			}
			// Index -1 means nothing is chosen; 0 to 2 are the sleep entries.
			if(!enemiesNearby && rightclickmenu.index < 3 && rightclickmenu.index != -1){
				// Sleep quality is 0 by default, 1 with tentLVL 2 or with a matching object
				// nearby, and 2 with both.
				int alvasMinoseg = 0;
				if(tentLVL == 2){
					alvasMinoseg = 1;
				}
				if(isThereAFirePlaceNear()){
					alvasMinoseg = 1;
					if(tentLVL == 2){
						alvasMinoseg = 2;
					}
				}
				Timer.sleepClickWithSleepQuality(rightclickmenu,alvasMinoseg);
				startedTOSleep = true;
			}else if(enemiesNearby && rightclickmenu.index < 3 && rightclickmenu.index != -1){
				FloatingObjectLogic.add((short)70,Globals.player.pre_isoX, Globals.player.pre_isoY,true);
			}
		}
	}
	
	/**
	 * Scans active layer1 objects for IDs 10108, 286, 287 or 288 that are under 8 tiles from the
	 * player rather than from the tent; the first match returns true.
	 */
	public boolean isThereAFirePlaceNear(){
		for(int i = 0; i < Lists.layer1ArraySize; i++){
			if(Lists.activeLayer1Array[i].ID == 10108 || Lists.activeLayer1Array[i].ID == 286 || Lists.activeLayer1Array[i].ID == 287 || Lists.activeLayer1Array[i].ID == 288  ){
				if(Lighting.howManyTilesBetween(Globals.player.isoX_Realtime, Globals.player.isoY_Realtime, Lists.activeLayer1Array[i].isox, Lists.activeLayer1Array[i].isoy) < 8){
					return true;
				}
			}
		}
		return false;
	}
}
