/*
 * Abstract menu screen that routes keys, focus and playback requests to a PlayerController.
 * initialize creates and starts a ScreenController, then setup loads the subclass model, starts
 * the model's timer and schedules the init task on that controller. Focus is a chain of
 * MenuButtons linked by getParent. firstButton is the deepest open button and activeButton is the
 * one receiving keys. focusButton can move activeButton up the chain, and unfocusChain later
 * closes the buttons left below it. Most playback methods are thin delegations to the player
 * field, which must be set first, since they do not check it for null.
 */
package unnamed;

import java.awt.event.KeyEvent;

import com.lormevio.bluray.msg.Message;

public abstract class MenuScreen extends MenuStack {
    protected PlayerController player;
    protected MenuButton firstButton;
    protected MenuButton activeButton;
    protected MediaItemPlayer keyTarget;
    protected MediaItemPlayer lastKeyTarget;
    protected boolean active = true;
    protected ScreenModel screenModel;
    protected ScreenController controller;
    protected Overlay overlay;

    /**
     * The controller has to exist and run before setup, because setup schedules the init task on
     * it.
     */
    protected void initialize() throws InterruptedException {
        this.controller = new ScreenController(this);
        this.controller.start();
        setup();
    }

    /**
     * Base teardown runs first, then the controller is stopped.
     */
    protected void destroy() {
        super.destroy();
        this.controller.stop();
    }

    /**
     * The model is loaded before its timer is started by start(). Init work is queued on the
     * controller rather than run inline.
     */
    protected void setup() throws InterruptedException {
        initModel();
        start();
        this.controller.schedule(new ScreenInitTask(this));
    }

    /**
     * A subclass may return no model; every later model use checks for null.
     */
    protected void initModel() throws InterruptedException {
        this.screenModel = createModel();
        if (this.screenModel != null) {
            this.screenModel.load();
        }
    }

    /**
     * Stops the model timer and then the player, both of which tolerate a missing model or player.
     */
    protected void refresh() {
        stopScreen();
        stopPlayer();
    }

    /**
     * onDeactivate always runs; the timer stop and unload happen only when a model exists.
     */
    protected void suspend() {
        onDeactivate();
        if (this.screenModel != null) {
            stopScreen();
            this.screenModel.unload();
        }
    }

    protected abstract ScreenModel createModel();

    protected abstract PlayerController createPlayer();

    /**
     * Both index bounds default to -1 for subclasses that do not override them.
     */
    protected int getMinIndex() {
        return -1;
    }

    protected int getMaxIndex() {
        return -1;
    }

    protected abstract void handleEvent(Language language) throws InterruptedException;

    protected abstract void onDeactivate();

    protected abstract void onActivate();

    /**
     * The active button sees the key first; the key target gets it only when the button did not
     * consume it.
     */
    public void keyPressed(KeyEvent e) {
        if (this.activeButton != null) {
            this.activeButton.keyPressed(e);
        }
        if (this.keyTarget != null && !e.isConsumed()) {
            this.keyTarget.onKeyPressed(e);
        }
    }

    public void keyTyped(KeyEvent e) {
        if (this.activeButton != null) {
            this.activeButton.keyTyped(e);
        }
        if (this.keyTarget != null && !e.isConsumed()) {
            this.keyTarget.onKeyTyped(e);
        }
    }

    public void keyReleased(KeyEvent e) {
        if (this.activeButton != null) {
            this.activeButton.keyReleased(e);
        }
        if (this.keyTarget != null && !e.isConsumed()) {
            this.keyTarget.onKeyReleased(e);
        }
    }

    public void pausePlayback() {
        this.player.pause(this.player.getActiveIndex());
    }

    public void resumePlayback() {
        this.player.resumeTitle(this.player.getActiveIndex());
    }

    public void setSelectedIndex(int index) {
        this.player.setCurrentPlaylistIndex(index);
    }

    public int getPosition() {
        return this.player.getPlaybackPosition();
    }

    public void setOption(int option, boolean type) {
        this.player.showMenuWithFlag(option, type);
    }

    public int getStatus() {
        return this.player.getStatus();
    }

    public boolean isPlaying() {
        return this.player.isTitlePlaying();
    }

