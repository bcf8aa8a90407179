package javax.tv.media;

import javax.media.Control;

/**
 * Stand-in for JavaTV's javax.tv.media.AWTVideoSizeControl: where on the screen the video shows.
 */
public interface AWTVideoSizeControl extends Control
{
   public boolean setSize(AWTVideoSize size);
}
