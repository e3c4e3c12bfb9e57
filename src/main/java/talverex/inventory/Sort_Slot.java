package talverex.inventory;

import java.util.ArrayList;

/**
 * One group of Sort: the indexes of the stack items that share the same stats.
 */
public class Sort_Slot {

    public ArrayList<Integer> indexs = new ArrayList<>();
    public int size;

    public void add(int index) {
        indexs.add(index);
        // size counts calls to add, so it matches indexs.size() only while indexs is changed
        // through add.
        size++;
    }

    public boolean find(int index) {
        return indexs.contains(index);
    }
}
