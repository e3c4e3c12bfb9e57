package lanvovel.ogg_decoder;

import briravio.FilePathHandlerOWL;

import java.io.File;

/**
 * Eszköz oldal: a sounds mappa .ogg fájljait PCM-re dekódolná a cache-be. Hangfájl nem jár a
 * játékkal, így nincs mit dekódolni.
 */
public final class Ogg_to_PCM_Decode {
    private Ogg_to_PCM_Decode() {
    }

    public static void checklist_decode() {
        // list() gives null for a missing folder or one that is not a directory, and that counts
        // as zero files.
        String[] names = new File(FilePathHandlerOWL.sounds).list();
        int oggs = 0;
        if (names != null) {
            // The suffix test is case-sensitive.
            for (String name : names) if (name.endsWith(".ogg")) oggs++;
        }
        System.out.println("Sound files to decode: " + oggs);
    }
}
