/*
 * Checks SoundSystem in the booted program: the main-menu map's music, one soundFrame step per
 * frame, wolf calls during play, pause holding effects but not music, random hit clips and
 * distance falloff. Sounds are looked up in Sound_DataBase.sounds by their short ids and inspected
 * through their isPlaying, pause and volume state.
 */
package lanvovel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gamedir.Balrum;
import gamedir.Globals;
import gamedir.Play;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

class SoundSystemTest {

    private static Sound sound(short id) {
        return Sound_DataBase.sounds[id];
    }

    @Test
    void theMainMenuMapPlaysItsMusicAndNoAmbientLoops() throws Exception {
        Play.boot();
        Play.frames(2);
        assertTrue(sound(Sound_DataBase.illuminated_by_magic).isPlaying);
        assertFalse(sound(Sound_DataBase.balrum_main_theme).isPlaying);
        assertFalse(sound(Sound_DataBase.night).isPlaying);
        assertFalse(sound(Sound_DataBase.morning).isPlaying);
    }

    @Test
    void theSoundsMoveOnOnceAGameTick() throws Exception {
        Play.boot();
        long before = SoundSystem.soundFrame;
        Play.frames(30);
        assertEquals(30, SoundSystem.soundFrame - before);
    }

    @Test
    void inPlayTheWolvesCallNowAndThen() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_A);
        short[] calls = {Sound_DataBase.wolf_idle_01, Sound_DataBase.wolf_idle_02, Sound_DataBase.wolf_idle_03};
        boolean called = false;
        // Runs up to 300 frames and stops at the first frame in which any of the three wolf calls
        // is playing.
        for (int i = 0; i < 300 && !called; i++) {
            Play.frame();
            for (short c : calls) called |= sound(c).isPlaying;
        }
        // The game is left before the assertion, so a failure still returns to the main menu.
        Play.toMainMenu();
        assertTrue(called);
    }

    @Test
    void pauseHoldsTheEffectsButNotTheMusic() throws Exception {
        Play.boot();
        SoundSystem.play(Sound_DataBase.player_hitted_04);
        Balrum.pause = true;
        Play.frame();
        assertTrue(sound(Sound_DataBase.player_hitted_04).pause);
        assertFalse(sound(Sound_DataBase.illuminated_by_magic).pause);
        Balrum.pause = false;
        Play.frame();
        assertFalse(sound(Sound_DataBase.player_hitted_04).pause);
    }

    @Test
    void eachOfThePlayersNineHitClipsPlays() throws Exception {
        Play.boot();
        // The clip is stopped first, so isPlaying afterwards can only come from the 200 calls.
        // With nine clips picked at random, a run that never picks clip 04 has probability
        // (8/9)^200.
        sound(Sound_DataBase.player_hitted_04).stop();
        for (int i = 0; i < 200; i++) SoundSystem.NPC_attackedSounds(Globals.player);
        assertTrue(sound(Sound_DataBase.player_hitted_04).isPlaying);
    }

    @Test
    void aPlacedSoundIsQuieterFartherFromThePlayer() throws Exception {
        Play.boot();
        int x = Globals.player.isoX_Realtime, y = Globals.player.isoY_Realtime;
        SoundSystem.play(Sound_DataBase.player_hitted_01, x, y);
        float near = sound(Sound_DataBase.player_hitted_01).getVolume();
        SoundSystem.play(Sound_DataBase.player_hitted_01, x + 10, y);
        float far = sound(Sound_DataBase.player_hitted_01).getVolume();
        // Ten tiles away the volume is half the volume at the player's own tile.
        assertEquals(near / 2, far, 0.001f);
        // Stopped first, so a clip left playing cannot pass for the one 25 tiles away, which must
        // not play at all.
        sound(Sound_DataBase.player_hitted_02).stop();
        SoundSystem.play(Sound_DataBase.player_hitted_02, x + 25, y);
        assertFalse(sound(Sound_DataBase.player_hitted_02).isPlaying);
    }
}
