/*
 * Gives each sound id a fixed slot and builds the Sound objects in one array. The short constants
 * form unbroken id ranges: music 0 to 6, ambient 7 to 22, effects 23 to 166. init() reads a
 * sound's group from the boundaries night and gui_open rather than from a table, so the ranges
 * must stay contiguous and in this order. init() must run before sounds is read, since the array
 * is null until then.
 */
package lanvovel;

/**
 * A hangok azonosítói és Sound objektumai. Hangfájl nincs (files/sounds üres), így egy Sound csak
 * a hang állapotát tartja, hangot nem ad.
 */
public final class Sound_DataBase {
    private Sound_DataBase() {
    }

    /**
     * Sound treats MUSIC apart: it takes the music volume setting, MUSIC_LENGTH instead of the
     * short length, and a rest after it ends. AMBIENT and EFFECT differ in nothing there: both use
     * the sound volume and the short length.
     */
    public enum TYPE {
        MUSIC, AMBIENT, EFFECT
    }

    //Zenék
    public static final short
            balrum_main_theme = 0, illuminated_by_magic = 1, a_test_of_strength = 2,
            the_grasses_of_balrum = 3, the_quietest_hour = 4, a_deadly_dance = 5,
            curious_explorer = 6;

    //Környezeti hangok: az első négy ismétlődik, a többi véletlenül szól
    public static final short
            night = 7, morning = 8, cave_ambient = 9, rain = 10, rockcave_wind = 11, csepp = 12,
            csepp2 = 13, ambient_01 = 14, ambient_02 = 15, ambient_03 = 16, owl1 = 17, owl2 = 18,
            wolf = 19, birdsong = 20, ambient_fly_01 = 21, ambient_fly_02 = 22;

