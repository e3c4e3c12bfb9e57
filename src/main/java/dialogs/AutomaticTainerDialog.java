/*
 * Builds a trainer dialog topic with one player line that offers the next level of a single skill,
 * chosen by an NPC.Trainer value, and carries out the purchase when that line is picked. Both
 * constructors build a tree with one player line: the given text, in one case a skill description,
 * and a cost text filled with cost() and lp_cost(). doWeHaveThe_Requirements compares the player's
 * money and learning points with those two prices. incrementDialogIndex charges both, pays the
 * money to the NPC being talked to, levels the skill and closes the talking panel. Prices are read
 * from the skill's current level on each call, so they rise after every level up.
 */
package dialogs;

import gamedir.Globals;
import gamedir.NPC;
import gamedir.NPC_Logic;
import gamedir.Talk;

import talverex.TalkingPanel;
import talverex.font.OWL_String;
import talverex.font.OWL_String_Dialog;
import talverex.texts.Texts;

import java.util.ArrayList;

import owl_var_objects.DialogObjectwithJumpIndexes;
import owl_var_objects.DialogTree;
import owl_var_objects.TopicObject;

import skills.Skills;

public class AutomaticTainerDialog extends TopicObject {

    /**
     * The skill this trainer sells; every price table and the level-up switch dispatch on it, and
     * it is fixed at construction.
     */
    private final NPC.Trainer tipus;

    /**
     * The player line reads s, then micsodaSkill, then the cost text whose two numbers are cost()
     * and lp_cost(), computed once here when the text is built.
     */
    public AutomaticTainerDialog(OWL_String s, NPC.Trainer type, StringBuilder micsodaSkill) {
        super(-1, false);
        // Must be assigned before the cost text is built, because cost() and lp_cost() switch on
        // tipus and switching on a null enum throws NullPointerException.
        tipus = type;
        dialogTree = new DialogTree();
        // playerText is a list of lists; this code creates one inner list and puts the single
        // player line into it at index 0.
        dialogTree.playerText = new ArrayList();
        dialogTree.playerText.add(new ArrayList());
        OWL_String_Dialog n = new OWL_String_Dialog(s); n.append(micsodaSkill);
        n.append(Texts.get(DialogDatabase.cost_LP, Texts.TYPE.AUTOMATIC_DIALOGS, new int[]{cost(), lp_cost()}));
        dialogTree.playerText.get(0).add(new DialogObjectwithJumpIndexes(n));
        automaticalyGenerated = true;
    }

    /**
     * Same as the other constructor without the skill description: the line is s followed directly
     * by the cost text.
     */
    public AutomaticTainerDialog(OWL_String s, NPC.Trainer type) {
        super(-1, false);
        tipus = type;
        dialogTree = new DialogTree();
        dialogTree.playerText = new ArrayList();
        dialogTree.playerText.add(new ArrayList());
        OWL_String_Dialog n = new OWL_String_Dialog(s);
        n.append(Texts.get(DialogDatabase.cost_LP, Texts.TYPE.AUTOMATIC_DIALOGS, new int[]{cost(), lp_cost()}));
        dialogTree.playerText.get(0).add(new DialogObjectwithJumpIndexes(n));
        automaticalyGenerated = true;
    }

    /**
     * Runs when the player picks the line; answer is not read. The conversation is reset and
     * restarted with Talk.aktNPC first, and aktNPC is read again afterwards to pay the trainer.
     */
    @Override
    public void incrementDialogIndex(int answer) {
        Talk.backToMainConversationsReset();
        Talk.startTalkWith(Talk.aktNPC);

        // cost() and lp_cost() are read before the level up, so the player pays the price of the
        // current level, the same numbers built into the text. Example: alchemy at level 2 takes
        // 400 + 200 = 600 money and 3 learning points.
        Globals.player.handleMoney(-cost());
        // The money taken from the player is handed to the trainer NPC by its NPC_ID.
        NPC_Logic.giveMoneyToNPC_fromSpecGameEvent_NotTRADE(Talk.aktNPC.NPC_ID, cost());
        // This method does not test the player's funds itself; that test is in
        // doWeHaveThe_Requirements.
        Globals.player.learningPoints -= lp_cost();

        // Each Trainer value maps to one Skills field; WOODWORKER levels carpentry and PICKLOCK
        // levels picklocking. Any other value prints a console message and levels nothing.
        switch (tipus) {
            case ALCHEMY:
                Skills.alchemy.levelUP(true);
                break;
            case ARCANEARTS:
                Skills.arcaneArts.levelUP(true);
                break;
            case ARCHERY:
                Skills.archery.levelUP(true);
                break;
            case SURVIVAL:
                Skills.survival.levelUP(true);
                break;
            case COOKING:
                Skills.cooking.levelUP(true);
                break;
            case CREATE_ARMOR:
                Skills.createArmor.levelUP(true);
                break;
            case CREATE_WEAPON:
                Skills.createWeapon.levelUP(true);
                break;
            case FARMING:
                Skills.farming.levelUP(true);
                break;
            case HUNTING:
                Skills.hunting.levelUP(true);
                break;
            case MINING:
                Skills.mining.levelUP(true);
                break;
            case PICKLOCK:
                Skills.picklocking.levelUP(true);
                break;
            case SWORDPLAY:
                Skills.swordplay.levelUP(true);
                break;
            case TRAPS:
                Skills.traps.levelUP(true);
                break;
            case WOODWORKER:
                Skills.carpentry.levelUP(true);
                break;
            default:
                System.out.println("incrementDialogIndex default az AutomaticTainerDialog-ban");
                break;
        }

        // The panel is closed after every purchase, so each choice of this line buys exactly one
        // level.
        TalkingPanel.close();
    }

