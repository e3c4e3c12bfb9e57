package quests;

import java.util.ArrayList;

/**
 * The player's active quests.
 */
public final class QuestSystem {

    /**
     * Base of every quest; stage is its step.
     */
    public static class Quest {
        public int stage = 0;
    }

    public static ArrayList<Quest> active = new ArrayList<>();

    private QuestSystem() {
    }

    public static void add(Quest quest, int stage) {
        quest.stage = stage;
        active.add(quest);
    }
}
