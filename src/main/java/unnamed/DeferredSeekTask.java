/*
 * Runnable that later seeks the engine's controller to the position captured at construction.
 */
package unnamed;

class DeferredSeekTask
	implements Runnable
{
	private final PlaybackEngine player;
	
	private final int position;
	
	DeferredSeekTask(PlaybackEngine engine, int position)
	{
		player = engine;
		this.position = position;
	}
	
	public void run()
	{
		player.getController().seek(position);
	}
}
