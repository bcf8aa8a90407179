/*
 * A queued message that, when dispatched, reports a failed chunk index and its cause to the
 * writer's logError.
 */
package unnamed;

import com.lormevio.bluray.msg.Message;

class ErrorWritingChunkMessage implements Message {
  private MenuHandler writer;
  private int chunkIndex;
  private Throwable cause;
  private final BaseStreamTask owner;

  public ErrorWritingChunkMessage(
      BaseStreamTask owner, MenuHandler writer, int chunkIndex, Throwable cause) {
    this.owner = owner;
    this.writer = writer;
    this.chunkIndex = chunkIndex;
    this.cause = cause;
  }

  public void dispatch() throws InterruptedException {
    this.writer.logError(this.chunkIndex, this.cause);
  }

  /**
   * The text names the callback and chunk index for log output.
   */
  public String toString() {
    return "onErrorWritingChunk: " + this.chunkIndex;
  }
}
