package com.lormevio.bluray.sidecar;

/**
 * The title's side of file transfers from the companion: the sidecar plugin asks it whether a
 * file may be sent to the title.
 */
public interface FileTransferHandler
{
   public boolean isFileTransferAvailableInCurrentTitle();

   public boolean isFileTransferPermitted(String contentId, long size);
}
