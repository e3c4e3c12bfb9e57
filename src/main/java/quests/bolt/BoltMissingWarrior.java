/*
 * A quest adding nothing to Quest; saves record it by class name.
 */
package quests.bolt;

import quests.QuestSystem;

public class BoltMissingWarrior extends QuestSystem.Quest {
}
