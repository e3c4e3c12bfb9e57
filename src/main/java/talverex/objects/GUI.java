package talverex.objects;

/**
 * One entry of GUI_Logic.all: a panel's id, its screen rectangle and whether it is open. A new
 * entry starts inactive.
 */
public class GUI {

    public short id;
    public boolean active = false;
    public int stx, sty, endx, endy;

    public GUI(short id, int stx, int sty, int endx, int endy) {
        this.id = id;
        // endx and endy are the far corner as given, not a width and height.
        renewCoords(stx, sty, endx, endy);
    }

    public void renewCoords(int stx, int sty, int endx, int endy) {
        this.stx = stx;
        this.sty = sty;
        this.endx = endx;
        this.endy = endy;
    }
}
