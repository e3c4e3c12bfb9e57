/*
 * Launches MainMenuExitDriver as a child Java process on the same class path. It then checks that
 * the program exits with code 0 after its exit panel, prints its goodbye, and rewrites config.xml.
 * That rewrite must keep the music volume seeded here and add its own keys such as horizontalreso.
 */
package talverex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

class MainMenuTest {

    @Test
    void exitAsksThenEndsTheProgramAndWritesTheConfig() throws Exception {
        Path config = Path.of("files", "config.xml");
        // The config is seeded with one value so the test can show the program keeps it when it
        // writes the file.
        Files.writeString(config, "<config musicVolume=\"35\"/>");
        // Surefire's test class path is used when present, because java.class.path may not hold
        // the test classes under it.
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", classPath, MainMenuExitDriver.class.getName()).redirectErrorStream(true).start();
        // All output is read until the child closes its stream before waiting on it, so a full
        // pipe cannot stall the child.
        String output = new String(program.getInputStream().readAllBytes());
        assertTrue(program.waitFor(60, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue(), output);
        assertTrue(output.contains("exit panel open"), output);
        assertTrue(output.contains("Goodbye!"), output);
        String written = Files.readString(config);
        assertTrue(written.contains("musicVolume=\"35\""), written);
        assertTrue(written.contains("horizontalreso="), written);
    }
}
