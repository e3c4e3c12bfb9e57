/*
 * Runs an inn bed whose menu offers sleeping until morning, noon or midnight. Every frame, update
 * refreshes the hour tooltips, finishes any running sleep animation, and then decides which
 * options to enable. It blocks all options when the player has already slept, is in combat, or has
 * a hostile NPC within 15 tiles, and it blocks the option that matches the current hour. Choosing
 * an option starts sleep through Timer and switches to the sleeping sprite for 40 frames.
 */
package layer1;

import entitys.Entity_ENUMS;

import gamedir.Combat_General;
import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Layer1;
import gamedir.Lighting;
import gamedir.Lists;
import gamedir.Timer;

import talverex.font.OWL_String;
import talverex.logbook.FloatingObjectLogic;
import talverex.objects.Right_Click_Menu;

public class Bed_Inn_Dirty extends Layer1 {
	/**
	 * Countdown for the sleeping sprite. It is reset to 40 each time it reaches zero, so every
	 * sleep lasts the same number of frames.
	 */
	private int framesInSleep = 40;
	private boolean startedTOSleep = false;
	
	public Bed_Inn_Dirty(int x, int y, int mainsprite){
		super(x,y,mainsprite,(byte)7,false,false,true);
		tooltip = 19;
		needsGatherAnimation = false;
		maxInteractFrames = 1;
		activeType = true;
		this.rightclickmenu = new Right_Click_Menu(true, new String[] {
				"Morning",
				"Noon",
				"Midnight"
		});
		this.rightclickmenu.tooltips[0].add(0, 1.0f, 1.0f, 1.0f, 1.0f, "", OWL_String.TYPE.COMMENT);
		this.rightclickmenu.tooltips[1].add(0, 1.0f, 1.0f, 1.0f, 1.0f, "", OWL_String.TYPE.COMMENT);
		this.rightclickmenu.tooltips[2].add(0, 1.0f, 1.0f, 1.0f, 1.0f, "", OWL_String.TYPE.COMMENT);
	}
	@Override public void endInteractLogic(){
		rightclickmenu.open();
		
	}
	@Override public void update(){
		Timer.modifyTooltipsWithHourData(rightclickmenu.tooltips);
		
		// When the countdown ends, the sleeping sprite goes back to its pair (823 to 291, 824 to
		// 292) and the SLEEPING buff is removed.
		if(startedTOSleep){
			framesInSleep--;
			if(framesInSleep == 0){
				framesInSleep = 40;
				startedTOSleep = false;
				if(sprite == 823) sprite = 291;
				else if(sprite == 824) sprite = 292;
				Globals.player.removeThisTypeBuff(Combat_General.BuffType.SLEEPING);
			}
		}
		
		for(int i = 0; i < Globals.player.buffs.length; i++){
			// Because && binds tighter than ||, being in combat blocks the menu on its own.
			// Otherwise the menu is blocked only by a non-null SLEPT buff in some slot. The early
			// return also skips the hour checks and the selection handling.
			if(Globals.player.buffs[i] != null && Globals.player.buffs[i].buffType == Combat_General.BuffType.SLEPT || Game_Logic.inCombat){
				rightclickmenu.disable(0);
				rightclickmenu.disable(1);
				rightclickmenu.disable(2);
				rightclickmenu.tooltips[0].deactivate(new int[] {0});
				rightclickmenu.tooltips[1].deactivate(new int[] {0});
				rightclickmenu.tooltips[2].deactivate(new int[] {0});
				return;
			}
			else {
				rightclickmenu.enable(0);
				rightclickmenu.enable(1);
				rightclickmenu.enable(2);
			}
		}
		
		// The option for the current hour is disabled. Midnight counts as both hour 0 and hour 24.
		if(Timer.actualHour == 7) {
			rightclickmenu.disable(0);
			rightclickmenu.tooltips[0].deactivate(new int[] {0});
		}
		if(Timer.actualHour == 12){
			rightclickmenu.disable(1);
			rightclickmenu.tooltips[1].deactivate(new int[] {0});
		}
		if(Timer.actualHour == 24){
			rightclickmenu.disable(2);
			rightclickmenu.tooltips[2].deactivate(new int[] {0});
		}
		if(Timer.actualHour == 0){
			rightclickmenu.disable(2);
			rightclickmenu.tooltips[2].deactivate(new int[] {0});
		}
		
		// A hostile NPC within 15 tiles disables every option. If the menu is open it also shows a
		// floating message, and the return means a selection made this frame is not acted on.
		for(int i = 0; i < Lists.npcArraySize; i++){
			if(Lists.activeNPCsArray[i].isItMyEnemy(Entity_ENUMS.ENTITY_ALIGNMENT.PLAYER)){
				if(Lighting.howManyTilesBetween(Lists.activeNPCsArray[i].isoX_Realtime, Lists.activeNPCsArray[i].isoY_Realtime, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime) < 15.0f){
					rightclickmenu.disable(0);
					rightclickmenu.disable(1);
					rightclickmenu.disable(2);
					rightclickmenu.tooltips[0].deactivate(new int[] {0});
					rightclickmenu.tooltips[1].deactivate(new int[] {0});
					rightclickmenu.tooltips[2].deactivate(new int[] {0});
					
					if(rightclickmenu.opened) FloatingObjectLogic.add((short)70, Globals.player.pre_isoX, Globals.player.pre_isoY, true);
				return;
				}
			}
		}
		
		// This is reached only when none of the blocking checks returned. The selected index is
		// handed to Timer, and the sprite swap is the reverse of the one made when sleep ends.
		if(rightclickmenu.index != -1){
			Timer.sleepClickWithSleepQuality(rightclickmenu, 0);
			startedTOSleep = true;
			if(sprite == 291) sprite = 823;
			else if(sprite == 292) sprite = 824;
		}
		
	}
	
	
}
