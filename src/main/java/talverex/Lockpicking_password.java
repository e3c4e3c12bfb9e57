/*
 * Runs a small password prompt tied to one map cell. open() records the accepted passwords, the
 * cell coordinates and a hash, and flags the player as interacting with a lock; close() resets all
 * of these to null, -1 or false. Each frame, logic() feeds typed characters into the input box and
 * input() handles the close and enter buttons. Both paths can call check(), which compares the
 * typed text against every stored password without regard to case. On a match, the TYPE chosen at
 * open time decides what happens to the cell, either triggering its existing object or placing
 * object 202 there, and then the window closes.
 */
package talverex;

import effects.RoggPuff;

import gamedir.Globals;
import gamedir.Input_Logic;
import gamedir.Interact;
import gamedir.Layer1_PlaceObject;

import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.objects.UserCharacterInput;
import talverex.texts.Texts;

public final class Lockpicking_password {
    private static SimplePanel panel;
    private static SimpleButton enter;
    /**
     * Holds up to ten accepted answers; null slots are skipped when matching.
     */
    private static String[] actual_password;

    private static OWL_String name_text;
    public static int name_text_x;
    public static int name_text_y;
    public static int wd;
    public static int ht;
    public static int layer1X;
    public static int layer1Y;

    /**
     * Offsets returned by the panel after a reposition, read by set() as x and y shifts.
     */
    private static int[] move;
    public static boolean open;
    /**
     * Hash of the cell object this window belongs to; -1 while closed.
     */
    private static int layer1Hash;

    private static UserCharacterInput content;

    public enum TYPE{
        CHESTPASSWORD,
        BIGSTONEALWAYGROW,
        BIGSTONEMOREBONES;
    }

    //additional properties for this window
    private static TYPE type;

    private Lockpicking_password(){}

    public static void init(){
        wd = 230;
        ht = 100;

        //GUI objektumok létrehozata
        panel = new SimplePanel(GUI_Variables.horRes /2-wd/2, GUI_Variables.verRes /2-ht/2, wd, ht, (short) 38, true, true, false, false, false);
            enter = new SimpleButton(Texts.escape_menu[131], panel, panel.sty+65,(short)-1);
        name_text = new OWL_String(1,1,1,1,1,Texts.escape_menu[130]);
        // Centres the title: for a panel at stx 500 with wd 230 and a 100-wide string, 500+115-50
        // gives 565.
        name_text_x = panel.stx+panel.wd/2-name_text.max_width/2;
        name_text_y = panel.sty+10;

        //var
        content = new UserCharacterInput(17);
            actual_password = new String[10];
            for (int i = 0; i < actual_password.length; i++) {
                actual_password[i]=null;
            }
        // Stays null until an open() call picks the action that check() dispatches on.
        type = null;
    }

    public static void render(){
        panel.render();
            content.render(panel.rajzx+10, panel.rajzy+25);
            enter.render();
        Fontsystem.render_from_OWL_String(name_text, name_text_x, name_text_y);
    }

    public static void open(String password, int x, int y, int hash){
        GUI_Logic.processing_order((short) 38,true);
        content.clear();
        // Only slot 0 is filled here; the other slots keep the null that init() or close() left in
        // them.
        actual_password[0] = password;
        type = TYPE.CHESTPASSWORD;
        layer1X = x;
        layer1Y = y;
        layer1Hash = hash;
        Interact.interactingWithLockpick = true;
        open = true;
    }
    public static void open(int x, int y, int hash, TYPE opentype, String...password){
        GUI_Logic.processing_order((short) 38,true);
        content.clear();
        // Copies from slot 0 upward; more than ten passwords throw ArrayIndexOutOfBoundsException,
        // and slots past password.length keep their previous contents.
        for (int i = 0; i < password.length; i++) {
            actual_password[i] = password[i];
        }
        type = opentype;
        layer1X = x;
        layer1Y = y;
        layer1Hash = hash;
        Interact.interactingWithLockpick = true;
        open = true;
    }

    public static void close(){
        GUI_Logic.processing_order((short) 38,false);
        content.clear();
        for (int i = 0; i < actual_password.length; i++) {
            actual_password[i]=null;
        }
        layer1X = -1;
        layer1Y = -1;
        layer1Hash = -1;
        Interact.interactingWithLockpick = false;
        open = false;
        type = null;
    }

