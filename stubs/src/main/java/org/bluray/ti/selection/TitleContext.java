package org.bluray.ti.selection;

import org.bluray.system.RegisterAccess;

/**
 * Stand-in for the player's title context (org.bluray.ti.selection.TitleContext, which a BD-J
 * xlet gets from ServiceContextFactory and starts a Title with): reduced to the title's number.
 * Starting a title makes it the one playing, in PSR 4; the title xlet of this disc is bound to
 * every title, so it keeps running.
 */
public class TitleContext
{
   private static final TitleContext instance = new TitleContext();

   public static TitleContext getInstance()
   {
      return instance;
   }

   public void start(int title)
   {
      System.out.println("[player] title " + title);
      RegisterAccess.getInstance().setPSR(4, title);
   }
}
