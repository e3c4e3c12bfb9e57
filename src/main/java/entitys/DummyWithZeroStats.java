package entitys;

import gamedir.NPC;

/**
 * A stand-in attacker with no stats, for damage that no creature deals.
 */
public class DummyWithZeroStats extends NPC {

    public DummyWithZeroStats() {
        super(0, 0, -2, -1);
        // With level 0, giveArmorPercentageModifyerFromlevel reaches its 1.5 cap against any
        // defender of level 10 or more.
        level = 0;
    }
}
