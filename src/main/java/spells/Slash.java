/*
 * A melee ability that waits for the caster's attack animation, then strikes the three map tiles
 * beside the caster on the side facing its target. Each occupant of those tiles gets its own hit
 * roll and damage roll. preCast advances the animation each tick, plays the swing sound once at a
 * fixed frame, and sets spellState to DAMAGE when the animation call returns true; damage then
 * hands off to slash. slash reads a direction code once, from the caster's and the target's
 * coordinates. For each chosen tile it calls meleeHitCalc, rolls and applies damage through
 * Combat_General, and may attach a bleed on a critical hit. check allows use only when useableIn
 * is zero or less, the caster has not crit-failed in melee, and the static Inventory reports a
 * usable melee weapon.
 */
package spells;

import buffs.Bleed_form_CritFromPlayer;

import gamedir.Combat_General;
import gamedir.Globals;
import gamedir.NPC;
import gamedir.NPC_Animate;
import gamedir.Spells;
import gamedir.Surronudings;

import talverex.inventory.Inventory;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

/**
 * Declared final, so the tile pattern and stats can only be changed here, never in a subclass.
 */
public final class Slash extends Spells {

	/**
	 * Passes mast and 14 to the Spells constructor, then overwrites the inherited stat fields
	 * before the tooltip is built.
	 */
	public Slash(NPC mast) {
		super(mast, 14);
		
		spellType = 0;
		// slash reads target's coordinates to pick a direction, so a target must be set before
		// damage runs.
		needsTarget = true;
		damageType = Combat_General.DamageType.PHSYICAL;
		icon = 45;
		
		// This is the base roll range, before giveMeleeWeaponOrMonsterDamage adjusts it, and each
		// struck tile gets its own roll within it.
		minDamage = 40;
		maxDamage = 70;
		
		// check does not read this field; it blocks use while useableIn is above zero.
		cooldownTurns = 10;
		tooltip = 22;
		// The same threat of 128 goes with every hit, so striking three occupied tiles hands it to
		// three NPCs.
		threat = 128;
		// Called only after every field above is set, so new stat assignments belong above this
		// line.
		create_tooltip();
	}

	@Override
	public void preCast() {
		// A true result moves straight to DAMAGE and leaves the frame counter alone. A false
		// result advances it, so the counter tracks ticks spent animating.
		if (NPC_Animate.meleeAttackAnimate(master))
			spellState = SPELLSTATE.DAMAGE;
		else{
			
			// The test comes before the increment, so the sound plays on the one tick where the
			// counter reads 3. For a counter starting at 0, the first three animating ticks are
			// silent and the fourth plays it, at the caster's realtime iso position.
			if (actual_precastAnimFrame == 3)
				SoundSystem.play(Sound_DataBase.spell_slash, master.isoX_Realtime, master.isoY_Realtime);
			
			actual_precastAnimFrame++;
		}
	}

	@Override
	public void damage() {
		// All the work happens in slash; damage adds nothing before or after it.
		slash();
		
	}
	