    //Effektek
    public static final short
            gui_open = 23, gui_close = 24, gui_fail = 25, spell_teleport = 26,
            lockpicking_fail = 27, lockpicking_correct_01 = 28, lockpicking_correct_02 = 29,
            lockpicking_correct_03 = 30, lockpicking_correct_04 = 31, lockpicking_correct_05 = 32,
            lockpicking_correct_06 = 33, up_ring = 34, up_sword = 35, upApparel = 36,
            spider_hit_01 = 37, spider_hit_02 = 38, spider_hit_03 = 39, deer_idle_01 = 40,
            bear_hit_01 = 41, bear_hit_02 = 42, bear_hit_03 = 43, bear_hit_04 = 44,
            bear_hit_05 = 45, wolf_hit_01 = 46, wolf_hit_02 = 47, wolf_hit_03 = 48,
            wolf_idle_01 = 49, wolf_idle_02 = 50, wolf_idle_03 = 51, pig_standb2 = 52,
            pig_standby = 53, pig_standby3 = 54, larva_hit_01 = 55, larva_hit_02 = 56,
            larva_hit_03 = 57, larva_hit_04 = 58, mantis_idle_01 = 59, mantis_idle_02 = 60,
            mantis_idle_03 = 61, mantis_idle_04 = 62, frog_hit_01 = 63, frog_hit_02 = 64,
            frog_hit_03 = 65, frog_idle_01 = 66, frog_idle_02 = 67, frog_idle_03 = 68,
            snake_hit_01 = 69, snake_hit_02 = 70, snake_hit_03 = 71, snake_idle_01 = 72,
            rat_hit_01 = 73, rat_hit_02 = 74, rat_hit_03 = 75, rat_hit_04 = 76, rat_idle_01 = 77,
            rat_idle_02 = 78, rat_idle_03 = 79, tick_hit_01 = 80, tick_hit_02 = 81,
            tick_hit_03 = 82, tick_idle_01 = 83, tick_idle_02 = 84, tick_idle_03 = 85,
            tick_idle_04 = 86, dragon_hit_01 = 87, dragon_hit_02 = 88, dragon_hit_03 = 89,
            dragon_idle_01 = 90, dragon_idle_02 = 91, kardfogutigris_hit_01 = 92,
            kardfogutigris_hit_02 = 93, kardfogutigris_hit_03 = 94, kardfogutigris_hit_04 = 95,
            kardfogutigris_hit_05 = 96, tricera_hit_01 = 97, tricera_hit_02 = 98,
            tricera_hit_03 = 99, skeletondeer_hit_01 = 100, skeletondeer_hit_02 = 101,
            skeletondeer_hit_03 = 102, crocodile_hit_01 = 103, crocodile_hit_02 = 104,
            crocodile_hit_03 = 105, lepke_hit_01 = 106, lepke_hit_02 = 107, lepke_hit_03 = 108,
            centipede_hit_01 = 109, centipede_hit_02 = 110, centipede_hit_03 = 111,
            centipede_hit_04 = 112, raptornew1 = 113, raptornew2 = 114, raptornew3 = 115,
            humanexperiment_hit_01 = 116, humanexperiment_hit_02 = 117,
            humanexperiment_hit_03 = 118, humanexperiment_hit_04 = 119,
            humanexperiment_hit_05 = 120, chicken_idle_01 = 121, chicken_idle_02 = 122,
            chicken_idle_03 = 123, chicken_idle_04 = 124, cock = 125, zombie_hit_01 = 126,
            zombie_hit_02 = 127, zombie_hit_03 = 128, zombi_idle_01 = 129, zombi_idle_02 = 130,
            cow_idle_01 = 131, cow_idle_02 = 132, cow_idle_03 = 133, cow_idle_04 = 134,
            lizard_hit_01 = 135, lizard_hit_02 = 136, lizard_hit_03 = 137, beetle_hit_01 = 138,
            beetle_hit_02 = 139, beetle_hit_03 = 140, player_hit_01 = 141, player_hit_02 = 142,
            player_hit_03 = 143, combat_miss_01 = 144, combat_miss_02 = 145, combat_parry = 146,
            npc_man_hitted_01 = 147, npc_man_hitted_02 = 148, npc_woman_hitted_01 = 149,
            npc_woman_hitted_02 = 150, troll_hitted_01 = 151, troll_hitted_02 = 152,
            troll_hitted_03 = 153, troll_hitted_04 = 154, player_hitted_01 = 155,
            player_hitted_02 = 156, player_hitted_03 = 157, player_hitted_04 = 158,
            player_hitted_05 = 159, player_hitted_06 = 160, player_hitted_07 = 161,
            player_hitted_08 = 162, player_hitted_09 = 163, spell_slash = 164, gathering = 165,
            ambient_beehive = 166;

    /**
     * Indexed by the id constants above, so sounds[rain] is the rain loop; null until init() runs.
     */
    public static Sound[] sounds;

    /**
     * Builds every sound: music, then ambient (night..rain loop), then effects, by id.
     */
    public static void init() {
        // The 167 slots hold ids 0 to ambient_beehive (166); an id past the last one needs a
        // larger array, or init() never builds it and a lookup by it goes out of bounds.
        sounds = new Sound[167];
        for (int i = 0; i < sounds.length; i++) {
            // Ids below night (7) are music and none of them loops: each play runs once, and
            // Sound.logic starts the music rest when it ends.
            if (i < night) {
                sounds[i] = new Sound(TYPE.MUSIC, false);
            } else if (i < gui_open) {
                // Ambient ids 7 to 22, where only ids up to rain (10) loop. Example: cave_ambient
                // 9 passes 9 < 23 and 9 <= 10, so it loops on source 0; ambient_01 14 gets loop
                // false and takes a free source on each play.
                sounds[i] = new Sound(TYPE.AMBIENT, i <= rain);
            } else {
                // From gui_open (23) on, one-shot effects, e.g. gui_close 24.
                sounds[i] = new Sound(TYPE.EFFECT, false);
            }
        }
    }
}
