package org.bluray.media;

import java.util.EventObject;

/**
 * Stand-in for the player's org.bluray.media.UOMaskTableChangedEvent: the user operations that
 * the disc masks have changed.
 */
public class UOMaskTableChangedEvent extends EventObject
{
   public UOMaskTableChangedEvent(UOMaskTableControl source)
   {
      super(source);
   }
}
