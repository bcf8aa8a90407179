package unnamed;

import framework.display.ImageSequenceGlyph;

public class ChapterNavigationMenu extends NavigableMenu {
  private boolean wasTitleSelected;

  /**
   * Focus starts at 0 only when the player is ready and the clock runs. Otherwise it starts at 1
   * when vertical and 3 when horizontal.
   */
  protected int getDefaultIndex() {
    if (this.player.isVertical()) {
      return ((MenuScreen) this.player).isReady() && !UniversalReservedGprs.isStopped() ? 0 : 1;
    } else {
      return ((MenuScreen) this.player).isReady() && !UniversalReservedGprs.isStopped() ? 0 : 3;
    }
  }

  public void refreshArrows() {
    MenuView root = (MenuView) this.getView();
    // State 0 is used only when the player is not ready and no title was selected.
    root.setState(
        !((MenuScreen) this.player).isReady() && !this.wasTitleSelected ? 0 : 1);
    root.getSequence("header").setFrame(0);
    // Frames are reset only on sequences with more than one frame.
    if (root.getGlyph("headerBg")
            instanceof ImageSequenceGlyph
        && root.getSequence("headerBg").getFrameCount()
            > 1) {
      root.getSequence("headerBg").setFrame(0);
    }

    if (root.getGlyph("redButton") instanceof ImageSequenceGlyph
        && root.getSequence("redButton").getFrameCount()
            > 1) {
      // Frame 1 while the player is ready, 0 otherwise.
      root.getSequence("redButton")
          .setFrame(
              ((MenuScreen) this.player).isReady()
                  ? 1
                  : 0);
    }

    ChapterMenu chapterMenu = (ChapterMenu) this.getChild(0).getView();
    Container currentChapterMenuItem = chapterMenu.getItemAt(this.getChild(0).getSelectedIndex());
    if (root.getGlyph("ucGroup") != null) {
      root.getGlyph("ucGroup").setOpacity(100);
    }

    if (this.player.isVertical()) {
      int selected = this.getChild(0).getSelectedIndex();
      ((MenuView) this.getView()).setChapterInfo(this.player.getChapterInfo(((MenuScreen) this.player).getMaxVolume(), selected));
      // An item equal to getPrevItem hides the up arrow, and one equal to getNextItem hides the
      // down arrow. An item equal to both, such as a single chapter, hides both.
      if (currentChapterMenuItem.equals(chapterMenu.getPrevItem())
          && currentChapterMenuItem.equals(chapterMenu.getNextItem())) {
        root.getGlyph("upChapterArrow").setOpacity(0);
        root.getGlyph("downChapterArrow").setOpacity(0);
      } else if (currentChapterMenuItem.equals(chapterMenu.getPrevItem())) {
        root.getGlyph("upChapterArrow").setOpacity(0);
        root.getGlyph("downChapterArrow").setOpacity(100);
      } else if (currentChapterMenuItem.equals(chapterMenu.getNextItem())) {
        root.getGlyph("upChapterArrow").setOpacity(100);
        root.getGlyph("downChapterArrow").setOpacity(0);
      } else {
        root.getGlyph("upChapterArrow").setOpacity(100);
        root.getGlyph("downChapterArrow").setOpacity(100);
      }
    } else if (currentChapterMenuItem.equals(chapterMenu.getPrevItem())
        && currentChapterMenuItem.equals(chapterMenu.getNextItem())) {
      root.getGlyph("leftChapterArrow").setOpacity(0);
      root.getGlyph("rightChapterArrow").setOpacity(0);
    } else if (currentChapterMenuItem.equals(chapterMenu.getPrevItem())) {
      root.getGlyph("leftChapterArrow").setOpacity(0);
      root.getGlyph("rightChapterArrow").setOpacity(100);
    } else if (currentChapterMenuItem.equals(chapterMenu.getNextItem())) {
      root.getGlyph("leftChapterArrow").setOpacity(100);
      root.getGlyph("rightChapterArrow").setOpacity(0);
    } else {
      root.getGlyph("leftChapterArrow").setOpacity(100);
      root.getGlyph("rightChapterArrow").setOpacity(100);
    }
  }

  /**
   * Index layout differs by orientation. Where nothing lies to the left, focus passes to the
   * previous element on the screen.
   */
  public void moveLeft() {
    if (this.player.isVertical()) {
      switch (this.getSelectedIndex()) {
        case 0:
          // If child 1 is missing, there is nothing to move to, so focus leaves the menu.
          if (this.getChild(1) == null) {
            ((MenuScreen) this.player).focusPrevious();
          } else {
            this.focusLeft(1, 3);
          }
          break;

        case 1:
          ((MenuScreen) this.player).focusPrevious();
          break;

        case 2:
          this.focusLeft(0, 3);
      }
    } else {
      // Indexes 0 to 2 all move to 3; index 3 leaves the menu.
      switch (this.getSelectedIndex()) {
        case 0:
          this.focusLeft(3, 3);
          break;

        case 1:
          this.focusLeft(3, 3);
          break;

        case 2:
          this.focusLeft(3, 3);
          break;

        case 3:
          ((MenuScreen) this.player).focusPrevious();
      }
    }
  }

  public void moveRight() {
    if (this.player.isVertical()) {
      switch (this.getSelectedIndex()) {
        case 0:
          this.focusRight(2, 2);
          break;

        case 1:
          this.focusRight(0, 2);
      }
    } else {
      switch (this.getSelectedIndex()) {
        case 3:
          this.focusRight(0, 2);
          break;

        // No other index moves right.
        default:
      }
    }
  }

  public void moveUp() {
    if (this.player.isVertical()) {
      switch (this.getSelectedIndex()) {
        case 1:
          this.focusUp(1, 1);
          break;

        default:
      }
    } else {
      switch (this.getSelectedIndex()) {
        case 0:
          this.focusUp(2, 1);
          break;

        case 1:
          // Index 1 leaves the menu upward.
          this.exitUp(0);
          break;

        default:
      }
    }
  }

  public void moveDown() {
    if (this.player.isVertical()) {
      switch (this.getSelectedIndex()) {
        case 1:
          this.focusDown(1, 0);
          break;

        default:
      }
    } else {
      switch (this.getSelectedIndex()) {
        case 0:
          this.focusDown(1, 0);
          break;

        case 2:
          // Index 2 leaves the menu downward; other indexes stay put.
          this.exitDown(0);
      }
    }
  }
}
