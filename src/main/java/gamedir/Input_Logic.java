package gamedir;

import talverex.GUI_Logic;
import talverex.GUI_Operations;
import talverex.Mouse_actions;
import talverex.buttoncontrol.ControlsPanel;
import talverex.buttoncontrol.Functions;
import talverex.escapemenu.Exit;
import talverex.escapemenu.OptionsPanel;
import talverex.objects.UserCharacterInput;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;

import owl_var_objects.KeyEvent;
import owl_var_objects.MouseEvent;

/**
 *
 * Keyboard And Mouse setup here.
 *
 */
public final class Input_Logic {

	public static boolean alwaysWalk=false;
	private static int mouseX, mouseY, mouseDX, mouseDY;
	private static int mX, mY;
	private static int mouseDX_guiZoomed, mouseDY_guiZoomed;
	private static int mX_guiZoomed, mY_guiZoomed; 
	/**
	 * -1 coordinates mark a button with no pending press.
	 */
	private static final MouseEvent rightClick = new MouseEvent(-1,-1);
	private static final MouseEvent leftClick = new MouseEvent(-1,-1);
	private static final MouseEvent middleClick = new MouseEvent(-1,-1);
	private static long lastRightClick_Time=Long.MIN_VALUE, lastLeftClick_Time=Long.MIN_VALUE;
	private static boolean leftDoubleClick;
	private static boolean rightDoubleClick;
	/**
	 * Accumulated wheel delta in steps of 120, from -480 to 480.
	 */
	public static int mouseWheelMovement=0;
	/**
	 * Holds one node per key code ever pressed.
	 */
	public static List<KeyEvent> keysList = new ArrayList<KeyEvent>();
	/**
	 * Scratch list of buttons or keys already handled in the current poll.
	 */
	private static List<Integer> eventListLocal = new ArrayList<Integer>();
	
	private Input_Logic(){}	



