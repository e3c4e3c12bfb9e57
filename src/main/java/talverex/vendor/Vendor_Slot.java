/*
 * Holds one item stack in a vendor window as a 32-pixel screen square and handles its drawing,
 * hover tooltip, clicks and trade quantity. upload fills the slot with a static or animated icon,
 * a stack count db, a unit cost and the index of the matching slot in a SlotArray. act_db is the
 * amount picked for trading, and slot_gold is its price. transaction moves act_db items between
 * two SlotArrays and then either copies the remaining count back from the source slot or clears
 * the slot if the source is now empty.
 */
package talverex.vendor;

import gamedir.Balrum;
import gamedir.Input_Logic;
import gamedir.RenderDispatch;
import gamedir.Talk;

import talverex.GUI_Operations;
import talverex.font.Fontsystem;
import talverex.font.OWL_String;
import talverex.inventory.SlotArray;
import talverex.texts.Fill_Some_Tooltip_and_Calculate;

import objektumok.Objektum;

import owl_var_objects.FastTextcoord_and_Vertex_GUI;
import owl_var_objects.FastVertexCoord;

import sprites.GUI_TextCords_and_Vertex_DATA;

public class Vendor_Slot {
    
    /**
     * Price of the act_db items currently picked, recomputed by slot_gold() whenever this class
     * changes act_db or the stack.
     */
    public int slot_gold;
    
    /**
     * db is the stack size drawn in white, and act_db is how many of them are picked for trade,
     * which upload resets to 0.
     */
    public int db;
    public int act_db;
    /**
     * Position of the matching slot in the SlotArray that transaction passes on and then reads
     * back.
     */
    public int index;
    
    public int max;
    
    public int cost;
    
    public boolean highlight;
    
    public boolean animate_way;
    
    /**
     * Screen rectangle of the slot, with p1 at the top-left and p3 at the bottom-right, used for
     * drawing and mouse hit tests; set() shifts it in place.
     */
    private final FastVertexCoord fill;
    
    /**
     * Field initialisers run before the constructor body, so fill is built 32 pixels wide, and
     * changing size later does not resize it.
     */
    public int size = 32;
    
    /**
     * Point where db is drawn, computed in upload so the number sits right-aligned against the
     * bottom-right of the slot.
     */
    public int             dbx, dby;
    public int animate_icon_index;
    
    private boolean empty = true;
    
    public short   ic;
    public short[] animateicon;
    
    private short obj_tooltip_id;
    private Vendor_Slot_Array.TYPE type;
    private Objektum obj;
     
    public float alpha;
    public boolean active = true;
    
    public Vendor_Slot(int stx, int sty, Vendor_Slot_Array.TYPE type){
      fill = new FastVertexCoord(stx,sty,stx + size, sty + size);
      // ic starts at -1 so that render falls back to animateicon until an upload sets a static
      // icon.
      ic   = -1;
      
      this.type = type;
      
      alpha = 1.0f;
    }
    
    public void render() {
        
        if ( highlight ) {
          // The highlight draws sprite 208 under the icon, tinted with red 1.0, green 0.3 and blue
          // 1.0.
          FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[208];
          RenderDispatch.fastRenderGUIwithColor(fill.p1x, fill.p1y, fill.p3x, fill.p3y, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0f, 0.3f, 1.0f, alpha);
        }
        
        if ( !empty ) {
        
            // A static icon wins over an animated one, so ic must be -1 for animateicon to show.
            // Each sprite is inset by its own xoffset and yoffset on all four sides.
            if ( ic != -1 ) {
              FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[ic];
              RenderDispatch.fastRenderGUI(fill.p1x + ft.xoffset, fill.p1y + ft.yoffset, fill.p3x - ft.xoffset, fill.p3y - ft.yoffset, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0f, alpha);
            } else if ( animateicon != null ) {
              FastTextcoord_and_Vertex_GUI ft = GUI_TextCords_and_Vertex_DATA.sprites[ animateicon[ animate_icon_index ] ];
              RenderDispatch.fastRenderGUI(fill.p1x + ft.xoffset, fill.p1y + ft.yoffset, fill.p3x - ft.xoffset, fill.p3y - ft.yoffset, ft.p1x, ft.p1y, ft.p3x, ft.p3y, 1.0f, alpha);
            }
          
            // The picked amount is drawn in green, 4 pixels left of and 16 pixels above the stack
            // count, and only while something is picked.
            if ( act_db > 0 ) {
                Fontsystem.render_number_with_stringbuilder(act_db, 1, 0.2f,0.8f,0.2f, alpha, dbx - 4, dby - 16);
            }
            Fontsystem.render_number_with_stringbuilder(db, 0, 1.0f,1.0f,1.0f, alpha, dbx, dby);
        }
        
        
        
    }
    
