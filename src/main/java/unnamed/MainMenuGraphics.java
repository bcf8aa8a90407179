/*
 * Main-menu graphics on top of MenuBase. Selection, visibility and focus behaviour change with the
 * engine's flags: group mode, an open submenu, and popup or in-playback state. Most overrides
 * adjust state and then defer to the base class. The play/pause button keeps a play-or-pause half
 * of its frames in playPauseActive, which togglePlayPause sets and setButtonValue reads.
 * layoutButtons stacks unplaced buttons downward from a layout-dependent start y. It derives each
 * x from that y and a level taken from the button's height.
 */
package unnamed;

import java.util.ArrayList;

public class MainMenuGraphics extends MenuBase
{
	private boolean playPauseActive = false;
	private boolean compactLayout = false;
	
	/**
	 * Gives the left item state 0 and the right item state 1.
	 */
	public void setIndexPair(int left, int right){
		setItemState(left,0);
		setItemState(right,1);
	}
	
	public MainMenuGraphics(PlaybackEngine engine, MenuLayout layout, int x, int y)
	{
		super(engine,layout,x,y);
	}
	
	/**
	 * Override - drawSelection
	 * Shows a group button image when the lower index is between 0 and 7
	 * @param z
	 */
	public void drawSelection(int z){
		
		if(engine.isGroupMode()){
		
			// Asks the current menu, cast to the reserved menu type, for the lower index of button
			// z, given whether the screen's current menu is focused.
			int last = ((ReservedGprMenu)engine.currentMenu).getLowerIndex(((MenuScreen)engine).isReady(),z);

			// Only lower indices 0 to 7 get the animated label image; any other value falls back
			// to the base selection drawing.
			if(last>=0 && last<=7){
			
				// The image has one step per label, targets button z and runs the labels forward
				// once it is played.
				ButtonImage image = new ButtonImage(this.layout.getHost(),ButtonLabels.labels.length);
				
				image.setTarget(this.buttons[z]);
				
				image.setSteps(ButtonLabels.labels);
				image.playForward();
				
				play(image);
			}
			else{
				super.drawSelection(z);
			}
		}
		else{
			super.drawSelection(z);
		}
	}
	
	//	override
	public void onLeft(int c){
		
		if(!engine.isGroupMode()){
			
			//	get the left arrow
			getOverlay("leftArrow").setOpacity(100);
		}
		
		// With a submenu open, a current menu other than the screen's first focused button moves
		// focus and opens the group for c instead of doing the base left move.
		if(this.engine.isSubMenuOpen() && this.engine.currentMenu!=((MenuScreen)this.engine).getFirstButton()){
			this.onUpdateFocus(c);
			super.openGroup(c);
		}
		else{
			super.onLeft(c);
		}
	}
	
	public void onSelect(int c){
		
		// While a submenu is open, select only closes the current menu and the base action is
		// skipped.
		if(this.engine.isSubMenuOpen()){
			this.engine.currentMenu.close();
		}
		else{
			super.onSelect(c);
		}
	}
	
	public void onReturn(int c)
	{
		// The group is reset on every return, but the base return runs only when no submenu is
		// open.
		resetGroup();
		
		if(!this.engine.isSubMenuOpen()){
			super.onReturn(c);
		}
	}
	
	/** Shows the center button and either the button at c or the return button */
	protected void updateButtonStates(int c){
		
		if(engine.isGroupMode()){
			
			getCenterButton().setVisibleFlag(true);
			
			// Before the engine's minimum playback position, only the return button is made
			// visible in group mode.
			if(engine.getController().getPlaybackPosition()<engine.getMinimumPosition()){
				
				//	only return button
				getReturnButton().setVisibleFlag(true);
				
			}
			else{
				
				//	if not return
				if(!isReturnSelected()){
					((Overlay)getContainer(c)).setVisibleFlag(true);
					getReturnButton().setVisibleFlag(false);
				}
				//	return status
				else{
					((Overlay)getContainer(returnIndex)).setVisibleFlag(false);
					getReturnButton().setVisibleFlag(true);
				}
			}
		}
		else {
			// Outside group mode exactly one overlay stays visible, the one at c; containers that
			// are not overlays are left alone.
			Container target = getContainer(c);
			int j = getContainerCount();
			for (int i = 0; i < j; i++) {
				Container cc = getContainer(i);
				if(cc instanceof Overlay){
					((Overlay)cc).setVisibleFlag(cc == target);
				}
			}
		}
	}
	