	/**
	 * Main input catching method.
	 *
	 */
	public static void input() {
		RenderDispatch.resizeIfNeeded();

		// A close request opens the exit dialog instead of closing the window directly.
		if(Display.isCloseRequested()) {
			Exit.open();
		}

		Mouse_actions.angle();

		//KeyBoard
		if(ControlsPanel.north() && !ControlsPanel.northDoubleClicked())alwaysWalk=false;
		if(ControlsPanel.south() && !ControlsPanel.southDoubleClicked())alwaysWalk=false;
		if(ControlsPanel.east() && !ControlsPanel.eastDoubleClicked())alwaysWalk=false;
		if(ControlsPanel.west() && !ControlsPanel.westDoubleClicked())alwaysWalk=false;

		//Mouse
		if(is_Left_ButtonDown()||is_Left_Button_Clicked()||is_Right_ButtonDown()||is_Right_Button_Clicked())alwaysWalk=false;

		mouseX = Mouse.getX();
		// LWJGL's origin is the bottom-left corner. This flips Y so it grows downward from the
		// top.
		mouseY = Globals.verticalreso - Mouse.getY();

		//GUIZOOOM
		if(Main_Render.doWeNeedGUI_Zoom()) {
			//using double as flush to zerro...
			int mouseXGZ = (int)Math.floor(giveMouse_X()/Main_Render.getGUI_ZoomLevel());
			// Example: mouseY 301 at zoom 2 gives 150.
			int mouseYGZ = (int)Math.floor(giveMouse_Y()/Main_Render.getGUI_ZoomLevel());
			
			// These deltas are only refreshed while GUI zoom is needed. Otherwise the last values
			// remain.
			mouseDX_guiZoomed = mouseXGZ - mX_guiZoomed;
			mouseDY_guiZoomed = mouseYGZ - mY_guiZoomed;
			mX_guiZoomed = mouseXGZ;
			mY_guiZoomed = mouseYGZ;
		}
		//GUIZOOOM

		mouseDX = mouseX - mX;
		mouseDY = mouseY - mY;
		mX = mouseX;
		mY = mouseY;

		// Every event in this poll gets the cursor position sampled above, not the position at the
		// time of the event.
		int x = mouseX;
		int y = mouseY;

		//the deltas reported by LWJGL replace the computed ones
		mouseDX = Mouse.getDX();
		// LWJGL counts Y from the bottom, so DY is negated to match mouseY, which is flipped to
		// grow downward.
		mouseDY = -Mouse.getDY();

		eventListLocal.clear();
		
		while(Mouse.next()) {

			boolean shouldContinueWhile = false;

			int eventButton = Mouse.getEventButton();

			for(int j=0;j<eventListLocal.size();j++) {

				int eventKeyOnLocalList = eventListLocal.get(j);

				if(eventButton == eventKeyOnLocalList) {
					shouldContinueWhile = true;
					break;
				}
			}

			//post cahch guard
			if(shouldContinueWhile||eventButton==-1) continue;//ignores repeated buttons and events without a button
			//post cahch guard

			switch(Mouse.getEventButton()){

			case 0:
				if(Mouse.getEventButtonState()) {
					eventListLocal.add(eventButton);
					leftClick.event_X = x;
					leftClick.event_Y = y;

					// Long.MIN_VALUE means no earlier press. Presses closer than doubleClickDelay
					// ms count as a double click, e.g. 180 ms apart against a 250 ms delay.
					if(lastLeftClick_Time!=Long.MIN_VALUE) {//there was already keypress
						long timeFromLastEvent = (System.nanoTime() - lastLeftClick_Time);
						timeFromLastEvent/=1000000;//miliiseconds

						if(timeFromLastEvent<OptionsPanel.doubleClickDelay.intvalue) {
							leftDoubleClick = true;
						}				
					}
					// The stamp is taken after the check, so each press is compared with the one
					// before it, and a triple click flags a double click twice.
					lastLeftClick_Time = System.nanoTime();

				} else {
					leftClick.reset();
					// A click consumed by useUp_Left_Click() while the button was still held must
					// not fire again on release. The flag is then cleared so the next click
					// counts.
					if(!leftClick.wasStillDownWhenUsedUp)leftClick.clicked=true;
					leftClick.wasStillDownWhenUsedUp=false;
				}
				break;
			case 1:
				if(Mouse.getEventButtonState()) {
					rightClick.event_X = x;
					rightClick.event_Y = y;


					if(lastRightClick_Time!=Long.MIN_VALUE) {//there was already keypress
						long timeFromLastEvent = (System.nanoTime() - lastRightClick_Time);
						timeFromLastEvent/=1000000;//miliiseconds

						if(timeFromLastEvent<OptionsPanel.doubleClickDelay.intvalue) { 
							rightDoubleClick = true;
						}				
					}

					lastRightClick_Time = System.nanoTime();
				} else {
					rightClick.reset();
					if(!rightClick.wasStillDownWhenUsedUp)rightClick.clicked=true;
					rightClick.wasStillDownWhenUsedUp=false;
				}
				break;
			case 2:
				if(Mouse.getEventButtonState()) {
					middleClick.event_X = x;
					middleClick.event_Y = y;
				} else {
					middleClick.reset();
					if(!middleClick.wasStillDownWhenUsedUp)middleClick.clicked=true;
					middleClick.wasStillDownWhenUsedUp=false;
				}
				break;

			}
		}

		handleMouseWheel();

		//here we have ***continios key activation*** since mousehjookad signals come
		//only throught next() code.
		for(int i=0;i<keysList.size();i++) {
			KeyEvent node = keysList.get(i);

			if(node.pressed) {//it was pressed down

				//double-check is it really key down
				if(Keyboard.isKeyDown(node.key)) {

					//time is matters for this key...
					long timeFromLastEvent = (System.nanoTime() - node.lastPressed_Time);
					// Dividing nanoseconds by 10000 gives 10-microsecond units, so the threshold
					// of 10000 units is 100 ms: a key held longer than 100 since its last down
					// event becomes continuous.
					timeFromLastEvent/=10000;//leaving still a certain ammount of time to record time as real time goes.

					if(timeFromLastEvent>10000){
						node.continousEvent = true;
					}
				}
			}
		}

		boolean onList = false;

		eventListLocal.clear();
		
		while(Keyboard.next()) {



			onList  = false;

			int eventKey = Keyboard.getEventKey();

			boolean shouldContinueWhile = false;

			for(int j=0;j<eventListLocal.size();j++) {

				int eventKeyOnLocalList = eventListLocal.get(j);

				if(eventKey == eventKeyOnLocalList) {
					shouldContinueWhile = true;
					break;
				}
			}

			// Down events add their key to eventListLocal, so any later event for that key in the
			// same poll is skipped, release included. A key pressed and released within one poll
			// stays pressed until resetKeyboard() sees it physically up.
			if(shouldContinueWhile) continue;//skips keys already pressed during this poll


			if(eventKey != -1) {

				if(Keyboard.getEventKeyState()){//DOWN
					eventListLocal.add(eventKey);
					
					//seek for it
					for(int i=0;i<keysList.size();i++) {
						KeyEvent node = keysList.get(i);

						if(node.key == eventKey) {
							onList = true;

							if(node.lastPressed_Time!=Long.MIN_VALUE) {//there was already keypress

								long timeFromLastEvent = (System.nanoTime() - node.lastPressed_Time);
								timeFromLastEvent/=1000000;//miliiseconds

								if(timeFromLastEvent<OptionsPanel.doubleKeystrokeDelay.intvalue) {
									node.doublePressed = true;
								}				
							}

							// Each key code has at most one node, because new nodes are only added
							// when no match was found, and this class never removes entries.
							node.lastPressed_Time = System.nanoTime();
							node.pressed = true;
						}					
					}

					if(!onList) {//has never bin down yet, neither is double pressage...
						KeyEvent newEvent = new KeyEvent(eventKey);
						newEvent.pressed = true;
						newEvent.lastPressed_Time = System.nanoTime();
						keysList.add(newEvent);
					}

				} else { //UP

					// Releasing a key resets its node but leaves it in keysList.
					for(int i=0;i<keysList.size();i++) {
						KeyEvent node = keysList.get(i);

						if(node.key == eventKey) {
							node.reset();	
							break;			
						}					
					}
				}	
			}
		}

		// Game control functions run only outside the editor, after all input for this frame is
		// read.
		if(!Globals.editorON)Functions.event();
		GUI_Logic.logic60();
		GUI_Operations.windowmove();

	}


