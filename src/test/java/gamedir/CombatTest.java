/*
 * Drives whole fights through the game's own input path: each test boots a new game, then clicks,
 * keys and frame counts move the player, equip the sword, cast Slash or add buffs by hand, and the
 * test reads health, log lines, sprite ids and floating texts back. turns(n) turns a turn count
 * into frames through Game_Logic.TURN_TICKS, and slash waits for a turn boundary before clicking.
 * The tests share static game state, so after each one the swordplay level, which one test raises,
 * goes back to 0 and the game returns to the main menu.
 */
package gamedir;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import buffs.PetTraping;
import buffs.Polymorph_debuff;
import buffs.TransformToRat_buff;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import lanvovel.Sound_DataBase;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import skills.Skills;
import talverex.Bar;
import talverex.GUI_Logic;
import talverex.LevelUpPanel;
import talverex.inventory.Inventory;
import talverex.inventory.InventoryOperations;
import talverex.inventory.SlotArray;
import talverex.logbook.FloatingObjectLogic;
import talverex.logbook.Logbook;
import talverex.objects.GUI;
import talverex.objects.SimpleButton;
import talverex.spellbook.Spellbook;

/**
 * Fights of a new game on map 0: creatures stand at (5,5), (5,6) (hostile), (5,7), (7,6), and a
 * level-4 one at (10,3).
 */
class CombatTest {

    @BeforeEach
    void newGame() throws Exception {
        Play.boot();
        Play.newGame(Keyboard.KEY_A);
    }

    @AfterEach
    void toMainMenu() {
        Skills.swordplay.level = 0;
        Play.toMainMenu();
    }

    /**
     * The creature standing on tile (x, y); the kill test expects null here once the creature is
     * gone.
     */
    static NPC at(int x, int y) {
        return Globals.MAP[x][y].NPConTile;
    }

    /**
     * n whole turns as n * TURN_TICKS frames, so turns(9) followed by turns(1) is exactly ten
     * turns, which the trap and buff checks count on.
     */
    static void turns(int n) {
        Play.frames(n * Game_Logic.TURN_TICKS);
    }

    /**
     * Wears the starting kit's sword (a right click on it in the inventory's weapon tab), picks
     * Slash in the spellbook (B) and walks to (x, y).
     */
    static Spells readySlash(int x, int y) {
        Play.click(Bar.inventory);
        Play.click(Inventory.tabButtons[Inventory.weaponTool.invtype.ordinal()]);
        int i = 0;
        while (Inventory.weaponTool.slots[i].empty || Inventory.weaponTool.slots[i].obj_array.get(0).id != 69) i++;
        GUI inv = GUI_Logic.get((short) 5);
        // Slot i's cell: eight columns of SlotArray.CELL from the inventory's origin offset by
        // (10, 50), plus 16 px into the cell; for example i = 9 is column 1, row 1.
        WorldTest.rightClick(inv.stx + 10 + i % 8 * SlotArray.CELL + 16, inv.sty + 50 + i / 8 * SlotArray.CELL + 16);
        // The right click must have equipped it: it counts as equipment, the up_sword sound plays
        // and no copy is left in the bags.
        assertTrue(Inventory.searchForEquipment((short) 69));
        assertTrue(Sound_DataBase.sounds[Sound_DataBase.up_sword].isPlaying);
        assertEquals(0, InventoryOperations.return_item_db((short) 69));
        // Closes the inventory; B then opens the spellbook, its first button (Slash, the only
        // start spell) selects the spell, and B closes the book.
        Play.click(Bar.inventory);
        Play.key(Keyboard.KEY_B);
        Play.click(Spellbook.buttons.get(0));
        Play.key(Keyboard.KEY_B);
        WorldTest.walkTo(x, y);
        return Globals.player.selectedSpell;
    }

    /**
     * Clicks the creature at the start of a turn and runs until the swing has landed (the
     * cooldown starts), so no turn passes in between.
     */
    static void slash(Spells slash, int x, int y) {
        while (Game_Logic.turnTick != 0) Play.frame();
        WorldTest.clickTile(x, y);
        // The click on the creature tile must have started a cast.
        assertNotNull(Globals.player.casting);
        while (slash.useableIn != slash.cooldownTurns) Play.frame();
    }