	public void togglePlayPause(int z){
		// Has an effect only in the popup menu or during playback; in other states z is ignored.
		if(engine.isPopupMenu()||engine.isInPlayback()){
			
			int state = -1;
			
			Overlay playPause = getOverlay("playPause");
			
			// A dedicated PlayPauseButton switches mode: z 0 gives mode 1, anything else mode 0.
			// Its current frame is then set again so the new mode is drawn.
			if(playPause != null&&playPause instanceof PlayPauseButton){
				
				//	1/0
				if(z==0){
					
					this.playPauseActive = true;
					
					((PlayPauseButton)playPause).setMode(1);
				}
				else {
					
					this.playPauseActive = false;
					
					((PlayPauseButton)playPause).setMode(0);
				}
				
				((PlayPauseButton)playPause).setFrame(((PlayPauseButton)playPause).getFrame());
			}
			else{
				
				if(getOverlay("playPause")!= null){
				
					// For a plain button the current frame is read; state stays -1 when no
					// playPause overlay exists, and then no frame is written.
					state = findButton("playPause").getFrame();
				}
				
				if(z==0){
					
					this.playPauseActive = true;
					
					//	+3
					if(state!=-1){
						// Frames 0 to 2 are the inactive set and 3 to 5 the active set. For
						// example, frame 1 becomes 4 here and frame 4 becomes 1 in the other
						// branch.
						findButton("playPause").setFrame(state%3+3);
					}
				}
				else{
					
					this.playPauseActive = false;
					
					if(state!=-1){
						findButton("playPause").setFrame(state%3);
					}
				}
			}
		}
	}
	
	//	for selection
	protected void setButtonValue(int index,int value){
		
		if(engine.isPopupMenu()||engine.isInPlayback()){
			
			//	not for us
			if(!(getButtonOverlay(index).equals(getOverlay("playPause"))&&!(getOverlay("playPause") instanceof PlayPauseButton))){
				super.setButtonValue(index,value);
			}
			else{			
				//	value%3+(playPauseActive==true ? 3 : 0)
				getButtonGraphic(index).setFrame(this.playPauseActive==true ? value%3+3 : value%3);
			}
		}
		else {
			super.setButtonValue(index,value);
		}
	}
	
	/** Places the buttons without a position one below the other */
	protected void layoutButtons(){
		
		int m = this.getStartY();
		
		for(int f=0;f<this.buttons.length;f++){
			
			// The level is the height above 10 in steps of 31, using integer division before
			// rounding. For example, a height of 72 gives 62/31 = 2.
			int colu = Math.round((buttons[f].getHeight()-10)/(31));
			
			int buttonX = computeButtonX(m,colu);
			
			//	only when the position is still 0,0
			if(this.buttons[f].getX()==0&&this.buttons[f].getY()==0){
			
				// Buttons that already have a position keep it. The next y is still taken from
				// their actual position below.
				this.buttons[f].setPosition(computeButtonX(m,colu), m);
				
				DebugLog.log(2, "button "+f+" - x = "+buttonX+" - y = "+m);
			}
			
			// Each next button starts below the previous one plus the spacing. For example, at y
			// 225 with height 72 and spacing 155, the next starts at 452.
			m=buttons[f].getY()+buttons[f].getHeight()+this.getButtonSpacing();
		}
	}
	
