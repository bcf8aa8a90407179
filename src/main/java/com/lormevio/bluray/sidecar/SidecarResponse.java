package com.lormevio.bluray.sidecar;

/**
 * The answer to a SidecarCommand: a one-word status (for example "OK" or "ERR") and free text,
 * which may be empty.
 */
public class SidecarResponse
{
   private final String status;
   private final String text;

   public SidecarResponse(String status, String text)
   {
      this.status = status;
      this.text = text;
   }

   public String getStatus()
   {
      return status;
   }

   public String getText()
   {
      return text;
   }
}