    public void logic60() {
        if ( !empty && mouse_in() ) {
            short icon = -1;
            // The tooltip icon comes from the object itself, not from ic; for an animated object,
            // the slot's current frame index picks the frame.
            if ( obj.icon != -1 )
                icon = obj.icon;
            else if ( obj.animateicon != null && animate_icon_index != -1 )
                 icon = obj.animateicon[animate_icon_index]; 
            
            Fill_Some_Tooltip_and_Calculate.fill_tooltip_and_calculate(
                    icon,obj, new OWL_String.TYPE[]{
                      OWL_String.TYPE.COMMENT_LOOT,
                      OWL_String.TYPE.COMMENT,
                      OWL_String.TYPE.COMMENT_FOOD,
                      OWL_String.TYPE.COMMENT_POTION,
                      OWL_String.TYPE.COMMENT_EQUIPMENT,
                      OWL_String.TYPE.COMMENT_EQUIPMENT_02,
                      OWL_String.TYPE.COMMENT_BOOK_SCROLL,
                      OWL_String.TYPE.COMMENT_LEARN,
                      OWL_String.TYPE.COMMENT_DAMAGE_IT,
                      OWL_String.TYPE.COMMENT_AUTO_USE}  );
        }
    }
    
    public void setAlpha(float alpha){
        // Inactive slots are capped at half opacity: setAlpha(1.0f) stores 0.5f, while
        // setAlpha(0.3f) stores 0.3f.
        if ( active )
            this.alpha = alpha;
        else
           if ( alpha > 0.5f )
              this.alpha = 0.5f;
           else
             this.alpha = alpha;
    } 
      
    public boolean leftClick() {
        if (Input_Logic.is_Left_Button_Clicked()){
            if (!empty){
                // The click is used up over any non-empty slot, even an inactive one, so an
                // inactive slot takes the click and still returns false.
                if (GUI_Operations.isMouseInGUIelement(fill.p1x, fill.p1y, fill.p3x - 1, fill.p3y - 1)) {
                    Input_Logic.useUp_Left_Click();
                    return active;
                }
            }
        }
        return false;
    }
    
    public boolean rightClick() {
        if (Input_Logic.is_Right_Button_Clicked()){
            if (!empty){
                if (GUI_Operations.isMouseInGUIelement(fill.p1x, fill.p1y, fill.p3x - 1, fill.p3y - 1)) {
                    Input_Logic.useUp_Right_Click();
                    return active;
                }
            }
        }
        return false;
    }
    
    
    public boolean mouse_in() {
        return GUI_Operations.isMouseInGUIelement(fill.p1x, fill.p1y, fill.p3x - 1, fill.p3y - 1);    
    }
    
    public void slot_gold() {
        
        // Player-side slots are priced at the NPC's buyPercent and truncated by the int cast. For
        // example, cost 10, act_db 3 and buyPercent 0.33 give 9.9, which becomes 9. Other slots
        // charge cost times act_db. PLAYER slots need Talk.aktNPC to be set.
        if ( type == Vendor_Slot_Array.TYPE.PLAYER )
          slot_gold = (int)((cost * act_db) * Talk.aktNPC.buyPercent);
        else
          slot_gold = cost * act_db;
    }
    
    public void upload(short icon, short tooltip, int itemnumber, int cost,int index, Objektum obj) {
        
        ic = icon;
        this.cost = cost;
        this.index = index;
        db = itemnumber;
        // With act_db at zero, the slot_gold() call at the end sets slot_gold to 0 until a
        // quantity is picked.
        act_db = 0;
       
        
        empty = false;
        
        // For example, with p3x at 132 and a count 15 pixels wide, dbx is 117, which puts the
        // number flush with the right edge.
        dbx   = fill.p3x - Fontsystem.number_pixel_width(db, 0);
        dby   = fill.p3y - 2 - Fontsystem.number_pixel_height(db, 0);
        
        obj_tooltip_id = tooltip;
        this.obj = obj;
        
        slot_gold();
    }
    
