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

   /**
    * A menu's line: where it comes from and which menu, e.g. "BasicController.closeMenu: Setup Menu".
    */
   public static void logMenu(int level, String where, String menu)
   {
      log(level, where + " " + menu);
   }

   /**
    * A callback made on a menu, e.g. "BasicController.openMenu: Main Menu.onChildOpened()".
    */
   public static void logMenuCall(int level, String where, String menu, String call)
   {
      logMenu(level, where, menu + "." + call + "()");
   }

   /**
    * A callback made on a menu with one named value, e.g. "... Setup Menu.onOpen(index 2)".
    */
   public static void logMenuEvent(int level, String where, String menu, String call, String name, int value)
   {
      logMenu(level, where, menu + "." + call + "(" + name + " " + value + ")");
   }
}
