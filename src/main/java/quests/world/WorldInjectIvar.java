/*
 * A quest adding nothing to Quest; Load rebuilds it from class name.
 */
package quests.world;

import quests.QuestSystem;

public class WorldInjectIvar extends QuestSystem.Quest {
}
