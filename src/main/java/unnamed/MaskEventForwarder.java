package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;

/**
 * Forwards UO mask events to a message queue.
 */
class MaskEventForwarder implements UOMaskTableListener
{
  private final MessageQueue queue;

  public MaskEventForwarder( MessageQueue queue )
  {
    super();

    this.queue = queue;
  }

  /**
   * Posts a message when the mask table changes.
   */
  public void receiveUOMaskTableChangedEvent( UOMaskTableChangedEvent changeEvent )
  {
    // Only the fact of a change is posted. The event object is not passed on.
    queue.postMessage( new MaskTableChangedMessage( null ) );
  }

  /**
   * Posts masked event wrapper.
   */
  public void receiveUOMaskedEvent( UOMaskedEvent maskedEvent )
  {
    // The masked event itself is wrapped and posted.
    queue.postMessage( new MaskedEventMessage( maskedEvent ) );
  }
}
