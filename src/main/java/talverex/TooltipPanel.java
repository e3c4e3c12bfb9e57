/*
 * Shows one mouse-following tooltip at a time. Callers pick a Tooltip_Object through one of the
 * calculate overloads, and logic60_worldTooltips picks one for the map tile under the cursor. Each
 * calculate sets active and the optional icon or recipe, and calc_coordinates lays out the frame
 * when the mouse, the tooltip or its modified flag has changed. logic() then fades alpha in while
 * active is true, or resets and drops the tooltip once it is false. render() draws the frame, the
 * icon or craftable item, and the text from the shared static layout fields.
 */
package talverex;

import gamedir.Combat_General;
import gamedir.Game_Logic;
import gamedir.Globals;
import gamedir.Hover_in_World;
import gamedir.Plants_Database;
import gamedir.RenderDispatch;

import talverex.crafting.Recipes;
import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.objects.TooltipContainer;
import talverex.objects.Tooltip_Object;
import talverex.texts.Fill_Some_Tooltip_and_Calculate;
import talverex.texts.Texts;

import java.util.List;

import objektumok.Objektum;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;

import sprites.GUI_TextCords_and_Vertex_DATA;

public final class TooltipPanel {
    public static TooltipContainer[] tooltipC = new TooltipContainer[2];

    /**
     * The tooltip being shown, or null when none is; render() draws only this object.
     */
    public static Tooltip_Object tooltip;
    /**
     * Shared scratch tooltip that the StringBuilder overload of calculate clears and refills.
     */
    public static Tooltip_Object actcreatedTooltip = new Tooltip_Object();
    /**
     * Set by every calculate call; logic() fades the tooltip in while it is true and hides it once
     * it is false.
     */
    public static boolean active = false;

    /**
     * When true, hiding a tooltip in logic() turns its loading bars back on.
     */
    public static boolean craftrender = false;
    /**
     * Fade level from 0 to 1, passed to every draw call in render().
     */
    public static float alpha = 0;
    /**
     * Sprite index drawn under the first text line, or -1 for none.
     */
    private static short icon;
    /**
     * Recipe id whose buildable item is drawn under the first line, or -1; at most one of this and
     * icon is set by any calculate overload.
     */
    private static short recipeidforLayers;
    /**
     * Top-left corner of the text area, set by calc_coordinates.
     */
    private static int render_x;
    private static int render_y;
    /**
     * p1 and p3 are the top-left and bottom-right of the inner frame, which is the text area grown
     * by one corner-sprite size on each side.
     */
    private static int p1x;
    private static int p1y;
    private static int p3x;
    private static int p3y;
    /**
     * Mouse position at the last layout; a difference from the current mouse triggers a new
     * layout.
     */
    private static int mx;
    private static int my;

    public static Tooltip_Object[] tooltips = new Tooltip_Object[5000];
    /**
     * Indexed by the tooltip ids stored on layer-1 map objects and their decals.
     */
    public static Tooltip_Object[] layer1_tooltips = new Tooltip_Object[139];
    public static Tooltip_Object[] spell_tooltips = new Tooltip_Object[161];

    public static Tooltip_Object[] buff_tooltips = new Tooltip_Object[200];
    public static short buff_tooltipID = 0;


    /**
     * Only static members; no instances are made.
     */
    private TooltipPanel() {
    }


    //////////////////////RENDER//////////////////////////

