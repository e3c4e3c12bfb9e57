/*
 * Builds and draws a fixed help panel. init() lays out twelve global text strings: indexes 0 to 6
 * are legend lines, 7 to 9 embed the current key bindings, and 10 and 11 are plain paragraphs.
 * render() stacks them from the panel's corner downward, advancing by each string's line height,
 * and draws a sprite beside the last paragraph and beside every legend line. reinit() rewrites
 * only the three key-binding strings in place. The first time the panel is closed, the player's
 * chapter advances to 1 and a floating object appears near the player.
 */
package talverex;

import gamedir.Globals;
import gamedir.RenderDispatch;

import talverex.buttoncontrol.ControlsPanel;
import talverex.escapemenu.OptionsPanel;
import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.logbook.FloatingObjectLogic;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import java.util.ArrayList;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;

import sprites.GUI_TextCords_and_Vertex_DATA;

public final class Main_InfoPanel {

    private static SimplePanel panel;
    /**
     * Global Fontsystem indexes in the order init() adds them; render() and reinit() rely on
     * positions 0 to 11.
     */
    private static ArrayList<Integer> indexs;
    private static int wd,ht;

    private Main_InfoPanel(){}
    
    public static void init(){
        wd = 470;
        ht = 455;
        indexs = new ArrayList<>();

        //GUI létrehozása
        panel = new SimplePanel(GUI_Variables.horRes /2-wd/2, GUI_Variables.verRes /2-ht/2,wd,ht, (short) 52,true,false,false,false,false);
        
        //text létrehozása
        for (int i = 12; i < 19; i++) {
            // Seven strings, infos[12] to infos[18], become indexes 0 to 6 and wrap at wd-50.
            indexs.add(Fontsystem.identify_and_put_global_OWL_String_array(0,1,1,1,1,wd-50,Texts.infos[i]));
        }
        //texts filled with the current key bindings
        OWL_String[] actual = new OWL_String[]{ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) ControlsPanel.NORTH),ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) ControlsPanel.WEST), ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) ControlsPanel.SOUTH), ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) ControlsPanel.EAST)};
        // The four movement bindings fill the placeholders of infos[19], which becomes index 7.
        indexs.add(Fontsystem.identify_and_put_global_OWL_String_array(0,1,1,1,1,wd-20,Texts.get(Texts.infos[19],actual)));
        // Index 8 takes infos[20] with binding 0, and index 9 takes infos[21] with binding 4.
        actual = new OWL_String[]{ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) 0)};
        indexs.add(Fontsystem.identify_and_put_global_OWL_String_array(0,1,1,1,1,wd-20,Texts.get(Texts.infos[20],actual)));
        actual = new OWL_String[]{ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) 4)};
        indexs.add(Fontsystem.identify_and_put_global_OWL_String_array(0,1,1,1,1,wd-20,Texts.get(Texts.infos[21],actual)));
        // Indexes 10 and 11 carry no bindings; index 11 wraps narrower, at wd-40, and render()
        // draws it to the right of sprite 1105.
        indexs.add(Fontsystem.identify_and_put_global_OWL_String_array(0,1,1,1,1,wd-20,Texts.infos[24]));
        indexs.add(Fontsystem.identify_and_put_global_OWL_String_array(0,1,1,1,1,wd-40,Texts.infos[28]));
    }

    public static void reinit(){
        // Rebuilds the three binding strings in place with set_and_clean, so their global indexes
        // stay valid and init() does not need to run again.
        Fontsystem.global.get(indexs.get(7)).set_and_clean(Texts.get(Texts.infos[19],new OWL_String[]{ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) ControlsPanel.NORTH),ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) ControlsPanel.WEST), ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) ControlsPanel.SOUTH), ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) ControlsPanel.EAST)}));
        Fontsystem.global.get(indexs.get(8)).set_and_clean(Texts.get(Texts.infos[20],new OWL_String[]{ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) 0)}));
        Fontsystem.global.get(indexs.get(9)).set_and_clean(Texts.get(Texts.infos[21],new OWL_String[]{ControlsPanel.scroll.list.getfromIDControlObjectgombFont((short) 4)}));
    }
    
    //FUNCTIONS
    public static void open(){
        GUI_Logic.processing_order((short) 52,true);
    }
    public static void close(){
        GUI_Logic.processing_order((short) 52,false);

        // The chapter check makes this happen on the first close only; later closes just hide the
        // panel.
        if (Globals.player.chapter<1){
            Globals.player.chapter = 1;
            // Spawns floating object 267 offset by 2 on both iso axes from the player's realtime
            // position.
            FloatingObjectLogic.add((short) 267,Globals.player.isoX_Realtime+2, Globals.player.isoY_Realtime+2,false);
        }
    }
    public static void logic60(){
        panel.logic60();
    }
    public static void input(){
        if (panel.x.input()){
            close();
        }
    }
    public static void render(){
        panel.render();
        
        // Each block starts 10 pixels in from the panel's left edge; sty accumulates, so a taller
        // paragraph pushes everything below it down.
        int stx = panel.stx +10;
        int sty = panel.sty +15;
        Fontsystem.render_from_global_OWL_String(indexs.get(7),stx,sty);
        
        stx = panel.stx +10;
        // Paragraphs are 10 pixels apart: a 40-high string drawn at sty 15 puts the next one at 65
        // below the panel top.
        sty+=Fontsystem.global.get(indexs.get(7)).all_line_height+10;
        Fontsystem.render_from_global_OWL_String(indexs.get(8),stx,sty);

        stx = panel.stx +10;
        sty+=Fontsystem.global.get(indexs.get(8)).all_line_height+10;
        Fontsystem.render_from_global_OWL_String(indexs.get(9),stx,sty);

        stx = panel.stx +10;
        sty+=Fontsystem.global.get(indexs.get(9)).all_line_height+10;
        Fontsystem.render_from_global_OWL_String(indexs.get(10),stx,sty);

        stx = panel.stx +10;
        sty+=Fontsystem.global.get(indexs.get(10)).all_line_height+10;
        // Sprite 1105 starts the row, and index 11 is drawn 10 pixels past the sprite's width.
        FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[1105];
        RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        
        Fontsystem.render_from_global_OWL_String(indexs.get(11),stx+ft.width+10,sty);

        //sprite legend; colorblind mode swaps in tinted sprites
        stx = panel.stx +10;
        sty+= Fontsystem.global.get(indexs.get(11)).all_line_height+10;
        // The legend rows follow, 5 pixels apart; when colorblindmode is clicked, some rows draw
        // sprite 53 or 62 with different colour values instead, such as 1,1,0 for this row.
        ft = GUI_TextCords_and_Vertex_DATA.sprites[881];
        if (OptionsPanel.colorblindmode.click){
            ft = GUI_TextCords_and_Vertex_DATA.sprites[53];
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,0,1);
        }
        else{
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }

        // ft is replaced before drawing, so the label offset follows the width of whichever sprite
        // was actually drawn.
        Fontsystem.render_from_global_OWL_String(indexs.get(0), stx+ft.width+10, sty);

        stx = panel.stx +10;
        sty+=Fontsystem.global.get(indexs.get(0)).all_line_height+5;
        ft = GUI_TextCords_and_Vertex_DATA.sprites[880];
        if (OptionsPanel.colorblindmode.click){
            ft = GUI_TextCords_and_Vertex_DATA.sprites[53];
            // In colorblind mode, index 1's row reuses sprite 53 with the values 0.5,0.5,1.
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,0.5f,0.5f,1,1);

        }
        else{
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }

        Fontsystem.render_from_global_OWL_String(indexs.get(1), stx+ft.width+10, sty);

        stx = panel.stx +10;
        sty+=Fontsystem.global.get(indexs.get(1)).all_line_height+5;
        ft = GUI_TextCords_and_Vertex_DATA.sprites[879];
        if (OptionsPanel.colorblindmode.click){
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }
        else{
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }

        Fontsystem.render_from_global_OWL_String(indexs.get(2), stx+ft.width+10, sty);

        stx = panel.stx +10;
        sty+=Fontsystem.global.get(indexs.get(2)).all_line_height+5;
        ft = GUI_TextCords_and_Vertex_DATA.sprites[882];
        if (OptionsPanel.colorblindmode.click){
            ft = GUI_TextCords_and_Vertex_DATA.sprites[53];
            // In colorblind mode, index 3's row uses sprite 53 again with a third set of values,
            // 0.3,1,1.
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,0.3f,1,1,1);

        }
        else{
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }

        Fontsystem.render_from_global_OWL_String(indexs.get(3), stx+ft.width+10, sty);

        stx = panel.stx +10;
        sty+=Fontsystem.global.get(indexs.get(3)).all_line_height+5;
        ft = GUI_TextCords_and_Vertex_DATA.sprites[62];
        if (OptionsPanel.colorblindmode.click){
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }
        else{
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }

        Fontsystem.render_from_global_OWL_String(indexs.get(4), stx+ft.width+10, sty);

        stx = panel.stx +10;
        sty+=Fontsystem.global.get(indexs.get(4)).all_line_height+5;
        ft = GUI_TextCords_and_Vertex_DATA.sprites[841];
        if (OptionsPanel.colorblindmode.click){
            // In colorblind mode, index 5's row swaps sprite 841 for 62, drawn with 0.5,0.5,1.
            ft = GUI_TextCords_and_Vertex_DATA.sprites[62];
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,0.5f,0.5f,1,1);

        }
        else{
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }

        Fontsystem.render_from_global_OWL_String(indexs.get(5), stx+ft.width+10, sty);

        stx = panel.stx +10;
        // The last row places index 6 beside sprite 803.
        sty+=Fontsystem.global.get(indexs.get(5)).all_line_height+5;
        ft = GUI_TextCords_and_Vertex_DATA.sprites[803];
        if (OptionsPanel.colorblindmode.click){
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }
        else{
            RenderDispatch.fastRenderGUIwithColor(stx,sty,stx+ft.width, sty+ft.height,ft.p1x,ft.p1y,ft.p3x,ft.p3y,1,1,1,1);
        }

        Fontsystem.render_from_global_OWL_String(indexs.get(6), stx+ft.width+10, sty);
    }

    //FONT RESIZE
    public static void resolutionset(){
        // Only recentres the panel; wd and ht are fixed, and render() derives every text position
        // from panel.stx and panel.sty each frame, so the text follows.
        panel.set_position(GUI_Variables.horRes /2-wd/2, GUI_Variables.verRes /2-ht/2);
    }
}
