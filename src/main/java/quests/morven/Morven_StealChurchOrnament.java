/*
 * A quest with only Quest's id and stage; saved by class name.
 */
package quests.morven;

import quests.QuestSystem;

public class Morven_StealChurchOrnament extends QuestSystem.Quest {
}
