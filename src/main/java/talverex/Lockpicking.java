/*
 * Runs the left/right lockpicking minigame on a tile's layer-1 object. open can open the object at
 * once when the picklocking level covers the combination length. Otherwise, with lockpicks in the
 * inventory, it stores the tile, hash and combination and turns on GUI slot 29. Each left or right
 * press advances index, and check compares it with combo, where true means left. Reaching the goal
 * opens the object, while a wrong step may cost a pick and restarts the sequence.
 * critical_succ_or_crit_fail is a separate roll that can open the object outright or add a debuff,
 * and logic60 closes the game once the stored hash is no longer around.
 */
package talverex;

import briravio.Veletlen;

import buffs.CriticalPicklockFail;

import effects.ArcaneDebuff;

import gamedir.Combat_General;
import gamedir.Globals;
import gamedir.Interact;

import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.indicatorbars.HealthBar;
import talverex.inventory.InventoryOperations;
import talverex.logbook.FloatingObjectLogic;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import objektumok.Objektum;
import objektumok.Special_Object;

import skills.Skills;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

import sprites.GUI_TextCords_and_Vertex_DATA;

public class Lockpicking  {
    
    /**
     * stx and sty are the panel origin; index is the last step taken (-1 before the first); db is
     * the combined count of both pick item types shown to the player.
     */
    public static int stx,sty,index = -1,db;
    /**
     * act_comb is the direction just chosen (true for left), and bal or jobb marks which button
     * was pressed. render is set by render() and consumed by logic to restore pressed buttons.
     */
    public static boolean act_comb,bal,jobb,render,open,combo[];
    private static SimplePanel panel;
    public static SimpleButton balra,jobbra;
    private static OWL_String picksNumber;
    /**
     * Target tile and hash; -1 when there is no target, which makes openChest do nothing.
     */
    private static int layer1X,layer1Y,Layer1hash;
    /**
     * Set to 2000 by a critical success. Critical success is only rolled at 0, and each
     * burnWontCriticalSuccUntilNUM call lowers it by one.
     */
    private static int wontCriticalSucceUntil = 0;
    
    private static boolean is_open = false;
    
    public static void init() {
        // Centered on sprite 838's width, with the panel's bottom edge on HealthBar.sty.
        stx = (GUI_Variables.horRes/2) - (GUI_TextCords_and_Vertex_DATA.sprites[838].width/2);
        sty = HealthBar.sty - GUI_TextCords_and_Vertex_DATA.sprites[838].height;
        
        picksNumber = new OWL_String(0,1f,1f,1f,1f,"");
        
        balra = new SimpleButton("Left",stx,sty+35,(short)-1,false,(short)839);
        
        jobbra = new SimpleButton("Right",stx+135,sty+35,(short)-1,false,(short)840);
                panel = new SimplePanel(838,stx,sty,-1,-1,(short)29,true,false,false,false,false);
    }
    
    public static boolean critical_succ_or_crit_fail(boolean[] kombinacio, int x, int y) {
        // Returning true tells the caller the attempt was handled; under this debuff nothing
        // opens.
        if (Globals.player.isThisTypeBuffOnMe(Combat_General.BuffType.CRITICAL_PICKLOCK_FAIL)) {
            FloatingObjectLogic.add((short)67, false);
            return true;
        }
        
        if (InventoryOperations.haveUsableLockpicks()) {
            
            if (wontCriticalSucceUntil<=0) {

                int v = Veletlen.fast_random(100);

                if (Skills.picklocking.level>=1) {
                    // The threshold grows with skill: level 4 gives 6.0, so rolls of 6 or less
                    // succeed.
                    if (v<=Skills.picklocking.level*1.5f) {
                        // openChest reads layer1X and layer1Y, so the tile is set just for this
                        // call and cleared after it.
                        layer1X = x;
                        layer1Y = y;
                        openChest();
                        layer1X = -1;
                        layer1Y = -1;

                        wontCriticalSucceUntil = 2000;

                        FloatingObjectLogic.add((short)65, false);
                        Globals.MAP[x][y].addEffect(new ArcaneDebuff(x, y, false,1f,1f,1f,0.7f,4));
                        return true;
                    }
                }
            }


            // Reached whether or not a critical success was rolled; only a roll below 1 adds the
            // debuff.
            if (Veletlen.fast_random(150)<1) {
                Globals.player.addDebuff_or_Buff(new CriticalPicklockFail(Globals.dummyinGlobals,Globals.player));
                FloatingObjectLogic.add((short)66, false);
                return true;
            }
        }
        return false;
    }
    
