/*
 * Reads and writes the game's settings as flat attributes on a single XML root element. init()
 * reads each attribute with the field's current value as the fallback, then passes the volumes to
 * SoundSystem as fractions. modify_config_andWrite() rebuilds the whole element from these fields,
 * the OptionsPanel settings and ControlsPanel's keys, and overwrites the file. If a read fails
 * partway through, the fields set before the failure keep the values they read.
 */
package talverex.escapemenu;

import briravio.FilePathHandlerOWL;

import gamedir.Balrum;
import gamedir.Globals;

import talverex.buttoncontrol.ControlsPanel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

import lanvovel.SoundSystem;

/**
 * The settings of files/config.xml, kept as attributes of its root element. A missing or
 * unreadable file leaves the defaults. The options panel's settings are kept in OptionsPanel.
 */
public final class Save_Load_Config {

    /**
     * Found inside FilePathHandlerOWL.filesFolder through file().
     */
    public static final String fileName = "config.xml";

    /**
     * The game version the file was last written with; it stays 0 until a file is read.
     */
    public static int version = 0;
    public static int horizontalreso = 1280, verticalreso = 720;
    public static boolean fullscreen = false;
    /** 60 means the desktop refresh rate. */
    public static int maxFramerate = 60;
    public static boolean modernOpenGLSet = true;
    public static boolean legacyEngineSet = false;
    public static boolean forceLowQualityTextures_Set = false;
    public static boolean forceRebuildXMLCaches = false;
    public static boolean logBookStatus = true;
    /** -1 means the lore panel is centred. */
    public static int loreSTX = -1, loreSTY = -1;
    /** The key of each control in ControlsPanel's order; null keeps the default keys. */
    public static int[] keys = null;

    private Save_Load_Config() {
    }

    private static File file() {
        return FilePathHandlerOWL.owlNewFile(FilePathHandlerOWL.filesFolder, fileName);
    }

    /**
     * Reads the config. Returns true when there was none to read (first start), so the caller
     * probes the OpenGL version itself.
     */
    public static boolean init() {
        // Set to false only after every attribute, the keys included, has parsed; an exception
        // leaves it true, so the caller treats that start as a first one.
        boolean firstStart = true;
        File f = file();
        // isFile is false for a missing path or a directory, and either case skips reading
        // entirely.
        if (f.isFile()) {
            try {
                Element r = Globals.sax_builder.build(f).getRootElement();
                // A missing attribute keeps the current value; one that is present but not a
                // number makes parseInt throw, which ends the read.
                version = i(r, "version", version);
                horizontalreso = i(r, "horizontalreso", horizontalreso);
                verticalreso = i(r, "verticalreso", verticalreso);
                // parseBoolean never throws: any text other than "true", in any letter case, reads
                // as false.
                fullscreen = b(r, "fullscreen", fullscreen);
                maxFramerate = i(r, "maxFramerate", maxFramerate);
                modernOpenGLSet = b(r, "modernOpenGL", modernOpenGLSet);
                legacyEngineSet = b(r, "legacyEngine", legacyEngineSet);
                forceLowQualityTextures_Set = b(r, "forceLowQualityTextures", forceLowQualityTextures_Set);
                forceRebuildXMLCaches = b(r, "forceRebuildXMLCaches", forceRebuildXMLCaches);
                OptionsPanel.colorblindmode.click = b(r, "colorblindmode", OptionsPanel.colorblindmode.click);
                OptionsPanel.fedHydrateRest.click = b(r, "fedHydrateRest", OptionsPanel.fedHydrateRest.click);
                OptionsPanel.petHealthMana.click = b(r, "petHealthMana", OptionsPanel.petHealthMana.click);
                OptionsPanel.transparentMinimap.click = b(r, "transparentMinimap", OptionsPanel.transparentMinimap.click);
                // These values are taken as written, without the min and max bounds that the
                // panel's buttons enforce.
                OptionsPanel.doubleClickDelay.intvalue = i(r, "doubleClickDelay", OptionsPanel.doubleClickDelay.intvalue);
                OptionsPanel.doubleKeystrokeDelay.intvalue = i(r, "doubleKeystrokeDelay", OptionsPanel.doubleKeystrokeDelay.intvalue);
                OptionsPanel.musicVolume.intvalue = i(r, "musicVolume", OptionsPanel.musicVolume.intvalue);
                OptionsPanel.soundVolume.intvalue = i(r, "soundVolume", OptionsPanel.soundVolume.intvalue);
                logBookStatus = b(r, "logBookStatus", logBookStatus);
                loreSTX = i(r, "loreSTX", loreSTX);
                loreSTY = i(r, "loreSTY", loreSTY);
                // A comma-separated list of ints, so "32,65" becomes {32, 65}. If the attribute is
                // missing, keys stays null and the default bindings remain.
                String k = r.getAttributeValue("keys");
                if (k != null) {
                    String[] parts = k.split(",");
                    keys = new int[parts.length];
                    for (int j = 0; j < parts.length; j++) keys[j] = Integer.parseInt(parts[j]);
                }
                firstStart = false;
            } catch (Exception ex) {
                System.out.println("Config unreadable, defaults used: " + ex.getMessage());
            }
        }
        // Runs whether or not a file was read, turning percent into a fraction: 70 becomes 0.7.
        SoundSystem.musicvolumekezdo = OptionsPanel.musicVolume.intvalue / 100d;
        SoundSystem.soundvolumekezdo = OptionsPanel.soundVolume.intvalue / 100d;
        System.out.println("Config: " + horizontalreso + "x" + verticalreso + (fullscreen ? " fullscreen" : " windowed"));
        return firstStart;
    }

