package talverex.logbook;

import talverex.texts.Texts;

import java.util.ArrayList;

/**
 * Short notices of floating_texts.xml that rise over a tile (or over the screen when no tile is
 * given) and fade after LIFE frames.
 */
public final class FloatingObjectLogic {

    public static final int LIFE = 180;

    /**
     * One notice; isox and isoy are -1 for a screen notice.
     */
    public static final class FloatingObject {
        public final short id;
        public final String text;
        public final int isox, isoy;
        public int life = LIFE;

        FloatingObject(short id, String text, int isox, int isoy) {
            this.id = id;
            this.text = text;
            this.isox = isox;
            this.isoy = isoy;
        }
    }

    public static final ArrayList<FloatingObject> list = new ArrayList<>();

    private FloatingObjectLogic() {
    }

    public static void add(short id, boolean onlyOnce) {
        add(id, -1, -1, onlyOnce);
    }

    /**
     * With onlyOnce the notice is not added again while the same one is still showing, so a
     * caller may ask for it every frame.
     */
    public static void add(short id, int isox, int isoy, boolean onlyOnce) {
        if (onlyOnce) {
            for (int i = 0; i < list.size(); i++) {
                // Matches on id only, so the same notice over a different tile is skipped too.
                if (list.get(i).id == id) return;
            }
        }
        StringBuilder text = Texts.get(id, Texts.TYPE.FLOATINGTEXT);
        // A text id with no entry still shows a notice, with Texts.missing as its text.
        list.add(new FloatingObject(id, text == null ? Texts.missing : text.toString(), isox, isoy));
    }

    public static void logic60() {
        // Walks backwards so that remove(i) does not shift the entries still to be visited.
        for (int i = list.size() - 1; i >= 0; i--) {
            // life starts at LIFE, so a notice lasts 180 calls of logic60 and goes on the call
            // that takes it to 0.
            if (--list.get(i).life <= 0) list.remove(i);
        }
    }

    public static void clear() {
        list.clear();
    }
}