    public void setTrack(int param) {
        this.player.setTrack(param);
    }

    public void selectTrack(int track) {
        this.player.playChapter(track, this.player.getActiveIndex());
    }

    public int getCount() {
        return this.player.getCount();
    }

    /**
     * Works only when the player is an AudioState; any other controller makes this cast throw.
     */
    public void seekTo(long position) {
        ((AudioState) this.player).seek(position);
    }

    public void selectButton(int button) {
        updateButton(button, -1);
    }

    /**
     * A playlist with a button item is updated with the player's mapping of state. Otherwise the
     * button is reset and state is not used.
     */
    public void updateButton(int button, int state) {
        if (containsButton(button)) {
            this.player.updateButton(button, getItemState(state));
        } else {
            this.player.resetButton(button);
        }
    }

    protected boolean containsButton(int op) {
        MediaItemPlayer target = this.player.getPlaylist(op);
        if (target == null) {
            return false;
        }
        int count = target.getItemCount();
        int i;
        for (i = 0; i < count; i++) {
            // Items are read 1-based, so for a count of 3 the loop checks items 1, 2 and 3.
            if (target.getItem(i + 1).getCategory().equals(ButtonNames.BUTTON)) {
                return true;
            }
        }
        return false;
    }

    public int getItemState(int state) {
        return this.player.getItemState(state);
    }

    public void clearSelection() {
        this.player.clearSelection();
    }

    /**
     * A null button passes -1 and ends up clearing focus through moveFocus.
     */
    public void setFocusedButton(MenuButton button) {
        moveFocus(button, button != null ? button.getFocusIndex() : -1);
    }

    /**
     * After unfocusChain, oldButton is the active button. Opening the root with no prior focus
     * reopens a parented button or opens a parentless one. Moving to a child opens it, and moving
     * to the parent closes the old button. A null target with a parented old button closes all
     * menus; any other move is a transition. A null target from a root old button matches the
     * parent check, because both sides are null, so closeMenu runs.
     */
    public void moveFocus(MenuButton next, int sound) {
        unfocusChain(next, sound);
        MenuButton oldButton = this.firstButton;
        this.firstButton = next;
        this.activeButton = next;
        if (oldButton == null) {
            if (this.firstButton != null) {
                if (this.firstButton.getParent() != null) {
                    this.player.reOpenMenu(this.firstButton, sound);
                } else {
                    this.player.openMenu(oldButton, this.firstButton, sound);
                }
            }
        } else if (this.firstButton != null && this.firstButton.getParent() == oldButton) {
            this.player.openMenu(oldButton, this.firstButton, sound);
        } else if (oldButton.getParent() == this.firstButton) {
            this.player.closeMenu(oldButton, this.firstButton, sound);
        } else if (this.firstButton == null) {
            this.player.closeAllMenus(oldButton, false);
        } else {
            this.player.performMenuTransition(oldButton, next, sound);
        }
    }

    /**
     * Closes each button from the deepest open one upward until the active button or the chain's
     * top is reached. This drops buttons left open after focusButton moved the active button up.
     */
    protected void unfocusChain(MenuButton next, int sound) {
        MenuButton button = this.firstButton;
        while (button != this.activeButton && button != null) {
            this.player.closeMenu(button, next, sound);
            button = button.getParent();
        }
        this.firstButton = this.activeButton;
    }

    public void focusPrevious() {
        if (this.activeButton == null) {
            return;
        }
        // Moving to the parent passes the parent's selected index, or -1 at the root.
        int previousLightId = this.activeButton.getParent() != null ? this.activeButton.getParent().getSelectedIndex() : -1;
        moveFocus(this.activeButton.getParent(), previousLightId);
    }

    public void resetFocus() {
        setFocusedButton((MenuButton) null);
        this.player.clearFocus();
    }

    /**
     * Clears both focus fields before closing all menus from the old deepest button, then resets
     * and repaints the app context.
     */
    public void releaseFocus() {
        MenuButton button = this.firstButton;
        this.firstButton = null;
        this.activeButton = null;
        this.player.closeAllMenus(button, true);
        this.appContext.reset();
        this.appContext.repaint();
    }

    public boolean hasFocus() {
        return this.firstButton != null;
    }

