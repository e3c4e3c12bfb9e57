package owl_var_objects;

/**
 * One GUI sprite: texture corners p1 (top-left) and p3 (bottom-right), its size in pixels and its
 * draw offset.
 */
public class FastTextcoord_and_Vertex_GUI {

    /**
     * Texture coordinates start at 0 and are set after construction.
     */
    public float p1x, p1y, p3x, p3y;
    public int width, height;
    public int xoffset, yoffset;

    public FastTextcoord_and_Vertex_GUI(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