    public static void render() {
        // Draws only when some line of the tooltip is still active and no GUI panel is being
        // dragged.
        if (tooltip != null && tooltip.deactivated_indexs.size() != tooltip.list.size() && GUI_Logic.who_i_am_for_panel_moving == -1) {

            // Sprite 1153 fills the frame, drawn slightly more transparent than the border.
            FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[1153];

            // Corner sprites in the order top-left, top-right, bottom-right, bottom-left.
            FastTextcoord_and_Vertex_GUI ft1 = GUI_TextCords_and_Vertex_DATA.sprites[226];
            FastTextcoord_and_Vertex_GUI ft2 = GUI_TextCords_and_Vertex_DATA.sprites[227];
            FastTextcoord_and_Vertex_GUI ft3 = GUI_TextCords_and_Vertex_DATA.sprites[228];
            FastTextcoord_and_Vertex_GUI ft4 = GUI_TextCords_and_Vertex_DATA.sprites[229];

            //render_background

            RenderDispatch.fastRenderGUI(p1x, p1y, p3x, p3y, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0F, (alpha - 0.05f));

            // Each corner sits diagonally outside the frame rectangle, so the border lies outside
            // p1..p3.
            RenderDispatch.fastRenderGUI(p1x - ft1.width, p1y - ft1.height, p1x, p1y, ft1.p1x, ft1.p1y, ft1.p3x, ft1.p3y, 1.0F, alpha);
            RenderDispatch.fastRenderGUI(p3x, p1y - ft2.height, p3x + ft2.width, p1y, ft2.p1x, ft2.p1y, ft2.p3x, ft2.p3y, 1.0F, alpha);
            RenderDispatch.fastRenderGUI(p3x, p3y, p3x + ft3.width, p3y + ft3.height, ft3.p1x, ft3.p1y, ft3.p3x, ft3.p3y, 1.0F, alpha);
            RenderDispatch.fastRenderGUI(p1x - ft4.width, p3y, p1x, p3y + ft4.height, ft4.p1x, ft4.p1y, ft4.p3x, ft4.p3y, 1.0F, alpha);

            ft = GUI_TextCords_and_Vertex_DATA.sprites[230];
            // Edge strips: 230 is reused for the top and bottom, with the bottom one's v
            // coordinates swapped so it draws flipped; 232 is reused for the right and left, with
            // the left one's u and v both swapped so it draws mirrored.
            RenderDispatch.fastRenderGUI(p1x, p1y - ft1.height, p3x, p1y, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0F, alpha);
            ft = GUI_TextCords_and_Vertex_DATA.sprites[232];
            RenderDispatch.fastRenderGUI(p3x, p1y, p3x + ft2.width, p3y, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0F, alpha);
            ft = GUI_TextCords_and_Vertex_DATA.sprites[230];
            RenderDispatch.fastRenderGUI(p1x, p3y, p3x, p3y + ft3.height, ft.p1x, ft.p3y, ft.p3x, ft.p1y, 1.0F, alpha);
            ft = GUI_TextCords_and_Vertex_DATA.sprites[232];
            RenderDispatch.fastRenderGUI(p1x - ft1.width, p1y, p1x, p3y, ft.p3x, ft.p3y, ft.p1x, ft.p1y, 1.0F, alpha);

            //sprite
            if (icon != -1) {
                ft = GUI_TextCords_and_Vertex_DATA.sprites[icon];

                // The icon goes 5 px below the first line; with no lines it starts at the frame
                // top.
                int firstline = 0;
                if (!tooltip.isEmpty()) firstline = tooltip.get(0).all_line_height;

                // Centres horizontally, e.g. p1x 100, p3x 300 and a 32 px sprite give 100 + 100 -
                // 16 = 184.
                int stx = p1x + (p3x - p1x) / 2 - ft.width / 2;
                int sty = p1y + firstline + 5;
                RenderDispatch.fastRenderGUI(stx, sty, stx + ft.width, sty + ft.height, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0F, alpha);
            }
            //craftable item render
            if (recipeidforLayers != -1) {//CRAFTiNG tooltip version
                int firstline = 0;
                if (!tooltip.isEmpty()) firstline = tooltip.get(0).all_line_height;

                int stx = p1x + (p3x - p1x) / 2 - Recipes.return_recipe(recipeidforLayers).buildableItemWD() / 2;
                int sty;
                // A recipe with one ID sits 5 px under the first line; otherwise the start is
                // lowered by the item height minus 5.
                if (Recipes.return_recipe(recipeidforLayers).ID.length == 1) sty = p1y + firstline + 5;
                else sty = p1y + firstline - 5 + Recipes.return_recipe(recipeidforLayers).buildableItemHT();

                Building.render_for_tooltip(stx, sty, recipeidforLayers, alpha);
            }
            //render font
            Fontsystem.render_from_Tooltip(tooltip, render_x, render_y, alpha, icon, recipeidforLayers);
        }
    }
    //////////////////////RENDER////END////////////////////////


