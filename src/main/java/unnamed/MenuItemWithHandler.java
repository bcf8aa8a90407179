package unnamed;

public class MenuItemWithHandler extends MenuItem {
  private final TrackKind handler;

  public MenuItemWithHandler(
      int index, StreamType streamType, StreamKind action, TrackKind handler) {
    // The short form uses a target offset of 0.
    this(index, streamType, action, handler, 0);
  }

  public MenuItemWithHandler(
      int index,
      StreamType streamType,
      StreamKind action,
      TrackKind handler,
      int targetOffset) {
    super(index, streamType, action, targetOffset);
    this.handler = handler;
  }

  public TrackKind getHandler() {
    return this.handler;
  }
}
