/*
 * Runs the confirm-your-guild dialog and applies the chosen guild's world changes. init must run
 * first, because it builds the three guild texts, the panel and the yes/no buttons. open stores a
 * guild number in guildID and turns on GUI slot 100, and render then shows the text for that
 * number. The yes button or Enter calls setGUILD, which copies guildID to the player, runs that
 * guild's quest, dialog and map changes, and closes the dialog. The X and no buttons close it
 * without changes, and guildID is -1 whenever the dialog is closed.
 */
package talverex;

import effects.HaloEff;

import entitys.npcsBalrum.Van_afterGuildStart;

import gamedir.Globals;
import gamedir.Input_Logic;
import gamedir.Lists;
import gamedir.Talk;

import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.logbook.FloatingObjectLogic;
import talverex.objects.Button;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import maps.MapsDatabaseAndLoreDirt;

import quests.QuestSystem;
import quests.bolt.BoltMissingWarrior;
import quests.morven.Morven_StealChurchOrnament;
import quests.van.VanFindTheMagesCoin;
import quests.world.WorldInjectIvar;

import lanvovel.SoundSystem;
import lanvovel.Sound_DataBase;

public final class GuildChoise {
    
    private static Button yes,no;
    private static SimplePanel panel;
    private static OWL_String mageGuild,warriorGuild,thiefGuild;
    
    /**
     * Filled by resolutionset from the panel's repositioning and passed to both buttons as their
     * shift.
     */
    private static int[] moving;
    private static int panelWD,panelHT,buttonwd,buttonht,margo,guildID;
    
    public static void init() {
        
        guildID = -1;
        
        mageGuild = new OWL_String (1,1,1,1,1,400,Texts.simple[77]);
        warriorGuild = new OWL_String (1,1,1,1,1,400,Texts.simple[78]);
        thiefGuild = new OWL_String (1,1,1,1,1,400,Texts.simple[79]);
        
        buttonht = 25;
        margo = 30;
        // The size comes from the mage text only, so all three texts share one box. For example, a
        // text 370 px wide and 60 px tall gives a 400 by 125 panel, with each button (400/2)-20 =
        // 180 wide.
        panelWD = mageGuild.max_width + margo;
        panelHT = mageGuild.all_line_height + 40 + buttonht;
        
        buttonwd = (panelWD/2) - 20;
        // Centered on screen: at a width of 1920, x = 960 - 200 = 760.
        panel = new SimplePanel (GUI_Variables.horRes/2 - (panelWD/2),GUI_Variables.verRes/2 - (panelHT/2),panelWD,panelHT,(short)100,true,false,false,false,false);
        // yes sits 5 px in from the panel's bottom-left corner, and no sits 5 px in from its
        // bottom-right corner.
        yes = new Button (panel.stx + 5, panel.endy - buttonht - 5,buttonwd,buttonht,Texts.escape_menu[32],0,1f,1f,1f,1f);
        no = new Button(panel.endx - 5 - buttonwd, panel.endy - buttonht -5,buttonwd,buttonht,Texts.escape_menu[33],0,1f,1f,1f,1f);
        
    }
    
    public static void open(int actGuild) {
        // Only 1 to 3 get a text in render and actions in setGUILD.
        guildID = actGuild;
        GUI_Logic.processing_order((short)100, true);
    }
    
    public static void close() {
        guildID = -1;
        GUI_Logic.processing_order((short)100, false);
    }
    
    
    
    
    
