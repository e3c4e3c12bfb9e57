package talverex.crafting;

import talverex.objects.GUI_List_Element;

/**
 * A row of a crafting panel's recipe list.
 */
public class Craft extends GUI_List_Element {

    /** The skills crafting rests on. */
    public enum SKILL_TYPE { alchemy }
}
