package gamedir;

/**
 * Where things stand around a tile. Nothing needs a precomputed table.
 */
public final class Surronudings {

    private Surronudings() {
    }

    public static void init() {
    }

    /** Orientation numbers of the eight octants, counter-clockwise from +x. */
    private static final int[] OCTANTS = {5, 4, 8, 2, 6, 3, 7, 1};

    /**
     * The octant of the target seen from (x, y), named as the attacks name it: 5 toward +x, 6
     * toward -x, 7 toward -y, 8 toward +y, and the diagonals 1 (+x-y), 2 (-x+y), 3 (-x-y),
     * 4 (+x+y); 0 on the same tile.
     */
    public static int inWhatOrientationAmItoMyTarget(int x, int y, int targetX, int targetY) {
        if (x == targetX && y == targetY) return 0;
        // The angle in eighths of a turn is rounded to the nearest octant, giving -4..4. Example:
        // a target at (+1, +1) gives 1, so 4. A target straight toward -x gives 4, so 6.
        long octant = Math.round(Math.atan2(targetY - y, targetX - x) / (Math.PI / 4));
        // Adding 8 before the modulo keeps negative octants in range, and it folds -4 and 4 onto
        // the same index.
        return OCTANTS[(int) ((octant + 8) % 8)];
    }
}