    public static void burnWontCriticalSuccUntilNUM() {
        if (wontCriticalSucceUntil>0) {wontCriticalSucceUntil--;}
    }
    
    public static boolean open(boolean[] kombinacio,int x, int y, int hashNum) {
        
        // The buttons return to their rest spots on every call, including when the game is already
        // open.
        balra.set_position(stx,sty+35);
        jobbra.set_position(stx+135,sty+35);
        
        if (is_open) {return true;}
        
        if (Skills.picklocking.level<=0) {FloatingObjectLogic.add((short)152, false); return false;}
        
        // No pick is needed here: for example, a 3-step lock with skill level 3 opens at once.
        if (kombinacio.length<=Skills.picklocking.level)  {
            layer1X = x;
            layer1Y = y;
            openChest();
            layer1X = -1;
            layer1Y = -1;
            return true;
        }
        
        
        if (InventoryOperations.haveUsableLockpicks()) {
            
            // Counts both pick item types for the picksNumber display.
            db = InventoryOperations.return_item_db((short)431);
            db += InventoryOperations.return_item_db((short)299);

            combo = kombinacio;
            GUI_Logic.processing_order((short)29, true);
            act_comb = false;
            bal = false;
            jobb = false;
            
            layer1X = x;
            layer1Y = y;
            Layer1hash = hashNum;
            
            index = -1;
            open = true;
            is_open = true;
            Interact.interactingWithLockpick = true;
            // Fills picksNumber right away.
            logic();
            return true;
        } else {
            FloatingObjectLogic.add((short)35, false);
            return false;
        }
    }
    
    
    public static void close() {
        open = false;
        
        // Cleared so a later openChest call cannot reach this tile.
        layer1X = -1;
        layer1Y = -1;
        Layer1hash = -1;
        
        GUI_Logic.processing_order((short)29, false);
        act_comb = false;
        is_open = false;
        Interact.interactingWithLockpick = false;
        Interact.endInteractLoop();
        index = -1;
        balra.set_position(stx,sty+35);
        jobbra.set_position(stx+135,sty+35);
    }
    
    
    
    /**
     * Same step as the buttons in input, but only while slot 29 is active. set(0,5) lowers the
     * button 5 px until logic restores it after a frame is drawn.
     */
    public static void left() {if (GUI_Logic.active((short)29)) {act_comb = true;bal = true;render = false;balra.set(0,5);index++;Interact.startInteractingWith(Interact.interactingWithThis);check();}}
    public static void right() {if (GUI_Logic.active((short)29)) {act_comb = false;jobb = true;render = false;jobbra.set(0,5);index++;Interact.startInteractingWith(Interact.interactingWithThis);check();}}
    
    
    
    public static void input() {
        if (panel.x.input()) {close();}
        
        if (balra.input()) {
            index++;
            Interact.startInteractingWith(Interact.interactingWithThis);
            bal = true;
            render = false;
            act_comb = true;
            balra.set(0,5);

            check();
        }
        
        if (jobbra.input()) {
            Interact.startInteractingWith(Interact.interactingWithThis);
            index++;
             jobb = true;
            render = false;
            act_comb = false;
            jobbra.set(0,5);

            check();
        }
    }
    
    public static void logic60() {
        panel.logic60();
        if(!GUI_Operations.isThisHashAroundMe(Layer1hash)) {close();return;}
    }
    
