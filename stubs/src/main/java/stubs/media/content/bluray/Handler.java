package stubs.media.content.bluray;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.media.ClockStoppedException;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.Manager;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.StopByRequestEvent;
import javax.media.Time;
import javax.media.TimeBase;
import javax.media.protocol.DataSource;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;

import org.bluray.media.AudioStreamControl;
import org.bluray.media.SubtitlingControl;
import org.bluray.system.RegisterAccess;

/**
 * Stand-in for the Blu-ray player's playback (its JMF content handler for bd:// media): a player
 * of one playlist, or of one interactive sound. It has no picture or sound: the media time runs as
 * a clock at the player's rate over the playlist's length, from
 * disc/BDMV/PLAYLIST/playlists.properties (bluray.vfs.root), where its chapter marks are too; a
 * sound lasts a moment. A playlist keeps the player's registers while it plays: PSR 6 the
 * playlist, PSR 5 the chapter (from 1), PSR 8 the time (45 kHz ticks), PSR 1 the audio stream and
 * PSR 2 the subtitle stream (bit 31 set while subtitles show). It posts JMF's events (realize and
 * prefetch complete, start, rate change, media time set, stop by request, end of media, closed),
 * has the controls of its streams, its video's size and its UO mask table (UOMaskTable), and
 * logs each playlist it starts, stops and ends, with the time and chapter, and the streams it
 * plays, on standard output.
 * The system property player.speed (1 when unset), read as a player is made, runs its clock that
 * many times faster than real time, which lets tests play a playlist through quickly.
 */
public class Handler implements Player
{
   /** How often the clock updates the registers and looks for the end. */
   private static final long TICK_MILLIS = 50;
   private static final long SOUND_MILLIS = 200;

   private final Vector listeners = new Vector();
   private final Control[] controls = { new AudioStreams(), new Subtitles(), new VideoSize(), new UOMaskTable(this) };
   private String item;
   private int playlist = -1;
   private long length;
   private long[] marks = new long[0];
   private int state = Unrealized;
   private float rate = 1.0f;
   private final float speed = Float.parseFloat(System.getProperty("player.speed", "1"));
   /** The media time when the clock last started or was set, in milliseconds. */
   private long baseTime;
   /** When the clock last started or was set (System.currentTimeMillis()), or -1 while stopped. */
   private long startedAt = -1;
   private Timer clock;
   private int audioStream = 1;
   private int subtitleStream = 1;
   private boolean subtitling;
   /** The streams last logged. */
   private String streamsLogged;

   public void setSource(DataSource source) throws IOException, IncompatibleSourceException
   {
      this.item = ((stubs.media.protocol.bd.DataSource) source).getItem();
      if (this.item.startsWith("SOUND:"))
      {
         this.length = SOUND_MILLIS;
         return;
      }
      this.playlist = Integer.parseInt(this.item.substring("PLAYLIST:".length()));
      Properties table = new Properties();
      InputStream in = new FileInputStream(new File(System.getProperty("bluray.vfs.root", "disc"), "BDMV/PLAYLIST/playlists.properties"));
      try
      {
         table.load(in);
      }
      finally
      {
         in.close();
      }
      String length = table.getProperty(this.playlist + ".length");
      if (length == null)
      {
         throw new IncompatibleSourceException("no playlist " + this.playlist + " on the disc");
      }
      this.length = Long.parseLong(length.trim());
      String[] marks = table.getProperty(this.playlist + ".marks", "0").split(",");
      this.marks = new long[marks.length];
      for (int i = 0; i < marks.length; i++)
      {
         this.marks[i] = Long.parseLong(marks[i].trim());
      }
   }

   private void post(ControllerEvent event)
   {
      Object[] all = this.listeners.toArray();
      for (int i = 0; i < all.length; i++)
      {
         ((ControllerListener) all[i]).controllerUpdate(event);
      }
   }

