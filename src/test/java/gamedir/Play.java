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
        if (Boot.bootedUpAlready) {
            return;
        }
        FilePathHandlerOWL.init();
        Files.writeString(Path.of(FilePathHandlerOWL.filesFolder, "config.xml"), "<config musicVolume=\"40\"/>");
        Boot.boot();
        frames(70);
    }

    /** One frame as the loop runs it: input, then the logic tick. */
    public static void frame() {
        Input_Logic.input();
        Game_Logic.logic();
    }

    public static void frames(int n) {
        for (int i = 0; i < n; i++) {
            frame();
        }
    }

    /** A left click at a point of the GUI: the press in one frame, the release in the next. */
    public static void click(int x, int y) {
        Mouse.event(x, Globals.verticalreso - y, 0, true, 0);
        frame();
        Mouse.event(x, Globals.verticalreso - y, 0, false, 0);
        frame();
    }

    /** A key pressed in one frame and released in the next. */
    public static void key(int key) {
        Keyboard.pressKey(key, true);
        frame();
        Keyboard.pressKey(key, false);
        frame();
    }
}
