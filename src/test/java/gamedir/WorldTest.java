package gamedir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import quests.QuestSystem;
import talverex.GUI_Variables;
import talverex.inventory.InventoryOperations;
import talverex.objects.Right_Click_Menu;

/**
 * The world of a new game (map 0): walking, using objects, and the fixes of AfterReleaseFixes.
 * The helpers are the other world tests' too.
 */
public class WorldTest {

    @BeforeEach
    public void newGame() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_A);
    }

    @AfterEach
    public void toMainMenu() {
        Play.toMainMenu();
    }

    /** Screen point of a tile's centre, as Hover_in_World maps it back. */
    public static int[] screen(int x, int y) {
        // Iso projection about the screen centre: x = half width + ((x - y) * 32 - camera x) *
        // zoom, y = half height + ((x + y) * 16 - camera y) * zoom. With camera 0 and zoom 1, tile
        // 23,20 sits 96 and 688 pixels from the centre.
        float z = Hover_in_World.zoom();
        return new int[]{Math.round(Globals.horizontalreso / 2 + ((x - y) * 32 - Main_Render.walkerTrans_X) * z),
                Math.round(Globals.verticalreso / 2 + ((x + y) * 16 - Main_Render.walkerTrans_Y) * z)};
    }

    public static void clickTile(int x, int y) {
        int[] s = screen(x, y);
        Play.click(s[0], s[1]);
    }

    public static void rightClick(int x, int y) {
        Mouse.event(x, Globals.verticalreso - y, 1, true, 0);
        Play.frame();
        Mouse.event(x, Globals.verticalreso - y, 1, false, 0);
        Play.frame();
    }

    /** Clicks the ground and lets the player walk there. */
    public static void walkTo(int x, int y) {
        clickTile(x, y);
        // Capped at 600 frames, so a walk that never ends cannot hang the test.
        for (int i = 0; i < 600 && Globals.player.imwalking; i++) Play.frame();
    }

    /**
     * Walks toward a tile off screen as a player does: clicks a tile at most 6 tiles closer on
     * each axis until he stands within reach of it or can go no further.
     */
    public static void walkFar(int x, int y) {
        NPC p = Globals.player;
        // Standing within one tile on each axis counts as arrived.
        while (Math.abs(x - p.isoX_Realtime) > 1 || Math.abs(y - p.isoY_Realtime) > 1) {
            int fromX = p.isoX_Realtime, fromY = p.isoY_Realtime;
            // Each leg is clamped to 6 tiles per axis: from 20,20 toward 20,100 the click goes to
            // 20,26.
            walkTo(fromX + Math.max(-6, Math.min(6, x - fromX)), fromY + Math.max(-6, Math.min(6, y - fromY)));
            // A leg that moved him nowhere ends the walk instead of looping forever.
            if (p.isoX_Realtime == fromX && p.isoY_Realtime == fromY) return;
        }
    }

    /** Clicks an object in reach; its menu, when it opens one, is returned. */
    public static Right_Click_Menu use(int x, int y) {
        clickTile(x, y);
        Play.frames(2);
        return GUI_Variables.rightclickmenu;
    }

    public static void choose(Right_Click_Menu m, int option) {
        // Options are LINE pixels apart, starting at the menu's top.
        Play.click(m.stx + 5, m.sty + option * Right_Click_Menu.LINE + 5);
    }

    public static Layer1 at(int x, int y) {
        return Globals.MAP[x][y].layer1obj;
    }

    @Test
    void aClickWalksThePlayerThereAndASackInReachGivesWhatLiesInIt() {
        walkTo(23, 20);
        assertEquals(23, Globals.player.isoX_Realtime);
        assertEquals(20, Globals.player.isoY_Realtime);
        int money = Globals.player.money, splints = InventoryOperations.return_item_db((short) 1227);
        clickTile(21, 22);
        // The sack pays out only after some frames, not on the click itself.
        assertEquals(money, Globals.player.money);
        Play.frames(10);
        assertEquals(money + 300, Globals.player.money);
        assertEquals(splints + 2, InventoryOperations.return_item_db((short) 1227));
        assertEquals(1, InventoryOperations.return_item_db((short) 1285));
        // A second use of the emptied sack gives nothing more.
        use(21, 22);
        Play.frames(10);
        assertEquals(money + 300, Globals.player.money);
    }

    @Test
    void theAfterReleaseFixesHappenOnceOnTheMapsAndQuestStatesTheyName() {
        QuestSystem.add(new QuestSystem.Quest(16), 0);
        Play.frame();
        assertTrue(QuestSystem.isItActiveAlready(16));
        InventoryOperations.put((short) 1070);
        Play.frame();
        assertTrue(QuestSystem.isQuestCompleted(16) && !QuestSystem.isItActiveAlready(16));

        Read_Map.read(2, false);
        Globals.arisePlayer(358, 43);
        Talk.completedDialogs.add(117);
        QuestSystem.add(new QuestSystem.Quest(79), 0);
        Play.frame();
        Layer1 opened = at(361, 45);
        assertEquals(505, opened.ID);
        assertEquals(0, Globals.MAP[361][45].collisiononTile);
        assertTrue(QuestSystem.isQuestCompleted(79) && !QuestSystem.isItActiveAlready(79));
        Play.frames(3);
        // Three more frames keep the same object on the tile, so the fix is not applied again.
        assertSame(opened, at(361, 45));

        Read_Map.read(45, false);
        Globals.arisePlayer(38, 38);
        Play.frame();
        walkTo(40, 40);
        Play.frame();
        assertEquals(85, Globals.player.isoX_Realtime);
        assertEquals(78, Globals.player.isoY_Realtime);
    }
}
