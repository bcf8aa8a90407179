/*
 * A chapter navigation panel stack whose layout depends on whether the engine is vertical. It
 * picks a default panel from the player's readiness, and refreshArrows updates the header, red
 * button, and chapter arrows for the item selected in panel 0. Each direction key, together with
 * the selected index, decides which panel opens or whether focus moves to the previous element.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

public class ChapterNavigationMenu extends PanelStack {
  private boolean wasTitleSelected;

  public ChapterNavigationMenu(
      PlaybackEngine engine, MenuButton parent, MenuView view, ThumbnailComponent[] panels) {
    super(engine, parent, view, panels);
  }

  /**
   * Panel 0 is the default when the player is ready and not stopped. Otherwise it is panel 1 in
   * the vertical layout and panel 3 in the horizontal one.
   */
  protected int getDefaultIndex() {
    if (this.engine.isVertical()) {
      return ((MenuScreen) this.engine).isReady() && !UniversalReservedGprs.isStopped() ? 0 : 1;
    } else {
      return ((MenuScreen) this.engine).isReady() && !UniversalReservedGprs.isStopped() ? 0 : 3;
    }
  }

  /**
   * All states drop to 0 only while the player is not ready and no title was selected. The header
   * frame is reset on every call.
   */
  public void refreshArrows() {
    MenuView root = (MenuView) this.getMenuItem();
    root.setAllStates(
        !((MenuScreen) this.engine).isReady() && !this.wasTitleSelected ? 0 : 1);
    root.findButton("header").setFrame(0);
    // Frames are reset only for image-sequence overlays with more than one frame, since a
    // single-frame glyph has nothing to switch.
    if (root.getOverlay("headerBg")
            instanceof ImageSequenceGlyph
        && root.findButton("headerBg").frameCount()
            > 1) {
      root.findButton("headerBg").setFrame(0);
    }

    if (root.getOverlay("redButton") instanceof ImageSequenceGlyph
        && root.findButton("redButton").frameCount()
            > 1) {
      // The red button shows frame 1 when the player is ready and frame 0 otherwise.
      root.findButton("redButton")
          .setFrame(
              ((MenuScreen) this.engine).isReady()
                  ? 1
                  : 0);
    }

    ChapterMenu chapterMenu = (ChapterMenu) this.getPanel(0).getMenuItem();
    // The item selected in panel 0's chapter menu is compared below with the menu's previous and
    // next items.
    Container currentChapterMenuItem = chapterMenu.getItemAt(this.getPanel(0).getCurrentIndex());
    if (root.getOverlay("ucGroup") != null) {
      root.getOverlay("ucGroup").setOpacity(100);
    }

    // The vertical layout also refreshes chapter info for the player's max-volume index and the
    // selected row, and it uses up and down arrows. The horizontal layout uses left and right
    // arrows.
    if (this.engine.isVertical()) {
      int selected = this.getPanel(0).getCurrentIndex();
      ((MenuView) this.getMenuItem())
          .setChapterInfo(
              this.engine.getChapterInfo(((MenuScreen) this.engine).getMaxVolume(), selected));
      // Both arrows hide when the item equals both the previous and the next item. The up arrow
      // hides when it equals only the previous item, and the down arrow when it equals only the
      // next. Otherwise both are fully opaque.
      if (currentChapterMenuItem.equals(chapterMenu.getPrevItem())
          && currentChapterMenuItem.equals(chapterMenu.getNextItem())) {
        root.getOverlay("upChapterArrow").setOpacity(0);
        root.getOverlay("downChapterArrow").setOpacity(0);
      } else if (currentChapterMenuItem.equals(chapterMenu.getPrevItem())) {
        root.getOverlay("upChapterArrow").setOpacity(0);
        root.getOverlay("downChapterArrow").setOpacity(100);
      } else if (currentChapterMenuItem.equals(chapterMenu.getNextItem())) {
        root.getOverlay("upChapterArrow").setOpacity(100);
        root.getOverlay("downChapterArrow").setOpacity(0);
      } else {
        root.getOverlay("upChapterArrow").setOpacity(100);
        root.getOverlay("downChapterArrow").setOpacity(100);
      }
    } else if (currentChapterMenuItem.equals(chapterMenu.getPrevItem())
        && currentChapterMenuItem.equals(chapterMenu.getNextItem())) {
      root.getOverlay("leftChapterArrow").setOpacity(0);
      root.getOverlay("rightChapterArrow").setOpacity(0);
    } else if (currentChapterMenuItem.equals(chapterMenu.getPrevItem())) {
      root.getOverlay("leftChapterArrow").setOpacity(0);
      root.getOverlay("rightChapterArrow").setOpacity(100);
    } else if (currentChapterMenuItem.equals(chapterMenu.getNextItem())) {
      root.getOverlay("leftChapterArrow").setOpacity(100);
      root.getOverlay("rightChapterArrow").setOpacity(0);
    } else {
      root.getOverlay("leftChapterArrow").setOpacity(100);
      root.getOverlay("rightChapterArrow").setOpacity(100);
    }
  }

  /**
   * Vertical: index 0 opens panel 1, or moves focus back if that panel is missing; index 1 moves
   * focus back; index 2 opens panel 0. Horizontal: indexes 0 to 2 open panel 3 and index 3 moves
   * focus back. Other indexes do nothing.
   */
  public void moveLeft() {
    if (this.engine.isVertical()) {
      switch (this.getSelectedIndex()) {
        case 0:
          if (this.getPanel(1) == null) {
            ((MenuScreen) this.engine).focusPrevious();
          } else {
            this.openPanelTab(1, 3);
          }
          break;

        case 1:
          ((MenuScreen) this.engine).focusPrevious();
          break;

        case 2:
          this.openPanelTab(0, 3);
      }
    } else {
      switch (this.getSelectedIndex()) {
        case 0:
          this.openPanelTab(3, 3);
          break;

        case 1:
          this.openPanelTab(3, 3);
          break;

        case 2:
          this.openPanelTab(3, 3);
          break;

        case 3:
          ((MenuScreen) this.engine).focusPrevious();
      }
    }
  }

  /**
   * Vertical index 0 opens slot 2 and index 1 opens slot 0. Horizontally only index 3 moves right,
   * to slot 0.
   */
  public void moveRight() {
    if (this.engine.isVertical()) {
      switch (this.getSelectedIndex()) {
        case 0:
          this.openPanelSlot(2, 2);
          break;

        case 1:
          this.openPanelSlot(0, 2);
      }
    } else {
      switch (this.getSelectedIndex()) {
        case 3:
          this.openPanelSlot(0, 2);
          break;

        default:
      }
    }
  }

  /**
   * Only vertical index 1 and horizontal indexes 0 and 1 move up; every other index ignores the
   * key.
   */
  public void moveUp() {
    if (this.engine.isVertical()) {
      switch (this.getSelectedIndex()) {
        case 1:
          this.openPanelOverlay(1, 1);
          break;

        default:
      }
    } else {
      switch (this.getSelectedIndex()) {
        case 0:
          this.openPanelOverlay(2, 1);
          break;

        case 1:
          this.openPanel(0);
          break;

        default:
      }
    }
  }

  /**
   * Vertical index 1 and horizontal index 0 open the popup for panel 1, and horizontal index 2
   * opens panel 0 directly.
   */
  public void moveDown() {
    if (this.engine.isVertical()) {
      switch (this.getSelectedIndex()) {
        case 1:
          this.openPanelPopup(1, 0);
          break;

        default:
      }
    } else {
      switch (this.getSelectedIndex()) {
        case 0:
          this.openPanelPopup(1, 0);
          break;

        case 2:
          this.openPanelDirect(0);
      }
    }
  }
}
