/*
 * Configures one neutral humanoid NPC entirely in its constructor. It sets the NPC's alignment,
 * the two alignments it treats as enemies, two crime-awareness tiles and a daily task schedule. It
 * then sets level and resistances, one physical weapon attack, generated stats, a description and
 * a dialog id. All of this is written into fields inherited from NPC, so nothing here runs after
 * construction.
 */
package entitys.npcsBalrum;

import entitys.Entity_ENUMS;
import entitys.npcsDarkwood.A_FriendlyNPCStatsBuilder;

import gamedir.NPC;

import talverex.font.OWL_String_Dialog;
import talverex.texts.Texts;

import owl_var_objects.NPC_taksToDo;

import spells.mobspells.SimplePhysicalWeaponAttackMob;

public class Videl extends NPC {

    public Videl(int isox, int isoy) {
        super(isox, isoy, true, 2, 170, 1, 3, 0, 101, 0);

        speed = 2;
        name = 208;
        this.entityType = Entity_ENUMS.ENTITY_ALIGNMENT.NEUTRAL_HUMANOID;
        this.enemyLists.add(Entity_ENUMS.ENTITY_ALIGNMENT.HOSTILE_MOB);
        this.enemyLists.add(Entity_ENUMS.ENTITY_ALIGNMENT.WOLF);


        addtoCrimeAwareness(111, 326);
        addtoCrimeAwareness(107, 327);

        toDoList.add(new NPC_taksToDo(114, 328, NPC_taksToDo.TYPE.WALK, NPC_taksToDo.DAYPERIOD.AT_MIDDAY));

        // The complex night task carries its own ordered inner list: walk to 110,328, close the
        // door at 112,328, then sleep or sit at 108,327. Each inner step is tagged AT_NIGHT like
        // its parent.
        NPC_taksToDo complexTask1 = new NPC_taksToDo(NPC_taksToDo.TYPE.COMPLEX_WALKHOME_AND_INTERACT_AND_DOORCLOSE, NPC_taksToDo.DAYPERIOD.AT_NIGHT);
        complexTask1.inner_List.add(new NPC_taksToDo(110, 328, NPC_taksToDo.TYPE.WALK, NPC_taksToDo.DAYPERIOD.AT_NIGHT));
        complexTask1.inner_List.add(new NPC_taksToDo(112, 328, NPC_taksToDo.TYPE.CLOSEDOOR, NPC_taksToDo.DAYPERIOD.AT_NIGHT));
        complexTask1.inner_List.add(new NPC_taksToDo(108, 327, NPC_taksToDo.TYPE.SLEEP_OR_SIT, NPC_taksToDo.DAYPERIOD.AT_NIGHT));
        toDoList.add(complexTask1);


        toDoList.add(new NPC_taksToDo(114, 352, NPC_taksToDo.TYPE.WALK, NPC_taksToDo.DAYPERIOD.AT_MIDDAY));


        toDoList.add(new NPC_taksToDo(114, 328, NPC_taksToDo.TYPE.WALK, NPC_taksToDo.DAYPERIOD.AT_NIGHT));


        this.curer = true;

        this.level = 7;
        this.canOpenDoors = true;
        this.panicThreshold = 0.5f;
        fireResist = 0f;
        frostResist = 0f;
        poisonResist = 0f;
        arcaneResist = 0f;
        shadowResist = 0f;

        fireImmune = false;
        frostImmune = false;
        poisonImmune = false;
        arcaneImmune = false;



        spells.add(new SimplePhysicalWeaponAttackMob(this, 20, 50));

        // Runs after the level and every resistance field above are assigned, so the builder
        // receives the object with those values already in place.
        A_FriendlyNPCStatsBuilder.generateStats(this, 0f, 1f, 1f, 1f, 0.49f);



        this.npcGeneralDescription = new OWL_String_Dialog(Texts.get(NPC_ID, Texts.TYPE.NPC_DESCRIPTION));
        npcDialogIds.add(219);


    }

}