    @Test
    void slashHitsTheArcByTheRulesMayBleedAndCoolsDownForTenTurns() {
        // (6,6) is next to all three arc tiles (5,5), (5,6) and (5,7), while (7,6) stands behind
        // the player.
        Spells slash = readySlash(6, 6);
        assertEquals(14, slash.spellID);
        // A nimble fighter: half of the landed swings are crits.
        Globals.player.dexterity = 200;
        NPC[] arc = {at(5, 5), at(5, 6), at(5, 7)};
        NPC behind = at(7, 6);
        // Normal-hit range: the 140-210 roll plus half the overall strength; for example strength
        // 20 gives 150-220, and a crit doubles both ends to 300-440.
        int s = (int) (Combat_General.giveOverall_Strength(Globals.player) * 0.5f), lo = 140 + s, hi = 210 + s;
        boolean bled = false;
        // Up to six swings, stopping after the first one whose crit led to a bleed that ran its
        // full course.
        for (int k = 0; k < 6 && !bled; k++) {
            int[] before = new int[3];
            for (int i = 0; i < 3; i++) before[i] = arc[i].actual_Health;
            int lines = Logbook.lines.size(), playerHealth = Globals.player.actual_Health;
            slash(slash, 5, 6);
            // One log line for each creature of the arc, the landed damage as it was dealt (a
            // kill adds the experience lines).
            List<String> log = new ArrayList<>(Logbook.lines.subList(lines, Logbook.lines.size()));
            // Keeps the lines beginning "You " except the experience and level-up ones.
            log.removeIf(l -> !l.startsWith("You ") || l.startsWith("You gained") || l.startsWith("You reached"));
            assertEquals(3, log.size(), log.toString());
            int logged = 0, lost = 0;
            for (String l : log) {
                // Lines with no " for N physical" figure add nothing to the logged total.
                Matcher m = Pattern.compile(" for (\\d+) physical").matcher(l);
                if (m.find()) logged += Integer.parseInt(m.group(1));
            }
            int[] bleedStart = new int[3];
            for (int i = 0; i < 3; i++) {
                int loss = before[i] - arc[i].actual_Health;
                lost += loss;
                // A BLEED buff marks a crit; a crit must lose twice the normal range, a normal hit
                // the range itself, a miss nothing.
                boolean crit = arc[i].isThisTypeBuffOnMe(Combat_General.BuffType.BLEED);
                assertTrue(loss == 0 || (crit ? loss >= 2 * lo && loss <= 2 * hi : loss >= lo && loss <= hi), "loss " + loss);
                // The bleed is measured from the health left after the hit; -1 marks a creature
                // that does not bleed.
                bleedStart[i] = crit ? arc[i].actual_Health : -1;
            }
            // The logged damage and the health actually lost must agree.
            assertEquals(logged, lost);
            // (7,6) is outside the arc and must keep its full 1000 health.
            assertEquals(1000, behind.actual_Health);
            Play.frame();
            assertTrue(Game_Logic.inCombat);
            // Still cooling down after nine turns; the click casts nothing.
            Play.frames(266);
            WorldTest.clickTile(5, 6);
            assertNull(Globals.player.casting);
            for (int i = 0; i < 3; i++) {
                // Five bleeding turns of 50-70 physical damage (half the sword's roll), then it ends.
                if (bleedStart[i] != -1) {
                    int bleed = bleedStart[i] - arc[i].actual_Health;
                    // Five turns at 50-70 give 5 × 50 = 250 to 5 × 70 = 350.
                    assertTrue(bleed >= 250 && bleed <= 350, "bleed " + bleed);
                    assertFalse(arc[i].isThisTypeBuffOnMe(Combat_General.BuffType.BLEED));
                    bled = true;
                }
            }
            // The hostile creature has fought back.
            assertTrue(Globals.player.actual_Health < playerHealth);
            Play.frames(31);
        }
        // At least one of the swings must have critted and bled.
        assertTrue(bled);
    }

