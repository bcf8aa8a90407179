package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.UOMaskTableChangedEvent;

/**
 * A message that dispatches a change of the UO mask table; the change alone is posted, with no
 * event.
 */
class MaskTableChangedMessage implements Message {
    public MaskTableChangedMessage(UOMaskTableChangedEvent event) {
    }

    public void dispatch() {
        EventDispatcher.dispatchMaskTableChanged();
    }
}