    /**
     * Writes the current settings, stamped with this game version.
     */
    public static void modify_config_andWrite() {
        // Writes the running version into the file, so the next init reads it back.
        version = Balrum.game_version;
        // The bindings are taken from ControlsPanel each time the file is written, so changes made
        // in the panel are saved.
        keys = ControlsPanel.keys();
        Element r = new Element("config");
        r.setAttribute("version", String.valueOf(version));
        r.setAttribute("horizontalreso", String.valueOf(horizontalreso));
        r.setAttribute("verticalreso", String.valueOf(verticalreso));
        r.setAttribute("fullscreen", String.valueOf(fullscreen));
        r.setAttribute("maxFramerate", String.valueOf(maxFramerate));
        r.setAttribute("modernOpenGL", String.valueOf(modernOpenGLSet));
        r.setAttribute("legacyEngine", String.valueOf(legacyEngineSet));
        r.setAttribute("forceLowQualityTextures", String.valueOf(forceLowQualityTextures_Set));
        r.setAttribute("forceRebuildXMLCaches", String.valueOf(forceRebuildXMLCaches));
        r.setAttribute("colorblindmode", String.valueOf(OptionsPanel.colorblindmode.click));
        r.setAttribute("fedHydrateRest", String.valueOf(OptionsPanel.fedHydrateRest.click));
        r.setAttribute("petHealthMana", String.valueOf(OptionsPanel.petHealthMana.click));
        r.setAttribute("transparentMinimap", String.valueOf(OptionsPanel.transparentMinimap.click));
        r.setAttribute("doubleClickDelay", String.valueOf(OptionsPanel.doubleClickDelay.intvalue));
        r.setAttribute("doubleKeystrokeDelay", String.valueOf(OptionsPanel.doubleKeystrokeDelay.intvalue));
        r.setAttribute("musicVolume", String.valueOf(OptionsPanel.musicVolume.intvalue));
        r.setAttribute("soundVolume", String.valueOf(OptionsPanel.soundVolume.intvalue));
        r.setAttribute("logBookStatus", String.valueOf(logBookStatus));
        r.setAttribute("loreSTX", String.valueOf(loreSTX));
        r.setAttribute("loreSTY", String.valueOf(loreSTY));
        // Arrays.toString gives "[32, 65]"; removing the brackets and spaces leaves "32,65", the
        // form that init splits on commas.
        r.setAttribute("keys", Arrays.toString(keys).replaceAll("[\\[\\] ]", ""));
        // try-with-resources closes the stream even when output fails; a failed write is only
        // logged.
        try (OutputStream out = new FileOutputStream(file())) {
            new XMLOutputter(Format.getPrettyFormat()).output(new Document(r), out);
        } catch (IOException ex) {
            System.out.println("Config not written: " + ex.getMessage());
        }
    }

    /**
     * The fallback is the default's own text, so parseInt throws only on a present malformed value
     * such as "abc".
     */
    private static int i(Element r, String name, int def) {
        return Integer.parseInt(r.getAttributeValue(name, String.valueOf(def)));
    }

    /**
     * Same fallback scheme as i(), but the parse cannot fail.
     */
    private static boolean b(Element r, String name, boolean def) {
        return Boolean.parseBoolean(r.getAttributeValue(name, String.valueOf(def)));
    }
}
