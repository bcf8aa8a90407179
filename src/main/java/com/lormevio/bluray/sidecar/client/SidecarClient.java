package com.lormevio.bluray.sidecar.client;

import com.lormevio.bluray.sidecar.SidecarCommand;
import com.lormevio.bluray.sidecar.SidecarResponse;

import java.awt.event.KeyListener;

/**
 * The title as the sidecar plugin sees it: it receives the companion's commands, responses and
 * remote keys, and answers the companion's questions about the disc. The plugin calls it on the
 * title's own thread (through the title's MessageQueue).
 */
public interface SidecarClient extends KeyListener
{
   public void commandReceived(SidecarCommand command);

   public void responseReceived(SidecarCommand command, SidecarResponse response);

   /** The chapter start times of a title, or null for an unknown title. */
   public long[] getChapterMarks(int titleIndex);

   public String getMenuLanguage();

   /** "feature" for the feature's playlist, else the empty string. */
   public String getPlaylistType(int title);

   public String getCapabilities();
}
