package unnamed;

/**
 * The download of a content that a streaming server offers.
 */
public interface DownloadInfo
{
}
