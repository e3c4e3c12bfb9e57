package objektumok;

public class Special_Object extends Objektum {

    public Special_Object(short id) {
        super(id);
    }

    /**
     * One use wears the item down by one.
     */
    public void attrition() {
        // One call takes off at most one; at zero or below nothing changes.
        if (allapot > 0) allapot--;
    }
}
