/*
 * Provides a donation altar whose three right-click options trade Thalers for a chance at a
 * lasting health or physical stat increase. It follows the same per-frame enable, select and roll
 * flow as the magic altar. The big donation draws on altarUsedBigMoney, the counter the magic
 * altar also spends, so a success at either altar uses up shared charges.
 */
package layer1;

import briravio.Veletlen;

import gamedir.Globals;
import gamedir.Layer1;

import talverex.objects.Right_Click_Menu;

public class AltarForMelee extends Layer1 {
	
	public AltarForMelee(int x, int y, int mainsprite){
		super(x,y,mainsprite,(byte)7,false,false,true);
		tooltip = 0;
		needsGatherAnimation = false;
		maxInteractFrames = 1;
		activeType = true;
		this.rightclickmenu = new Right_Click_Menu(new String[] {
				"Donate 20 Thalers",
				"Donate 80 Thalers",
				"Donate 200 Thalers"
		});
	}
	@Override public void endInteractLogic(){
		rightclickmenu.open();
	}
	@Override public void update(){
		final int DONATION_SMALL = 20;
		final int DONATION_MEDIUM = 80;
		final int DONATION_BIG = 200;
		
		// Each option is enabled only when the player has at least its cost and its counter is
		// still positive.
		for(int i = 0; i < Globals.player.buffs.length; i++){
			if(Globals.player.money >= DONATION_SMALL
					&&
					Globals.player.altarUsed20 > 0
					){
				rightclickmenu.enable(0);
			}
			else rightclickmenu.disable(0);
			if(Globals.player.money >= DONATION_MEDIUM
					&&
					Globals.player.altarUsed80 > 0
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
		
		
		switch(rightclickmenu.index){
		case -1: break;
		case 0: 
			// Money is taken before the roll. For example, with 20 Thalers left, a failed roll
			// leaves the player at 0, and option 0 is then disabled on the next frame.
			Globals.player.handleMoney(-DONATION_SMALL);
			if( Veletlen.fast_random(100) < 10 ) {
				Globals.player.altarUsed20--;
				Globals.player.increaseBaseHealth(20);
			}
			rightclickmenu.close();
		break;
		case 1:
			Globals.player.handleMoney(-DONATION_MEDIUM);
			// The medium donation succeeds only when the roll is under 8, a lower threshold than
			// the other two options, and success adds 30 base health.
			if( Veletlen.fast_random(100) < 8 ) {
				Globals.player.altarUsed80--;
				Globals.player.increaseBaseHealth(30);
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
				Globals.player.increaseStrength();
				
				rightclickmenu.close();
			}
			else if( Veletlen.fast_random(100) < 10 ) {
				Globals.player.altarUsedBigMoney--;
				Globals.player.increaseDexterity();
				
				rightclickmenu.close();
			}
			
			else {
				rightclickmenu.close();
			}
		break;
		}
	
	
	}
}
