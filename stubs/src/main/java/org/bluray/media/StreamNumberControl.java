package org.bluray.media;

import javax.media.Control;

/**
 * Stand-in for the player's org.bluray.media.StreamNumberControl: which of a playlist's streams of
 * one kind plays, by its number from 1.
 */
public interface StreamNumberControl extends Control
{
   public void selectStreamNumber(int number);

   public int getCurrentStreamNumber();
}
