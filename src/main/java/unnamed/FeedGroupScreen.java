package unnamed;

public class FeedGroupScreen extends OverlayScreen {
    /**
     * Builds the clipped, scrolling feed group text.
     */
    public FeedGroupScreen(AppContext context, ChildContainer parentContainer, int x, int y) {
        super(context);

        // the container of the container
        ChildContainer container = new ChildContainer(parentContainer, x + 88, y + 16, 419, 44, 140);
        ClippedContainer clip = new ClippedContainer(container, x + 88, y + 16, 419, 44, 145);
        
        // build scroller
        ScrollingText textScroller = new ScrollingText(clip, Theme.textStyle, x + 88, y + 16, 419, 44, 100, 146, x);

        // textfade
        TextBlock textFade = new TextBlock(clip, Theme.textStyle, "", 10, x + 88, y + 16, 419, 44, 146);
        
        // hook them up
        this.overlays = new Overlay[] { container, clip, textScroller, textFade };
        // Names match the overlays array by position.
        overlayNames = new String[] { "feedGroup", "mask", "textScroll", "textFade" };
    }
}
