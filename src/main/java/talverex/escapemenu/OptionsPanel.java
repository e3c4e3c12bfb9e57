package talverex.escapemenu;

import talverex.GUI_Logic;
import talverex.GUI_Variables;
import talverex.buttoncontrol.ControlsPanel;
import talverex.font.OWL_String;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import lanvovel.SoundSystem;

/**
 * The options panel, GUI element 59: on/off settings, delays, volumes and the key bindings. The
 * settings live here from the start (the config fills them at boot); the widgets are built the
 * first time the panel opens.
 */
public final class OptionsPanel {

    /**
     * An on/off setting; click is its state and a click on its label flips it.
     */
    public static final class CheckBox {
        public boolean click;
        private SimpleButton box;

        /**
         * The box widget is set only by OptionsPanel.init, so input() is called only after the
         * panel has been built.
         */
        CheckBox(boolean click) {
            this.click = click;
        }

        private boolean input() {
            if (box.input()) {click = !click; return true;}
            return false;
        }
    }

    /**
     * A whole number that "-" and "+" step by step between min and max; the label shows it.
     */
    public static final class Setting {
        public int intvalue;
        private final int min, max, step;
        private StringBuilder text;
        private OWL_String name;
        private SimpleButton minus, plus;

        Setting(int intvalue, int min, int max, int step) {
            this.intvalue = intvalue;
            this.min = min;
            this.max = max;
            this.step = step;
        }

        private void build(StringBuilder text, int stx, int sty, int wd) {
            this.text = text;
            name = new OWL_String(1, 1f, 1f, 1f, 1f, Texts.get(text, intvalue));
            // Plus is flush with the row's right end and minus sits 5 px left of it. With stx 10
            // and wd 500, plus starts at 485 and minus at 455.
            plus = new SimpleButton("+", stx + wd - 25, sty, 25, 25, (short) -1, 1f, 1f, 1f, 1f);
            minus = new SimpleButton("-", plus.stx - 30, sty, 25, 25, (short) -1, 1f, 1f, 1f, 1f);
        }

        private boolean input() {
            int v = intvalue;
            // Clamped to the range, so a + at 1000 changes nothing and input() returns false.
            if (plus.input()) v = Math.min(max, v + step);
            if (minus.input()) v = Math.max(min, v - step);
            // The label is rebuilt only when the value really changes.
            if (v == intvalue) return false;
            intvalue = v;
            name.set_and_clean(Texts.get(text, intvalue));
            return true;
        }
    }

    public static final CheckBox colorblindmode = new CheckBox(false);
    public static final CheckBox fedHydrateRest = new CheckBox(true);
    public static final CheckBox petHealthMana = new CheckBox(true);
    public static final CheckBox transparentMinimap = new CheckBox(false);
    /** Milliseconds within which a second press counts as a double click or keystroke. */
    public static final Setting doubleClickDelay = new Setting(250, 100, 1000, 50);
    public static final Setting doubleKeystrokeDelay = new Setting(250, 100, 1000, 50);
    /** Percent. */
    public static final Setting musicVolume = new Setting(100, 0, 100, 10);
    public static final Setting soundVolume = new Setting(100, 0, 100, 10);

    private static SimplePanel panel;
    private static boolean fromMainMenu = false;

    private OptionsPanel() {
    }

    private static void init() {
        int wd = 520, ht = 560;
        panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 59, true, false, false, false, false);
        // w is the inner width between the borders. The rows start 20 px below the top of the
        // drawing area.
        int x = panel.rajzx, y = panel.rajzy + 20, w = wd - 2 * SimplePanel.BORDER;
        CheckBox[] boxes = {colorblindmode, fedHydrateRest, petHealthMana, transparentMinimap};
        for (int i = 0; i < boxes.length; i++) {
            // escape_menu 7 to 10 label the boxes and 11 to 14 the settings, in array order.
            boxes[i].box = new SimpleButton(Texts.escape_menu[7 + i], x, y, (short) -1);
            y = boxes[i].box.endy + 5;
        }
        Setting[] settings = {doubleClickDelay, doubleKeystrokeDelay, musicVolume, soundVolume};
        for (int i = 0; i < settings.length; i++) {
            settings[i].build(Texts.escape_menu[11 + i], x, y, w);
            // Setting rows are 30 px apart. The controls scroll fills the rest of the panel,
            // starting 10 px below the last row.
            y += 30;
        }
        // Its height runs from there down to the panel's inner bottom edge.
        ControlsPanel.scroll.setSizeandLocation(x, y + 10, w, panel.endy - SimplePanel.BORDER - y - 10);
    }

    public static void open() {
        if (panel == null) init();
        // The main menu hides itself right after this; closing brings it back.
        fromMainMenu = GUI_Logic.active((short) 39);
        GUI_Logic.processing_order((short) 59, true);
    }

    public static void close() {
        // Clears any key binding still waiting, so nothing stays pending once the panel is closed.
        ControlsPanel.waiting = null;
        GUI_Logic.processing_order((short) 59, false);
        if (fromMainMenu) {
            fromMainMenu = false;
            GUI_Logic.processing_order((short) 39, true);
        }
    }

    public static void input() {
        if (panel.x.input()) {close(); return;}
        // Each handled click ends the call, so one click changes one setting only.
        if (colorblindmode.input() || transparentMinimap.input()) return;
        // The bars follow their boxes at once while a game runs.
        if (fedHydrateRest.input()) {if (!fromMainMenu) GUI_Logic.processing_order((short) 98, fedHydrateRest.click); return;}
        if (petHealthMana.input()) {if (!fromMainMenu) GUI_Logic.processing_order((short) 104, petHealthMana.click); return;}
        if (doubleClickDelay.input() || doubleKeystrokeDelay.input()) return;
        if (musicVolume.input() || soundVolume.input()) {
            // The percent becomes a 0 to 1 factor, so 70 gives 0.7. Both volumes are set whichever
            // one changed.
            SoundSystem.musicvolumekezdo = musicVolume.intvalue / 100d;
            SoundSystem.soundvolumekezdo = soundVolume.intvalue / 100d;
            SoundSystem.setVolume();
            return;
        }
        // Reached only when no widget above took the click.
        ControlsPanel.input();
    }

    public static void logic60() {
        panel.logic60();
        ControlsPanel.logic60();
    }
}
