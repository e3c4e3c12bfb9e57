/*
 * Offers five attribute buttons for spending level-up points. init lays out a heading and a row of
 * five buttons above Crafting_Simple.timer, and on closes other GUI elements before turning on
 * slot 65. Each input call spends one allowance on the first button pressed and raises that
 * attribute through the player. off only turns the slot off.
 */
package talverex;

import gamedir.Globals;

import talverex.crafting.Crafting_Simple;
import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

public class LevelUpPanel {
    
    private static int[] valt;
    private static OWL_String sub;
    private static SimplePanel panel;
    private static SimpleButton vitality,strength,dexterity,intellect,wisdom;
    

    
    public static void init() {
        int gombköz = 20;
        // Four 20 px gaps between five buttons plus 20 spare, added to the labels' combined pixel
        // width; for example, 350 px of labels gives 450.
        int gombWD = (5*gombköz)+ Fontsystem.stringbuilder_pixel_width(1,Texts.getEscapeMenuElements(60,61,62,63,64));
        
        sub = new OWL_String(1,1f,1f,1f,1f,Texts.escape_menu[65]);
        
        int wd;
        // Takes the wider of the heading and the button row, plus 20; for example, a 300 px
        // heading and a 450 px row give 470.
        if (sub.max_width > gombWD) {wd = sub.max_width + 20;} else {wd = gombWD + 20;}
        int ht = 100;
        
        // The panel's bottom edge rests on the top of Crafting_Simple.timer, 100 px above it.
        panel = new SimplePanel(GUI_Variables.horRes/2-(wd/2),(int)Crafting_Simple.timer.sty-ht,wd,ht,(short)65,false,false,false,false,false);
        
        int buttonsstx = panel.stx+(panel.wd/2) - (gombWD/2);
        
        // Buttons chain left to right, each starting 20 px after the previous one's endx, in a row
        // 20 px below the heading.
        vitality  = new SimpleButton(Texts.escape_menu[60],buttonsstx,panel.rajzy + sub.all_line_height + 20,(short)-1);
        strength  = new SimpleButton(Texts.escape_menu[61],vitality.endx+gombköz,panel.rajzy + sub.all_line_height + 20,(short)-1);
        dexterity = new SimpleButton(Texts.escape_menu[62],strength.endx+gombköz,panel.rajzy + sub.all_line_height + 20,(short)-1);
        intellect = new SimpleButton(Texts.escape_menu[63],dexterity.endx+gombköz,panel.rajzy + sub.all_line_height + 20,(short)-1);
        wisdom    = new SimpleButton(Texts.escape_menu[64],intellect.endx+gombköz,panel.rajzy + sub.all_line_height + 20,(short)-1);
    }
    
    public static void on() {
        
        GUI_Logic.close_gui_elements(false,(short)-1);
        
        GUI_Logic.processing_order((short)65,true);
    }
    
    
    public static void off() {
        
        GUI_Logic.processing_order((short)65,false);
    }
    
    
    public static void input() {
        
        // return limits each call to one attribute raise, even if several buttons report input.
        if (vitality.input()) {Globals.player.canIncreaseAttributesThisManyTimes--;Globals.player.increaseVitality(); return;}
        if (strength.input()) {Globals.player.canIncreaseAttributesThisManyTimes--;Globals.player.increaseStrength();return;}
        if (dexterity.input()) {Globals.player.canIncreaseAttributesThisManyTimes--;Globals.player.increaseDexterity();return;}
        if (intellect.input()) {Globals.player.canIncreaseAttributesThisManyTimes--;Globals.player.increaseIntellect();return;}
        if (wisdom.input()) {Globals.player.canIncreaseAttributesThisManyTimes--;Globals.player.increaseWisdom();return;}
    }
    

    
    public static void resolutionset() {
        
        // Uses the same anchor as init; the returned shift moves each button along with the panel.
        valt = panel.set_position(GUI_Variables.horRes/2-(panel.wd/2),(int)Crafting_Simple.timer.sty-panel.ht);
        
        vitality.set(valt[0],valt[1]);
        strength.set(valt[0],valt[1]);
        dexterity.set(valt[0],valt[1]);
        intellect.set(valt[0],valt[1]);
        wisdom.set(valt[0],valt[1]);
    }
    

    
    public static void render() {
        panel.render();
        
        vitality.render();
        strength.render();
        dexterity.render();
        intellect.render();
        wisdom.render();
        
        // Heading centered horizontally at the panel's drawing top.
        Fontsystem.render_from_OWL_String(sub, panel.stx + panel.wd/2 - sub.max_width/2, panel.rajzy);
    }

    private LevelUpPanel() {
    }

}
