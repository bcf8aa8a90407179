/*
 * A queued message that, when dispatched, tells the controller's segment listener, if one is set,
 * which segment ended and then always advances the controller, even with no listener.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

class SegmentEndedMessage implements Message {
  private final long segmentId;
  private final MenuEvent controller;

  SegmentEndedMessage(MenuEvent controller, long segmentId) {
    this.controller = controller;
    this.segmentId = segmentId;
  }

  public void dispatch() throws InterruptedException {
    SegmentListener segment = this.controller.getListener();
    if (segment != null) segment.segmentEnded(this.segmentId);

    this.controller.advance();
  }

  /**
   * The text names the callback and segment id for log output.
   */
  public String toString() {
    return "onSegmentEnded: " + this.segmentId;
  }
}
