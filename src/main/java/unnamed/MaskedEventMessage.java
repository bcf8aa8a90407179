package unnamed;

import com.lormevio.bluray.msg.Message;

import org.bluray.media.UOMaskedEvent;

/**
 * A message that dispatches a masked user-operation event.
 */
class MaskedEventMessage implements Message {
    private final UOMaskedEvent event;
    
    public MaskedEventMessage(UOMaskedEvent event) {
        this.event = event;
    }
    
    public void dispatch() {
        // Dispatching only hands the event to EventDispatcher.dispatchMaskedEvent.
        EventDispatcher.dispatchMaskedEvent(event);
    }

    public String toString() {
        // String.valueOf gives "null" for a null event instead of throwing.
        return String.valueOf(event);
    }
}
