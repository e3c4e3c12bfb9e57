package owl_var_objects;

import gamedir.DayNightCycleRandomNightmare;

import java.util.ArrayList;
import java.util.List;

/**
 * One task of an NPC's day (NPC.toDoList, run by NPC_Logic): walk to a tile, close the door on a
 * tile, sleep or sit on a tile, or a complex task whose inner steps run in order.
 */
public class NPC_taksToDo {

    /**
     * Only COMPLEX_WALKHOME_AND_INTERACT_AND_DOORCLOSE uses inner_List.
     */
    public enum TYPE { WALK, CLOSEDOOR, SLEEP_OR_SIT, COMPLEX_WALKHOME_AND_INTERACT_AND_DOORCLOSE }

    /** The part of the day a task waits for; night is from 1200 to 350, as for the ambient sounds. */
    public enum DAYPERIOD {
        AT_MIDDAY, AT_NIGHT;

        public static DAYPERIOD now() {
            int t = DayNightCycleRandomNightmare.getTime();
            // Night wraps past midnight: 1200 and later, or below 350, is night. For example 100
            // is night, while 350 and 1199 are midday.
            return t >= 1200 || t < 350 ? AT_NIGHT : AT_MIDDAY;
        }
    }

    public final int isox, isoy;
    public final TYPE type;
    public final DAYPERIOD dayPeriod;
    /**
     * Inner steps of a complex task, run in list order.
     */
    public final List<NPC_taksToDo> inner_List = new ArrayList<>();

    public NPC_taksToDo(int isox, int isoy, TYPE type, DAYPERIOD dayPeriod) {
        this.isox = isox;
        this.isoy = isoy;
        this.type = type;
        this.dayPeriod = dayPeriod;
    }

    /** A complex task; its tiles are those of its inner steps. */
    public NPC_taksToDo(TYPE type, DAYPERIOD dayPeriod) {
        // -1, -1 marks a task with no tile of its own.
        this(-1, -1, type, dayPeriod);
    }
}
