package briravio;

import gamedir.Balrum;

/**
 * Indítási ellenőrzések (OS, architektúra, Java verzió). Natív könyvtár nem töltődik: az ablak,
 * az OpenGL és az OpenAL helyén a stubs/ álló osztályai vannak.
 */
public final class BootChecksAndNatives {
    private BootChecksAndNatives() {
    }

    /** A kimenet a konzolon marad: nincs naplófájl, ahová át kellene irányítani. */
    public static void redirect() {
    }

    /**
     * This only prints the architecture; no value of it stops the boot.
     */
    public static void arch() {
        System.out.println("Arch: " + System.getProperty("os.arch"));
    }

    public static void checkJavaVer() {
        System.out.println("Java: " + System.getProperty("java.version"));
    }

    /** A stand-in eszközöknek nincs natív könyvtáruk. */
    public static void loadnativesandlibs() {
    }

    /**
     * Exactly one OS flag ends up true, because anything that is neither Windows nor Mac counts as
     * Linux.
     */
    public static void whatTypeOf_OS() {
        String os = System.getProperty("os.name");
        // The name is lowercased so that the prefix checks ignore case.
        String kis = os.toLowerCase();
        Balrum.windows = kis.startsWith("windows");
        Balrum.osx = kis.startsWith("mac");
        Balrum.linux = !Balrum.windows && !Balrum.osx;
        System.out.println("OS: " + os);
    }

    public static void checkLWJGL() {
        System.out.println("LWJGL: OK");
    }

    /**
     * Próbakijelzővel nézné meg, megy-e a modern OpenGL; a stand-in kijelző mindig megvan.
     */
    public static boolean checkOGL_BootDummyDisplay() {
        // It always reports success and returns true.
        System.out.println("OpenGL (dummy display): OK");
        return true;
    }

    public static void checkOGL() {
        System.out.println("OpenGL: OK");
    }
}