    //WORLD TOOLTIPS
    public static void logic60_worldTooltips() {
        // Updates the hovered tile coordinates before they are read below.
        Hover_in_World.hover();

        if (Game_Logic.mouseinWorld) {
            int isomx = Hover_in_World.isoXunderCursorHover;
            int isomy = Hover_in_World.isoYunderCursorHover;

            // Only tiles with no NPC, a layer-1 object and fowEffect above 0.4 get a tooltip here.
            if (Globals.MAP[isomx][isomy].NPConTile == null) {

                //TILE, HIT TOOLTIPS
                if (Globals.MAP[isomx][isomy].layer1obj != null && Globals.MAP[isomx][isomy].fowEffect > 0.4f) {

                    // A non-plant decal's own tooltip takes precedence over the object's tooltip.
                    if (Globals.MAP[isomx][isomy].layer1obj.layer1Decal != null && !Globals.MAP[isomx][isomy].layer1obj.layer1Decal.plant) {
                        //DECAL tooltips

                        if (Globals.MAP[isomx][isomy].layer1obj.layer1Decal.alpha > 0 && Globals.MAP[isomx][isomy].layer1obj.layer1Decal.tooltip != -1) {
                            // World tooltips in this branch are suppressed while a right-click
                            // menu is open.
                            if (GUI_Variables.rightclickmenu == null)
                                TooltipPanel.calculate(layer1_tooltips[Globals.MAP[isomx][isomy].layer1obj.layer1Decal.tooltip]);
                        }
                        //NORMAL tooltips
                        else if (Globals.MAP[isomx][isomy].layer1obj.alpha > 0 && Globals.MAP[isomx][isomy].layer1obj.tooltip != -1) {
                            if (GUI_Variables.rightclickmenu == null) {
                                // Sprites the plant database maps to an object get a generated
                                // tooltip with the COMMENT_LOOT and COMMENT_FOOD types passed;
                                // other sprites use the stored layer-1 tooltip.
                                Objektum obj = Plants_Database.plantNonFarming(Globals.MAP[isomx][isomy].layer1obj.sprite);
                                if (obj != null) {
                                    Fill_Some_Tooltip_and_Calculate.fill_tooltip_and_calculate(obj, true, new OWL_String.TYPE[]{OWL_String.TYPE.COMMENT_LOOT, OWL_String.TYPE.COMMENT_FOOD});
                                } else
                                    TooltipPanel.calculate(layer1_tooltips[Globals.MAP[isomx][isomy].layer1obj.tooltip]);
                            }
                        }
                    } else {

                        // Reached when there is no decal or the decal is a plant.
                        if (Globals.MAP[isomx][isomy].layer1obj.alpha > 0 && Globals.MAP[isomx][isomy].layer1obj.tooltip != -1) {

                            switch (Globals.MAP[isomx][isomy].layer1obj.tooltip) {
                                case 86:
                                    //trap tooltip
                                    if (!Globals.MAP[isomx][isomy].layer1obj.open) {
                                        layer1_tooltips[86].modify(0, 100, Texts.get(OWL_String.TYPE.TRAP_DISARM_CHANCE, new int[]{Combat_General.trapDeactivateChance()}), OWL_String.TYPE.NAME);
                                        TooltipPanel.calculate(layer1_tooltips[Globals.MAP[isomx][isomy].layer1obj.tooltip]);
                                    }
                                    break;

                                default:
                                    if (GUI_Variables.rightclickmenu == null) {
                                        //plants
                                        if (Globals.MAP[isomx][isomy].layer1obj.layer1Decal != null && Globals.MAP[isomx][isomy].layer1obj.layer1Decal.plant) {
                                            // A plant decal shows the object's tooltip with the
                                            // plant's icon taken from the decal sprite.
                                            TooltipPanel.calculate(layer1_tooltips[Globals.MAP[isomx][isomy].layer1obj.tooltip], Plants_Database.plantIcon(Globals.MAP[isomx][isomy].layer1obj.layer1Decal.sprite));
                                        }
                                        //non-farming plants
                                        else {
                                            Objektum obj = Plants_Database.plantNonFarming(Globals.MAP[isomx][isomy].layer1obj.sprite);
                                            if (obj != null)
                                                Fill_Some_Tooltip_and_Calculate.fill_tooltip_and_calculate(obj, true, new OWL_String.TYPE[]{OWL_String.TYPE.COMMENT_LOOT, OWL_String.TYPE.COMMENT_FOOD});
                                            else
                                                TooltipPanel.calculate(layer1_tooltips[Globals.MAP[isomx][isomy].layer1obj.tooltip]);
                                        }
                                        // The break sits inside the if, but default is the last
                                        // case, so control leaves the switch either way.
                                        break;
                                    }
                            }
                        }
                    }
                }
            }
        }
    }