    /**
     * Walks parents from the deepest open button, so ancestors of it count as in the chain but its
     * children do not.
     */
    public boolean isInFocusChain(MenuButton menuButton) {
        MenuButton e = this.firstButton;
        while (e != null) {
            if (e == menuButton) {
                return true;
            }
            e = e.getParent();
        }
        return false;
    }

    public void focusButton(MenuButton newButton, int state) {
        if (isInFocusChain(newButton)) {
            // The focus state is read before the current active button is closed, then applied to
            // the newly opened one.
            int focusState = newButton.getFocusState();
            this.activeButton.close();
            this.activeButton = newButton;
            this.activeButton.open(state);
            this.activeButton.restoreState(focusState, state);
        }
    }

    public MenuButton getActiveButton() {
        return this.activeButton;
    }

    /**
     * The focused menu is active in the view bounds: its whole view, or the view of the one panel
     * it narrows to. The view shows, brought up to date.
     */
    public void setActiveBounds(MenuItem bounds) {
        bounds.setVisible(true);
        bounds.refresh();
    }

    public void flush() {
        this.player.flush();
    }

    public void setKeyTarget(MediaItemPlayer keyTarget) {
        this.keyTarget = keyTarget;
    }

    /**
     * The previous target is kept in lastKeyTarget only when one was set, so popping twice does
     * not erase it.
     */
    public void popKeyTarget() {
        if (this.keyTarget != null) {
            this.lastKeyTarget = this.keyTarget;
        }
        this.keyTarget = null;
    }

    public boolean isKeyTarget(MediaItemPlayer menuTarget) {
        return this.keyTarget == menuTarget;
    }

    public boolean isReady() {
        return this.player.isCurrentMenuFocused();
    }

    public long getDuration() {
        return this.player.getCurrentDuration();
    }

    protected void stopPlayer() {
        if (this.player != null) {
            this.player.stop();
        }
    }

    /**
     * Player and controller are each released only when present, so cleanup works after a partial
     * initialize.
     */
    protected void cleanup() {
        if (this.player != null) {
            this.player.dispose();
        }
        if (this.controller != null) {
            this.controller.stop();
        }
    }

    public void start() {
        if (this.screenModel != null) {
            this.screenModel.getTimer().start();
        }
    }

    public void stopScreen() {
        if (this.screenModel != null) {
            this.screenModel.getTimer().stop();
        }
    }

    public void addButton(MenuButton buttonA) {
        this.player.assignMenuToPlaylists(buttonA);
    }

    public void placeButton(MenuButton menuButton, int page, int resource) {
        this.player.assignMenuToTopMenu(menuButton, page, resource);
    }

    public void addKeyTarget(MediaItemPlayer menuTarget) {
        this.player.focusMenuForPlaylist(menuTarget);
    }

    public void removeKeyTarget(MediaItemPlayer menuTarget) {
        this.player.resetFocusForPlaylist(menuTarget);
    }

    public void attachListener(MediaItemPlayer player) {
        this.player.restoreMenuForPlaylist(player);
    }

    public MenuButton getFirstButton() {
        return this.firstButton;
    }

    protected void setFirstButton(MenuButton button) {
        this.firstButton = button;
    }

    /**
     * An interruption while preparing the mode restores the thread's interrupt flag instead of
     * propagating.
     */
    public void preloadIndex(int i) {
        try {
            if (this.player != null) {
                this.player.onModeReady(i);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void setChapter(int i) {
        if (this.player != null) {
            this.player.setChapter(i);
        }
    }

    public void setMode(int mode) {
        this.player.switchMode(mode);
    }

    public PlayerController getPlayer() {
        return this.player;
    }

    public int getMaxVolume() {
        return this.player.getMaxVolume();
    }

    public void setSpeed(int i) {
        this.player.setSpeed(i);
    }

    /**
     * Messages are handed to the screen controller, which must already exist from initialize.
     */
    public void dispatchMessage(Message message) {
        this.controller.dispatch(message);
    }

    public AppContext getAppContext() {
        return this.appContext;
    }

    public Overlay getOverlay() {
        return this.overlay;
    }

    /**
     * Plays the title on from a bookmark's time.
     */
    public void jumpToBookmark(long time) {
        seekTo(time);
    }
}