    //60fps stuff
    public static void logic60(){
        // Closes as soon as the stored hash is no longer reported around the player; the return
        // skips the panel update for the window just closed.
        if (!GUI_Operations.isThisHashAroundMe(layer1Hash)){
            close();
            return;
        }
        panel.logic60();
    }

    //LOGIC
    public static void logic(){
        Input_Logic.userCharacterInput(content);

        // Enter is a second way to submit; the press is used up before check() runs.
        if (Input_Logic.isEnterPressed()){
            Input_Logic.useUpEnters();
            check();
            return;
        }
    }

    //NOT LOGIC
    public static void input(){
        if (panel.x.input()) close();
        if (enter.input()) check();
        panel.move();
    }

    private static void check(){
        if (GUI_Logic.active((short) 38)) {
            boolean correct = false;

            // Matching runs only when the input box reports content.correct(); both sides are
            // upper-cased, so typed "oak" matches a stored "Oak".
            if (content.correct()){
                for (int i = 0; i < actual_password.length; i++) {
                    if (actual_password[i]!=null && content.result().toString().toUpperCase().equals(actual_password[i].toUpperCase())){
                        correct = true;
                        break;
                    }
                }

                if (correct){
                    switch (type){
                        case CHESTPASSWORD:
                            openChest();
                            break;
                        case BIGSTONEALWAYGROW:
                            BIGSTONEALWAYGROW();
                            break;
                        case BIGSTONEMOREBONES:
                            BIGSTONEMOREBONES();
                            break;
                    }


                    // Closing after the effect also clears the input and every stored password, so
                    // a second submit cannot repeat the effect.
                    close();
                }
                // A wrong answer empties the box so the player types again from scratch.
                content.clear();
            }
        }
    }

    private static void openChest(){
        // -1 marks a closed window, so a call made after close() does nothing.
        if (layer1X!=-1 && layer1Y!=-1){
            if (Globals.MAP[layer1X][layer1Y].layer1obj != null){
                Globals.MAP[layer1X][layer1Y].layer1obj.eventAction();
            }

            // The cell is read again after eventAction() before its decal gets the same event.
            if (Globals.MAP[layer1X][layer1Y].layer1obj != null && Globals.MAP[layer1X][layer1Y].layer1obj.layer1Decal != null) {
                Globals.MAP[layer1X][layer1Y].layer1obj.layer1Decal.eventAction();
            }
        }
    }

    private static void BIGSTONEALWAYGROW(){
        //replace the stone with a diffent one
        Globals.MAP[layer1X][layer1Y].addEffect(new RoggPuff(layer1X,layer1Y,false,1,1,1));
        // Puts object 202 on the cell, then drops item 124 into its container when the new object
        // has one.
        Layer1_PlaceObject.placeLayer1fromID((short)202,layer1X,layer1Y,false);
        if (Globals.MAP[layer1X][layer1Y].layer1obj!=null && Globals.MAP[layer1X][layer1Y].layer1obj.container!=null){
            Globals.MAP[layer1X][layer1Y].layer1obj.container.put((short)124);
        }
    }

    private static void BIGSTONEMOREBONES(){
        //replace the stone with a different one
        Globals.MAP[layer1X][layer1Y].addEffect(new RoggPuff(layer1X,layer1Y,false,1,1,1));
        // Same replacement as above, but the container receives item 122.
        Layer1_PlaceObject.placeLayer1fromID((short)202,layer1X,layer1Y,false);
        if (Globals.MAP[layer1X][layer1Y].layer1obj!=null && Globals.MAP[layer1X][layer1Y].layer1obj.container!=null){
            Globals.MAP[layer1X][layer1Y].layer1obj.container.put((short)122);
        }
    }

    //FONTRESIZE REF
    public static void resolutionset(){
        // Recentres the panel, then shifts the button and the title by the offsets it returns.
        move = panel.set_position(GUI_Variables.horRes /2-wd/2, GUI_Variables.verRes /2-ht/2);
        set(move[0], move[1]);
    }
    public static void window_move(){
        move = panel.ablakzmozgatas();
        set(move[0], move[1]);
    }
    private static void set(int valtX, int valtY) {
        enter.set(valtX,valtY);
        // Title coordinates are absolute, so they move by the same delta instead of being
        // recomputed.
        name_text_x+=valtX;
        name_text_y+=valtY;
    }
}
