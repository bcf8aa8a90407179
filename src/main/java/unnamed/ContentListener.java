/*
 * Marker interface: it adds no members to MediaInfo.
 */
package unnamed;

public interface ContentListener extends MediaInfo
{

}
