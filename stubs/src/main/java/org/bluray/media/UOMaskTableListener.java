package org.bluray.media;

import java.util.EventListener;

/**
 * Stand-in for the player's org.bluray.media.UOMaskTableListener: told by a UOMaskTableControl
 * when the user operations the disc masks change, and when a user operation is masked.
 */
public interface UOMaskTableListener extends EventListener
{
   public void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent event);

   public void receiveUOMaskedEvent(UOMaskedEvent event);
}
