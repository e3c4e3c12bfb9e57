/*
 * Plays map 0 of a new game through Play and the WorldTest helpers. It checks Ward's topics and
 * training, what each guild answer changes, Videl's day and night routine around her door, and
 * that talked-through topics and the guild survive a save and load. Each test starts a game named
 * with the A key and returns to the main menu afterwards. The row and guildAnswer helpers pick
 * talk-panel rows by index, so they depend on the order in which the talk panel lists topics and
 * answers.
 */
package gamedir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dialogs.DialogDatabase;
import entitys.npcsBalrum.Van_afterGuildStart;
import entitys.npcsBalrum.Videl;
import entitys.npcsBalrum.Ward;
import java.util.List;
import maps.MapsDatabaseAndLoreDirt;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import owl_var_objects.TopicObject;
import quests.QuestSystem;
import quests.bolt.BoltMissingWarrior;
import quests.morven.Morven_StealChurchOrnament;
import quests.van.VanFindTheMagesCoin;
import quests.world.WorldInjectIvar;
import savesystem.Load;
import savesystem.Save;
import skills.Skills;
import talverex.GUI_Logic;
import talverex.TalkingPanel;
import talverex.logbook.FloatingObjectLogic;
import talverex.objects.GUI;
import talverex.objects.GUI_List_Element;

/**
 * People of map 0: Ward (talk, training, the guild choice) and Videl's day at her house.
 */
public class PeopleTest {

