/*
 * Provides a donation altar whose three right-click options trade Thalers for a chance at a
 * lasting mana or mental stat increase. Every frame, update enables or disables each option, then
 * acts on whatever option is selected. Each reward is limited by a per-player counter that drops
 * only on success, and the counter for the big donation is the same field the melee altar uses.
 */
package layer1;

import briravio.Veletlen;

import gamedir.Globals;
import gamedir.Layer1;

import talverex.logbook.FloatingObjectLogic;
import talverex.objects.Right_Click_Menu;

public class AltarForMagic extends Layer1 {
	
	
	public AltarForMagic(int x, int y, int mainsprite){
		super(x,y,mainsprite,(byte)7,false,false,true);
		tooltip = 0;
		needsGatherAnimation = false;
		maxInteractFrames = 1;
		activeType = true;
		this.rightclickmenu = new Right_Click_Menu(new String[] {
				"Donate 40 Thalers",
				"Donate 120 Thalers",
				"Donate 300 Thalers"
		});
	}
	@Override public void endInteractLogic(){
		rightclickmenu.open();
	}
	@Override public void update(){
		final int DONATION_SMALL = 40;
		final int DONATION_MEDIUM = 120;
		final int DONATION_BIG = 300;
		
		// An option is enabled only while the player can afford it and its counter is above zero,
		// so once a counter reaches 0 that option stays disabled.
		for(int i = 0; i < Globals.player.buffs.length; i++){
			if(Globals.player.money >= DONATION_SMALL
					&&
					Globals.player.altarUsed40 > 0
					){
				rightclickmenu.enable(0);
			}
			else rightclickmenu.disable(0);
			if(Globals.player.money >= DONATION_MEDIUM
					&&
					Globals.player.altarUsed120 > 0
					){
				rightclickmenu.enable(1);
			}
			else rightclickmenu.disable(1);
			if(Globals.player.money >= DONATION_BIG
					&&
					Globals.player.altarUsedBigMoney > 0
					){
				rightclickmenu.enable(2);
			}
			else rightclickmenu.disable(2);
		}
		
		
		// An index of -1 means nothing is selected. Any other index is handled once, and each
		// branch closes the menu.
		switch(rightclickmenu.index){
		case -1: break;
		case 0: 
			// The donation is paid whether or not the roll succeeds; only a success lowers
			// altarUsed40 and adds 20 base mana.
			Globals.player.handleMoney(-DONATION_SMALL);
			if( Veletlen.fast_random(100) < 10 ) {
				Globals.player.altarUsed40--;
				Globals.player.increaseBaseMana(20);
				FloatingObjectLogic.add( (short)28, false);
			}
			rightclickmenu.close();
		break;
		case 1:
			Globals.player.handleMoney(-DONATION_MEDIUM);
			if( Veletlen.fast_random(100) < 8 ) {
				Globals.player.altarUsed120--;
				Globals.player.increaseBaseMana(30);
				rightclickmenu.close();
			}
			else {
				rightclickmenu.close();
			}
		break;
		case 2:
			Globals.player.handleMoney(-DONATION_BIG);
			if( Veletlen.fast_random(100) < 10 ) {
				Globals.player.altarUsedBigMoney--;
				Globals.player.increaseWisdom();
				
				rightclickmenu.close();
			}
			else if( Veletlen.fast_random(100) < 10 ) {
				Globals.player.altarUsedBigMoney--;
				Globals.player.increaseIntellect();
				
				rightclickmenu.close();
			}
			
			else {
				rightclickmenu.close();
			}
		break;
		}
	
	
	}
}
