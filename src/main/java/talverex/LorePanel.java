/*
 * Shows the lore page of the Scroll_Book the player opened, fades it in, and lets the player rub
 * dirt off it with the mouse. on() records the book, opens GUI element 19 and spawns fresh dirt
 * while the book's allapot is 0. input() cleans around the cursor and sets allapot to 1 once the
 * paper is completely clean, after which no dirt is spawned or drawn for that book. render() picks
 * the Lore entry by the book's drop_recipe_id and applies the shared fade alpha to the panel and
 * to each of the entry's recipe strings.
 */
package talverex;

import gamedir.Main_Render;

import talverex.crafting.Lore;
import talverex.escapemenu.Save_Load_Config;
import talverex.font.Fontsystem;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import java.util.ArrayList;

import maps.MapsDatabaseAndLoreDirt;

import objektumok.Scroll_Book;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;

import sprites.GUI_TextCords_and_Vertex_DATA;

public final class LorePanel {
    public static SimplePanel panel;
    public static Scroll_Book pointer;
    public static ArrayList<Lore> lore = new ArrayList<>();
    private static float global_Alpha = 0;

    public static void init(){
        FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[1142];
        int x,y;
        // A saved position is used only when both coordinates are set; otherwise the panel is
        // centred using the size of sprite 1142.
        if (Save_Load_Config.loreSTX!=-1 && Save_Load_Config.loreSTY!=-1){
            x = Save_Load_Config.loreSTX;
            y = Save_Load_Config.loreSTY;
        }
        else{
            x = GUI_Variables.horRes /2-ft.width /2;
            y = GUI_Variables.verRes /2-ft.height /2;
        }

        panel = new SimplePanel(1142,x,y,-1,-1, (short) 19,true,true,false,false,false);

        // One Lore is built per text entry, in order, so drop_recipe_id indexes both lists the
        // same way.
        for (int i = 0; i < Texts.lore.length; i++) lore.add(new Lore(Texts.lore[i]));
    }
    public static void on(Scroll_Book obj){
        pointer = obj;
        GUI_Logic.close_gui_elements(false, (short) 5);
        GUI_Logic.processing_order((short) 19,true);//megnyitja

        // Restarting at 0 makes logic() fade the page in again.
        global_Alpha = 0;
        if (pointer.allapot==0){
            MapsDatabaseAndLoreDirt.newRandomDirtOnLorePaper();
        }
    }
    /**
     * Swaps the shown book without reopening the panel or restarting the fade.
     */
    public static void onWhenItsOpen(Scroll_Book obj){
        pointer = obj;
        if (pointer.allapot==0){
            MapsDatabaseAndLoreDirt.newRandomDirtOnLorePaper();
        }
    }
    public static void off(){
        pointer = null;
        GUI_Logic.processing_order((short) 19,false);//bezarja
    }
    public static void input(){
        if (panel.x.input()) {
            off();
            // Returning here keeps the cleaning code from reading pointer after off() has cleared
            // it.
            return;
        }

        //cleaning the dirt
        MapsDatabaseAndLoreDirt.cleanDirtOnLorePaper(GUI_Variables.mouseX,GUI_Variables.mouseY, panel.stx, panel.sty, panel.wd, panel.ht);

        // Once the first threshold is passed, the remaining dirt is cleared gradually without
        // further rubbing.
        if (MapsDatabaseAndLoreDirt.isItCleanEnough()){
            MapsDatabaseAndLoreDirt.slowlyCleanAllDirtOnLorePaper();
            if (MapsDatabaseAndLoreDirt.isItCompletelyClean()){
                pointer.allapot = 1;
            }
        }

        panel.move();
    }
    public static void logic(){
        // At 0.09 per tick the page reaches full opacity on the twelfth tick, where 1.08 is
        // clamped to 1.
        global_Alpha+=0.09f;
        if (global_Alpha>1)global_Alpha=1;
    }
    public static void logic60(){
        panel.logic60();
    }
    public static void window_move(){
        panel.ablakzmozgatas();
    }
    public static void resolutionset(){
        panel.set_position((int) (GUI_Variables.horRes * panel.relativX), (int) (GUI_Variables.verRes * panel.relativY));
    }
    public static void render(){
        panel.setAlpha(global_Alpha);

        // pointer must be set here, so render only while the panel is open.
        for (int i = 0; i < lore.get(pointer.drop_recipe_id).recipes.length; i++) {
            Fontsystem.global.get(lore.get(pointer.drop_recipe_id).recipes[i]).a=global_Alpha;
        }

        panel.render();
            lore.get(pointer.drop_recipe_id).render(panel.stx+9, panel.rajzy);
            // Dirt is drawn on top of the text only while the book is still uncleaned.
            if (pointer.allapot==0) {
                Main_Render.renderLoreDirt(panel.stx + 2, panel.sty);
            }
        panel.move.render();
        panel.x.render();
    }
}
