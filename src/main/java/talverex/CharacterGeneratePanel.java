package talverex;

import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Input_Logic;

import talverex.objects.GUI_List;
import talverex.objects.PlusMinus;
import talverex.objects.Scroll;
import talverex.objects.SimpleButton;
import talverex.objects.SimplePanel;
import talverex.objects.UserCharacterInput;
import talverex.texts.Texts;

import java.util.ArrayList;

import objektumok.Kickstarter_Builder;

import skills.Skills;

/**
 * The new game's character panel, GUI element 99, opened from the main menu: the player types a
 * name, may try a kickstarter code and spends skill points; Start begins the new game with the
 * new-game fade. The typed keys go to the field clicked last (the name at first).
 */
public final class CharacterGeneratePanel {

    /** What the kickstarter code grants: extra items, rings worn from the start, and the flags. */
    public static final ArrayList<Short> oneExtraItemList = new ArrayList<>();
    public static final ArrayList<Short> oneExtraRingList = new ArrayList<>();
    public static Scroll kickstarterScroll, kickstarterPetScroll;
    public static boolean magicalitem, selectablePet90plus, placedNPC, placedMonster, becky;

    public static final UserCharacterInput name = new UserCharacterInput(20);
    public static final UserCharacterInput code = new UserCharacterInput(7);
    /** Whether the code tried last was a listed one. */
    public static boolean codeAccepted = false;
    /**
     * Keys go to the name until another field is clicked.
     */
    private static UserCharacterInput typing = name;

    private static SimplePanel panel;
    public static SimpleButton nameField, codeField, tryCode, start;

    /** The skill points a new character spends, and the most that one skill may get. */
    public static final int SKILL_POINTS = 3, MAX_SKILL_LEVEL = 2;
    /** One row a skill, in the order of Skills.all(); its value is the skill's level at Start. */
    public static final ArrayList<PlusMinus> skillRows = new ArrayList<>();

    private CharacterGeneratePanel() {
    }

    /**
     * Runs once; later openings reuse the built panel.
     */
    private static void init() {
        int wd = 1040, ht = 450;
        panel = new SimplePanel(GUI_Variables.horRes / 2 - wd / 2, GUI_Variables.verRes / 2 - ht / 2, wd, ht, (short) 99, true, false, false, false, false);
        nameField = new SimpleButton("", panel.rajzx + 20, panel.rajzy + 40, 300, 30, (short) -1, 1f, 1f, 1f, 1f);
        codeField = new SimpleButton("", panel.rajzx + 20, nameField.endy + 20, 300, 30, (short) -1, 1f, 1f, 1f, 1f);
        tryCode = new SimpleButton(Texts.simple[5], codeField.endx + 20, codeField.sty, (short) -1);
        start = new SimpleButton(Texts.simple[0], panel, panel.endy - 60, (short) -1);
        kickstarterScroll = new Scroll(panel.rajzx + 20, codeField.endy + 20, 540, 40, (short) -1, false, Scroll.MODULTYPE.XM, GUI_List.ORIENTATION.X, GUI_List.ADJUST.LEFT, GUI_List.HIGHLIGHT.BROWN, Scroll.THEME.SIMPLE);
        kickstarterPetScroll = new Scroll(panel.rajzx + 20, codeField.endy + 80, 540, 40, (short) -1, false, Scroll.MODULTYPE.XM, GUI_List.ORIENTATION.X, GUI_List.ADJUST.LEFT, GUI_List.HIGHLIGHT.BROWN, Scroll.THEME.SIMPLE);
        // Two columns of rows right of the fields; the labels are simple[6] on.
        for (int i = 0; i < Skills.all().size(); i++) {
            // Seven rows a column: skill index 7 starts the second column, 210 pixels right, at
            // row 0. Texts.simple must have a label for every skill.
            skillRows.add(new PlusMinus(Texts.simple[6 + i], panel.rajzx + 600 + i / 7 * 210, panel.rajzy + 40 + i % 7 * 50, 200, MAX_SKILL_LEVEL, 0));
        }
    }

    /** The points not spent on a skill yet. */
    private static int pointsLeft() {
        int left = SKILL_POINTS;
        // With rows at 2 and 1, 3 - 2 - 1 = 0 points are left.
        for (PlusMinus p : skillRows) left -= p.value;
        return left;
    }

    /**
     * A new character: empty fields, no code granted, every skill at 0 and no point spent.
     */
    public static void open() {
        if (panel == null) init();
        name.clear();
        code.clear();
        typing = name;
        codeAccepted = false;
        // An unlisted code takes back what an earlier code granted.
        Kickstarter_Builder.kickstarter_choise("");
        oneExtraRingList.clear();
        // Levels are reset so that reopening the panel starts from zero.
        for (Skills s : Skills.all().values()) s.level = 0;
        for (PlusMinus p : skillRows) p.reset();
        GUI_Logic.processing_order((short) 99, true);
    }

    /**
     * Back to the main menu, which hid itself when this opened.
     */
    public static void close() {
        GUI_Logic.processing_order((short) 99, false);
        // The main menu is element 39.
        GUI_Logic.processing_order((short) 39, true);
    }

    public static void input() {
        // Only one control is handled a call; the skill rows get input only when no button took
        // it, and the points left are recomputed for each row.
        if (panel.x.input()) close();
        else if (nameField.input()) typing = name;
        else if (codeField.input()) typing = code;
        else if (tryCode.input()) codeAccepted = Kickstarter_Builder.kickstarter_choise(code.result().toString());
        else if (start.input()) start();
        else for (PlusMinus p : skillRows) p.input(pointsLeft());
    }

    /**
     * A name other than spaces is needed; the skills take their rows' values, and the menu stays
     * hidden while the fade runs.
     */
    private static void start() {
        // The name is checked first, so no fade is requested for a bad name; if the fade is
        // refused, nothing changes.
        if (name.correct() && Game_Logic.requestNewGameLogicAndFade()) {
            Globals.playerName = name.result().toString().trim();
            int i = 0;
            // Rows are matched by position, relying on Skills.all() giving the same order as when
            // the rows were built.
            for (Skills s : Skills.all().values()) s.level = skillRows.get(i++).value;
            // The main menu is not reopened here.
            GUI_Logic.processing_order((short) 99, false);
        }
    }

    public static void logic() {
        // Each tick feeds the typed keys to the field chosen last.
        Input_Logic.userCharacterInput(typing);
    }

    public static void logic60() {
        panel.logic60();
    }
}