   private void log(String what)
   {
      if (this.playlist >= 0)
      {
         long time = now();
         System.out.println("[player] playlist " + this.playlist + " " + what + " at " + time + " ms (chapter "
               + chapterAt(time) + ")");
      }
      else if (what.equals("starts"))
      {
         System.out.println("[player] sound " + this.item + " plays");
      }
   }

   /** The chapter (from 1) that time lies in. */
   private int chapterAt(long time)
   {
      int chapter = 0;
      while (chapter < this.marks.length && this.marks[chapter] <= time)
      {
         chapter++;
      }
      return chapter;
   }

   private boolean isPlaylist()
   {
      return this.playlist >= 0;
   }

   /** The media time in milliseconds. */
   private synchronized long now()
   {
      long time = this.baseTime;
      if (this.startedAt >= 0)
      {
         time += (long) ((System.currentTimeMillis() - this.startedAt) * this.rate * this.speed);
      }
      return Math.max(0, Math.min(time, this.length));
   }

   /** The clock goes on from the media time it has reached, from now. */
   private void rebase()
   {
      this.baseTime = now();
      if (this.startedAt >= 0)
      {
         this.startedAt = System.currentTimeMillis();
      }
   }

   private synchronized void tick()
   {
      if (this.startedAt < 0)
      {
         return;
      }
      long time = now();
      if (isPlaylist())
      {
         RegisterAccess.getInstance().setPSR(5, chapterAt(time));
         RegisterAccess.getInstance().setPSR(8, (int) (time * 45));
      }
      if (time >= this.length && this.rate > 0)
      {
         halt();
         log("ends");
         post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
      }
   }

   /** Stops the clock where it is. */
   private void halt()
   {
      rebase();
      this.startedAt = -1;
      this.state = Prefetched;
      if (this.clock != null)
      {
         this.clock.cancel();
         this.clock = null;
      }
   }

   private void showStreams()
   {
      if (isPlaylist() && this.startedAt >= 0)
      {
         RegisterAccess.getInstance().setPSR(1, this.audioStream);
         RegisterAccess.getInstance().setPSR(2, this.subtitleStream | (this.subtitling ? 0x80000000 : 0));
         String streams = "plays audio stream " + this.audioStream + ", subtitle stream " + this.subtitleStream
               + (this.subtitling ? " (shown)" : " (hidden)");
         if (!streams.equals(this.streamsLogged))
         {
            this.streamsLogged = streams;
            log(streams);
         }
      }
   }

   public synchronized void realize()
   {
      if (this.state < Realized)
      {
         this.state = Realized;
         post(new RealizeCompleteEvent(this, Unrealized, Realized, Realized));
      }
   }

   public synchronized void prefetch()
   {
      realize();
      if (this.state < Prefetched)
      {
         this.state = Prefetched;
         post(new PrefetchCompleteEvent(this, Realized, Prefetched, Prefetched));
      }
   }

   public synchronized void start()
   {
      prefetch();
      if (this.startedAt >= 0)
      {
         return;
      }
      if (now() >= this.length)
      {
         this.baseTime = 0;
      }
      this.startedAt = System.currentTimeMillis();
      this.state = Started;
      log("starts");
      if (isPlaylist())
      {
         RegisterAccess.getInstance().setPSR(6, this.playlist);
         showStreams();
      }
      this.clock = new Timer(true);
      this.clock.schedule(new TimerTask()
      {
         public void run()
         {
            tick();
         }
      }, TICK_MILLIS, TICK_MILLIS);
      post(new StartEvent(this, Prefetched, Started, Started, getMediaTime(), getTimeBase().getTime()));
   }

   public void syncStart(Time at)
   {
      start();
   }

