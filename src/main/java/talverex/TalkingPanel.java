/*
 * Shows a dialogue window for talking to an NPC. open stores the NPC hash, name and description
 * and fills a scroll list with the first line of each current topic; input advances the chosen
 * topic and refills the list. logic60 closes the window when the GUI asks for it, the NPC is no
 * longer near, or Talk has no NPC. Above the list goes the NPC's current reply while a topic is in
 * progress, otherwise the description, and line_coord_y marks where that text ends. init must run
 * before the other methods, since they all use panel and scroll.
 */
package talverex;

import dialogs.DialogDatabase;

import gamedir.RenderDispatch;
import gamedir.Talk;

import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.objects.GUI_List;
import talverex.objects.Scroll;
import talverex.objects.SimplePanel;
import talverex.texts.Texts;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;

import sprites.GUI_TextCords_and_Vertex_DATA;

public final class TalkingPanel {

    /**
     * Y of the divider between the NPC text and the list; the list starts 12 pixels below it.
     */
    private static int line_coord_y;

    private static int stx; //origin of the description / NPC text
    private static int sty;

    private static SimplePanel panel; //background window image
    private static OWL_String NPC_name;
    private static OWL_String description;
    public static Scroll scroll;

    private static int x;
    private static int y;

    /**
     * Raised by logic towards 1 and reset to 0 on close, so each opening fades in from invisible.
     */
    private static float global_Alpha = 0.0f;

    /**
     * Hash of the NPC being talked to, -1 while closed; logic60 checks it against nearby NPCs.
     */
    public static int npcHash = -1;

    private TalkingPanel() {
    }

    public static void init() {
        // Centres sprite 588 horizontally, and vertically within the screen height minus 60; e.g.
        // horRes 1280 and width 500 give x = 640 - 250 = 390.
        x = GUI_Variables.horRes / 2 - GUI_TextCords_and_Vertex_DATA.sprites[588].width / 2;
        y = ((GUI_Variables.verRes - 60) / 2 - GUI_TextCords_and_Vertex_DATA.sprites[588].height / 2);

        panel = new SimplePanel(588, x, y, -1, -1, (short) 9, true, false, false, false, false);
        panel.x.set(-10, 10);

        // NPC text starts 15 pixels right of and 30 pixels below the panel's content origin.
        stx = panel.stx + 15;
        sty = panel.sty + 30;

        // Starting geometry only; each fill method sets the scroll's size and location again.
        scroll = new Scroll(panel.stx + 15, panel.sty + 255, 470, 195, (short) -1, false, Scroll.MODULTYPE.XYM, GUI_List.ORIENTATION.Y, GUI_List.ADJUST.LEFT, GUI_List.HIGHLIGHT.BROWN, Scroll.THEME.DIALOG);
        scroll.list.interval = 4;
    }

    public static void open(short nameID, OWL_String npcGeneralDescription, int hash) {
        // GUI 9 is this panel's id; other GUI elements are closed only when it is not already
        // active.
        if (GUI_Logic.active((short) 9) == false) {
            GUI_Logic.close_gui_elements(false, (short) -1);
        }

        npcHash = hash;
        NPC_name = Texts.npcNames[nameID];
        description = npcGeneralDescription;

        GUI_Logic.processing_order((short) 9, true);
        // description is assigned above, before setAlpha writes its alpha.
        first_topic_fill_scroll_panel();
        setAlpha();
    }

    public static void close() {
        npcHash = -1;

        scroll.clear();
        // Every dialog in the database, not only the current topics, goes back to NPC index -1 and
        // player index 0, so the next talk starts each topic afresh.
        resetTopics();
        GUI_Logic.processing_order((short) 9, false);
        global_Alpha = 0.0f;
        Talk.endTalk();
    }

    public static void resetTopics() {
        for (int i = 0; i < DialogDatabase.dialogsBIG_Array.length; i++) {
            if (DialogDatabase.dialogsBIG_Array[i] != null) {
                DialogDatabase.dialogsBIG_Array[i].dialogTree.npcDialogIndex = -1;
                DialogDatabase.dialogsBIG_Array[i].dialogTree.playerDialogIndex = 0;
            }
        }
    }

