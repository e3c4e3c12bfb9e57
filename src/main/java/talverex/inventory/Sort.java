/*
 * Groups a list of same-kind inventory items into stacks whose stats match, and shows the stacks
 * as a popup grid of 32-pixel cells at the mouse position. sort() fills the shared static lists
 * and switches GUI element 31 on when it finds more than one stack. input() and render() then walk
 * the same db cells in the same eight-per-row layout, so their cell positions must stay in step.
 * Clicking a cell calls up() to pick that stack and publish its sprite and count through
 * GUI_Operations; item_indexes() then returns the item positions in that stack, and down() or
 * close() clear the pick. init() must run once before sort(), because every list starts out null.
 */
package talverex.inventory;

import gamedir.Input_Logic;
import gamedir.RenderDispatch;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.GUI_Variables;
import talverex.font.Fontsystem;

import java.util.ArrayList;

import objektumok.Equipment;
import objektumok.Food;
import objektumok.Objektum;
import objektumok.Potion;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;

import sprites.GUI_TextCords_and_Vertex_DATA;

/**
 * All state is static, so only one popup exists at a time and each sort() call overwrites the last
 * one.
 */
public class Sort {
	
	/**
	 * Source index passed by the caller; it is stored only when sort() opens the popup.
	 */
	public static int honnan_index;
	
	/**
	 * Number of stacks in result, which is also the number of cells that input() and render()
	 * walk.
	 */
	private static int db;
	/**
	 * Cell count used for the popup height: equal to db up to 8, otherwise rounded up to whole
	 * rows of 8.
	 */
	private static int slot_db;
	
	/**
	 * Popup rectangle; its top-left corner is the mouse position at the time of sort().
	 */
	private static int stx;
	private static int sty;
	private static int endx;
	private static int endy;
	
	
	/**
	 * Index into result of the picked stack, or -1 when no stack is picked.
	 */
	private static int kihagy = -1;
	
	public static short icon;
	public static short Sorted_arrayID;
	
	/**
	 * Frames drawn in layers when icon is -1; they are taken from the first item only for potions
	 * and equipment.
	 */
	private static short[] animate_icon;
	
	
	/**
	 * Per-item copies of stats. An entry is overwritten with -1 once its item has joined a group,
	 * so it never starts a group of its own.
	 */
	private static ArrayList<Short> temp_health;
	private static ArrayList<Short> temp_allapot;
	private static ArrayList<Short> temp_mana;
	
	/**
	 * Groups of item indexes found at each level of the split.
	 */
	private static ArrayList<Sort_Slot> indexs_health;
	private static ArrayList<Sort_Slot> indexs_allapot;
	private static ArrayList<Sort_Slot> indexs_mana;
	
	/**
	 * Final stacks in cell order, one per cell.
	 */
	private static ArrayList<Sort_Slot> result;
	
	
	/**
	 * Must run before the first sort(), otherwise the clear() calls there meet null lists.
	 */
	public static void init(){
		temp_health = new ArrayList<Short>();
		temp_allapot = new ArrayList<Short>();
		temp_mana = new ArrayList<Short>();
		
		indexs_health = new ArrayList<Sort_Slot>();
		indexs_allapot = new ArrayList<Sort_Slot>();
		indexs_mana = new ArrayList<Sort_Slot>();
		result = new ArrayList<Sort_Slot>();
	}
	
	
	
	
	