    public static void logic() {
        // True only after render has drawn a frame since the press, so the lowered button shows
        // for at least one frame.
        if (render) {
            balra.set_position(stx,sty+35);
            jobbra.set_position(stx+135,sty+35);
            bal = false;
            jobb = false;
            render = false;
        }
        // Rebuilt on each call so the displayed count follows db.
        picksNumber.set_and_clean(0,1f,1f,1f,1f,Texts.get(Texts.escape_menu[129],new int[]{db}));
    }
    
    private static void check() {
        
        if (index!=-1 && (bal || jobb)) {
            // The goal is combo.length minus the skill level in correct steps: with 6 steps and
            // level 2, the object opens on index 3, the fourth correct step.
            if (index < combo.length && combo[index] == act_comb) {
                if (bal) {FloatingObjectLogic.add((short)102, false);}
                if (jobb) {FloatingObjectLogic.add((short)103, false);}
                SoundSystem.lockpick_play();
                if (index+1 == combo.length - Skills.picklocking.level || combo.length < Skills.picklocking.level) {
                    openChest();
                    close();
                }
            } else {
                if (bal)  {FloatingObjectLogic.add((short)104, false);}
                if (jobb) {FloatingObjectLogic.add((short)105, false);}

                // A pick breaks when dexterity plus 5 per skill level is below the roll; for
                // example, dexterity 20 at level 2 breaks only on rolls above 30.
                if (Globals.player.dexterity+(Skills.picklocking.level*5) < Veletlen.fast_random(100)) {
                    // Item 431 is removed first; the first 299 item wears down through attrition
                    // only when no 431 could be removed.
                    if (!InventoryOperations.remove((short)431,1)) {
                        if (InventoryOperations.search_for_SingleItem((short)299)) {
                            
                            Objektum node = InventoryOperations.search_return_first_obj(299);
                            if(node!=null) {((Special_Object)node).attrition();FloatingObjectLogic.add((short)68,false);}
                            
                        }
                    } else {FloatingObjectLogic.add((short)34, false);}
                }
                

                // With any picks left, the count is refreshed and index goes back to -1, so the
                // whole combination must be entered again; with none left, the game closes.
                if (InventoryOperations.search_for_AtLeastOneItem_Available_FromArgumentums((short)431,(short)299)) {
                    db = InventoryOperations.return_item_db((short)431);
                    db += InventoryOperations.return_item_db((short)299);

                    SoundSystem.play(Sound_DataBase.lockpicking_fail);
                    act_comb = false;
                    index = -1;
                }
                else {close();}
            }
        }
    }
    
    public static void render() {
        
        
        panel.render();
        
        balra.render();
        jobbra.render();
        
        Fontsystem.render_from_OWL_String(picksNumber,(GUI_Variables.horRes/2)-(picksNumber.max_width/2),panel.sty + 75);
        
        render = true;
    }
    
    public static void resolutionset() {
        
        // Distance from the old origin to the new one; for example, a new x of 900 against stx 800
        // gives 100. It is computed before stx and sty are updated, which would otherwise make it
        // zero.
        int valtx = ((GUI_Variables.horRes/2) - (GUI_TextCords_and_Vertex_DATA.sprites[838].width/2)) - stx;
        int valty = (HealthBar.sty - GUI_TextCords_and_Vertex_DATA.sprites[838].height) - sty;
        
        balra.set(valtx,valty);
        jobbra.set(valtx,valty);
        panel.set(valtx,valty);
        
        stx+= valtx;
        sty += valty;
        
    }
    
    private static void openChest() {
        
        // Calls eventAction on the tile's layer-1 object, then on its decal, with a null check
        // before each call.
        if (layer1X!=-1 && layer1Y!=-1) {
            if (Globals.MAP[layer1X][layer1Y].layer1obj!=null) {Globals.MAP[layer1X][layer1Y].layer1obj.eventAction();}
            if (Globals.MAP[layer1X][layer1Y].layer1obj!=null && Globals.MAP[layer1X][layer1Y].layer1obj.layer1Decal != null) {Globals.MAP[layer1X][layer1Y].layer1obj.layer1Decal.eventAction();}
        }
        
    }

    private Lockpicking() {
    }

}
