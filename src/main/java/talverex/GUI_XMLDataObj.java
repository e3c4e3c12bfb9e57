package talverex;

/**
 * One node's values while a GUI data file is read.
 */
public class GUI_XMLDataObj {

    /**
     * The node's name, or null until it is read.
     */
    public String name;
}
