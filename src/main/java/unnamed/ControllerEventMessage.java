/*
 * Carries a javax.media ControllerEvent as a message; dispatch passes it to EventDispatcher, and
 * toString prints the event, or "null" when none was given.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

import javax.media.ControllerEvent;

class ControllerEventMessage implements Message {
    private final ControllerEvent event;

    public ControllerEventMessage(ControllerEvent controllerEvent) {
        this.event = controllerEvent;
    }

    public void dispatch() {
        EventDispatcher.dispatchControllerEvent(this.event);
    }

    public String toString() {
        return String.valueOf(this.event);
    }
}
