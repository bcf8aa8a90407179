package org.bluray.media;

/**
 * Stand-in for the player's org.bluray.media.SubtitlingControl: the subtitle stream (PSR 2) and
 * whether subtitles show.
 */
public interface SubtitlingControl extends StreamNumberControl
{
   public boolean setSubtitling(boolean on);

   public boolean isSubtitlingOn();
}
