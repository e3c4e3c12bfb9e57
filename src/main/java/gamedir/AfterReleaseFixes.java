/*
 * Checks a few quest, inventory and map conditions each time logic() is called and corrects world
 * state when they hold. On map 2 it swaps a tile object and closes a quest, and it closes another
 * quest once an item is carried. On map 45 it moves a standing player off a range of ground tiles.
 * Each block guards itself, so once its state is set, later calls change nothing.
 */
package gamedir;

import talverex.inventory.InventoryOperations;

import maps.MapsDatabaseAndLoreDirt;

import quests.QuestSystem;

public final class AfterReleaseFixes {
    
    private AfterReleaseFixes(){}
    
    public static void logic(){
        if (QuestSystem.isQuestCompleted(79) || Talk.isDialogCompleted(117)) {
            
            
                // The ID != 505 test makes this run once: after placement the tile holds 505 and
                // the test fails. Collision on the tile is cleared before the object is placed.
                if (MapsDatabaseAndLoreDirt.isThisMapID_the_ActualMAP(2) && Globals.MAP[361][45].layer1obj != null && Globals.MAP[361][45].layer1obj.ID != 505) {

                    Globals.MAP[361][45].collisiononTile = 0;
                    Layer1_PlaceObject.placeLayer1fromID((short) 505, 361, 45, false);
                }
            
            

            
                // isItActiveAlready keeps this from running again after the quest moves to the
                // completed list, so dialog 118 is injected only once.
                if (MapsDatabaseAndLoreDirt.isThisMapID_the_ActualMAP(2) && QuestSystem.isItActiveAlready(79)) {
                    QuestSystem.remove_and_PushToCompletedList(79);
                    Talk.injectNewDialogToActualActiveDialogs(118);
                }
            
        }
        if (InventoryOperations.search_for_SingleItem((short) 1070) && QuestSystem.isItActiveAlready(16)) {
            QuestSystem.remove_and_PushToCompletedList(16);
        }
        
        // Checks only while the player is not mid-walk, so the test reads the tile the player has
        // settled on.
        if (MapsDatabaseAndLoreDirt.isThisMapID_the_ActualMAP(45) && Globals.player != null && !Globals.player.imwalking) {
            // Guards the array index against the world's upper bounds before reading the tile's
            // ground layer.
            if (Globals.player.isoX_Realtime < Globals.worldSizeX && Globals.player.isoY_Realtime < Globals.worldSizeY) {
                // Any ground-layer id from 283 to 302 inclusive sends the player to 85,78; any
                // other id falls through to default and does nothing.
                switch (Globals.MAP[Globals.player.isoX_Realtime][Globals.player.isoY_Realtime].layer0) {
                    case 283:
                    case 284:
                    case 285:
                    case 286:
                    case 287:
                    case 288:
                    case 289:
                    case 290:
                    case 291:
                    case 292:
                    case 293:
                    case 294:
                    case 295:
                    case 296:
                    case 297:
                    case 298:
                    case 299:
                    case 300:
                    case 301:
                    case 302:
                        Game_Logic.teleportHere(85, 78, false);
                        break;
                    default:
                        break;

                }
            }
        }
    }
    
}
