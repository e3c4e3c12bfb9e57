package talverex.font;

/**
 * One kerning pair of a glyph: the second character's id and the amount to move it by.
 */
public class Kerning {

    /**
     * Both are final: a pair never changes once it is built.
     */
    public final int second, amount;

    public Kerning(int second, int amount) {
        this.second = second;
        this.amount = amount;
    }
}