    public static void first_topic_fill_scroll_panel() {
        scroll.clear();

        // The list top defaults to 235 below panel.sty but moves down for taller text; e.g. with
        // panel.sty 100, sty 130 and a 300-pixel description, 430 > 335, so line_coord_y becomes
        // 450 and the list starts at 462.
        line_coord_y = panel.sty + 235;
        if (sty + description.all_line_height > line_coord_y) {
            line_coord_y = sty + description.all_line_height + 20;
        }

        // The list height runs from 12 below the divider down to 10 above panel.endy.
        scroll.setSizeandLocation(panel.stx + 15, line_coord_y + 12, 470, panel.endy - 10 - (line_coord_y + 12));

        for (int i = 0; i < Talk.actualDialogs.size(); i++) {

            // Only the first player line of each topic is listed; topics whose requirements are
            // not met are still shown but dimmed to 0.55 alpha.
            if (Talk.actualDialogs.get(i).doWeHaveThe_Requirements()) {
                Talk.actualDialogs.get(i).dialogTree.playerText.get(0).get(0).text.a = 1.0f;
            } else {
                Talk.actualDialogs.get(i).dialogTree.playerText.get(0).get(0).text.a = 0.55f;
            }

            scroll.add(Talk.actualDialogs.get(i).dialogTree.playerText.get(0).get(0).text);
        }

        scroll.logic60();
    }

    public static void other_topic_fill_scroll_panel(int topic_index) {
        scroll.clear();

        line_coord_y = panel.sty + 235;
        // Height of the NPC's current reply in this topic, which takes the description's place
        // above the list.
        int all_line_height = Talk.actualDialogs.get(topic_index).dialogTree.npcText.get(Talk.actualDialogs.get(topic_index).dialogTree.npcDialogIndex).all_line_height;

        if (sty + all_line_height > line_coord_y) {
            line_coord_y = sty + all_line_height + 20;
        }

        scroll.setSizeandLocation(panel.stx + 15, line_coord_y + 12, 470, panel.endy - 10 - (line_coord_y + 12));

        // Lists every player answer at the topic's current player index; all get one alpha because
        // requirements are checked per topic, not per answer.
        for (int j = 0; j < Talk.actualDialogs.get(topic_index).dialogTree.playerText.get(Talk.actualDialogs.get(topic_index).dialogTree.playerDialogIndex).size(); j++) {

            if (Talk.actualDialogs.get(topic_index).doWeHaveThe_Requirements()) {
                Talk.actualDialogs.get(topic_index).dialogTree.playerText.get(Talk.actualDialogs.get(topic_index).
                        dialogTree.playerDialogIndex).get(j).text.a = 1.0f;
            } else {
                Talk.actualDialogs.get(topic_index).dialogTree.playerText.get(Talk.actualDialogs.get(topic_index).
                        dialogTree.playerDialogIndex).get(j).text.a = 0.55f;
            }

            scroll.add(Talk.actualDialogs.get(topic_index).dialogTree.playerText.get(Talk.actualDialogs.get(topic_index).
                    dialogTree.playerDialogIndex).get(j).text);
        }

        scroll.logic60();
    }

    public static void logic60() {
        scroll.logic60();
        panel.logic60();

        // Each check closes the panel; the first two return at once so close runs once per tick.
        if (GUI_Variables.mustClosePanel) {
            close();
            return;
        }

        if (GUI_Operations.isThisNPC_Hash_NearMe(npcHash) == false) {
            close();
            return;
        }

        if (Talk.aktNPC == null) {
            close();
        }
    }

