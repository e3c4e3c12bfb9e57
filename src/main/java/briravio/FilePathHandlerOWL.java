/*
 * Builds the game's folder paths once from the JVM working directory and keeps them in public
 * static strings. The helpers then join a directory and a file name with File.separator into a
 * String, Path or File. init() must run before any of these fields or helpers are used, because
 * every field is null until then.
 */
package briravio;

import java.io.File;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FilePathHandlerOWL {
    private FilePathHandlerOWL() {
    }
    
    public static String userdir, filesFolder, cache, 
            cache_gfx, cache_sounds, cache_spritedata,
            dialogs, dialogs_gui, editor,
            icons, maps, saves, saves_tmp,
            sounds, textures, xmls;
    
    /**
     * Init all folders.
     */
    public static void init() {
        // user.dir is the directory the JVM was started from, so every path below depends on the
        // launch directory.
        userdir = System.getProperty("user.dir");
        filesFolder = userdir + File.separator + "files";
        
        cache = filesFolder + File.separator + "cache";
        cache_gfx = cache + File.separator + "gfx";
        cache_sounds = cache + File.separator + "sounds";
        cache_spritedata = cache + File.separator + "spritedata";
        
        // The dialogs root always points at the "en" subfolder.
        dialogs = filesFolder + File.separator + "dialogs" + File.separator + "en";
        dialogs_gui = dialogs + File.separator + "gui";
        
        editor = filesFolder + File.separator + "editor";
        icons = filesFolder + File.separator + "icons";
        maps = filesFolder + File.separator + "maps";

        saves = filesFolder + File.separator + "saves";
        saves_tmp = saves + File.separator + "tmp";
        
        sounds = filesFolder + File.separator + "sounds";
        textures = filesFolder + File.separator + "textures";
        xmls = filesFolder + File.separator + "xml";
    }
    
    /**
     * Prints folder infos.
     */
    public static void print() {
        System.out.println("Separator:" + File.separator);
        System.out.println("UserDIR:" + userdir);
    }
    
    /**
     * Plain concatenation with no normalisation: ("a", "b") gives "a" + separator + "b", and an
     * empty fileName leaves a trailing separator.
     */
    public static String getStringPath(String dir, String fileName) {
        return dir + File.separator + fileName;
    }
    
    public static Path getPath(String path) {
        return Paths.get(path);
    }
    
    public static Path getPath(String dir, String fileName) {
        return Paths.get(dir + File.separator + fileName);
    }
    
    public static File owlNewFile(String dir, String fileName) {
        return new File(dir + File.separator + fileName);
    }
    
    /**
     * dir is taken relative to the dialogs folder, not as a full path.
     */
    public static File owlNewFileDialog(String dir, String fileName) {
        return new File(FilePathHandlerOWL.dialogs + File.separator + dir + File.separator + fileName);
    }
    
    /**
     * dir names a subfolder of saves, and fileName is a file inside it.
     */
    public static File owlNewFileSave(String dir, String fileName) {
        return new File(FilePathHandlerOWL.saves + File.separator + dir + File.separator + fileName);
    }
    
    public static Path getPathSave(String dir, String fileName) {
        return Paths.get(FilePathHandlerOWL.saves + File.separator + dir + File.separator + fileName);
    }
    
    public static String getPathStringSaveDirectories(String dir, String fileName) {
        return FilePathHandlerOWL.saves + File.separator + dir + File.separator + fileName;
    }
    
     public static Path getPathSaveDirectory(String dir) {
        return Paths.get(FilePathHandlerOWL.saves + File.separator + dir);
    }
     
     
    /**
     * fileName is resolved inside cache_gfx only.
     */
    public static Path getPathTextureCaches(String fileName) {
        return Paths.get(FilePathHandlerOWL.cache_gfx + File.separator + fileName);
    }
}
