package boot;

/**
 * A betöltő képernyő. A renderer nincs újraépítve, így nem rajzol semmit.
 */
public final class BootRender {
    private BootRender() {
    }

    public static void render() {
    }
}
