package talverex.objects;

import objektumok.Objektum;

/**
 * An item shown as an icon cell of wd x ht in a list, with how many of it.
 */
public class Objects extends GUI_List_Element {

    public final Objektum obj;
    /**
     * db is how many of obj the cell stands for; wd and ht are the cell size the list lays out.
     */
    public int db;

    public Objects(Objektum obj, int wd, int ht, int db) {
        this.obj = obj;
        this.wd = wd;
        this.ht = ht;
        this.db = db;
    }
}