    public static void setGUILD() {
        
        // Assigned before close resets guildID to -1, so the player keeps the chosen number.
        Globals.player.guildID = guildID;
        
        switch (guildID) {
            // Mage guild: switches on three tile objects and swaps NPC 147 for a
            // Van_afterGuildStart at tile 17,17 with a halo and teleport sound. It also drops
            // dialog 158, starts VanFindTheMagesCoin and adds floating object 198.
            case 1 : {
                //mages
                
                Globals.MAP[22][22].layer1obj.on = true;
                Globals.MAP[23][22].layer1obj.on = true;
                Globals.MAP[22][23].layer1obj.on = true;
                
                
                for (int i=0;i<Lists.npcArraySize;i++) {
                    // The halo is placed at NPC 147's current tile before the call below removes that
                    // NPC. Only the first match gets one.
                    if (Lists.activeNPCsArray[i]!=null && Lists.activeNPCsArray[i].NPC_ID == 147) {Globals.MAP[Lists.activeNPCsArray[i].isoX_Realtime][Lists.activeNPCsArray[i].isoY_Realtime].addEffect(new HaloEff(Lists.activeNPCsArray[i].isoX_Realtime,Lists.activeNPCsArray[i].isoY_Realtime,false)); break;}
                }
                
                Lists.deleteNPCFromList_andWorld_NPCIDnotSorszam_outOfNPCLogic(147);
                Globals.MAP[17][17].NPConTile = new Van_afterGuildStart(17,17);
                Globals.MAP[17][17].addEffect(new HaloEff(17, 17, false));
                
                SoundSystem.play(Sound_DataBase.spell_teleport);
                
                
                Talk.remFromActDialogsBecaQuestComp_or_OtherPartDisabledIt(158);
                
            	QuestSystem.add(new VanFindTheMagesCoin(),0);
                FloatingObjectLogic.add((short)198,false);
                
                break;
            }
            // Warrior guild: starts BoltMissingWarrior and WorldInjectIvar, adds a developer map
            // note labelled Old Coal Mine, drops dialog 166 and adds floating object 200.
            case 2 : {
                //warrior
                
                QuestSystem.add(new BoltMissingWarrior(), 0);
                
                MapsDatabaseAndLoreDirt.injectMapNote_Developer(42, 340, 316, "Old Coal Mine");
		QuestSystem.add(new WorldInjectIvar(),0);
                
                Talk.remFromActDialogsBecaQuestComp_or_OtherPartDisabledIt(166);
                
                FloatingObjectLogic.add((short)200,false);
                
                break;
            }
            // Thieves: one quest and floating object 206, and dialog 174 is dropped.
            case 3 : {
                //thieves
                QuestSystem.add(new Morven_StealChurchOrnament(),0);
                FloatingObjectLogic.add((short)206,false);
                Talk.remFromActDialogsBecaQuestComp_or_OtherPartDisabledIt(174);
                break;
            }
        }
        
        // Reached for every guildID, so any value outside 1 to 3, including -1, only sets the
        // player's guildID before closing.
        close();
    }
    
    
    
    
    
    public static void input() {
        // The panel's close control is checked first and returns, so yes and no are not read in
        // the same call.
        if (panel.x.input()) {close(); return;}
        
        if (yes.input()) {setGUILD();}
        if (no.input()) {close();}
    }
    
    
    
    public static void logic60() {
        panel.logic60();
    }
    
    
    
    public static void logic() {
        
        // Enter confirms just like yes; the press is consumed through Input_Logic.useUpEnters
        // before setGUILD runs.
        if (Input_Logic.isEnterPressed()) {Input_Logic.useUpEnters(); setGUILD();}
        
    }
    
    
    
    public static void render() {
        panel.render();
        yes.render(1f);
        no.render(1f);
        // Any guildID other than 1 to 3 shows the panel and buttons with no text. The text is
        // drawn margo/2 = 15 px in from the left and 15 px below the top.
        switch (guildID) {
            case 1 : {Fontsystem.render_from_OWL_String(mageGuild,panel.stx+ (margo/2),panel.sty + 15); break;}
            case 2 : {Fontsystem.render_from_OWL_String(warriorGuild,panel.stx+ (margo/2),panel.sty + 15); break;}
            case 3 : {Fontsystem.render_from_OWL_String(thiefGuild,panel.stx+ (margo/2),panel.sty + 15); break;}
        }
    }
    
    
    
    public static void resolutionset() {
        // Recenters using the stored panel size; the text is not measured again.
        moving = panel.set_position(GUI_Variables.horRes/2 - (panelWD/2),GUI_Variables.verRes/2 - (panelHT/2));
        
        yes.set(moving[0],moving[1]);
        no.set(moving[0],moving[1]);
    }

    private GuildChoise() {
    }

}