	/**
	 *
	 * Balrum change the mouse location here with this method!
	 *
	 * @param x
	 * @param y
	 */
	public static void setCursorPosition(int x,int y) {
		// Takes LWJGL coordinates with Y from the bottom, unlike giveMouse_Y().
		Mouse.setCursorPosition(x, y);
	}


	/**
	 *
	 * Balrum give the back value if key was pressed down, and Also
	 * he save it as long as does 'isKeyDown'.
	 *
	 * USE RATHER WHEN USER IS TO INPUT SOMETHING
	 *
	 */
	public static boolean userCharacterInput(UserCharacterInput userInput) {

		boolean pressed = false;

		for(int j=0;j<keysList.size();j++) {

			int key = keysList.get(j).key;

			// isKeyDown() is false while a key's delay runs, which throttles repeated typing.
			if(isKeyDown(key)) {

				pressed = true;

				if(key == Keyboard.KEY_BACK) {

					if(userInput.index > 0) {

						userInput.index--;
						// Backspace writes '_' back as the empty-slot marker. index stays between
						// 0 and array.length.
						userInput.array[userInput.index]='_';
						useUp_KeyButCanBeUsedMore(key);

					}

				} else {

					// A full array ignores further characters, though backspace still works.
					if(userInput.index < userInput.array.length) {

						if(key == Keyboard.KEY_SPACE) {

							userInput.array[userInput.index] = ' ';
							userInput.index++;
							useUp_KeyButCanBeUsedMore(key);
						}

						// Space is listed in isCharacter() as non-character, so it is never typed
						// twice.
						if(isCharacter(key)) {

							String button;
							// Caps Lock counts only while held, and Caps with Shift still gives
							// upper case.
							if(!isCapsOn() && !isShiftPressed()) {
								button=Keyboard.getKeyName(key).toLowerCase();

							} else {	
								button=Keyboard.getKeyName(key).toUpperCase();
							}

							// The first character of the LWJGL key name is what gets typed.
							userInput.array[userInput.index] = button.charAt(0);
							userInput.index++;
							useUp_KeyButCanBeUsedMore(key);

						}

					}
				}
			}
		}

		return pressed;
	}


	/**
	 *
	 * Balrum give the back value if key was pressed down, and Also
	 * he save it as long as does 'isKeyDown'.
	 *
	 * ONLY ACCEPTS NUMBERS, SPACE AND BACKSPACE
	 *
	 */
	public static void userNumberInput(UserCharacterInput userInput) {

		for(int j=0;j<keysList.size();j++) {

			int key = keysList.get(j).key;

			if(isKeyDown(key)) {

				if(key == Keyboard.KEY_BACK) {

					if(userInput.index > 0) {
						userInput.index--;
						userInput.array[userInput.index]='_';
						useUp_KeyButCanBeUsedMore(key);
					}

				} else {

					if(userInput.index < userInput.array.length) {

						if(key == Keyboard.KEY_SPACE) {

							userInput.array[userInput.index] = ' ';
							userInput.index++;
							// Space is fully used up here, so holding it gives one space with no
							// repeat.
							useUp_Key(key);
						}

						int number;
						if((number=isNumber(key))!=-1) {

							userInput.array[userInput.index] = String.valueOf(number).charAt(0);
							userInput.index++;
							useUp_KeyButCanBeUsedMore(key);
						}
					}
				}
			}
		}
	}


