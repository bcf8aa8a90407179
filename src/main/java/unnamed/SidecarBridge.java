/*
 * Connects a playback engine to a sidecar plugin message queue. The queue is created with this
 * object as both file transfer handler and client; start registers the client and stop closes it.
 * Incoming commands, responses and key events go to the engine, outgoing commands and responses go
 * to the plugin, and transfer callbacks go to the engine's transfer listener when one is set. File
 * transfer is always reported unavailable and not permitted.
 */
package unnamed;

import com.lormevio.bluray.sidecar.FileTransferHandler;
import com.lormevio.bluray.sidecar.InteractiveTitleConfig;
import com.lormevio.bluray.sidecar.SidecarCommand;
import com.lormevio.bluray.sidecar.SidecarResponse;
import com.lormevio.bluray.sidecar.client.DeluxeSidecarPlugin;
import com.lormevio.bluray.sidecar.client.SidecarClient;
import com.lormevio.bluray.sidecar.client.SidecarPluginMessageQueue;

import framework.PlayerFactoryListener;

import java.awt.event.KeyEvent;

import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;

public class SidecarBridge implements FileTransferHandler, SidecarClient {
  private PlaybackEngine player;
  private SidecarPluginMessageQueue plugin;

  public SidecarBridge(XletContext c, PlaybackEngine player) {
    this.player = player;
    // Later calls cast the queue to DeluxeSidecarPlugin, so the adapter built here must implement
    // it, or those calls throw ClassCastException.
    this.plugin = new PluginMessageQueueAdapter(this, c, this, player, player);
  }

  public void start() {
    ((DeluxeSidecarPlugin) this.plugin).registerClient();
  }

  public void stop() {
    ((DeluxeSidecarPlugin) this.plugin).close();
  }

  public PlayerFactoryListener getFactoryListener() {
    return this.plugin;
  }

  /**
   * Returns an empty array on every call.
   */
  public InteractiveTitleConfig[] getInteractiveTitleConfigs() {
    return new InteractiveTitleConfig[0];
  }

  /**
   * Returns null when no playlist is registered for the title index.
   */
  public long[] getChapterMarks(int titleIndex) {
    MediaItemPlayer playlist = ((MenuScreen) this.player).getPlayer().getPlaylist(titleIndex);
    return playlist != null ? playlist.getItem().getChapterMarks() : null;
  }

  public String getCapabilities() {
    return "sidecar";
  }

  public String getMenuLanguage() {
    return this.player.getLanguage();
  }

  /**
   * Returns "feature" only for a registered playlist of type 1; every other case gives an empty
   * string.
   */
  public String getPlaylistType(int title) {
    MediaItemPlayer playlist = ((MenuScreen) this.player).getPlayer().getPlaylist(title);
    return playlist != null && playlist.getType() == 1 ? "feature" : "";
  }

  public void execute(String command) {}

  /**
   * The stop code is passed unchanged as the new mode.
   */
  public void onStopDisc(int i) {
    ((MenuScreen) this.player).setMode(i);
  }

  public void onTopMenuPressed() {
    // The top menu opens only when player status register 4 equals 1; otherwise the request is
    // dropped.
    if (RegisterAccess.getInstance().getPSR(4) == 1) ((MenuScreen) this.player).getPlayer().showTopMenu();
  }

  public void onUserOpBlocked(int op) {}

  public void registerCommandHandler(String name) {
    ((DeluxeSidecarPlugin) this.plugin).registerCommandHandler(name);
  }

  public void unregisterCommandHandler(String name) {
    ((DeluxeSidecarPlugin) this.plugin).unregisterCommandHandler(name);
  }

  public void commandReceived(SidecarCommand command) {
    this.player.commandReceived(command);
  }

  public void sendCommand(SidecarCommand command) {
    ((DeluxeSidecarPlugin) this.plugin).sendCommand(command);
  }

  public void responseReceived(SidecarCommand command, SidecarResponse response) {
    this.player.responseReceived(command, response);
  }

  public void sendResponse(SidecarCommand command, SidecarResponse response) {
    ((DeluxeSidecarPlugin) this.plugin).sendResponse(command, response);
  }

  public void connectionAdded(String connection) {}

  public void connectionRemoved(String connection) {}

  /**
   * Key presses go through the engine interface, while releases and typed keys need the MenuScreen
   * cast.
   */
  public void keyPressed(KeyEvent e) {
    this.player.keyPressed(e);
  }

  public void keyReleased(KeyEvent e) {
    ((MenuScreen) this.player).keyReleased(e);
  }

  public void keyTyped(KeyEvent e) {
    ((MenuScreen) this.player).keyTyped(e);
  }

  public void snapToFileTransferMenu() {}

  public boolean isFileTransferAvailableInCurrentTitle() {
    return false;
  }

  public boolean isFileTransferPermitted(String contentId, long size) {
    return false;
  }

  /**
   * The engine's listener field is read on each call, so callbacks are dropped while it is null
   * and follow it if it is replaced.
   */
  public void onTransferStarted(long totalSize) {
    if (this.player.transferListener != null) this.player.transferListener.onTransferStarted(totalSize);
  }

  public void onTransferProgress(int percent) {
    if (this.player.transferListener != null) this.player.transferListener.onTransferProgress(percent);
  }

  public void onTransferComplete(long timestamp, long sent) {
    if (this.player.transferListener != null) this.player.transferListener.onTransferComplete(timestamp, sent);
  }

  public void onTransferCancelled() {
    if (this.player.transferListener != null) this.player.transferListener.onTransferCancelled();
  }

  public void onTransferError(Throwable error) {
    if (this.player.transferListener != null) this.player.transferListener.onTransferError(error);
  }
}
