package org.bluray.media;

import javax.media.Control;

/**
 * Stand-in for the player's org.bluray.media.PanningControl: where an interactive sound sits
 * between the speakers, each from -1 to 1.
 */
public interface PanningControl extends Control
{
   public void setLeftRight(float position);

   public void setFrontRear(float position);
}
