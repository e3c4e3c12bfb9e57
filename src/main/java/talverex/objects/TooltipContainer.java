package talverex.objects;

/**
 * A slot of TooltipPanel.tooltipC, the tooltips kept aside for comparison; nothing fills it.
 */
public class TooltipContainer {
}
