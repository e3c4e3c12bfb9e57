package talverex.texts;

/**
 * Per-object changes to a finished object tooltip (TooltipPanel.tooltips); no object has one.
 */
public final class Exception_Object_Tooltip {

    private Exception_Object_Tooltip() {}

    /**
     * Does nothing for any id, so the tooltip stays as built.
     */
    public static void set_exception(short objID) {}
}