	/**
	 * Returns true only when it opens the popup, which needs at least two stacks. Every element
	 * must have the first one's type, because each element is cast to the class chosen from
	 * array.get(0). An empty list switches element 31 off. One stack, or a type other than potion
	 * or food, leaves db at 1 or 0 and returns false without touching the popup.
	 */
	public static boolean sort(ArrayList<Objektum> array, short arrayID, int array_honnan_index){
		if(!array.isEmpty()){
		//reset
		temp_health.clear();
		indexs_health.clear();
		temp_allapot.clear();
		indexs_allapot.clear();
		temp_mana.clear();
		indexs_mana.clear();
		result.clear();
		
		db = 0;
		
		//SET ICON
		icon = array.get(0).icon;
		// Items with no single icon fall back to a frame list; other types get null, and render()
		// then prints a warning instead of drawing an icon.
		if(icon == -1){
			switch(array.get(0).type){
			case POTION:
				animate_icon = ((Potion)array.get(0)).animateicon;
				break;
			case EQUIPMENT:
				animate_icon = ((Equipment)array.get(0)).animateicon;
				break;
			default:
				animate_icon = null;
				break;
			}
		}
		
	
		
		switch(array.get(0).type){
		case POTION:
			//get datas
			for(int i = 0; i!=array.size(); i++){
				temp_health.add(((Potion)array.get(i)).stats.healthregen);
				temp_mana.add(((Potion)array.get(i)).stats.manaregen);
			}
			//szeparálás health szerint
			for(int i = 0; i!=temp_health.size(); i++){
				// Each value not yet marked starts a new group, pulls in every later equal value
				// and marks those values -1. Example: healthregen 3,5,3 gives the groups {0,2} and
				// {1}, and index 2 is skipped as a start.
				if(-1 != temp_health.get(i)){
					indexs_health.add(new Sort_Slot());
					
					indexs_health.get(indexs_health.size()-1).add(i);
					for(int j = i + 1; j!=temp_health.size(); j++){
						if(-1 != temp_health.get(j)){
							if(temp_health.get(i).equals(temp_health.get(j))){
								indexs_health.get(indexs_health.size()-1).add(j);
								//kizárja az ismétlődéseket
								temp_health.set(j, (short)-1);
							}
						}
					}
				}
			}
			
			
			//szeparálás mana szerint
			
			for(int k = 0; k != indexs_health.size(); k++){
				// Only health groups of two or more are split further by mana, and only among
				// their own indexes, checked with find(); a group of one is already final.
				// Singletons go into result first and mana subgroups are appended after them, so
				// cells are not in item order: health 5,5,7 with mana 1,2,x gives result
				// {2},{0},{1}.
				if(indexs_health.get(k).size > 1){
					for(int i = 0; i != temp_mana.size(); i++){
						if(indexs_health.get(k).find(i)){
							if(-1 != temp_mana.get(i)){
								indexs_mana.add(new Sort_Slot());
								
								indexs_mana.get(indexs_mana.size()-1).add(i);
								for(int j = i + 1; j!=temp_mana.size(); j++){
									if(indexs_health.get(k).find(j)){
										if(-1 != temp_mana.get(j)){
											if(temp_mana.get(i).equals(temp_mana.get(j))){
												indexs_mana.get(indexs_mana.size()-1).add(j);
												//kizárja az ismétlődéseket
												temp_mana.set(j, (short)-1);
											}
										}
									}
								}
							}
						}
					}
					
				}else{
					result.add(indexs_health.get(k));
				}
			}
			
			//HOZZÁADJA AZT AMI MÉG MARADT
			for(int i = 0; i!=indexs_mana.size(); i++){
				result.add(indexs_mana.get(i));
			}
			
			
			//DB a látható slotokhoz
			
			db += result.size();
			
			// Worked numbers: db 5 gives 5, db 8 gives 8, db 9 gives 1 then 16, db 17 gives 2 then 24.
			slot_db = (db - 1) / 8;
			if(slot_db == 0){
				slot_db = db;
			}
			else{
				slot_db = (slot_db+1) * 8;
			}
			
			
			break;
		
		
		
		
		
		// Food adds a middle level. Health groups are split by allapot, and only allapot groups of
		// two or more are split by mana, so every item in a stack is equal in all three values.
		case FOOD:
			//get datas
			for(int i = 0; i!=array.size(); i++){
				temp_health.add(((Food)array.get(i)).stats.healthregen);
				temp_allapot.add(((Food)array.get(i)).allapot);
				temp_mana.add(((Food)array.get(i)).stats.manaregen);
			}
			
			
			//szeparálás health szerint
			for(int i = 0; i!=temp_health.size(); i++){
				if(-1 != temp_health.get(i)){
					indexs_health.add(new Sort_Slot());
					
					indexs_health.get(indexs_health.size()-1).add(i);
					for(int j = i + 1; j!=temp_health.size(); j++){
						if(-1 != temp_health.get(j)){
							if(temp_health.get(i).equals(temp_health.get(j))){
								indexs_health.get(indexs_health.size()-1).add(j);
								//kizárja az ismétlődéseket
								temp_health.set(j, (short)-1);
							}
						}
					}
				}
			}
			
			
			//szeparálás allapot szerint
			for(int k = 0; k != indexs_health.size(); k++){
				if(indexs_health.get(k).size > 1){
					for(int i = 0; i != temp_allapot.size(); i++){
						if(indexs_health.get(k).find(i)){
							if(-1 != temp_allapot.get(i)){
								indexs_allapot.add(new Sort_Slot());
								
								indexs_allapot.get(indexs_allapot.size()-1).add(i);
								for(int j = i + 1; j!=temp_allapot.size(); j++){
									if(indexs_health.get(k).find(j)){
										if(-1 != temp_allapot.get(j)){
											if(temp_allapot.get(i).equals(temp_allapot.get(j))){
												indexs_allapot.get(indexs_allapot.size()-1).add(j);
												//kizárja az ismétlődéseket
												temp_allapot.set(j, (short)-1);
											}
										}
									}
								}
							}
						}
					}
					
				}else{
					// A health group of one item is final and skips both later levels.
					result.add(indexs_health.get(k));
				}
			}
			
			//szeparálás mana szerint
			for(int k = 0; k != indexs_allapot.size(); k++){
				if(indexs_allapot.get(k).size > 1){
					for(int i = 0; i != temp_mana.size(); i++){
						if(indexs_allapot.get(k).find(i)){
							if(-1 != temp_mana.get(i)){
								indexs_mana.add(new Sort_Slot());
								
								indexs_mana.get(indexs_mana.size()-1).add(i);
								for(int j = i + 1; j!=temp_mana.size(); j++){
									if(indexs_allapot.get(k).find(j)){
										if(-1 != temp_mana.get(j)){
											if(temp_mana.get(i).equals(temp_mana.get(j))){
												indexs_mana.get(indexs_mana.size()-1).add(j);
												//kizárja az ismétlődéseket
												temp_mana.set(j, (short)-1);
											}
										}
									}
								}
							}
						}
					}
					
				}else{
					// An allapot group of one item is final and is not split by mana.
					result.add(indexs_allapot.get(k));
				}
			}
			
			//HOZZÁADJA AZT AMI MÉG MARADT
			for(int i = 0; i!=indexs_mana.size(); i++){
				result.add(indexs_mana.get(i));
			}
			
			
			//DB a látható slotokhoz
			
			db += result.size();
			
			slot_db = (db - 1) / 8;
			if(slot_db == 0){
				slot_db = db;
			}
			else{
				slot_db = (slot_db+1) * 8;
			}


			break;
		
		
		
		default:
			break;
		}
		
		
		// A single stack leaves nothing to choose, so the popup opens only from two stacks upward.
		if(db > 1){
			Sorted_arrayID = arrayID;
			honnan_index = array_honnan_index;
			
			
			// Switches element 31 on before addOrRefresh below gives it its rectangle.
			GUI_Logic.processing_order((short)31, true);
			stx = GUI_Variables.mouseX;
			sty = GUI_Variables.mouseY;
			
			// 256 is eight 32-pixel cells, the width of the widest row.
			endx = stx + 256;
			
			// Up to 8 slots fit in one 32 px row; otherwise the height is slot_db / 8 rows,
			// e.g. 24 gives 3 rows, 96 px.
			if(slot_db < 9){
				endy = sty + 32;
			}else{
				endy = sty + (slot_db / 8) * 32;
			}
			
			
			
			GUI_Logic.addOrRefresh((short) 31, stx, sty, endx, endy);
			return true;
		}
		
		
		}else{
			GUI_Logic.processing_order((short)31, false);
		}
		
		
		return false;
		
	}
	