	//==========================================================================================
	//==========================================================================================

	/**
	 *
	 * Filtrating rale wheel movement! Together with counter so that never
	 * will be explored inproper EVENT!
	 *
	 */
	private static void handleMouseWheel() {
		// The wheel delta accumulates until clearEvents() zeroes it. Any nonzero total snaps up to
		// the next step of 120, capped at 480: 45 becomes 120, 130 becomes 240, 600 becomes 480,
		// and -5 becomes -120.
		mouseWheelMovement+=Mouse.getDWheel();

		if(mouseWheelMovement>=1&&mouseWheelMovement<=120) {
			mouseWheelMovement = 120;
		}else if(mouseWheelMovement>=121&&mouseWheelMovement<=240) {
			mouseWheelMovement = 240;
		}else if(mouseWheelMovement>=241&&mouseWheelMovement<=360) {
			mouseWheelMovement = 360;
		}else if(mouseWheelMovement>=361&&mouseWheelMovement<=480) {
			mouseWheelMovement = 480;
		}else if(mouseWheelMovement<=-1&&mouseWheelMovement>=-120) {
			mouseWheelMovement = -120;
		}else if(mouseWheelMovement<=-121&&mouseWheelMovement>=-240) {
			mouseWheelMovement = -240;
		}else if(mouseWheelMovement<=-241&&mouseWheelMovement>=-360) {
			mouseWheelMovement = -360;
		} else if(mouseWheelMovement<=-361&&mouseWheelMovement>=-480) {
			mouseWheelMovement = -480;
		}else if(mouseWheelMovement>1) {//security measure that will correct EVENT.
			mouseWheelMovement = 480;
		}else if(mouseWheelMovement<-1) {
			mouseWheelMovement = -480;
		}
	}	





	//==========================================================================================
	//==========================================================================================

	/**
	 *
	 * It means that when key is down it isnt turned on-key ie.
	 * 
	 * arrow keys, shift, control,etc,.
	 *
	 */
	public static boolean isCharacter(int key) {

		switch(key) {

		case Keyboard.KEY_NONE:
		case Keyboard.KEY_ESCAPE:
		case Keyboard.KEY_MINUS:
		case Keyboard.KEY_EQUALS:
		case Keyboard.KEY_BACK:
		case Keyboard.KEY_TAB:
		case Keyboard.KEY_LBRACKET:
		case Keyboard.KEY_RBRACKET:
		case Keyboard.KEY_RETURN:
		case Keyboard.KEY_LCONTROL:
		case Keyboard.KEY_SEMICOLON:
		case Keyboard.KEY_APOSTROPHE:
		case Keyboard.KEY_GRAVE:
		case Keyboard.KEY_LSHIFT:
		case Keyboard.KEY_BACKSLASH:
		case Keyboard.KEY_COMMA:
		case Keyboard.KEY_PERIOD:
		case Keyboard.KEY_SLASH:
		case Keyboard.KEY_RSHIFT:
		case Keyboard.KEY_MULTIPLY:
		case Keyboard.KEY_LMENU:
		case Keyboard.KEY_SPACE:
		case Keyboard.KEY_CAPITAL:

		case Keyboard.KEY_F1:
		case Keyboard.KEY_F2:
		case Keyboard.KEY_F3:
		case Keyboard.KEY_F4:
		case Keyboard.KEY_F5:
		case Keyboard.KEY_F6:
		case Keyboard.KEY_F7:
		case Keyboard.KEY_F8:
		case Keyboard.KEY_F9:
		case Keyboard.KEY_F10:

		case Keyboard.KEY_NUMLOCK:
		case Keyboard.KEY_SCROLL:
		case Keyboard.KEY_SUBTRACT:
		case Keyboard.KEY_ADD:
		case Keyboard.KEY_DECIMAL:

		case Keyboard.KEY_F11:
		case Keyboard.KEY_F12:
		case Keyboard.KEY_F13:
		case Keyboard.KEY_F14:
		case Keyboard.KEY_F15:
		case Keyboard.KEY_F16:
		case Keyboard.KEY_F17:
		case Keyboard.KEY_F18:
		case Keyboard.KEY_KANA:
		case Keyboard.KEY_F19:

		case Keyboard.KEY_CONVERT:
		case Keyboard.KEY_NOCONVERT:
		case Keyboard.KEY_YEN:
		case Keyboard.KEY_NUMPADEQUALS:
		case Keyboard.KEY_CIRCUMFLEX:
		case Keyboard.KEY_AT:
		case Keyboard.KEY_COLON:
		case Keyboard.KEY_UNDERLINE:
		case Keyboard.KEY_KANJI:
		case Keyboard.KEY_STOP:
		case Keyboard.KEY_AX:
		case Keyboard.KEY_UNLABELED:
		case Keyboard.KEY_NUMPADENTER:
		case Keyboard.KEY_RCONTROL:
		case 167:
		case Keyboard.KEY_NUMPADCOMMA:
		case Keyboard.KEY_DIVIDE:
		case Keyboard.KEY_SYSRQ:
		case Keyboard.KEY_RMENU:
		case 196:
		case Keyboard.KEY_PAUSE:

		case Keyboard.KEY_HOME:
		case Keyboard.KEY_UP:
		case Keyboard.KEY_PRIOR:
		case Keyboard.KEY_LEFT:
		case Keyboard.KEY_RIGHT:
		case Keyboard.KEY_END:
		case Keyboard.KEY_DOWN:
		case Keyboard.KEY_NEXT:
		case Keyboard.KEY_INSERT:
		case Keyboard.KEY_DELETE:

		case 218:
		case Keyboard.KEY_LMETA:
		case Keyboard.KEY_RMETA:
		case Keyboard.KEY_APPS:
		case Keyboard.KEY_POWER:
		case Keyboard.KEY_SLEEP:
			return false;
		}

		// Any code not listed counts as a character.
		return true;
	}

	
	/**
	 *
	 * return which number key
	 *
	 * @param key
	 * @return
	 */
	public static int isNumber(int key) {

		switch(key) {

		case Keyboard.KEY_NUMPAD0:
		case Keyboard.KEY_0:
			return 0;

		case Keyboard.KEY_NUMPAD1:
		case Keyboard.KEY_1:
			return 1;

		case Keyboard.KEY_NUMPAD2:
		case Keyboard.KEY_2:
			return 2;

		case Keyboard.KEY_NUMPAD3:
		case Keyboard.KEY_3:
			return 3;

		case Keyboard.KEY_NUMPAD4:
		case Keyboard.KEY_4:
			return 4;

		case Keyboard.KEY_NUMPAD5:
		case Keyboard.KEY_5:
			return 5;

		case Keyboard.KEY_NUMPAD6:
		case Keyboard.KEY_6:
			return 6;

		case Keyboard.KEY_NUMPAD7:
		case Keyboard.KEY_7:
			return 7;

		case Keyboard.KEY_NUMPAD8:
		case Keyboard.KEY_8:
			return 8;

		case Keyboard.KEY_NUMPAD9:
		case Keyboard.KEY_9:
			return 9;
		}

		// -1 means not a digit. Top-row and numpad digits map to the same value.
		return -1;
	}