    @BeforeEach
    void newGame() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_A);
    }

    @AfterEach
    void toMainMenu() {
        // The training test raises the swordplay level; it is set back to 0 here.
        Skills.swordplay.level = 0;
        Play.toMainMenu();
    }

    static NPC ward() {
        // Returns whatever NPC stands on tile (21, 19), where the tests expect Ward.
        return Globals.MAP[21][19].NPConTile;
    }

    /**
     * Clicks row i of the talk panel (a topic or an answer), turning the wheel over the list first
     * while the row is below it.
     */
    public static void row(int i) {
        GUI_List_Element e = TalkingPanel.scroll.list.get(i);
        // The loop runs at most 60 times. Each turn scrolls the list by one wheel step of -120 and
        // runs a frame, until the row's bottom is above the list's content bottom.
        for (int k = 0; k < 60 && e.endy > TalkingPanel.scroll.content_endy; k++) {
            // The y value converts to GUI y content_sty + 5, a point just inside the list's top
            // edge, as Play.click converts it.
            Mouse.event(e.stx + 2, Globals.verticalreso - (int) TalkingPanel.scroll.content_sty - 5, -1, false, -120);
            Play.frame();
        }
        Play.click(e.stx + 2, e.sty + 2);
    }

    static float shade(TopicObject t) {
        // Returns the alpha of the first player line. The tests read 0.55 as a row that cannot be
        // chosen and 1 as one that can.
        return t.dialogTree.playerText.get(0).get(0).text.a;
    }

    static boolean quest(Class<?> c) {
        // isInstance also matches subclasses of the given quest class.
        return QuestSystem.active.stream().anyMatch(c::isInstance);
    }

    /**
     * Talks Ward's first topic through, then takes his guild topic and answer i (mages, warriors,
     * thieves, not yet); the guild panel opens but for "not yet".
     */
    static void guildAnswer(int i) {
        WorldTest.clickTile(21, 19);
        // Three clicks on row 0: the first opens Ward's first topic and the next two answer it
        // through, which brings back the topic list. Row 1 is then the guild topic, and row i is
        // the answer.
        row(0);
        row(0);
        row(0);
        row(1);
        row(i);
    }

    /** Joins the warriors (guild 2) through Ward's talk and the guild panel's Yes. */
    public static void joinWarriors() {
        guildAnswer(1);
        // The guild choice panel has id 100. Its accepting button is near the bottom-left corner,
        // 10 pixels in from the left and bottom edges.
        GUI panel = GUI_Logic.all.stream().filter(g -> g.id == 100).findFirst().get();
        Play.click(panel.stx + 10, panel.endy - 10);
        assertEquals(2, Globals.player.guildID);
    }

    @Test
    void clickingWardShowsHisTopicsAnswersJumpAndTheTalkEndsOnAClickOutsideOrWhenHeIsOutOfReach() {
        NPC ward = ward();
        assertTrue(ward instanceof Ward);
        WorldTest.clickTile(21, 19);
        assertTrue(GUI_Logic.active((short) 9));
        assertSame(ward, Talk.aktNPC);
        TopicObject who = DialogDatabase.dialogsBIG_Array[192], join = DialogDatabase.dialogsBIG_Array[188];
        assertEquals(List.of(who, join), Talk.actualDialogs);
        // joining asks for the first topic talked through
        assertEquals(0.55f, shade(join));

        row(0);
        assertEquals(0, who.dialogTree.npcDialogIndex);
        assertEquals(2, TalkingPanel.scroll.list.size());
        row(0);
        assertEquals(1, who.dialogTree.npcDialogIndex);
        assertEquals(2, who.dialogTree.playerDialogIndex);
        assertEquals(1, TalkingPanel.scroll.list.size());
        row(0);
        assertEquals(-1, who.dialogTree.npcDialogIndex);
        assertTrue(Talk.isDialogCompleted(192));
        assertEquals(2, TalkingPanel.scroll.list.size());
        assertEquals(1f, shade(join));

        // A click on the ground away from the panel closes the talk. Two frames later the player
        // is still on x 20.
        WorldTest.clickTile(31, 20);
        assertFalse(GUI_Logic.active((short) 9));
        assertNull(Talk.aktNPC);
        assertEquals(20, Globals.player.isoX_Realtime);

        // a click on Ward in passing: the walk goes on and the talk ends out of his reach
        WorldTest.clickTile(27, 20);
        while (Globals.player.isoX_Realtime == 20) Play.frame();
        // One more frame puts the player well into the walk before Ward is clicked. The talk
        // opens, but the walk goes on, and when it ends out of Ward's reach the panel is closed.
        Play.frame();
        WorldTest.clickTile(21, 19);
        assertTrue(GUI_Logic.active((short) 9));
        while (Globals.player.imwalking) Play.frame();
        assertFalse(GUI_Logic.active((short) 9));
        assertNull(Talk.aktNPC);
    }

    @Test
    void wardTrainsAWarriorsSwordplayAndStrengthForMoneyAndLearningPoints() {
        NPC p = Globals.player, ward = ward();
        joinWarriors();
        // Swordplay level 1 costs 400 thalers and all 10 points, and the thalers go to Ward: 1000
        // - 400 leaves 600, and Ward gains 400.
        p.money = 1000;
        p.learningPoints = 10;
        int wardMoney = ward.money, strength = p.strength;
        WorldTest.clickTile(21, 19);
        // his two topics, the swordplay and the strength offers, the cure, two spells and trade
        assertEquals(8, Talk.actualDialogs.size());
        row(2);
        assertEquals(1, Skills.swordplay.level);
        assertEquals(600, p.money);
        assertEquals(0, p.learningPoints);
        assertEquals(wardMoney + 400, ward.money);
        assertFalse(GUI_Logic.active((short) 9));

        // the next level wants 500 thalers and 10 points: without the points it cannot be chosen
        WorldTest.clickTile(21, 19);
        // With 0 points left the next swordplay row is greyed. Clicking it keeps the talk open and
        // changes nothing.
        assertEquals(0.55f, shade(Talk.actualDialogs.get(2)));
        row(2);
        assertTrue(GUI_Logic.active((short) 9));
        assertEquals(1, Skills.swordplay.level);
        assertEquals(600, p.money);

        // Row 3 is the strength offer. It costs 500 thalers and 5 points: 600 - 500 leaves 100,
        // and Ward's gain grows to 900.
        p.learningPoints = 5;
        row(3);
        assertEquals(strength + 1, p.strength);
        assertEquals(100, p.money);
        assertEquals(0, p.learningPoints);
        assertEquals(wardMoney + 900, ward.money);
        assertFalse(GUI_Logic.active((short) 9));
    }

    @Test
    void eachGuildDoesWhatGuildChoiseSaysAndNoChangesNothing() {
        // Pass 0 picks the warriors' answer but declines with the panel's bottom-right button, so
        // the guild stays -1. Passes 1 to 3 accept answers 0 to 2 and set guildID to 1 to 3.
        for (int guild = 0; guild <= 3; guild++) {
            if (guild > 0) {
                // A guild was joined in the previous pass, so each later pass starts a fresh game.
                Play.toMainMenu();
                Play.newGame(Keyboard.KEY_A);
            }
            int quests = QuestSystem.active.size(), notes = MapsDatabaseAndLoreDirt.mapNotes.size();
            // the answers: mages, warriors, thieves, not yet
            guildAnswer(guild == 0 ? 1 : guild - 1);
            assertFalse(GUI_Logic.active((short) 9));
            assertTrue(GUI_Logic.active((short) 100));
            GUI panel = GUI_Logic.all.stream().filter(g -> g.id == 100).findFirst().get();
            Play.click(guild == 0 ? panel.endx - 10 : panel.stx + 10, panel.endy - 10);
            assertFalse(GUI_Logic.active((short) 100));
            assertEquals(guild == 0 ? -1 : guild, Globals.player.guildID);
            switch (guild) {
                case 0:
                    assertEquals(quests, QuestSystem.active.size());
                    assertEquals(notes, MapsDatabaseAndLoreDirt.mapNotes.size());
                    assertTrue(Globals.MAP[25][19].NPConTile != null && !Globals.MAP[22][22].layer1obj.on);
                    break;
                case 1:
                    assertTrue(Globals.MAP[22][22].layer1obj.on && Globals.MAP[23][22].layer1obj.on && Globals.MAP[22][23].layer1obj.on);
                    assertNull(Globals.MAP[25][19].NPConTile);
                    assertTrue(Globals.MAP[17][17].NPConTile instanceof Van_afterGuildStart);
                    assertTrue(quest(VanFindTheMagesCoin.class));
                    break;
                case 2:
                    assertTrue(quest(BoltMissingWarrior.class) && quest(WorldInjectIvar.class));
                    assertTrue(MapsDatabaseAndLoreDirt.mapNotes.contains(new MapsDatabaseAndLoreDirt.MapNote(42, 340, 316, "Old Coal Mine")));
                    break;
                default:
                    assertTrue(quest(Morven_StealChurchOrnament.class));
                    break;
            }
            // The floating text id expected for each guild. Entry 0 is -1 because declining shows
            // none of them.
            int said = new int[]{-1, 198, 200, 206}[guild];
            assertEquals(guild > 0, FloatingObjectLogic.list.stream().anyMatch(f -> f.id == said));
            // one in a guild is offered no guild
            assertEquals(guild == 0, DialogDatabase.dialogsBIG_Array[188].doWeHaveThe_Requirements());
        }
    }

    @Test
    void aNewGameMeetsVidelByWalkingSheOpensHerDoorByDayAndAtNightGoesHomeClosesItOnceFreeAndSleeps() {
        Layer1 door = Globals.MAP[112][328].layer1obj;
        // down first, clear of the wolf
        WorldTest.walkFar(20, 100);
        WorldTest.walkFar(111, 331);
        NPC videl = null;
        // Scans the whole active NPC array; if more than one Videl were present, the last one
        // found would be kept.
        for (int i = 0; i < Lists.npcArraySize; i++) if (Lists.activeNPCsArray[i] instanceof Videl) videl = Lists.activeNPCsArray[i];
        assertTrue(videl != null);
        // Waits up to 300 frames for her to reach x 114 on row 328, where the door stands open.
        for (int i = 0; i < 300 && videl.isoX_Realtime != 114; i++) Play.frame();
        assertEquals(328, videl.isoY_Realtime);
        assertTrue(door.open);

        // the player sleeps until midnight in the inn bed
        WorldTest.choose(WorldTest.use(111, 333), 2);
        // she passes the door and waits to close it while he stands on it
        WorldTest.clickTile(112, 328);
        Play.frames(60);
        assertEquals(110, videl.isoX_Realtime);
        assertEquals(328, Globals.player.isoY_Realtime);
        assertTrue(door.open);
        WorldTest.walkTo(112, 330);
        // Waits up to 300 frames for her to fall asleep. Once the player has stepped off the door
        // to (112, 330), she has closed it and stands at (108, 327).
        for (int i = 0; i < 300 && !videl.isThisTypeBuffOnMe(Combat_General.BuffType.SLEEPING); i++) Play.frame();
        assertEquals(108, videl.isoX_Realtime);
        assertEquals(327, videl.isoY_Realtime);
        assertFalse(door.open);

        // her closed door stops the player; a click on it opens it and he walks through
        WorldTest.walkTo(112, 330);
        // The closed door on row 328 stops the walk at row 329.
        WorldTest.walkTo(112, 327);
        assertEquals(329, Globals.player.isoY_Realtime);
        WorldTest.clickTile(112, 328);
        // The door needs 12 frames after the click to stand open.
        Play.frames(12);
        assertTrue(door.open);
        WorldTest.walkTo(112, 327);
        assertEquals(327, Globals.player.isoY_Realtime);
    }

    @Test
    void theTalkedThroughTopicsAndTheGuildOutliveASaveAndLoad() {
        WorldTest.clickTile(21, 19);
        // Talks topic 192 through by its second answer, which the check after the load expects to
        // find completed.
        row(0);
        row(1);
        Globals.player.guildID = 3;
        Talk.remFromActDialogsBecaQuestComp_or_OtherPartDisabledIt(219);
        int id = Save.newSaveID();
        Save.save(id);
        // Clears the completed topics and rebuilds the dialogs, so only the load can bring back
        // 192's completion and 219's disabled flag.
        Talk.completedDialogs.clear();
        DialogDatabase.buildDialogs();
        assertTrue(Load.load(id));
        // The save is deleted before the checks, so a failing check leaves no save behind.
        Save.delete(id);
        assertTrue(Talk.isDialogCompleted(192));
        assertEquals(3, Globals.player.guildID);
        assertTrue(DialogDatabase.dialogsBIG_Array[219].disabled);
        assertFalse(DialogDatabase.dialogsBIG_Array[188].disabled);
    }
}
