package owl_var_objects;

/**
 * Combat values of an item or a buff: damage range, regeneration and the absorb pools that a buff
 * spends before damage of its type reaches the target.
 */
public class CombatStats {

    public short minDamage, maxDamage;
    public short healthregen, manaregen;
    public int absorbPhysical, absorbFire, absorbFrost, absorbPoison, absorbShadow, absorbArcane;
}
