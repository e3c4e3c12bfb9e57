package savesystem;

import briravio.FilePathHandlerOWL;

import java.io.File;
import java.nio.file.Files;

/**
 * Save games: one folder a save under files/saves, the running game's files in saves/tmp.
 */
public final class Save {

    private Save() {
    }

    /**
     * Empties saves/tmp; the folder itself stays (or is made).
     */
    public static void clearTMPFolder() {
        File tmp = new File(FilePathHandlerOWL.saves_tmp);
        delete_content(tmp);
        tmp.mkdirs();
    }

    private static void delete_content(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            delete_content(f);
            f.delete();
        }
    }

    public static boolean doesDirectoryExist(int saveID) {
        return Files.isDirectory(FilePathHandlerOWL.getPathSaveDirectory(String.valueOf(saveID)));
    }
}
