/*
 * Trick-play control whose skipNext logs, then advances only while content is playing, and
 * otherwise logs and returns.
 */
package unnamed;

public class SingleSegmentTrickPlayControl extends TrickPlayBase
{
	public SingleSegmentTrickPlayControl(DataSource source, MenuEvent controller)
	{
		super(source,controller);
	}
	
	public void skipNext()
	{
		ServerLog.log("SingleSegmentTrickPlayControl.skipNext()", 400);
		if (!isPlaying())
		{
			ServerLog.log("content is not playing. returning.", 400);
			return;
		}
		advance();
	}
}