	/**
	 * Valid only while a stack is picked; when kihagy is -1, result.get(-1) throws
	 * IndexOutOfBoundsException.
	 */
	public static ArrayList<Integer> item_indexes(){
		return result.get(kihagy).indexs;
	}
	
	
	/**
	 * Picks stack i, sets slotmozgatnumber to 3 and publishes the stack's sprite and item count to
	 * GUI_Operations. When icon is -1, the first frame of animate_icon is used as the sprite.
	 */
	public static void up(int i){
		GUI_Variables.slotmozgatnumber = 3;
		GUI_Operations.ft = GUI_TextCords_and_Vertex_DATA.sprites[icon != -1 ? icon : animate_icon[0]];
		GUI_Operations.db = result.get(i).size;
		kihagy = i;
	}
	
	/**
	 * Undoes up(): the sprite becomes null, and GUI_Operations.db and kihagy go back to -1.
	 */
	public static void down(){
		GUI_Variables.slotmozgatnumber = 0;
		GUI_Operations.ft = null;
		GUI_Operations.db = -1;
		kihagy = -1;
	}
	
	/**
	 * Same reset as down(), then switches element 31 off.
	 */
	public static void close(){
		GUI_Variables.slotmozgatnumber = 0;
		GUI_Operations.ft = null;
		GUI_Operations.db = -1;
		kihagy = -1;
		GUI_Logic.processing_order((short)31, false);
	}
	