    @Test
    void anAbsorbBuffSoaksItsDamageTypeAndItsStatsLeaveWithIt() {
        Spells slash = readySlash(6, 6);
        // The swing starts combat with the hostile creature at (5,6), whose hits the buff then has
        // to soak.
        slash(slash, 5, 6);
        int armor = Combat_General.giveOverall_Armor(Globals.player), health = Globals.player.actual_Health;
        // A buff whose update only counts its turns and removes itself once they run out.
        Buffs shield = new Buffs(Globals.player, Globals.player, (short) 1) {
            @Override
            public void update() {
                increment();
                remove_if_needed();
            }
        };
        shield.buffType = Combat_General.BuffType.PHYSICAL_ABSORB;
        shield.combatStats.absorbPhysical = 6;
        shield.combatStats.modify_armor = 50;
        // Twelve turns: the loop checks the first eleven, and the twelfth ends the buff.
        shield.numberofTurns = 12;
        Globals.player.addDebuff_or_Buff(shield);
        for (int t = 1; t <= 11; t++) {
            turns(1);
            // While the pool lasts no physical damage gets through; once it is spent health may
            // drop.
            if (shield.combatStats.absorbPhysical > 0) assertEquals(health, Globals.player.actual_Health);
            // The armour bonus holds on every turn of the buff.
            assertEquals(armor + 50, Combat_General.giveOverall_Armor(Globals.player));
        }
        turns(1);
        assertFalse(Globals.player.isThisTypeBuffOnMe(Combat_General.BuffType.PHYSICAL_ABSORB));
        assertEquals(armor, Combat_General.giveOverall_Armor(Globals.player));
        // The pool ran dry before the buff ended, and the hits after that drew health.
        assertEquals(0, shield.combatStats.absorbPhysical);
        assertTrue(Globals.player.actual_Health < health);
        // a hit larger than the pool: the pool is what the log says was absorbed
        shield.combatStats.absorbPhysical = 2;
        // With 2 left, a 5-point hit absorbs 2 and returns the 3 that pass through.
        assertEquals(3, shield.useAbsorb(5, Combat_General.DamageType.PHSYICAL));
        assertTrue(Logbook.lines.get(Logbook.lines.size() - 1).endsWith(" absorbed 2 physical damage!"));
    }

    @Test
    void theAttackersOutgoingModifierCountsOnceInAHitAndInASpell() {
        // The (7,6) creature attacks the shared dummy target, with +10 outgoing physical and +10
        // outgoing fire damage.
        NPC attacker = at(7, 6);
        Buffs rage = new Buffs(attacker, attacker, (short) 1);
        rage.combatStats.modifyOutgoingPhysicalDamage = 10;
        rage.combatStats.modifyOutgoingFireDamage = 10;
        attacker.addDebuff_or_Buff(rage);
        StringBuilder name = new StringBuilder("Rage");
        NPC target = Combat_Process_Spell.dummy;
        // A single application turns 100 into 110; applying the modifier twice would give more.
        assertEquals(110, Combat_Process_Spell.process(Combat_General.DamageType.PHSYICAL, Combat_General.HitType.HIT, 100, target, attacker, false, false, name));
        assertEquals(110, Combat_Process_Spell.process(Combat_General.DamageType.FIRE, Combat_General.HitType.HIT, 100, target, attacker, false, false, name));
    }

    @Test
    void polymorphAndRatShapesHoldForTheirTurnsThenTheSpriteComesBack() {
        // Both creatures show sprite 4 in their own shape.
        NPC sheep = at(7, 6), rat = at(5, 5);
        sheep.addDebuff_or_Buff(new Polymorph_debuff(Globals.player, sheep));
        rat.addDebuff_or_Buff(new TransformToRat_buff(Globals.player, rat));
        turns(1);
        // Polymorph shows sprite 9 up to turn 19 and ends at turn 20; the rat shape shows 75 up to
        // turn 79 and ends at turn 80.
        assertEquals(9, sheep.SPRITES_ID);
        assertEquals(75, rat.SPRITES_ID);
        turns(18);
        assertEquals(9, sheep.SPRITES_ID);
        turns(1);
        assertEquals(4, sheep.SPRITES_ID);
        turns(59);
        assertEquals(75, rat.SPRITES_ID);
        turns(1);
        assertEquals(4, rat.SPRITES_ID);
    }

