package com.lormevio.bluray.sidecar.client;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;
import com.lormevio.bluray.sidecar.FileTransferHandler;
import com.lormevio.bluray.sidecar.SidecarCommand;
import com.lormevio.bluray.sidecar.SidecarResponse;

import framework.PlayerFactoryListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Hashtable;

import javax.tv.xlet.XletContext;

import unnamed.DebugLog;

/**
 * The sidecar plugin: lets a second-screen companion device talk to the title.
 *
 * registerClient() listens on this machine ("localhost") at the port named by the system
 * property "sidecar.port" (default 7650) and serves one companion connection at a time; close()
 * stops. Each line the companion sends is posted to the title's MessageQueue, so the
 * SidecarClient is called on the title's own thread, and any answer is written from there.
 *
 * Protocol: lines of UTF-8 text, words separated by one space.
 * Either way:
 *   CMD <id> <name> [<argument>]  A command. From the companion it goes to
 *       SidecarClient.commandReceived if the title registered a handler for <name>, else it is
 *       answered "RSP <id> ERR unhandled". From the title (sendCommand) it waits for the
 *       companion's RSP.
 *   RSP <id> <status> [<text>]  The response to command <id>. The title's go out through
 *       sendResponse; the companion's go to SidecarClient.responseReceived.
 * From the companion only:
 *   KEY <keyCode>  A remote key (a java.awt.event.KeyEvent VK_ code), given to the client as
 *       keyPressed, then keyReleased. No answer.
 *   CHAPTERS <title>  Answered "CHAPTERS <title> <mark> <mark> ..." or "ERR no title <title>".
 *   LANGUAGE  Answered "LANGUAGE <menu language>".
 *   PLAYLIST <title>  Answered "PLAYLIST <title> <type>" (type "feature", or empty).
 *   CAPABILITIES  Answered "CAPABILITIES <capabilities>".
 *   TRANSFER <contentId> <size>  Answered "TRANSFER <contentId> yes" if the title (a
 *       FileTransferHandler) accepts that file, else "TRANSFER <contentId> no". The file's bytes
 *       never travel over this protocol.
 * Any other line is answered "ERR <line>".
 */
public class SidecarPluginMessageQueue implements DeluxeSidecarPlugin, PlayerFactoryListener
{
   public static final String PORT_PROPERTY = "sidecar.port";
   private static final int DEFAULT_PORT = 7650;

   /** Remote keys come from no component of the title, but a KeyEvent needs a source. */
   private static final Component KEY_SOURCE = new Container();

   private final SidecarClient client;
   private final MessageQueue queue;
   /** Names of the commands the title handles. */
   private final Hashtable handlers = new Hashtable();
   /** The title's commands waiting for the companion's response, by id. */
   private final Hashtable pending = new Hashtable();

   private ServerSocket server;
   private Socket companion;
   private Writer out;

   public SidecarPluginMessageQueue(XletContext context, SidecarClient client, MessageQueue queue)
   {
      this.client = client;
      this.queue = queue;
   }

