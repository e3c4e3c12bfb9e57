package talverex.vendor;

import java.util.ArrayList;

/**
 * A placement reserved by Vendor_Panel's pre-check: slot index of the target array arrayID gets
 * db items of id, taken from the source slots in honnan, mennyi of each.
 */
public class False_Transaction {

    public int arrayID;
    public int index;
    public short id;
    public int db;
    public ArrayList<Integer> honnan = new ArrayList<>();
    public ArrayList<Integer> mennyi = new ArrayList<>();

    /**
     * Starts with one source slot; further sources are appended to honnan and mennyi in step,
     * entry k of one pairing with entry k of the other.
     */
    public False_Transaction(int arrayID, int index, int honnan, int mennyi, short id, int db) {
        this.arrayID = arrayID;
        this.index = index;
        this.honnan.add(honnan);
        this.mennyi.add(mennyi);
        this.id = id;
        this.db = db;
    }
}
