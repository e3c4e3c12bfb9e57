package talverex.texts;

/**
 * Per-object changes to a finished world-object tooltip (TooltipPanel.layer1_tooltips); none has
 * one.
 */
public final class Exception_Layer1_Tooltip {

    private Exception_Layer1_Tooltip() {}

    /**
     * Does nothing for any id, so the tooltip stays as built.
     */
    public static void set_exception(short layer1ID) {}
}