	/**
	 * Get X position
	 * @param current_return_position
	 * @param level
	 * @return
	 */
	public static int computeButtonX(int current_return_position,int level){
		
		int position = 0;
		
		// The y value is used as the index into MenuBase.xPositions. Levels 0 to 2 all read that
		// index directly and add 138.
		switch(level){
		
			case 0:
			{
				position = MenuBase.xPositions[current_return_position]+138;
				
				break;
			}
			case 1:
			{
				position = MenuBase.xPositions[current_return_position]+138;
				break;
			}
			case 2:
			{
				position = MenuBase.xPositions[current_return_position]+138;
				
				break;
			}
			default:{
				
				//	levels above 2 are shifted by 25 per level below 530
				if(current_return_position<530){
					// Above level 2 the index shifts by 25 per extra level when y is under 530.
					// For example, level 4 at y 300 reads index 350; at 530 or more it reads y
					// unchanged.
					current_return_position+=(level-2)*25;
				}
				
				position = MenuBase.xPositions[current_return_position]+138;
			}
		}
		
		return position;
	}
	
	private int getButtonSpacing(){
		if(this.engine.isSideLayout()||this.engine.isListLayout()){
			
			return 54;
		}
		else {
			// Outside the side and list layouts, five buttons get spacing 79 and any other count
			// gets 155.
			return buttons.length==5 ? 79 : 155;
		}
	}
	
	private int getStartY(){
		
		if(this.engine.isSideLayout()||this.engine.isListLayout()){
			
			// In side and list layouts, six buttons start 60 higher than other counts, and the
			// compact layout starts 120 higher again.
			if(compactLayout){
				
				return buttons.length==6 ? 206 : 266;
			}
			else{
				
				return buttons.length==6 ? 326 : 386;
			}
		}
		else{
			 return 225;
		}
	}
	
	protected String getCurrentGroupName() {
		return getGroupName(((ReservedGprMenu)engine.currentMenu).findFirstSelectable());
	}
	
	/** Collects the group names, skipping empty names and repeats of the previous one */
	protected ArrayList getGroupNames(){
		
		String group = "";
		
		ArrayList names = new ArrayList();
		
		for (int i = 0; i < this.getContainerCount(); i++) {
			
			String name = getGroupName(i);
			
			// Only consecutive repeats are dropped, so group names A, A, B, A give the list A, B,
			// A.
			if(!name.equals(emptyGroupName)
					&& !group.equals(name)){
				
				group = name;
				
				names.add(group);
			}
		}	
		return names;
	}
	
	protected void openGroup(int index){
		
		// With a submenu open, a main menu present and its menu not focused, the group is shown
		// through a dialog built from the main menu instead of the base open.
		if(engine.isSubMenuOpen()&&engine.mainMenu!=null&&!((MenuScreen)engine).isReady()){
			
			((MenuBase)engine.mainMenu.getMenuItem()).onUpdateFocus(0);
			
			// Both this menu's group overlay and the main menu's are hidden before the dialog is
			// played.
			getOverlay("group").setOpacity(0);
			((MenuBase)engine.mainMenu.getMenuItem()).getOverlay("group").setOpacity(0);
			
			DialogBox dialog = new DialogBox(engine.getAppContext());
			
			dialog.add(ActionEvents.create(0, getOverlay(getGroupName(index)), handler, null), 0);
			
			dialog.add(((MenuBase)engine.mainMenu.getMenuItem()).getContainer(), 0);
			
			play(dialog);
		}
		else{
			super.openGroup(index);
		}
	}
	
	public void onGainFocus(int c){
		if(engine.isSubMenuOpen()){
			
			DebugLog.log(2, "MainMenuGraphics - onGainFocus("+c+") - setAllStates");
			
			// With a submenu open, every item is reset to state 0 before the base focus handling
			// runs.
			setAllStates(0);
		}
		
		super.onGainFocus(c);
	}
	
	public void onLoseFocus(int c){
		DebugLog.log(2, "MainMenuGraphics - onLoseFocus("+c+") [xlet.rightSideMainMenuButton = "+engine.rightSideMainMenuButton+"]");
		
		super.onLoseFocus(c);
		
		// After the base handling, the right-side main menu button is put back to state 2 when a
		// submenu is open and that index is set (0 or more).
		if(engine.isSubMenuOpen()&&engine.rightSideMainMenuButton>=0){
			setItemState(engine.rightSideMainMenuButton,2);
		}
	}
	
	public void onUpdateFocus(int c){
		super.onUpdateFocus(c);
		// Calling onLoseFocus after the update reapplies the state 2 marking above to the
		// right-side button.
		onLoseFocus(c);
	}
}