   public synchronized void registerClient()
   {
      int port = Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT).intValue();
      try
      {
         server = new ServerSocket(port, 1, InetAddress.getByName("localhost"));
      }
      catch (IOException e)
      {
         DebugLog.log(1, "SidecarPluginMessageQueue - cannot listen on port " + port, e);
         return;
      }
      final ServerSocket listening = server;
      new Thread("sidecar")
      {
         public void run()
         {
            serve(listening);
         }
      }.start();
   }

   public synchronized void close()
   {
      try
      {
         if (server != null)
            server.close();
         if (companion != null)
            companion.close();
      }
      catch (IOException e)
      {
         DebugLog.log(1, "SidecarPluginMessageQueue - close", e);
      }
   }

   public void registerCommandHandler(String name)
   {
      handlers.put(name, name);
   }

   public void unregisterCommandHandler(String name)
   {
      handlers.remove(name);
   }

   public void sendCommand(SidecarCommand command)
   {
      pending.put(command.getId(), command);
      send("CMD", command.getId(), command.getName(), command.getArgument());
   }

   public void sendResponse(SidecarCommand command, SidecarResponse response)
   {
      send("RSP", command.getId(), response.getStatus(), response.getText());
   }

   /** Accepts companions one after another until the server socket is closed. */
   private void serve(ServerSocket listening)
   {
      while (!listening.isClosed())
      {
         Socket socket = null;
         try
         {
            socket = listening.accept();
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            synchronized (this)
            {
               companion = socket;
               out = new OutputStreamWriter(socket.getOutputStream(), "UTF-8");
            }
            DebugLog.log(2, "SidecarPluginMessageQueue - companion connected");
            String line;
            while ((line = in.readLine()) != null)
            {
               post(line);
            }
         }
         catch (IOException e)
         {
            // close() ends accept() and readLine() this way too.
            DebugLog.log(2, "SidecarPluginMessageQueue - connection ended: " + e);
         }
         finally
         {
            if (socket != null)
               disconnect(socket);
         }
      }
   }

   private synchronized void disconnect(Socket socket)
   {
      if (companion == socket)
      {
         companion = null;
         out = null;
      }
      try
      {
         socket.close();
      }
      catch (IOException e)
      {
         DebugLog.log(2, "SidecarPluginMessageQueue - disconnect: " + e);
      }
   }

   private void post(final String line)
   {
      queue.postMessage(new Message()
      {
         public void dispatch()
         {
            receive(line);
         }
      });
   }

   /** Acts on one line from the companion; runs on the title's thread. */
   private void receive(String line)
   {
      String[] word = line.split(" ", 4);
      try
      {
         if (word[0].equals("CMD") && word.length >= 3)
         {
            SidecarCommand command = new SidecarCommand(word[1], word[2], word.length > 3 ? word[3] : "");
            if (handlers.containsKey(command.getName()))
               client.commandReceived(command);
            else
               sendResponse(command, new SidecarResponse("ERR", "unhandled"));
         }
         else if (word[0].equals("RSP") && word.length >= 3)
         {
            SidecarCommand command = (SidecarCommand) pending.remove(word[1]);
            if (command != null)
               client.responseReceived(command, new SidecarResponse(word[2], word.length > 3 ? word[3] : ""));
         }
         else if (word[0].equals("KEY") && word.length == 2)
         {
            int code = Integer.parseInt(word[1]);
            client.keyPressed(new KeyEvent(KEY_SOURCE, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
            client.keyReleased(new KeyEvent(KEY_SOURCE, KeyEvent.KEY_RELEASED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
         }
         else if (word[0].equals("CHAPTERS") && word.length == 2)
         {
            long[] marks = client.getChapterMarks(Integer.parseInt(word[1]));
            if (marks == null)
            {
               write("ERR no title " + word[1]);
               return;
            }
            StringBuffer answer = new StringBuffer(line);
            for (int i = 0; i < marks.length; i++)
            {
               answer.append(' ').append(marks[i]);
            }
            write(answer.toString());
         }
         else if (word[0].equals("LANGUAGE") && word.length == 1)
            write(line + " " + client.getMenuLanguage());
         else if (word[0].equals("PLAYLIST") && word.length == 2)
            write(line + " " + client.getPlaylistType(Integer.parseInt(word[1])));
         else if (word[0].equals("CAPABILITIES") && word.length == 1)
            write(line + " " + client.getCapabilities());
         else if (word[0].equals("TRANSFER") && word.length == 3)
         {
            long size = Long.parseLong(word[2]);
            boolean accepted = client instanceof FileTransferHandler
               && ((FileTransferHandler) client).isFileTransferAvailableInCurrentTitle()
               && ((FileTransferHandler) client).isFileTransferPermitted(word[1], size);
            write("TRANSFER " + word[1] + (accepted ? " yes" : " no"));
         }
         else
            write("ERR " + line);
      }
      catch (NumberFormatException e)
      {
         write("ERR " + line);
      }
   }

   private void send(String kind, String id, String word, String text)
   {
      write(kind + " " + id + " " + word + (text.length() > 0 ? " " + text : ""));
   }

   private synchronized void write(String line)
   {
      if (out == null)
      {
         DebugLog.log(2, "SidecarPluginMessageQueue - no companion for: " + line);
         return;
      }
      try
      {
         out.write(line + "\n");
         out.flush();
      }
      catch (IOException e)
      {
         DebugLog.log(1, "SidecarPluginMessageQueue - send failed", e);
      }
   }
}