    @Override
    public boolean doWeHaveThe_Requirements() {
        // Both prices must be met, and equal amounts pass. Example: with 600 money and 3 points,
        // alchemy at level 2 (600 and 3) is allowed, while 599 money is not.
        return Globals.player.learningPoints >= lp_cost() && Globals.player.money >= cost();
    }

    /**
     * Money price of the next level: the per-skill, per-level amount from the tables below plus
     * the flat kolts_all of 200.
     */
    final int cost() {
        int kolts_all = 200, kolt = 677;
        // Each inner switch picks the amount by the skill's current level. A level outside 0 to 5
        // matches no case, so kolt keeps 677 and the method returns 877. Example: alchemy at level
        // 3 sets 1000 and returns 1200.
        switch (tipus) {
            case ALCHEMY:
                switch (Skills.alchemy.level) {
                    case 0:
                        kolt = 150;
                        break;
                    case 1:
                        kolt = 200;
                        break;
                    case 2:
                        kolt = 400;
                        break;
                    case 3:
                        kolt = 1000;
                        break;
                    case 4:
                        kolt = 2000;
                        break;
                    case 5:
                        kolt = 3000;
                        break;
                }
                break;
            case ARCANEARTS:
                // Arcane arts shares its ladder with archery and swordplay: level 2 costs 500 +
                // 200 = 700 in total.
                switch (Skills.arcaneArts.level) {
                    case 0:
                        kolt = 200;
                        break;
                    case 1:
                        kolt = 300;
                        break;
                    case 2:
                        kolt = 500;
                        break;
                    case 3:
                        kolt = 1000;
                        break;
                    case 4:
                        kolt = 2000;
                        break;
                    case 5:
                        kolt = 3000;
                        break;
                }
                break;
            case ARCHERY:
                switch (Skills.archery.level) {
                    case 0:
                        kolt = 200;
                        break;
                    case 1:
                        kolt = 300;
                        break;
                    case 2:
                        kolt = 500;
                        break;
                    case 3:
                        kolt = 1000;
                        break;
                    case 4:
                        kolt = 2000;
                        break;
                    case 5:
                        kolt = 3000;
                        break;
                }
                break;
            case SURVIVAL:
                // Survival runs one step behind that ladder, from 100 at level 0 up to 2000 at
                // level 5.
                switch (Skills.survival.level) {
                    case 0:
                        kolt = 100;
                        break;
                    case 1:
                        kolt = 200;
                        break;
                    case 2:
                        kolt = 300;
                        break;
                    case 3:
                        kolt = 500;
                        break;
                    case 4:
                        kolt = 1000;
                        break;
                    case 5:
                        kolt = 2000;
                        break;
                }
                break;
            case COOKING:
                // Cooking starts lowest at 75, so a first cooking level costs 275 in all.
                switch (Skills.cooking.level) {
                    case 0:
                        kolt = 75;
                        break;
                    case 1:
                        kolt = 160;
                        break;
                    case 2:
                        kolt = 300;
                        break;
                    case 3:
                        kolt = 600;
                        break;
                    case 4:
                        kolt = 1000;
                        break;
                    case 5:
                        kolt = 2000;
                        break;
                }
                break;
            case CREATE_ARMOR:
                // Armor and weapon crafting share the steepest ladder; level 5 costs 4000 + 200 =
                // 4200, the highest money price in this method.
                switch (Skills.createArmor.level) {
                    case 0:
                        kolt = 200;
                        break;
                    case 1:
                        kolt = 400;
                        break;
                    case 2:
                        kolt = 800;
                        break;
                    case 3:
                        kolt = 1500;
                        break;
                    case 4:
                        kolt = 2500;
                        break;
                    case 5:
                        kolt = 4000;
                        break;
                }
                break;
            case CREATE_WEAPON:
                switch (Skills.createWeapon.level) {
                    case 0:
                        kolt = 200;
                        break;
                    case 1:
                        kolt = 400;
                        break;
                    case 2:
                        kolt = 800;
                        break;
                    case 3:
                        kolt = 1500;
                        break;
                    case 4:
                        kolt = 2500;
                        break;
                    case 5:
                        kolt = 4000;
                        break;
                }
                break;
            case FARMING:
                // Farming rises slowest at the top: level 5 is only 1400, returned as 1600.
                switch (Skills.farming.level) {
                    case 0:
                        kolt = 75;
                        break;
                    case 1:
                        kolt = 200;
                        break;
                    case 2:
                        kolt = 500;
                        break;
                    case 3:
                        kolt = 800;
                        break;
                    case 4:
                        kolt = 1200;
                        break;
                    case 5:
                        kolt = 1400;
                        break;
                }
                break;
            case HUNTING:
                // Hunting at level 4 costs 1000 + 200 = 1200; the hunting level also sets the
                // capture bonus in PetTraping.remove_if_needed.
                switch (Skills.hunting.level) {
                    case 0:
                        kolt = 100;
                        break;
                    case 1:
                        kolt = 200;
                        break;
                    case 2:
                        kolt = 400;
                        break;
                    case 3:
                        kolt = 800;
                        break;
                    case 4:
                        kolt = 1000;
                        break;
                    case 5:
                        kolt = 1800;
                        break;
                }
                break;
            case MINING:
                // Mining at level 4 costs 1700, returned as 1900.
                switch (Skills.mining.level) {
                    case 0:
                        kolt = 75;
                        break;
                    case 1:
                        kolt = 200;
                        break;
                    case 2:
                        kolt = 400;
                        break;
                    case 3:
                        kolt = 1000;
                        break;
                    case 4:
                        kolt = 1700;
                        break;
                    case 5:
                        kolt = 2600;
                        break;
                }
                break;
            case PICKLOCK:
                // Picklocking at level 1 costs 190, returned as 390.
                switch (Skills.picklocking.level) {
                    case 0:
                        kolt = 75;
                        break;
                    case 1:
                        kolt = 190;
                        break;
                    case 2:
                        kolt = 300;
                        break;
                    case 3:
                        kolt = 600;
                        break;
                    case 4:
                        kolt = 1300;
                        break;
                    case 5:
                        kolt = 2000;
                        break;
                }
                break;
            case SWORDPLAY:
                switch (Skills.swordplay.level) {
                    case 0:
                        kolt = 200;
                        break;
                    case 1:
                        kolt = 300;
                        break;
                    case 2:
                        kolt = 500;
                        break;
                    case 3:
                        kolt = 1000;
                        break;
                    case 4:
                        kolt = 2000;
                        break;
                    case 5:
                        kolt = 3000;
                        break;
                }
                break;
            case TRAPS:
                // Traps and carpentry share the same ladder, from 100 at level 0 to 3000 at level
                // 5.
                switch (Skills.traps.level) {
                    case 0:
                        kolt = 100;
                        break;
                    case 1:
                        kolt = 200;
                        break;
                    case 2:
                        kolt = 500;
                        break;
                    case 3:
                        kolt = 1000;
                        break;
                    case 4:
                        kolt = 2000;
                        break;
                    case 5:
                        kolt = 3000;
                        break;
                }
                break;
            case WOODWORKER:
                switch (Skills.carpentry.level) {
                    case 0:
                        kolt = 100;
                        break;
                    case 1:
                        kolt = 200;
                        break;
                    case 2:
                        kolt = 500;
                        break;
                    case 3:
                        kolt = 1000;
                        break;
                    case 4:
                        kolt = 2000;
                        break;
                    case 5:
                        kolt = 3000;
                        break;
                }
                break;


            // Reached only for a Trainer value with no case here; kolt stays 677, so the result is
            // 877. The message printed is the same text incrementDialogIndex uses.
            default:
                System.out.println("incrementDialogIndex default az AutomaticTainerDialog-ban");
                break;
        }
        // Added after the switch so that every path, the fallback and the default alike, gets the
        // 200 base. Example: cooking at level 0 gives 75 + 200 = 275.
        kolt += kolts_all;
        return kolt;
    }