    @Test
    void aTrappedCreatureBecomesThePetOrBreaksFreeAfterTenTurns() {
        // The roll is random: creatures are trapped until both outcomes are seen or all are tamed.
        List<NPC> wild = new ArrayList<>(List.of(at(5, 5), at(5, 6), at(5, 7), at(7, 6), at(10, 3)));
        boolean tamed = false, escaped = false;
        // At most 30 tries, stopping once both outcomes are seen or no wild creature is left.
        for (int k = 0; k < 30 && !(tamed && escaped) && !wild.isEmpty(); k++) {
            NPC n = wild.get(0);
            n.addDebuff_or_Buff(new PetTraping(Globals.player, n));
            // After nine turns the trap still holds; the tenth decides.
            turns(9);
            assertTrue(n.isThisTypeBuffOnMe(Combat_General.BuffType.PET_TRAPING));
            // Emptying the floating texts makes the outcome text the first entry.
            FloatingObjectLogic.clear();
            turns(1);
            assertFalse(n.isThisTypeBuffOnMe(Combat_General.BuffType.PET_TRAPING));
            // A tamed creature becomes the pet, turns neutral and leaves the list; one that
            // escapes stays first and is trapped again.
            if (Pet_Logic.pet == n) {
                assertTrue(n.neutral);
                assertEquals(Pet_Logic.TAMED, FloatingObjectLogic.list.get(0).id);
                wild.remove(0);
                tamed = true;
            } else {
                assertEquals(Pet_Logic.ESCAPED, FloatingObjectLogic.list.get(0).id);
                escaped = true;
            }
        }
        // Only taming is required, since the random roll may never produce an escape.
        assertTrue(tamed);
    }

    @Test
    void aKilledCreatureLeavesItsTileAndItsExperienceRaisesTheLevel() throws Exception {
        // (10,4) is next to the level-4 creature at (10,3).
        Spells slash = readySlash(10, 4);
        NPC prey = at(10, 3);
        // Up to five swings, each followed by ten turns, enough for Slash's ten-turn cooldown to
        // pass.
        for (int k = 0; k < 5 && !prey.dead; k++) {
            slash(slash, 10, 3);
            turns(10);
        }
        assertTrue(prey.dead);
        assertNull(at(10, 3));
        assertFalse(Game_Logic.inCombat);
        // Its 100 experience takes a new character to level 2 with one attribute raise, and GUI
        // element 65 opens.
        assertEquals(100, Globals.player.experience);
        assertEquals(2, Globals.player.level);
        assertEquals(1, Globals.player.canIncreaseAttributesThisManyTimes);
        assertTrue(GUI_Logic.active((short) 65));

        // the level's learning points buy Ward's first swordplay training (a click on him talks,
        // Slash selected or not)
        assertEquals(10, Globals.player.learningPoints);
        // LevelUpPanel's private strength button is reached by reflection and clicked to spend the
        // raise.
        Field f = LevelUpPanel.class.getDeclaredField("strength");
        f.setAccessible(true);
        Play.click((SimpleButton) f.get(null));
        // Walks to the trainer at (21,19), joins the warriors and gets 400 gold; the second
        // dialogue row buys the training with all 10 learning points.
        WorldTest.walkFar(20, 18);
        PeopleTest.joinWarriors();
        Globals.player.money = 400;
        WorldTest.clickTile(21, 19);
        PeopleTest.row(2);
        assertEquals(1, Skills.swordplay.level);
        assertEquals(0, Globals.player.learningPoints);
    }

    @Test
    void aHostileWolfAttacksThePlayerWhoWalksIntoItsRange() {
        NPC wolf = at(37, 37);
        // At (26,26) the wolf at (37,37) still has no target after a turn.
        WorldTest.walkTo(26, 26);
        turns(1);
        assertNull(wolf.target);
        int health = Globals.player.actual_Health;
        // At (32,32) the player is within its range; it gets up to ten turns to land a bite.
        WorldTest.walkFar(32, 32);
        for (int t = 0; t < 10 && Globals.player.actual_Health == health; t++) turns(1);
        assertSame(Globals.player, wolf.target);
        assertTrue(Globals.player.actual_Health < health);
    }
}