	//==========================================================================================
	//==========================================================================================

	/**
	 *
	 * throw up and back up hold keys.
	 *
	 */
	public static boolean north() {
		return isKeyDown(Keyboard.KEY_UP);
	}



	/**
	 *
	 * throw down and forward down hold key.
	 *
	 */
	public static boolean south() {
		return isKeyDown(Keyboard.KEY_DOWN);
	}



	/**
	 *
	 * throw left and strafe left hold keys.
	 *
	 */
	public static boolean west() {
		return isKeyDown(Keyboard.KEY_LEFT);
	}



	/**
	 *
	 * throw right and strafe right hold keys.
	 *
	 */
	public static boolean east() {
		return isKeyDown(Keyboard.KEY_RIGHT);
	}



	/**
	 *
	 * strafe and forward, diagional forward left moving hold keys
	 *
	 */
	public static boolean northWest() {
		return north() && west();
	}


	/**
	 *
	 * strafe and forward, diagional forward right moving hold keys
	 *
	 */
	public static boolean northEast() {
		return north() && east();
	}


	/**
	 *
	 * strafe and backward, diagional backward right moving hold keys
	 *
	 */
	public static boolean southEast() {
		return south() && east();
	}


	/**
	 *
	 * strafe and backward, diagional backward left moving hold keys
	 *
	 */
	public static boolean southWest() {
		return south() && west();
	}


	private static void printDoubles() {
		for(int i=0;i<keysList.size();i++) {
			if(isKeyDoubleDown(keysList.get(i).key)) {
				System.out.println("DoubleDown: "+keysList.get(i).key);
			}
		}
	}
	


	/**
	 *
	 * returns pressed KEYS_IDS
	 *
	 * @return pressed_KEYS_IDS
	 */
	public static List<Integer> giveAllPressedKeys_IDs(List<Integer> list){
		for(int i=0;i<keysList.size();i++) {
			if(keysList.get(i).pressed) {
				// Keys still in their delay are left out. Results are appended to the caller's
				// list, which is not cleared.
				if(keysList.get(i).delay==0)list.add(keysList.get(i).key);

			};
		}

		return list;
	}