   public synchronized void stop()
   {
      if (this.startedAt >= 0)
      {
         halt();
         log("stops");
         post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, getMediaTime()));
      }
   }

   public synchronized void close()
   {
      stop();
      this.state = Unrealized;
      post(new ControllerClosedEvent(this));
      this.listeners.removeAllElements();
   }

   public synchronized void deallocate()
   {
      if (this.state == Prefetched)
      {
         this.state = Realized;
      }
   }

   public synchronized void setMediaTime(Time time)
   {
      this.baseTime = Math.max(0, time.getNanoseconds() / 1000000L);
      if (this.startedAt >= 0)
      {
         this.startedAt = System.currentTimeMillis();
         log("goes to " + this.baseTime + " ms");
      }
      post(new MediaTimeSetEvent(this, time));
   }

   public Time getMediaTime()
   {
      return new Time(now() * 1000000L);
   }

   public long getMediaNanoseconds()
   {
      return now() * 1000000L;
   }

   public synchronized float setRate(float rate)
   {
      rebase();
      this.rate = rate;
      post(new RateChangeEvent(this, rate));
      return rate;
   }

   public synchronized float getRate()
   {
      return this.rate;
   }

   public Time getDuration()
   {
      return new Time(this.length * 1000000L);
   }

   public int getState()
   {
      return this.state;
   }

   public int getTargetState()
   {
      return this.state;
   }

   public Time getStartLatency()
   {
      return LATENCY_UNKNOWN;
   }

   public Control[] getControls()
   {
      return isPlaylist() ? this.controls : new Control[0];
   }

   public Control getControl(String type)
   {
      Control[] all = getControls();
      for (int i = 0; i < all.length; i++)
      {
         Class[] kinds = all[i].getClass().getInterfaces();
         for (int k = 0; k < kinds.length; k++)
         {
            if (kinds[k].getName().equals(type))
            {
               return all[i];
            }
         }
      }
      return null;
   }

   public void addControllerListener(ControllerListener listener)
   {
      if (!this.listeners.contains(listener))
      {
         this.listeners.addElement(listener);
      }
   }

   public void removeControllerListener(ControllerListener listener)
   {
      this.listeners.removeElement(listener);
   }

   public Component getVisualComponent()
   {
      return null;
   }

   public GainControl getGainControl()
   {
      return null;
   }

   public Component getControlPanelComponent()
   {
      return null;
   }

   public void addController(Controller controller)
   {
   }

   public void removeController(Controller controller)
   {
   }

   public void setTimeBase(TimeBase base)
   {
   }

   public TimeBase getTimeBase()
   {
      return Manager.getSystemTimeBase();
   }

   public void setStopTime(Time time)
   {
   }

   public Time getStopTime()
   {
      return RESET;
   }

   public Time getSyncTime()
   {
      return getMediaTime();
   }

   public Time mapToTimeBase(Time time) throws ClockStoppedException
   {
      return time;
   }

   private class AudioStreams implements AudioStreamControl
   {
      public void selectStreamNumber(int number)
      {
         audioStream = number;
         showStreams();
      }

      public int getCurrentStreamNumber()
      {
         return audioStream;
      }

      public Component getControlComponent()
      {
         return null;
      }
   }

   private class Subtitles implements SubtitlingControl
   {
      public void selectStreamNumber(int number)
      {
         subtitleStream = number;
         showStreams();
      }

      public int getCurrentStreamNumber()
      {
         return subtitleStream;
      }

      public boolean setSubtitling(boolean on)
      {
         subtitling = on;
         showStreams();
         return on;
      }

      public boolean isSubtitlingOn()
      {
         return subtitling;
      }

      public Component getControlComponent()
      {
         return null;
      }
   }

   private class VideoSize implements AWTVideoSizeControl
   {
      public boolean setSize(AWTVideoSize size)
      {
         Rectangle to = size.getDestination();
         System.out.println("[player] video at " + to.x + "," + to.y + " " + to.width + "x" + to.height);
         return true;
      }

      public Component getControlComponent()
      {
         return null;
      }
   }
}
