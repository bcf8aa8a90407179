package com.lormevio.bluray.sidecar.client;

import com.lormevio.bluray.sidecar.SidecarCommand;
import com.lormevio.bluray.sidecar.SidecarResponse;

/**
 * The sidecar plugin as the title drives it: start and stop serving the companion, name the
 * commands the title handles, and send commands and responses to the companion.
 */
public interface DeluxeSidecarPlugin
{
   public void registerClient();

   public void close();

   public void registerCommandHandler(String name);

   public void unregisterCommandHandler(String name);

   public void sendCommand(SidecarCommand command);

   public void sendResponse(SidecarCommand command, SidecarResponse response);
}
