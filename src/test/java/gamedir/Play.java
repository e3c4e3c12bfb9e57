package gamedir;

import boot.Boot;
import briravio.FilePathHandlerOWL;
import java.nio.file.Files;
import java.nio.file.Path;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Test helper: boots the program once per test JVM and drives its loop through the device
 * stand-ins, as a player would.
 */
public final class Play {

    private Play() {
    }

    /** Boots with a config whose music volume is 40, then runs until the boot fade is over. */
    public static void boot() throws Exception {
        // Boot state is static, so every later call returns here and the tests share one running
        // program.
        if (Boot.bootedUpAlready) {
            return;
        }
        FilePathHandlerOWL.init();
        // Written before Boot.boot reads the config; StartTest expects this 40.
        Files.writeString(Path.of(FilePathHandlerOWL.filesFolder, "config.xml"), "<config musicVolume=\"40\"/>");
        Boot.boot();
        // 70 frames for the boot fade.
        frames(70);
    }

    /** One frame as the loop runs it: input, the logic tick, then the walking tick (logicSixty). */
    public static void frame() {
        Input_Logic.input();
        Game_Logic.logic();
        Player_Logic.walkEvent60FPS();
        NPC_Logic.walkEvent60FPS();
    }

    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** A left click at a point of the GUI: the press in one frame, the release in the next. */
    public static void click(int x, int y) {
        // Mouse counts y from the bottom, so GUI y is flipped against the vertical resolution.
        // Button 0 is the left button.
        Mouse.event(x, Globals.verticalreso - y, 0, true, 0);
        frame();
        Mouse.event(x, Globals.verticalreso - y, 0, false, 0);
        frame();
    }

    public static void newGame(int... nameKeys) {
        newGame(new int[0], nameKeys);
    }

    /**
     * From the main menu: New game, a "+" on each skill row given (Skills.all() order), the name
     * typed (distinct letter keys), Start, the new-game fade run through, and Escape to close the
     * tutorial notice.
     */
    public static void newGame(int[] skillPluses, int... nameKeys) {
        click(talverex.Main_Menu.main_menu.buttons.get(1));
        for (int i : skillPluses) skillPlus(i);
        for (int k : nameKeys) key(k);
        click(talverex.CharacterGeneratePanel.start);
        // 65 frames for the new-game fade. toMainMenu waits the same for its fade.
        frames(65);
        key(Keyboard.KEY_ESCAPE);
    }

    /**
     * In play: the bar's menu button (unless the escape menu is open), the escape menu's
     * main-menu button, Enter, and the fade.
     */
    public static void toMainMenu() {
        if (!talverex.GUI_Logic.active((short) 0)) click(talverex.Bar.menu);
        click(talverex.escapemenu.EscapeMenu.mainmenu);
        key(Keyboard.KEY_RETURN);
        frames(65);
    }

    /** The "+" of skill row i of the new-game panel (its two buttons end the row). */
    public static void skillPlus(int i) {
        talverex.objects.PlusMinus row = talverex.CharacterGeneratePanel.skillRows.get(i);
        // 60 pixels in from the row's end lands on the first of its two end buttons, the "+".
        click(row.endx - 60, row.sty + 5);
    }

    public static void click(talverex.objects.Button b) {
        click(b.stx + 2, b.sty + 2);
    }

    public static void click(talverex.objects.SimpleButton b) {
        click(b.stx + 2, b.sty + 2);
    }

    /** A key pressed in one frame and released in the next. */
    public static void key(int key) {
        Keyboard.pressKey(key, true);
        frame();
        Keyboard.pressKey(key, false);
        frame();
    }
}
