package talverex.objects;

/**
 * A row of the building panel's recipe list.
 */
public class Building_Craft extends GUI_List_Element {
}
