package lanvovel;

import gamedir.Globals;
import gamedir.Lighting;

import java.util.Arrays;

/**
 * Egy hang. Nincs hangkártya, így hangot nem ad: csak az állapotát tartja (szól-e, ismétlődik-e,
 * hangerő, hely, fade, szünet), amit a SoundSystem olvas és állít.
 */
public class Sound {

    /** SoundSystem.logic() 30-szor fut másodpercenként. */
    private static final int TICK = 30;

    /** Ennyi csempéről már nem hallható a helyhez kötött hang. */
    public static final int RADIUS = 20;

    /** Hangfájl nincs, így a hosszak helyőrzők: zene 3 perc, minden más 2 másodperc. */
    private static final int MUSIC_LENGTH = 180 * TICK, LENGTH = 2 * TICK;

    /** A zene lejátszás után ennyit pihen (music_break). */
    private static final int MUSIC_BREAK = 60 * TICK;

    public final Sound_DataBase.TYPE type;
    public final boolean loop;

    public boolean isPlaying = false;
    public boolean pause = false;

    /** A hang helye; -1 ha nincs helyhez kötve. */
    public int isox = -1, isoy = -1;

    /** A térkép, amelyhez az effekt loop tartozik; -1 ha egyikhez sem. */
    public int mapID = -1;

    /** Source-onként a hátralévő tickek (0: nem szól). Loop csak a 0. source-on szól. */
    private final int[] left = new int[4];
    private float volume = 0;
    private float fade = 1;
    private float fadeStep = 0;
    private int breakLeft = 0;

    public Sound(Sound_DataBase.TYPE type, boolean loop) {
        this.type = type;
        this.loop = loop;
    }

    public int play() {
        return play(-1, -1);
    }

    /**
     * Egy új példányt indít egy szabad (vagy a legrégebbi) source-on; a szóló loop csak a helyét
     * váltja. Új play szünet alatt is azonnal szól.
     * @return a source indexe
     */
    public int play(int isox, int isoy) {
        this.isox = isox;
        this.isoy = isoy;
        int s = 0;
        if (!loop) {
            // The source with the fewest ticks left is reused, and a free one has 0. On ties the
            // lowest index wins.
            for (int i = 1; i < left.length; i++) {
                if (left[i] < left[s]) s = i;
            }
        }
        // A replay restarts the length: music 5400 ticks, anything else 60.
        left[s] = type == Sound_DataBase.TYPE.MUSIC ? MUSIC_LENGTH : LENGTH;
        isPlaying = true;
        pause = false;
        fade = 1;
        fadeStep = 0;
        breakLeft = 0;
        // The source argument is not used, so one volume serves all sources.
        setVolume(0);
        return s;
    }

    public void stop() {
        Arrays.fill(left, 0);
        isPlaying = false;
        pause = false;
        fade = 1;
        fadeStep = 0;
        volume = 0;
        mapID = -1;
    }

    public void pause() {
        pause = true;
    }

    public void resume() {
        pause = false;
    }

    public void fadein(int second) {
        if (!isPlaying) {
            play();
            fade = 0;
            volume = 0;
        }
        // Example: 2 seconds gives a step of 1/60 per tick. Zero seconds still gives a full step
        // in one tick instead of a division by zero.
        fadeStep = 1f / Math.max(1, second * TICK);
    }

    public void fadeout(int second) {
        if (isPlaying) {
            // Fading out only ever starts on a sound that is playing. logic() stops it once fade
            // reaches 0.
            fadeStep = -1f / Math.max(1, second * TICK);
        }
    }

    /**
     * Egy logikai tick: fade, a hang hossza, a zene pihenője; a másik térkép effekt loopja leáll.
     */
    public void logic() {
        // The music break counts down even while the sound is stopped or paused.
        if (breakLeft > 0) breakLeft--;
        // A sound tied to another map stops before the pause check, so a paused one stops too.
        if (mapID != -1 && mapID != Globals.activeMAP) stop();
        if (!isPlaying || pause) return;

        // Fade is capped at 1 going up. Reaching 0 going down stops the sound.
        fade = Math.min(1, fade + fadeStep);
        if (fade <= 0) {
            stop();
            return;
        }
        if (!loop) {
            isPlaying = false;
            for (int i = 0; i < left.length; i++) {
                // Only live sources are decremented. The sound keeps playing while any source
                // still has ticks.
                if (left[i] > 0 && --left[i] > 0) isPlaying = true;
            }
            if (!isPlaying) {
                // The break is set before stop(), which leaves breakLeft alone.
                if (type == Sound_DataBase.TYPE.MUSIC) breakLeft = MUSIC_BREAK;
                stop();
                return;
            }
        }
        setVolume(0);
    }

    /** Eszköz oldal: a stream buffereket töltené; itt nincs mit. */
    public void logic60() {
    }

    /** Eszköz oldal: az AL buffereket és source-okat törölné; itt csak az állapot áll le. */
    public void delete_al_data() {
        stop();
    }

    /**
     * A hangerő erre a framere: beállítás * fade * a játékostól mért távolság szerinti arány.
     * A source-ok egy helyen szólnak, így egy hangerő szolgál mindet.
     */
    public void setVolume(int source) {
        float v = (float) (type == Sound_DataBase.TYPE.MUSIC ? SoundSystem.musicvolumekezdo : SoundSystem.soundvolumekezdo) * fade;
        if (isox != -1 && isoy != -1) {
            // The volume falls off linearly: 10 tiles away gives half, and 20 or more gives
            // silence.
            v *= Math.max(0f, 1f - (float) tiles(isox, isoy) / RADIUS);
        }
        volume = v;
    }

    public float getVolume() {
        return volume;
    }

    public boolean isZeroVolume(int isox, int isoy) {
        return tiles(isox, isoy) >= RADIUS;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public boolean isPlaying(int source) {
        // Out-of-range source indices report not playing instead of throwing.
        return source >= 0 && source < left.length && left[source] != 0;
    }

    public boolean isPlayingAnySource() {
        return isPlaying;
    }

    public boolean music_break() {
        return breakLeft > 0;
    }

    public void music_break_clear() {
        breakLeft = 0;
    }

    private static int tiles(int isox, int isoy) {
        return Lighting.howManyTilesBetween(isox, isoy, Globals.player.isoX_Realtime, Globals.player.isoY_Realtime);
    }
}