    public static void input() {
        if (panel.x.input()) {
            close();
        }

        // Counted before any answer is applied, so a change in the number of topics after
        // incrementDialogIndex leads to a rebuild of the topic list.
        int topic_size = Talk.actualDialogs.size();

        if (scroll.inputs()) {
            // a topic already in progress takes the selected answer
            for (int i = 0; i < topic_size; i++) {
                // A topic is in progress when its NPC index is not -1 and its player index is not
                // 0; only the first such topic takes the chosen answer, then the method returns.
                if (Talk.actualDialogs.get(i).dialogTree.npcDialogIndex != -1 && Talk.actualDialogs.get(i).dialogTree.playerDialogIndex != 0) {
                    Talk.actualDialogs.get(i).incrementDialogIndex(scroll.list.index);

                    if (topic_size != Talk.actualDialogs.size()) {
                        first_topic_fill_scroll_panel();
                    } else {
                        if (Talk.actualDialogs.get(i).dialogTree.npcDialogIndex != -1) {
                            other_topic_fill_scroll_panel(i);
                        } else {
                            first_topic_fill_scroll_panel();
                        }
                    }

                    return;
                }
            }

            // With no topic in progress, the clicked row picks a topic, which starts through
            // incrementDialogIndex(-1) only if its requirements are met; a dimmed topic does
            // nothing.
            if (Talk.actualDialogs.get(scroll.list.index).doWeHaveThe_Requirements()) {
                Talk.actualDialogs.get(scroll.list.index).incrementDialogIndex(-1);

                if (scroll.list.index != -1) {
                    if (Talk.actualDialogs.get(scroll.list.index).dialogTree.npcDialogIndex != -1) {
                        other_topic_fill_scroll_panel(scroll.list.index);
                    } else {
                        first_topic_fill_scroll_panel();
                    }
                }
            }
        }

    }

    public static void logic() {
        // Alpha rises by 0.09 per call and is clamped at 1, so from zero it is full on the 12th
        // call (11 × 0.09 = 0.99, 12 × 0.09 = 1.08).
        global_Alpha += 0.09f;
        if (global_Alpha > 1.0f) {
            global_Alpha = 1.0f;
        }
        setAlpha();
    }

    public static void setAlpha() {
        panel.setAlpha(global_Alpha);
        scroll.list.setAlpha(global_Alpha);
        float scrollAlpha = global_Alpha;
        // The scroll's first alpha is capped at 0.65, while its second alpha and the list follow
        // the full fade.
        if (scrollAlpha > 0.65f) {
            scrollAlpha = 0.65f;
        }
        scroll.setAlpha(scrollAlpha, global_Alpha);
        description.a = global_Alpha;
    }

    public static void render() {
        panel.render();
        Fontsystem.render_from_OWL_String(NPC_name, panel.stx + 250 - NPC_name.max_width / 2, panel.sty, global_Alpha);

        FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[703];
        // Draws the reply of the first topic in progress and returns; with none, the description
        // is drawn instead, and divider sprite 703 is drawn at line_coord_y either way.
        for (int i = 0; i < Talk.actualDialogs.size(); i++) {
            if (Talk.actualDialogs.get(i).dialogTree.npcDialogIndex != -1 && Talk.actualDialogs.get(i).dialogTree.playerDialogIndex != 0) {
                Fontsystem.render_from_OWL_String(Talk.actualDialogs.get(i).dialogTree.npcText.get(Talk.actualDialogs.get(i).dialogTree.npcDialogIndex), stx, sty);
                RenderDispatch.fastRenderGUI(panel.stx, line_coord_y, panel.stx + ft.width, line_coord_y + ft.height, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0f, global_Alpha);
                scroll.render();
                return;
            }
        }

        Fontsystem.render_from_OWL_String(description, stx, sty);
        RenderDispatch.fastRenderGUI(panel.stx, line_coord_y, panel.stx + ft.width, line_coord_y + ft.height, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0f, global_Alpha);
        scroll.render();
    }

    public static void resolutionset() {
        // Offset from the stored position to the newly centred one; e.g. x 390 with horRes 1920
        // and width 500 gives 960 - 250 - 390 = 320, and every stored coordinate moves by that
        // amount.
        int valtx = (GUI_Variables.horRes / 2 - GUI_TextCords_and_Vertex_DATA.sprites[588].width / 2 - x);
        int valty = ((GUI_Variables.verRes - 60) / 2 - GUI_TextCords_and_Vertex_DATA.sprites[588].height / 2 - y);

        x += valtx;
        y += valty;

        panel.set_position(x, y);
        scroll.set(valtx, valty);

        stx += valtx;
        sty += valty;

        // Only the y offset applies here, since the divider's x is read from panel.stx each time
        // it is drawn.
        line_coord_y += valty;
    }

}
