package org.bluray.system;

/**
 * Stand-in for the player's register access: in-memory player status registers (PSRs) and
 * general purpose registers (GPRs), as a Blu-ray player keeps them.
 */
public class RegisterAccess
{
   private static final RegisterAccess instance = new RegisterAccess();

   private final int[] psr = new int[128];
   private final int[] gpr = new int[4096];

   public static RegisterAccess getInstance()
   {
      return instance;
   }

   public synchronized int getPSR(int num)
   {
      return psr[num];
   }

   /** The player's own side: what the player writes into its status registers. */
   public synchronized void setPSR(int num, int value)
   {
      psr[num] = value;
   }

   public synchronized int getGPR(int num)
   {
      return gpr[num];
   }

   public synchronized void setGPR(int num, int value)
   {
      gpr[num] = value;
   }
}
