/*
 * Wraps each media controller event in a ControllerEventMessage and posts it to the given message
 * queue, where that queue's consumer receives it.
 */
package unnamed;

import com.lormevio.bluray.msg.MessageQueue;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;

/**
 * A middle-man ControllerListener that forwards events onto a queue.
 */
class ControllerEventForwarder implements ControllerListener {
    private final MessageQueue queue;

    ControllerEventForwarder(MessageQueue qi) {
        queue = qi;
    }

    public void controllerUpdate(ControllerEvent event) {
        queue.postMessage(new ControllerEventMessage(event));
    }
}
