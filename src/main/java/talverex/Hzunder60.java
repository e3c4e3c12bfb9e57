/*
 * Shows a one-button notice built from Texts.simple[136] on GUI slot 105. init sizes the panel
 * from the message (text width plus 30, text height plus 65) and centers it on screen. open and
 * close only switch slot 105, and the X or the button closes the notice.
 */
package talverex;

import gamedir.Input_Logic;

import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.objects.Button;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

public final class Hzunder60 {
    
    private static Button yes;
    private static SimplePanel panel;
    private static OWL_String message;
    
    private static int[] moving;
    private static int panelWD,panelHT,buttonwd,buttonht,margo;
    
    public static void init() {
        
        message = new OWL_String (1,1,1,1,1,400,Texts.simple[136]);
        buttonht = 25;
        margo = 30;
        panelWD = message.max_width + margo;
        panelHT = message.all_line_height + 40 + buttonht;
        buttonwd = (panelWD/2) - 20;
        panel = new SimplePanel (GUI_Variables.horRes/2 - (panelWD/2),GUI_Variables.verRes/2 - (panelHT/2),panelWD,panelHT,(short)105,true,false,false,false,false);
        // The button is centered under the text: with a 400 px panel it is 180 wide and starts 200
        // - 90 = 110 px from the panel's left edge.
        yes = new Button (panel.stx + (panel.wd/2) - (buttonwd/2), panel.endy - buttonht - 5,buttonwd,buttonht,Texts.simple[118],0,1f,1f,1f,1f);
        
    }
    
    public static void open() {
        GUI_Logic.processing_order((short)105, true);
    }
    
    public static void close() {
        GUI_Logic.processing_order((short)105, false);
    }
    
    
    
    
    
    
    
    public static void input() {
        if (panel.x.input()) {close(); return;}
        
        if (yes.input()) {close();}
    }
    
    
    
    public static void logic60() {
        panel.logic60();
    }
    
    
    
    public static void logic() {
        
        // Enter is consumed here but does not close the notice; only the button or the X does.
        if (Input_Logic.isEnterPressed()) {Input_Logic.useUpEnters(); }
        
    }
    
    
    
    public static void render() {
        panel.render();
        yes.render(1f);
        Fontsystem.render_from_OWL_String(message,panel.stx+ (margo/2),panel.sty + 15);
    }
    
    
    
    public static void resolutionset() {
        // The returned shift is applied to the button so it moves with the panel.
        moving = panel.set_position(GUI_Variables.horRes/2 - (panelWD/2),GUI_Variables.verRes/2 - (panelHT/2));
        
        yes.set(moving[0],moving[1]);
    }

    private Hzunder60() {
    }

}
