package talverex.crafting;

import talverex.objects.GUI_List_Element;

/**
 * A row of a crafting panel's recipe list.
 */
public class Craft extends GUI_List_Element {
}
