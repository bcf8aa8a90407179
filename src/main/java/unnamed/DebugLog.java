package unnamed;

/**
 * The title's debug log: each line carries its level, and a throwable is printed after it.
 */
public class DebugLog
{
   public static void log(int level, String message)
   {
      System.out.println("[" + level + "] " + message);
   }

   public static void log(int level, String message, Throwable t)
   {
      log(level, message + ": " + t);
      t.printStackTrace(System.out);
   }
}
