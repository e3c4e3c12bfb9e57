/*
 * Run in a separate JVM by MainMenuTest, it starts the game's main on the main thread while a
 * daemon thread polls every 100 ms. Once the boot and logo are done, that thread presses and
 * releases on the Exit button, waits for panel 61, and presses Enter.
 */
package talverex;

import boot.Boot;
import gamedir.Balrum;
import gamedir.Globals;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import talverex.objects.Button;

/**
 * Test helper: starts the program and, from a second thread, clicks the main menu's Exit button
 * and confirms with Enter, as a player would.
 */
public final class MainMenuExitDriver {

    private MainMenuExitDriver() {
    }

    public static void main(String[] args) {
        Thread player = new Thread(() -> {
            waitFor(() -> Boot.bootedUpAlready && !Balrum.bootLogo);
            Button exit = Main_Menu.main_menu.buttons.get(4);
            // LWJGL mouse y counts from the bottom, so the button's top is flipped and the point
            // lies 5 px inside.
            int y = Globals.verticalreso - exit.sty - 5;
            Mouse.event(exit.stx + 5, y, 0, true, 0);
            // Press and release are 100 ms apart so the game sees them as separate events.
            pause();
            Mouse.event(exit.stx + 5, y, 0, false, 0);
            waitFor(() -> GUI_Logic.active((short) 61));
            // MainMenuTest looks for this exact line in the output.
            System.out.println("exit panel open");
            Keyboard.pressKey(Keyboard.KEY_RETURN, true);
        });
        // As a daemon, this thread cannot keep the JVM alive once the game exits.
        player.setDaemon(true);
        player.start();
        Balrum.main(args);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        while (!condition.getAsBoolean()) {
            pause();
        }
    }

    private static void pause() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException ex) {
            // The interrupt flag is set again so it is not lost.
            Thread.currentThread().interrupt();
        }
    }
}
