package objektumok;

/**
 * A crafting material or other plain item.
 */
public class Material extends Objektum {

    /**
     * Objektum_Builder gives it MISC type and MISC tab, with no own stack limit.
     */
    public Material(short id) {
        super(id);
    }
}
