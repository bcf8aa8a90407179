package stubs.media.content.bluray;

import java.awt.Component;
import java.util.Vector;

import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.Player;
import javax.media.StartEvent;

import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableControl;
import org.bluray.media.UOMaskTableListener;

/**
 * Stand-in for the UO mask table control of the player's playlist player: the player takes the
 * playlist's table of masked user operations as the playlist starts, and the control tells its
 * listeners that the table changed.
 */
class UOMaskTable implements UOMaskTableControl, ControllerListener
{
   private final Vector listeners = new Vector();

   UOMaskTable(Player player)
   {
      player.addControllerListener(this);
   }

   public void addUOMaskTableEventListener(UOMaskTableListener listener)
   {
      this.listeners.addElement(listener);
   }

   public void controllerUpdate(ControllerEvent event)
   {
      if (event instanceof StartEvent)
      {
         Object[] all = this.listeners.toArray();
         for (int i = 0; i < all.length; i++)
         {
            ((UOMaskTableListener) all[i]).receiveUOMaskTableChangedEvent(new UOMaskTableChangedEvent(this));
         }
      }
   }

   public Component getControlComponent()
   {
      return null;
   }
}
