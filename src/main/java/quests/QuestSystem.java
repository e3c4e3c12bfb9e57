package quests;

import java.util.ArrayList;

/**
 * The player's active quests.
 */
public final class QuestSystem {

    /**
     * Base of every quest; id is the quest's number, stage is its step.
     */
    public static class Quest {
        public int id = -1;
        public int stage = 0;

        public Quest() {
        }

        public Quest(int id) {
            this.id = id;
        }
    }

    /**
     * Several quests of one id can be active at once; add() does not check for that.
     */
    public static ArrayList<Quest> active = new ArrayList<>();
    /** Ids of the quests done. */
    public static ArrayList<Integer> completed = new ArrayList<>();

    private QuestSystem() {
    }

    /**
     * Sets the stage, then appends. It does not check isItActiveAlready.
     */
    public static void add(Quest quest, int stage) {
        quest.stage = stage;
        active.add(quest);
    }

    public static boolean isItActiveAlready(int id) {
        for (Quest q : active) if (q.id == id) return true;
        return false;
    }

    public static boolean isQuestCompleted(int id) {
        // The int is boxed to Integer, so this finds the id by value.
        return completed.contains(id);
    }

    /** The quest leaves the active ones and counts as done. */
    public static void remove_and_PushToCompletedList(int id) {
        // Walks backwards so removals keep the unvisited indexes valid; every active quest of that
        // id goes.
        for (int i = active.size() - 1; i >= 0; i--) {
            if (active.get(i).id == id) active.remove(i);
        }
        // Each id is kept once in completed.
        if (!completed.contains(id)) completed.add(id);
    }
}
