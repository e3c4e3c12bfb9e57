package owl_var_objects;

/**
 * Combat values of an item or a buff: damage range, regeneration and the absorb pools that a buff
 * spends before damage of its type reaches the target.
 */
public class CombatStats {

    /**
     * Damage range of an item; add() leaves it out.
     */
    public short minDamage, maxDamage;
    /**
     * Shorts; Objektum_Builder casts its int regen values into them.
     */
    public short healthregen, manaregen;
    public int absorbPhysical, absorbFire, absorbFrost, absorbPoison, absorbShadow, absorbArcane;
    /** Attribute and armour bonuses of an item. */
    public int modify_strength, modify_dexterity, modify_vitality, modify_intelligence, modify_wisdom, modify_armor;
    /** Fractions: 0.05 is five percent. */
    public double fireRes, modifyHitChance_MELEE;
    /** How much hunger food takes away. */
    public int hunger;
    /**
     * Fractions like fireRes: 0.05 is five percent.
     */
    public double frostRes, poisonRes, shadowRes, arcaneRes;
    public int modify_health, modify_mana;
    /** Flat damage added to what the holder deals (outgoing) and takes (incoming), by type. */
    public int modifyOutgoingPhysicalDamage, modifyOutgoingFireDamage, modifyOutgoingFrostDamage, modifyOutgoingPoisonDamage, modifyOutgoingShadowDamage, modifyOutgoingArcaneDamage;
    public int modifyIncomeingPhysicalDamage, modifyIncomeingFireDamage, modifyIncomeingFrostDamage, modifyIncomeingPoisonDamage, modifyIncomeingShadowDamage, modifyIncomeingArcaneDamage;

    /**
     * Adds the other's attribute, armour, resist and damage modifiers to these (the totals of a
     * creature); damage ranges, absorb pools and food values are not totals and stay.
     */
    public void add(CombatStats o) {
        // Only modifier fields are summed. Damage range, regen, absorb pools and hunger of o are
        // ignored.
        modify_strength += o.modify_strength; modify_dexterity += o.modify_dexterity; modify_vitality += o.modify_vitality;
        modify_intelligence += o.modify_intelligence; modify_wisdom += o.modify_wisdom; modify_armor += o.modify_armor;
        // Health, mana and melee hit chance bonuses are summed as well.
        modify_health += o.modify_health; modify_mana += o.modify_mana; modifyHitChance_MELEE += o.modifyHitChance_MELEE;
        // Resists add up linearly: two 0.05 fire resists give 0.10. Nothing caps the sum here.
        fireRes += o.fireRes; frostRes += o.frostRes; poisonRes += o.poisonRes; shadowRes += o.shadowRes; arcaneRes += o.arcaneRes;
        modifyOutgoingPhysicalDamage += o.modifyOutgoingPhysicalDamage; modifyOutgoingFireDamage += o.modifyOutgoingFireDamage;
        modifyOutgoingFrostDamage += o.modifyOutgoingFrostDamage; modifyOutgoingPoisonDamage += o.modifyOutgoingPoisonDamage;
        modifyOutgoingShadowDamage += o.modifyOutgoingShadowDamage; modifyOutgoingArcaneDamage += o.modifyOutgoingArcaneDamage;
        modifyIncomeingPhysicalDamage += o.modifyIncomeingPhysicalDamage; modifyIncomeingFireDamage += o.modifyIncomeingFireDamage;
        modifyIncomeingFrostDamage += o.modifyIncomeingFrostDamage; modifyIncomeingPoisonDamage += o.modifyIncomeingPoisonDamage;
        modifyIncomeingShadowDamage += o.modifyIncomeingShadowDamage; modifyIncomeingArcaneDamage += o.modifyIncomeingArcaneDamage;
    }
}
