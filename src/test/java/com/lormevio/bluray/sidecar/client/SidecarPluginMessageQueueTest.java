package com.lormevio.bluray.sidecar.client;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.msg.MessageQueue;
import com.lormevio.bluray.sidecar.SidecarCommand;
import com.lormevio.bluray.sidecar.SidecarResponse;

/** The test is the title: its SidecarClient and its MessageQueue, dispatched on the test's thread. */
public class SidecarPluginMessageQueueTest implements SidecarClient, MessageQueue
{
   private final BlockingQueue posted = new LinkedBlockingQueue();
   private final List received = new ArrayList();
   private SidecarPluginMessageQueue plugin;
   private Socket companion;
   private BufferedReader in;
   private Writer out;

   @Before
   public void connectCompanion() throws Exception
   {
      ServerSocket free = new ServerSocket(0);
      System.setProperty(SidecarPluginMessageQueue.PORT_PROPERTY, String.valueOf(free.getLocalPort()));
      free.close();
      plugin = new SidecarPluginMessageQueue(null, this, this);
      plugin.registerClient();
      companion = new Socket("localhost", free.getLocalPort());
      in = new BufferedReader(new InputStreamReader(companion.getInputStream(), "UTF-8"));
      out = new OutputStreamWriter(companion.getOutputStream(), "UTF-8");
   }

   @After
   public void close() throws Exception
   {
      plugin.close();
      companion.close();
      System.clearProperty(SidecarPluginMessageQueue.PORT_PROPERTY);
   }

   /** Sends a line as the companion and dispatches the message it gives the title's queue. */
   private void send(String line) throws Exception
   {
      out.write(line + "\n");
      out.flush();
      ((Message) posted.poll(5, TimeUnit.SECONDS)).dispatch();
   }

   @Test
   public void commandsAndTheirResponsesPassBothWays() throws Exception
   {
      plugin.registerCommandHandler("play");
      send("CMD 7 play 3");
      assertEquals("RSP 7 OK playing 3", in.readLine());
      send("CMD 8 eject");
      assertEquals("RSP 8 ERR unhandled", in.readLine());

      plugin.sendCommand(new SidecarCommand("t1", "show", "menu"));
      assertEquals("CMD t1 show menu", in.readLine());
      send("RSP t1 OK shown");
      assertEquals(Arrays.asList(new String[] {"command play 3", "response show OK shown"}), received);
   }

   @Test
   public void aKeyIsPressedAndReleased() throws Exception
   {
      send("KEY " + KeyEvent.VK_DOWN);
      assertEquals(Arrays.asList(new String[] {"pressed 40", "released 40"}), received);
   }

   @Test
   public void chapterMarksAndPlaylistTypesComeFromTheClient() throws Exception
   {
      send("CHAPTERS 1");
      assertEquals("CHAPTERS 1 0 90000 180000", in.readLine());
      send("CHAPTERS 9");
      assertEquals("ERR no title 9", in.readLine());
      send("PLAYLIST 1");
      assertEquals("PLAYLIST 1 feature", in.readLine());
      send("PLAYLIST 2");
      assertEquals("PLAYLIST 2 ", in.readLine());
   }

   public void postMessage(Message message)
   {
      posted.add(message);
   }

   public void commandReceived(SidecarCommand command)
   {
      received.add("command " + command.getName() + " " + command.getArgument());
      plugin.sendResponse(command, new SidecarResponse("OK", "playing " + command.getArgument()));
   }

   public void responseReceived(SidecarCommand command, SidecarResponse response)
   {
      received.add("response " + command.getName() + " " + response.getStatus() + " " + response.getText());
   }

   public void keyPressed(KeyEvent e)
   {
      received.add("pressed " + e.getKeyCode());
   }

   public void keyReleased(KeyEvent e)
   {
      received.add("released " + e.getKeyCode());
   }

   public void keyTyped(KeyEvent e)
   {
      received.add("typed " + e.getKeyChar());
   }

   public long[] getChapterMarks(int titleIndex)
   {
      return titleIndex == 1 ? new long[] {0, 90000, 180000} : null;
   }

   public String getMenuLanguage()
   {
      return "eng";
   }

   public String getPlaylistType(int title)
   {
      return title == 1 ? "feature" : "";
   }

   public String getCapabilities()
   {
      return "sidecar";
   }
}