    ////LOGIC//////////
    public static void logic() {
        if (active) {
            // Fades in by 0.1 per call, reaching 1 about ten calls after showing.
            if (alpha < 1) alpha += 0.1f;
            else alpha = 1;
        } else {
            alpha = 0;

            if (tooltip != null) {
                // Restores every line hidden by deactivate so the next showing starts complete.
                tooltip.activate();

                if (craftrender) tooltip.on_all_loading_bar();
                // Clearing tooltip stops render() and makes the next calculate lay out again.
                tooltip = null;
            }
        }

    }
    //////////LOGIC-END/////


    private static void calc_coordinates() {
        // Cleared here so calculate only redoes the layout after the tooltip is changed again.
        tooltip.modified = false;

        mx = GUI_Variables.mouseX;
        my = GUI_Variables.mouseY;

        int plus_ht = 0;
        // Room under the text for the icon or recipe item plus 5 px; only one of the two is set.
        if (icon != -1) plus_ht = GUI_TextCords_and_Vertex_DATA.sprites[icon].height + 5;
        if (recipeidforLayers != -1) plus_ht = Recipes.return_recipe(recipeidforLayers).buildableItemHT() + 5;


        //coordinates
        int height = tooltip.max_string_height + plus_ht;
        int width = tooltip.max_string_width;

        // Corner sprite size sets the border. With horRes 1024, mx 900, width 150 and wd 8,
        // 900+24+150+16 = 1090 overflows, so render_x = 900-24-150-16 = 710 and the box sits left
        // of the cursor.
        int wd = GUI_TextCords_and_Vertex_DATA.sprites[226].width;
        int ht = GUI_TextCords_and_Vertex_DATA.sprites[226].height;

        //kilomurik a kurzortol
        render_x = mx + 24 + width + wd * 2 > GUI_Variables.horRes ? mx - (24) - width - wd * 2 : mx + 24;
        // Shifts up by the overflow: with verRes 768, my 700, height 100 and ht 8, 700+116 = 816,
        // so render_y = 700-48 = 652 and the box ends exactly at 768.
        render_y = my + height + ht * 2 > GUI_Variables.verRes ? my - ((my + height + ht * 2) - GUI_Variables.verRes) : my;

        p1x = render_x - wd;
        p1y = render_y - ht;
        p3x = render_x + width + wd;
        p3y = render_y + height + ht;

        if (icon != -1) {

            // Loading bars start below the icon area.
            tooltip.poz_loading_bars(render_x, render_y + plus_ht);

            //grow the frame so the icon fits
            if (p3x - p1x < GUI_TextCords_and_Vertex_DATA.sprites[icon].width) {
                // Grows the frame right and down, never left or up, until it is at least the size
                // of the icon.
                p3x += GUI_TextCords_and_Vertex_DATA.sprites[icon].width - (p3x - p1x);
            }
            if (p3y - p1y < GUI_TextCords_and_Vertex_DATA.sprites[icon].height) {
                p3y += GUI_TextCords_and_Vertex_DATA.sprites[icon].height - (p3y - p1y);
            }

        } else if (recipeidforLayers != -1) {

            tooltip.poz_loading_bars(render_x, render_y + plus_ht);

            // Same growth so the frame is at least as large as the recipe item.
            if (p3x - p1x < Recipes.return_recipe(recipeidforLayers).buildableItemWD()) {
                p3x += Recipes.return_recipe(recipeidforLayers).buildableItemWD() - (p3x - p1x);
            }
            if (p3y - p1y < Recipes.return_recipe(recipeidforLayers).buildableItemHT()) {
                p3y += Recipes.return_recipe(recipeidforLayers).buildableItemHT() - (p3y - p1y);
            }
        } else
            tooltip.poz_loading_bars(render_x, render_y);


    }