	/**
	 * Walks the cells exactly as render() does, so cell i here is the cell drawn for
	 * result.get(i). The click is used up before the toggle: clicking the picked cell unpicks it,
	 * and clicking any other cell picks that one.
	 */
	public static void input(){
		int ex = stx;
		int ey = sty;
		final int e_stx = stx;
		
		for(int i = 0; i!=db; i++){
			
			if(GUI_Operations.isMouseInGUIelement(ex, ey, ex+32, ey+32)){
				
				if(Input_Logic.is_Left_Button_Clicked()){
					Input_Logic.useUp_Left_Click();
					
					if(i != kihagy){
						up(i);
					}else{
						down();
					}
				}
				
			}
			
			
			
			
			ex += 32;
			// Wraps after index 7, 15 and so on, so each row holds eight cells.
			if((i + 1) % 8 == 0){
				ex = e_stx;
				ey += 32;
			}

		}
		
	}
	
	
	
	
	/**
	 * Draws every cell first, then a frame around the whole grid.
	 */
	public static void render(){
		
		int ex = stx;
		int ey = sty;
		final int e_stx = stx;
		
		
		
		
		for(int i = 0; i!=db; i++){
			if(kihagy != i){
				//render
				
				//BG
				if(icon != -1){
					FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[411];
					RenderDispatch.fastRenderGUI(ex, ey, ex+32, ey+32, ft.p1x,  ft.p1y,  ft.p3x,  ft.p3y, 1, 1);

					//icon
					ft = GUI_TextCords_and_Vertex_DATA.sprites[icon];
					RenderDispatch.fastRenderGUI(ex+ft.xoffset, ey+ft.yoffset, ex+ft.xoffset+ft.width, ey+ft.yoffset+ft.height, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1f, 1f);
				}else{
					
					if(animate_icon != null){
						for(int j = 0; j!=animate_icon.length; j++){
							FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[animate_icon[j]];
							RenderDispatch.fastRenderGUI(ex+ft.xoffset, ey+ft.yoffset, ex+ft.xoffset+ft.width, ey+ft.yoffset+ft.height, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1f, 1f);
						}
					}else{
						System.out.println("Baj van nincs iconja semmilyen iconja! Sort render függvény");
					}
					
				}
				
				
				
				
				
				// A count is drawn only on stacks with more than one item.
				if(result.get(i).size > 1){
					Fontsystem.render_number_with_stringbuilder(result.get(i).size, 0, 1f, 1f, 1f, 1f, ex, ey);
				}
				
			}else{
				//BG
				
				FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[411];
				// The picked cell is drawn as an empty background only, because up() has published
				// its sprite.
				RenderDispatch.fastRenderGUI(ex, ey, ex+32, ey+32, ft.p1x,  ft.p1y,  ft.p3x,  ft.p3y, 1, 1);
				
			}
			
			
			ex += 32;
			if((i + 1) % 8 == 0){
				ex = e_stx;
				ey += 32;
			}
			
		}
		
		
		
		
		
		//GUI háttér kialakítás
		
		
		final int p1x = stx;
		final int p1y = sty;
		
		// The right edge follows the widest row, and the bottom edge is the popup's.
		final int p3x = stx + Math.min(db, 8) * 32;
		final int p3y = endy;
		
		
		// The four corner sprites sit just outside the rectangle's corners, in the order top-left,
		// top-right, bottom-right, bottom-left.
		FastTextcoord_and_Vertex_GUI ft1 = GUI_TextCords_and_Vertex_DATA.sprites[226];
		FastTextcoord_and_Vertex_GUI ft2 = GUI_TextCords_and_Vertex_DATA.sprites[227];
		FastTextcoord_and_Vertex_GUI ft3 = GUI_TextCords_and_Vertex_DATA.sprites[228];
		FastTextcoord_and_Vertex_GUI ft4 = GUI_TextCords_and_Vertex_DATA.sprites[229];
		
		RenderDispatch.fastRenderGUI(p1x-ft1.width, p1y-ft1.height, p1x, p1y, ft1.p1x, ft1.p1y, ft1.p3x, ft1.p3y, 1f, 1f);
		RenderDispatch.fastRenderGUI(p3x, p1y-ft2.height, p3x+ft2.width, p1y, ft2.p1x, ft2.p1y, ft2.p3x, ft2.p3y, 1f, 1f);
		RenderDispatch.fastRenderGUI(p3x, p3y, p3x+ft3.width, p3y+ft3.height, ft3.p1x, ft3.p1y, ft3.p3x, ft3.p3y, 1f, 1f);
		RenderDispatch.fastRenderGUI(p1x-ft4.width, p3y, p1x, p3y+ft4.height, ft4.p1x, ft4.p1y, ft4.p3x, ft4.p3y, 1f, 1f);
		
		FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[230];
		// The edges fill the space between the corners, and their thickness is taken from the
		// corner sprites' sizes.
		RenderDispatch.fastRenderGUI(p1x, p1y-ft1.height, p3x, p1y, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1f, 1f);
		
		ft = GUI_TextCords_and_Vertex_DATA.sprites[232];
		RenderDispatch.fastRenderGUI(p3x, p1y, p3x+ft2.width, p3y, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1f, 1f);
		
		ft = GUI_TextCords_and_Vertex_DATA.sprites[230];
		// The bottom edge reuses the top sprite with its v coordinates swapped, which flips it
		// vertically.
		RenderDispatch.fastRenderGUI(p1x, p3y, p3x, p3y+ft3.height, ft.p1x, ft.p3y, ft.p3x, ft.p1y, 1f, 1f);
		
		ft = GUI_TextCords_and_Vertex_DATA.sprites[232];
		// The left edge reuses the right sprite with both its u and v coordinates swapped.
		RenderDispatch.fastRenderGUI(p1x-ft1.width, p1y, p1x, p3y, ft.p3x, ft.p3y, ft.p1x, ft.p1y, 1f, 1f);
		
	}

}
