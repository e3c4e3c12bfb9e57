package owl_var_objects;

/**
 * A screen rectangle by its corners p1 (top-left) and p3 (bottom-right).
 */
public class FastVertexCoord {

    /**
     * Pixel corners; width is p3x - p1x, for example 10 to 42 gives 32.
     */
    public int p1x, p1y, p3x, p3y;

    public FastVertexCoord(int p1x, int p1y, int p3x, int p3y) {
        this.p1x = p1x;
        this.p1y = p1y;
        this.p3x = p3x;
        this.p3y = p3y;
    }
}