    /**
     * Each overload sets active and the icon or recipe state on every call, so callers repeat the
     * call each frame while the tooltip should stay.
     */
    public static void calculate(Tooltip_Object info) {
        active = true;
        icon = -1;
        recipeidforLayers = -1;

        // Layout is redone only when the mouse moved, another tooltip is chosen or the tooltip was
        // modified; otherwise the cached coordinates stay.
        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != info || tooltip.modified) {
            tooltip = info;
            calc_coordinates();
        }
    }

    //use it for when i want to delete some tip of tooltip
    public static void calculate(Tooltip_Object info, OWL_String.TYPE... off_types) {
        active = true;
        icon = -1;
        recipeidforLayers = -1;

        // Reactivating first means each call hides exactly off_types, not those plus the ones
        // hidden earlier.
        info.activate();
        info.deactivate(off_types);

        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != info || tooltip.modified) {
            tooltip = info;
            calc_coordinates();
        }
    }

    /**
     * Shows info with the given sprite under its first line.
     */
    public static void calculate(Tooltip_Object info, short ic) {
        active = true;
        icon = ic;
        recipeidforLayers = -1;

        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != info || tooltip.modified) {
            tooltip = info;
            calc_coordinates();
        }
    }

    /**
     * Builds a temporary tooltip in the shared actcreatedTooltip, one NAME line per builder. It is
     * rebuilt when the mouse moves or another tooltip (or none) is shown.
     */
    public static void calculate(short ic, StringBuilder... data) {
        active = true;
        icon = ic;
        recipeidforLayers = -1;


        // Unlike the other overloads, this one does not look at modified. Calling it again with
        // new data while the mouse is still keeps the old lines.
        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != actcreatedTooltip) {
            // Clears before adding, so each rebuild holds exactly one line per builder.
            actcreatedTooltip.clean();
            for (int i = 0; i < data.length; i++)
                actcreatedTooltip.add(0, 1.0F, 1.0F, 1.0F, 1.0F, 200, data[i], OWL_String.TYPE.NAME);
            // Set before calc_coordinates, which reads the tooltip's sizes.
            tooltip = actcreatedTooltip;

            calc_coordinates();
        }
    }

    /**
     * id indexes tooltips; off_types are hidden afresh each call as in the other overloads.
     */
    public static void calculate(short id, short ic, OWL_String.TYPE... off_types) {
        active = true;
        icon = ic;
        recipeidforLayers = -1;

        tooltips[id].activate();
        tooltips[id].deactivate(off_types);

        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != tooltips[id] || tooltip.modified) {
            tooltip = tooltips[id];
            calc_coordinates();
        }
    }


    public static void calculate(short id, boolean offLoadingBars, OWL_String.TYPE... off_types) {
        active = true;
        icon = -1;
        recipeidforLayers = -1;

        tooltips[id].activate();

        // Loading bars are switched off after activate and stay off until logic() turns them on
        // again with craftrender set.
        if (offLoadingBars) tooltips[id].off_all_loading_bar();

        tooltips[id].deactivate(off_types);

        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != tooltips[id] || tooltip.modified) {
            tooltip = tooltips[id];

            calc_coordinates();
        }
    }


    /**
     * Draws the recipe's buildable item instead of an icon.
     */
    public static void calculate(short recipeID, Tooltip_Object info, List<OWL_String.TYPE> off_types) {
        active = true;
        icon = -1;
        recipeidforLayers = recipeID;

        info.activate();
        info.deactivate(off_types);

        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != info || tooltip.modified) {
            tooltip = info;
            calc_coordinates();
        }
    }

    public static void calculate(Tooltip_Object info, short ic, OWL_String.TYPE... off_types) {
        active = true;
        icon = ic;
        recipeidforLayers = -1;

        info.activate();
        info.deactivate(off_types);

        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != info || tooltip.modified) {
            tooltip = info;
            calc_coordinates();
        }
    }

    /**
     * Same as the varargs form, but takes the types to hide as a List.
     */
    public static void calculate(Tooltip_Object info, short ic, List<OWL_String.TYPE> off_types) {
        active = true;
        icon = ic;
        recipeidforLayers = -1;

        info.activate();
        info.deactivate(off_types);

        if (mx != GUI_Variables.mouseX || my != GUI_Variables.mouseY || tooltip != info || tooltip.modified) {
            tooltip = info;
            calc_coordinates();
        }
    }
}
