package owl_var_objects;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of one container of a world object (Layer1.saveSpecContainers): its tile, which of
 * the object's containers (contID), and one node per slot stack.
 */
public class Container_toGame_Data_List_Special {

    /**
     * Tile of the object; contID tells apart the containers of one object on that tile.
     */
    public final int xx, yy;
    public final short contID;
    /**
     * One node per slot stack, added by Load.layer1 in save order.
     */
    public final List<Node> itemNodesInContainer = new ArrayList<>();

    public Container_toGame_Data_List_Special(int xx, int yy, short contID) {
        this.xx = xx;
        this.yy = yy;
        this.contID = contID;
    }

    /**
     * A stack of db items of one id and state in slot slot.
     */
    public static class Node {
        public final short id, allapot;
        /**
         * db is the count of items in the stack; slot is its slot index.
         */
        public final int db, slot;

        public Node(short id, short allapot, int db, int slot) {
            this.id = id;
            this.allapot = allapot;
            this.db = db;
            this.slot = slot;
        }
    }
}