	/**
	 *
	 * Show if given keyboard button (PROTIP: Use class Keyboard member to
	 * get this up
	 *
	 * This is without double press mechanics involved...
	 *
	 */
	public static boolean isKeyDown(final int keyf) {

		for(int i=0;i<keysList.size();i++) {
			if(keysList.get(i).key==keyf) {
				if(keysList.get(i).pressed) {
					// Held keys report false while their delay is above 0.
					if(keysList.get(i).delay==0)return true;
				}
			}
		}
		return false;
	}


	/**
	 *
	 * Just give boolean mechanics if key was pressed in double-way...
	 *
	 * @param keyf
	 * @return
	 */
	public static boolean isKeyDoubleDown(int keyf) {

		for(int i=0;i<keysList.size();i++) {
			if(keysList.get(i).key==keyf) {				
				if(keysList.get(i).doublePressed) return true;				
			}
		}	

		return false;
	}


	/**
	 *
	 * Uses up both Enter keys.
	 *
	 */
	public static void useUpEnters() {

		for(int i=0;i<keysList.size();i++) {
			if(keysList.get(i).key==Keyboard.KEY_RETURN||keysList.get(i).key==Keyboard.KEY_NUMPADENTER) keysList.get(i).reset();
		}

	}

	/**
	 *
	 * Throw up and back up hold button use up that is make false.
	 *
	 * @param keytoUseup
	 */
	public static void useUp_Key(int keytoUseup) {

		for(int i=0;i<keysList.size();i++) {
			if(keysList.get(i).key==keytoUseup) {
				
				keysList.get(i).reset();
				return;
			}
		}		
	}

	/**
	 *
	 * Used up after the given delay moment was expired. TIME, TIME, TIME is here to play.
	 * CHANGE CAREFULY
	 *
	 * @param keytoUseup
	 */
	public static void useUp_KeyButCanBeUsedMore(int keytoUseup) {

		for(int i=0;i<keysList.size();i++) {

			if(keysList.get(i).key==keytoUseup){

				if(keysList.get(i).delay==0) {

					// The delay is counted down by one per clearEvents() call, and isKeyDown()
					// reports false until it reaches 0. A held key therefore repeats after 25
					// calls, or after 5 once it is flagged continuous.
					if(keysList.get(i).continousEvent) keysList.get(i).delay=5;
					else keysList.get(i).delay=25;

					return;
				}

			}
		}		
	}


	/**
	 *
	 * Debug write output key state's and ID's here for deep-inspection...
	 *
	 */
	public static void printoutKeys() {

		for(int i=0;i<keysList.size();i++) {
			if(keysList.get(i).pressed) {

				if(keysList.get(i).doublePressed) {
					System.err.println("DoublePresses Key!");
				}

				System.out.println("K: "+keysList.get(i).key+" press: "+keysList.get(i).pressed+" contP: "+keysList.get(i).continousEvent+" dpress: "+keysList.get(i).doublePressed+" delay: "+keysList.get(i).delay+" aI: "+i+" F: "+Balrum.frame);
			}
		}

	}


	/**
	 *
	 * Caps Lock counts as on only while its key is held down.
	 *
	 */
	public static boolean isCapsOn() {

		for(int i=0;i<keysList.size();i++) {
			// Unlike isKeyDown(), this and the other modifier checks ignore delay.
			if(keysList.get(i).key==Keyboard.KEY_CAPITAL && keysList.get(i).pressed) return true;
		}

		return false;
	}


	/**
	 *
	 * Check for any SHIFT key!
	 *
	 * @return
	 */
	public static boolean isShiftPressed(){

		for(int i=0;i<keysList.size();i++) {

			if(keysList.get(i).key==Keyboard.KEY_LSHIFT && keysList.get(i).pressed) return true;
			if(keysList.get(i).key==Keyboard.KEY_RSHIFT && keysList.get(i).pressed) return true;
		}

		return false;
	}


	/**
	 *
	 * CHECK for LEFT SHIFT
	 *
	 * @return
	 */
	public static boolean isLeftShiftPressed(){

		for(int i=0;i<keysList.size();i++) {

			if(keysList.get(i).key==Keyboard.KEY_LSHIFT && keysList.get(i).pressed) return true;			
		}

		return false;
	}


