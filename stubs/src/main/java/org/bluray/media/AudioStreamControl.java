package org.bluray.media;

/**
 * Stand-in for the player's org.bluray.media.AudioStreamControl: the primary audio stream playing
 * (PSR 1).
 */
public interface AudioStreamControl extends StreamNumberControl
{
}
