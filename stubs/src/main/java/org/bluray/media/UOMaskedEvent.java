package org.bluray.media;

import java.util.EventObject;

/**
 * Stand-in for the player's org.bluray.media.UOMaskedEvent: the user asked for an operation that
 * the disc masks at this point; position is the operation's place in the UO mask table.
 */
public class UOMaskedEvent extends EventObject
{
   private final int position;

   public UOMaskedEvent(UOMaskTableControl source, int position)
   {
      super(source);
      this.position = position;
   }

   public int getUOMaskPosition()
   {
      return position;
   }
}