	/**
	 *
	 * checks for RIGHT SHIFT
	 *
	 * @return
	 */
	public static boolean isRightShiftPressed(){

		for(int i=0;i<keysList.size();i++) {

			if(keysList.get(i).key==Keyboard.KEY_RSHIFT && keysList.get(i).pressed) return true;			
		}

		return false;
	}


	/**
	 *
	 * Checks for any CTRL key.
	 *
	 * @return
	 */
	public static boolean isCTRLPressed() {

		for(int i=0;i<keysList.size();i++) {
			if(keysList.get(i).key==Keyboard.KEY_LCONTROL && keysList.get(i).pressed) return true;
			if(keysList.get(i).key==Keyboard.KEY_RCONTROL && keysList.get(i).pressed) return true;
		}

		return false;
	}


	/**
	 *
	 * Give back pressness state of any ALT key on keyboard
	 *
	 * @return
	 */
	public static boolean isALTPressed() {

		for(int i=0;i<keysList.size();i++) {
			if(keysList.get(i).key==Keyboard.KEY_RMENU && keysList.get(i).pressed) return true;
			if(keysList.get(i).key==Keyboard.KEY_LMENU && keysList.get(i).pressed) return true;
		}

		return false;
	}


	/**
	 *
	 * Checks for any Enter key.
	 *
	 * @return
	 */
	public static boolean isEnterPressed(){

		for(int i=0;i<keysList.size();i++) {

			if(keysList.get(i).key==Keyboard.KEY_RETURN && keysList.get(i).pressed) return true;
			if(keysList.get(i).key==Keyboard.KEY_NUMPADENTER && keysList.get(i).pressed) return true;
		}

		return false;
	}
	


	/**
	 *
	 * Test if num-pad is on
	 *
	 * @return
	 */
	public static boolean isNumpadOn(){

		for(int i=0;i<keysList.size();i++) {

			// With one node per key, this is the first NUMLOCK node. A key never pressed gives
			// false.
			if(keysList.get(i).key==Keyboard.KEY_NUMLOCK && keysList.get(i).pressed) return true;
			if(keysList.get(i).key==Keyboard.KEY_NUMLOCK && !keysList.get(i).pressed) return false;
		}

		return false;

	}

	//==========================================================================================
	//==========================================================================================

	/**
	 *
	 * Returns the current X placed mouse
	 *
	 * @return
	 */
	public static int giveMouse_X() {
		return mouseX;
	}


	/**
	 *
	 * Returns the current Y placed mouse.
	 *
	 * @return
	 */
	public static int giveMouse_Y() {
		return mouseY;
	}


	/**
	 *
	 * Give the Movement speed of mouse, in X axis, That is how much Pixels per Hz mouse dX
	 * was moved. Given from LWJGL's has no modification.
	 *
	 * @return
	 */
	public static int giveMouse_DX() {
		return mouseDX;
	}


	/**
	 *
	 * Give the Movement speed of mouse, in Y axis, That is how much Pixels per Hz mouse dY
	 * was moved for. LWJGL's value negated.
	 *
	 * @return
	 */
	public static int giveMouse_DY() {
		return mouseDY;
	}
	
	/**
	 * 
	 * Due to GUI zooming also the mouse movement is restricted to zoom, however since mouseDX and mouseDY is constructed from mX
	 * the movement in DX and DY is flushed to zerro!
	 * 
	 * @return
	 */
	public static int giveMouse_DX_GZ() {
		return mouseDX_guiZoomed;
	}


	/**
	 *
	 * Give the Movement speed of mouse, in Y axis regarding the GUI zoom .
	 *
	 * @return
	 */
	public static int giveMouse_DY_GZ() {
		return mouseDY_guiZoomed;
	}
	


	/**
	 *
	 * Menu trigger by RIGHTCLICK
	 *
	 * @return
	 */
	public static boolean is_Right_Button_Clicked() {
		return rightClick.clicked;
	}



	/**
	 *
	 * Left click loader!
	 *
	 * @return
	 */
	public static boolean is_Left_Button_Clicked() {
		return leftClick.clicked;
	}



	/**
	 *
	 * Returns if middle button was clicked within this frame only
	 *
	 * @return
	 */
	public static boolean is_Middle_Button_Clicked() {
		return middleClick.clicked;
	}



	/**
	 *
	 * Not continuous-always return back but just only ONE FRAME ONLY presage
	 *
	 * @return
	 */
	public static boolean is_Right_ButtonDown() {

		// Coordinates of -1 mean no press is pending. They are set on press and stay until the
		// click is reset.
		if(rightClick.event_X!=-1&&rightClick.event_Y!=-1)return true;
		return false;
	}