    // Learning point cost of the next level; 100000 when no further level can be trained
    final int lp_cost() {
        // Levels 0 to 5 return inside the inner switch; any other level hits break and falls
        // through to the final return, as does a Trainer value with no case.
        switch (tipus) {
            case ALCHEMY:
                // Alchemy asks 2 points for level 0 and 3 for each of levels 1 to 5.
                switch (Skills.alchemy.level) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                }
                break;
            case ARCANEARTS:
                // Arcane arts asks 10 from everyone at level 0; from level 1 to 5 a player whose
                // choosenClass_ID is 1 pays 5 and anyone else pays 10.
                switch (Skills.arcaneArts.level) {
                    case 0:
                        return 10;

                    case 1:
                        if (Globals.player.choosenClass_ID != 1)
                            return 10;
                        return 5;
                    case 2:
                        if (Globals.player.choosenClass_ID != 1)
                            return 10;
                        return 5;
                    case 3:
                        if (Globals.player.choosenClass_ID != 1)
                            return 10;
                        return 5;
                    case 4:
                        if (Globals.player.choosenClass_ID != 1)
                            return 10;
                        return 5;
                    case 5:
                        if (Globals.player.choosenClass_ID != 1)
                            return 10;
                        return 5;
                }
                break;
            case ARCHERY:
                // Same pattern as arcane arts, with the 5-point price for levels 1 to 5 kept for
                // choosenClass_ID 3.
                switch (Skills.archery.level) {
                    case 0:
                        return 10;
                    case 1:
                        if (Globals.player.choosenClass_ID != 3)
                            return 10;
                        return 5;
                    case 2:
                        if (Globals.player.choosenClass_ID != 3)
                            return 10;
                        return 5;
                    case 3:
                        if (Globals.player.choosenClass_ID != 3)
                            return 10;
                        return 5;
                    case 4:
                        if (Globals.player.choosenClass_ID != 3)
                            return 10;
                        return 5;
                    case 5:
                        if (Globals.player.choosenClass_ID != 3)
                            return 10;
                        return 5;
                }
                break;
            case SURVIVAL:
                // Survival, cooking, farming, hunting, mining, picklocking and traps all follow
                // the alchemy scale of 2 points and then 3.
                switch (Skills.survival.level) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                }
                break;
            case COOKING:
                switch (Skills.cooking.level) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                }
                break;
            case CREATE_ARMOR:
                // Armor crafting asks 4 points for level 0 and 5 afterwards, exactly like weapon
                // crafting.
                switch (Skills.createArmor.level) {
                    case 0:
                        return 4;
                    case 1:
                        return 5;
                    case 2:
                        return 5;
                    case 3:
                        return 5;
                    case 4:
                        return 5;
                    case 5:
                        return 5;
                }
                break;
            case CREATE_WEAPON:
                switch (Skills.createWeapon.level) {
                    case 0:
                        return 4;
                    case 1:
                        return 5;
                    case 2:
                        return 5;
                    case 3:
                        return 5;
                    case 4:
                        return 5;
                    case 5:
                        return 5;
                }
                break;

            case FARMING:
                switch (Skills.farming.level) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                }
                break;
            case HUNTING:
                switch (Skills.hunting.level) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                }
                break;
            case MINING:
                switch (Skills.mining.level) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                }
                break;
            case PICKLOCK:
                switch (Skills.picklocking.level) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                }
                break;
            case SWORDPLAY:
                // Swordplay keeps the 5-point price for levels 1 to 5 for choosenClass_ID 2;
                // others pay 10, and level 0 costs 10 for all.
                switch (Skills.swordplay.level) {
                    case 0:
                        return 10;
                    case 1:
                        if (Globals.player.choosenClass_ID != 2)
                            return 10;
                        return 5;
                    case 2:
                        if (Globals.player.choosenClass_ID != 2)
                            return 10;
                        return 5;
                    case 3:
                        if (Globals.player.choosenClass_ID != 2)
                            return 10;
                        return 5;
                    case 4:
                        if (Globals.player.choosenClass_ID != 2)
                            return 10;
                        return 5;
                    case 5:
                        if (Globals.player.choosenClass_ID != 2)
                            return 10;
                        return 5;
                }
                break;
            case TRAPS:
                switch (Skills.traps.level) {
                    case 0:
                        return 2;
                    case 1:
                        return 3;
                    case 2:
                        return 3;
                    case 3:
                        return 3;
                    case 4:
                        return 3;
                    case 5:
                        return 3;
                }
                break;
            case WOODWORKER:
                // Carpentry is the cheapest in learning points: 1 for level 0, then 2.
                switch (Skills.carpentry.level) {
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    case 2:
                        return 2;
                    case 3:
                        return 2;
                    case 4:
                        return 2;
                    case 5:
                        return 2;
                }
                break;


            default:
                System.out.println("incrementDialogIndex default az AutomaticTainerDialog-ban");
                break;
        }
        // Example: mining at level 6 matches no inner case, breaks, and returns here, so
        // doWeHaveThe_Requirements asks for 100000 learning points.
        return 100000;
    }
}