    public void upload(short[] animateicon, short tooltip, int itemnumber, int cost,int index, Objektum obj) {
        
        // ic is left untouched here, so it must already be -1, as after construction or
        // close_and_nulling, for this animation to render.
        this.animateicon = animateicon;
        this.cost = cost;
        this.index = index;
        db = itemnumber;
        act_db = 0;
        
        empty = false;
        
        dbx   = fill.p3x - Fontsystem.number_pixel_width(db, 0);
        dby   = fill.p3y - 2 - Fontsystem.number_pixel_height(db, 0);
        
        obj_tooltip_id = tooltip;
        this.obj = obj;
        
        slot_gold();
    }

    public void close_and_nulling() {
        highlight = false;
        // empty = true is what stops render, clicks, tooltips and animation for this slot.
        empty = true;
        ic = -1;
        animateicon = null;
        index = 0;
        
        cost = 0;
        db = 0;
        act_db = 0;
        slot_gold = 0;
        
        dbx   = 0;
        dby   = 0;
    }
    
    /**
     * Drops the pick and the highlight, so slot_gold falls back to 0 while db keeps its value.
     */
    public void transaction_fail_refresh(){
        
        highlight = false;
        act_db = 0;
        slot_gold();
    }
    
    /**
     * After a trade, this reads the source slot at index. If that slot is empty, this slot is
     * cleared like close_and_nulling. Otherwise db takes the remaining darabszam and is
     * re-aligned, because a shorter number needs a different dbx.
     */
    private void transaction_success_refresh(SlotArray stuffs) {
        
        if ( stuffs.slots[index].empty ) {
            highlight = false;
            empty     = true;
            ic        = -1;
            animateicon   = null;
            
            cost      = 0;
            db      = 0;
            act_db      = 0;
            slot_gold   = 0;
            
            index     = 0;
            
            dbx       = 0;
            dby       = 0;
        }
        else {
            highlight = false;
            db = stuffs.slots[index].darabszam;
            act_db    = 0;

            dbx       = fill.p3x - Fontsystem.number_pixel_width(db, 0);
            dby       = fill.p3y - 2 - Fontsystem.number_pixel_height(db, 0);
            
            slot_gold();
        }
    }
    
    public boolean transaction(SlotArray honnan, SlotArray hova) {
        // Nothing picked or a zero cost counts as success and leaves both arrays alone. Only a
        // refusal from honnan.transaction returns false, and this slot is then unchanged.
        boolean trans = true;
        
        if ( act_db > 0 && cost > 0 ){
            if ( honnan.transaction( hova, act_db, index) ){
                transaction_success_refresh(honnan);
            }
            else
                trans = false;
        }
        
        return trans;
    }

    public void set(int valtx, int valty){
        // Offsets add up: calling set(10, 0) twice moves the slot and its count 20 pixels to the
        // right.
        this.dbx = dbx + valtx;
        this.dby = dby + valty;

        this.fill.p1x = fill.p1x + valtx;
        this.fill.p1y = fill.p1y + valty;
        this.fill.p3x = fill.p3x + valtx;
        this.fill.p3y = fill.p3y + valty;
    }
    
    public void logic() {
        if ( !empty ) {
            if ( animateicon != null ) {
                // With 3 frames, the index runs 0, 1, 2, then turns and runs 1, 0, then turns
                // again.
                int size  = animateicon.length;
                // ping-pong through the animation frames, one step every 5 frames
                if ( !animate_way ) {
                    // A step waits for a frame number divisible by 5, but the turn at either end
                    // happens on the next call without waiting.
                    if ( animate_icon_index + 1 < size ) {
                        if ( Balrum.frame % 5 == 0 )
                            animate_icon_index++;
                    }
                    else {
                        animate_icon_index = size - 1;
                        animate_way = true;
                    }
                } else {
                    if ( animate_icon_index - 1 >= 0 ) {
                        if ( Balrum.frame % 5 == 0 )
                            animate_icon_index--;
                    }
                    else{
                        animate_icon_index = 0;
                        animate_way = false;
                    }
                }
            }
        }
    }
}