	/**
	 *
	 * Last right click drag-over action
	 *
	 * @return
	 */
	public static boolean is_Right_ButtonContiniouslyDown() {

		return rightClick.continousEvent;
	}



	/**
	 *
	 * Not continuous-always return back but just only ONE FRAME ONLY presage
	 *
	 * @return
	 */
	public static boolean is_Left_ButtonDown() {

		if(leftClick.event_X!=-1&&leftClick.event_Y!=-1)return true;
		return false;
	}



	/**
	 *
	 * Return's out each drag over frame...
	 *
	 * @return
	 */
	public static boolean is_Left_ButtonContiniouslyDown() {
		return leftClick.continousEvent;
	}



	/**
	 *
	 * Return if mouse left button was once and next release the whole time(not only frame catching
	 *
	 * @return
	 */
	public static boolean is_Left_ButtonDoubleClicked() {
		return leftDoubleClick;
	}



	/**
	 *
	 * Return if mouse right button was once and next release the whole time(not only frame catching
	 *
	 * @return
	 */
	public static boolean is_Right_ButtonDoubleClicked() {
		return rightDoubleClick;
	}



	/**
	 *
	 * Uses up the right click.
	 *
	 */
	public static void useUp_Right_Click() {

		rightClick.reset();
		rightDoubleClick = false;

		if(Mouse.isButtonDown(1)) rightClick.wasStillDownWhenUsedUp=true;
	}



	/**
	 *
	 * Uses up the left click.
	 *
	 */
	public static void useUp_Left_Click() {

		leftClick.reset();
		leftDoubleClick = false;

		// Marks the pending release so it does not raise clicked again.
		if(Mouse.isButtonDown(0)) leftClick.wasStillDownWhenUsedUp=true;
	}



	/**
	 *
	 * Uses up the middle click.
	 *
	 */
	public static void useUp_Middle_Click() {

		middleClick.reset();
		if(Mouse.isButtonDown(2)) middleClick.wasStillDownWhenUsedUp=true;
	}



	//MouseWheelMouve recorded by Input and balanced

	/**
	 *
	 * WARNING
	 *
	 * CAN BE ONLY CALLED EACH FRAME.
	 *
	 * @return
	 */
	public static int get_MouseWheelMovement() {
		return mouseWheelMovement;
	}


	/**
	 *
	 * True while Shift+Tab is held down.
	 *
	 * @return
	 */
	public static boolean needSteamOverlayHack() {
		return (isKeyDown(Keyboard.KEY_LSHIFT)||isKeyDown(Keyboard.KEY_RSHIFT))&&isKeyDown(Keyboard.KEY_TAB);
	}


	/**
	 *
	 * Changes mouse and keyboard states, that is User Unlocks for use
	 * all he's (BOOLEAN) pseudo-buttons!
	 *
	 */
	public static void clearEvents() {

		// Called between frames: mouse first, then keys, then delays, then the wheel.
		resetMouseEvents();
		resetKeyboard();	
		burnKeyboardDelays();
		mouseWheelMovement = 0;
	}



	/**
	 *
	 * Burns Keyboard delays...
	 *
	 */
	private static void burnKeyboardDelays() {
		for(int i=0;i<keysList.size();i++) {

			// Delays stop at 0 and never go negative.
			if(keysList.get(i).delay>0) {
				keysList.get(i).delay--;
			}
		}
	}

	/**
	 *
	 * Nulls all mouse input partial reset
	 *
	 */
	private static void resetMouseEvents() {
		
		// Double-click flags last only until the next clearEvents() call.
		rightDoubleClick = false;
		leftDoubleClick = false;
		
		//left
		if(Mouse.isButtonDown(0))leftClick.continousEvent = true;
		else leftClick.reset();

		//right
		if(Mouse.isButtonDown(1))rightClick.continousEvent = true;
		else rightClick.reset();

		// The middle button never tracks a drag.
		middleClick.reset();
	}



	/**
	 *
	 * Internal ClearEvents() method
	 *
	 * Releases every key that is no longer held down.
	 *
	 */
	private static void resetKeyboard() {

		for(int i=0;i<keysList.size();i++) {

			// Only keys physically up are released. delay and lastPressed_Time stay, so delays
			// keep burning and double presses are still detected.
			if(!Keyboard.isKeyDown(keysList.get(i).key)) {
				keysList.get(i).pressed=false;
				keysList.get(i).continousEvent=false;
				keysList.get(i).doublePressed = false;
			}
		}	
	}


	/**
	 *
	 * Destroys keyboard and mouse.
	 *
	 */
	public static void destroyInput() {
		
		Keyboard.destroy();
		Mouse.destroy();
	}

}
