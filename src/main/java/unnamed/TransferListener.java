package unnamed;

/**
 * Told how a file transfer from the second-screen companion goes: SidecarBridge passes the
 * plugin's transfer events on to the engine's transferListener, when one is set.
 */
public interface TransferListener
{
    void onTransferStarted(long totalSize);

    void onTransferProgress(int percent);

    void onTransferComplete(long timestamp, long sent);

    void onTransferCancelled();

    void onTransferError(Throwable error);
}
