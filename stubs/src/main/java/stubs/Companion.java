package stubs;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;

/**
 * Stand-in for the second-screen companion device (a phone or tablet app): it connects to the
 * title's sidecar plugin on this machine ("localhost", port of the system property
 * "sidecar.port", default 7650, as the plugin listens), sends each argument and then each line
 * typed on standard input as one protocol line (for example "CMD 1 play" or "KEY 40"), and
 * prints every line the title sends back. It runs until the title closes the connection or the
 * program is closed (Ctrl-C).
 */
public class Companion
{
   public static void main(String[] args) throws Exception
   {
      final Socket socket = new Socket("localhost", Integer.getInteger("sidecar.port", 7650).intValue());
      Thread printer = new Thread()
      {
         public void run()
         {
            try
            {
               BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
               String line;
               while ((line = in.readLine()) != null)
               {
                  System.out.println("< " + line);
               }
               System.out.println("connection closed by the title");
            }
            catch (IOException e)
            {
               System.out.println("connection ended: " + e);
            }
         }
      };
      printer.start();
      Writer out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
      for (int i = 0; i < args.length; i++)
      {
         send(out, args[i]);
      }
      BufferedReader typed = new BufferedReader(new InputStreamReader(System.in));
      String line;
      while ((line = typed.readLine()) != null)
      {
         send(out, line);
      }
      // Standard input is done; keep listening for the title's answers.
      printer.join();
   }

   private static void send(Writer out, String line) throws IOException
   {
      System.out.println("> " + line);
      out.write(line + "\n");
      out.flush();
   }
}