	/**
	 * The direction code picks one of eight three-tile patterns. Codes 1 to 4 hit one diagonal
	 * neighbour plus the two orthogonal tiles beside it, and 5 to 8 hit a straight row or column
	 * of three on one side. Each tile is handled on its own: bounds, occupant, hit roll, damage,
	 * optional bleed. Any code outside 1 to 8 matches no case, so nothing is struck.
	 */
	void slash(){
		// Both are reassigned before each tile check in every case, so the initial zeros are never
		// read.
		int tileY = 0, tileX = 0;
		// The direction is fixed here from the original target. Later writes to this.target inside
		// a case do not change which case runs, but when slash returns, target refers to the last
		// NPC struck.
		switch (Surronudings.inWhatOrientationAmItoMyTarget(master.isoX_Realtime, master.isoY_Realtime, target.isoX_Realtime, target.isoY_Realtime)){
		// Offsets from the caster: +1,0 then 0,-1 then the shared corner +1,-1.
		case 1:
			//hit the three tiles facing the target
			tileX = master.isoX_Realtime + 1; tileY = master.isoY_Realtime;
			// Both ends of the bounds test are strict: tileX must be in 1..worldSizeX-2 and tileY
			// in 1..worldSizeY-2, so the map's outer ring is never struck. With worldSizeX 100, a
			// caster at x 98 gives tileX 99, which fails 99 < 99. The range tests come before the
			// MAP lookup in the && chain, so short-circuiting keeps the index in range before
			// NPConTile is read.
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				// meleeHitCalc runs on this tile's NPC before missed and spellHitType are read
				// below, so each tile gets its own outcome rather than sharing one roll.
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				// Repointing target makes the bleed below land on this NPC, and it also replaces
				// the caster's original target.
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				// Each tile rolls fresh, so three occupied tiles give three independent rolls in
				// 40..70, each then passed through giveMeleeWeaponOrMonsterDamage.
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				// Passes missed and spellHitType exactly as meleeHitCalc left them for this NPC.
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				// A bleed is added only on a CRIT, and only when the static Inventory holds a
				// melee weapon. Its strength comes from that weapon's min and max damage, not this
				// spell's 40..70 range, and it is added after the damage call.
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Second tile of this pattern, offset 0,-1. It is checked even if the first tile was
			// empty or out of bounds.
			tileX = master.isoX_Realtime; tileY = master.isoY_Realtime - 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
				
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Third tile, the +1,-1 corner between the previous two.
			tileX = master.isoX_Realtime+1; tileY = master.isoY_Realtime - 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
				
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Without this break, execution would fall into case 2 and strike three more tiles on
			// the opposite side.
			break;
		// Mirror of case 1: offsets -1,0 then 0,+1 then the corner -1,+1.
		case 2:
			//hit the three tiles facing the target
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime;
			// With the caster at x 1, tileX is 0, which fails tileX > 0, so this tile is skipped
			// while the 0,+1 tile below can still be hit.
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Second tile, offset 0,+1.
			tileX = master.isoX_Realtime; tileY = master.isoY_Realtime + 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Third tile, the corner -1,+1 between the previous two.
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime + 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Ends case 2 so the later patterns are not also applied.
			break;
		// Offsets 0,-1 then -1,0 then the corner -1,-1.
		case 3:
			//hit the three tiles facing the target
			tileX = master.isoX_Realtime; tileY = master.isoY_Realtime - 1;
			// With the caster at y 1, tileY is 0 and fails tileY > 0, so only the -1,0 tile below
			// can be struck in this case.
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
				
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Second tile, offset -1,0.
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Third tile, the corner -1,-1. It needs both coordinates inside the ring, so it is
			// the first of the three lost near a map corner.
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime - 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			break;
		// Here the corner +1,+1 is tried first, then +1,0 and 0,+1. Order matters only in that
		// target ends up on the last NPC struck.
		case 4:
			//hit the three tiles facing the target
			tileX = master.isoX_Realtime + 1; tileY = master.isoY_Realtime+1;
			// With worldSizeY 100 and the caster at y 98, tileY 99 fails 99 < 99, so this corner
			// and the 0,+1 tile are skipped while +1,0 can still hit.
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Second tile, offset +1,0.
			tileX = master.isoX_Realtime + 1; tileY = master.isoY_Realtime;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Third tile, offset 0,+1.
			tileX = master.isoX_Realtime; tileY = master.isoY_Realtime + 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			break;
		// A straight column at x+1: rows y, y+1 and y-1, in that order.
		case 5:
			//hit the three tiles facing the target
			tileX = master.isoX_Realtime + 1; tileY = master.isoY_Realtime;
			// All three tiles share tileX, so if x+1 is out of range, every tile in this case is
			// skipped and the cast deals no damage.
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Lower tile of the column, y+1.
			tileX = master.isoX_Realtime + 1; tileY = master.isoY_Realtime + 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Upper tile of the column, y-1.
			tileX = master.isoX_Realtime + 1; tileY = master.isoY_Realtime - 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			break;
		// A straight column at x-1: rows y, y+1 and y-1.
		case 6:
			//hit the three tiles facing the target
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime;
			// A caster at x 1 puts the whole column at x 0, outside the range, so this case
			// strikes nothing.
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Lower tile of the column, y+1.
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime + 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Upper tile of the column, y-1.
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime - 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			break;
		// A straight row at y-1: columns x-1, x and x+1.
		case 7:
			//hit the three tiles facing the target
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime - 1;
			// Every tile in this case uses tileY = y-1, so a caster at y 1 strikes nothing here.
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Middle of the row, offset 0,-1.
			tileX = master.isoX_Realtime; tileY = master.isoY_Realtime -1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Right end of the row, offset +1,-1.
			tileX = master.isoX_Realtime + 1; tileY = master.isoY_Realtime - 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			break;
		// A straight row at y+1: columns x-1, x and x+1.
		case 8:
			//hit the three tiles facing the target
			tileX = master.isoX_Realtime - 1; tileY = master.isoY_Realtime +1;
			// Every tile uses tileY = y+1, so with worldSizeY 100 a caster at y 98 strikes
			// nothing.
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Middle of the row, offset 0,+1.
			tileX = master.isoX_Realtime; tileY = master.isoY_Realtime +1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// Right end of the row, offset +1,+1. After it, target is whichever of the three was
			// struck last.
			tileX = master.isoX_Realtime +1; tileY = master.isoY_Realtime + 1;
			if (tileX < Globals.worldSizeX - 1 && tileY > 0 && tileX > 0 && tileY < Globals.worldSizeY - 1
					&& Globals.MAP[tileX][tileY].NPConTile != null){
				
				meleeHitCalc(Globals.MAP[tileX][tileY].NPConTile);
				this.target = Globals.MAP[tileX][tileY].NPConTile;
				int damage = Combat_General.giveDamage_from_Range(minDamage, maxDamage);
				damage = giveMeleeWeaponOrMonsterDamage(damage);
				Combat_General.doDamage_andAgro_ifDied_Give_XP_FromSPELL(Globals.MAP[tileX][tileY].NPConTile, master, damage, missed, threat, damageType, spellHitType);
			
				if (this.spellHitType == Combat_General.HitType.CRIT)
					if (Inventory.meele_weapon != null)
						this.target.addDebuff_or_Buff(new Bleed_form_CritFromPlayer(master, Globals.MAP[tileX][tileY].NPConTile, Inventory.meele_weapon.stats.minDamage, Inventory.meele_weapon.stats.maxDamage));
			}
			// There is no default, so a direction code outside 1 to 8 leaves slash with no effect
			// and target unchanged.
			break;
		}
	}

	/**
	 * Recomputes useable on each call with no state carried over. A positive useableIn always
	 * wins; next comes the caster's melee crit-fail check, and only if both pass is the result
	 * taken from the melee weapon status.
	 */
	@Override
	public void check() {
		// Any value above zero blocks use, so 1 blocks just as 10 does; only zero or below moves
		// on to the other checks.
		if (useableIn > 0)
			useable = false;
		else
			if (didTheMasterCritFailMelee())
				useable = false;
			else
				useable = Inventory.apparelslots.return_MeleeWeapon_status();
		
	}

}
