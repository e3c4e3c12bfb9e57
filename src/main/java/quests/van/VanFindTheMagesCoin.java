/*
 * A quest adding no fields; Save writes its class name and stage.
 */
package quests.van;

import quests.QuestSystem;

public class VanFindTheMagesCoin extends QuestSystem.Quest {
}
