package org.bluray.media;

import javax.media.Control;

/**
 * Stand-in for the player's org.bluray.media.UOMaskTableControl: the control of a playlist's
 * player that tells its listeners about the user operations the disc masks.
 */
public interface UOMaskTableControl extends Control
{
   public void addUOMaskTableEventListener(UOMaskTableListener listener);
}
