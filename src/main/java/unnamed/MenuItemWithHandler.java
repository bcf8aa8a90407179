/*
 * A stream entry that also carries a Descriptor, which getMode returns; the four-argument
 * constructor uses target offset 0.
 */
package unnamed;

public class MenuItemWithHandler extends StreamEntry {
  private final Descriptor handler;

  public MenuItemWithHandler(
      int index, Language streamType, ButtonNames action, Descriptor handler) {
    this(index, streamType, action, handler, 0);
  }

  public MenuItemWithHandler(
      int index,
      Language streamType,
      ButtonNames action,
      Descriptor handler,
      int targetOffset) {
    super(index, streamType, action, targetOffset);
    this.handler = handler;
  }

  public Descriptor getMode() {
    return this.handler;
  }
}
