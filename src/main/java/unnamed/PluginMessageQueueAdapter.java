package unnamed;

import com.lormevio.bluray.msg.MessageQueue;
import com.lormevio.bluray.sidecar.client.SidecarClient;
import com.lormevio.bluray.sidecar.client.SidecarPluginMessageQueue;

import javax.tv.xlet.XletContext;

/**
 * The plugin of the bridge and the engine it was created for: once it serves the companion, the
 * engine gets the bridge, through which it names the commands it handles and answers them.
 */
class PluginMessageQueueAdapter extends SidecarPluginMessageQueue
{
	private final SidecarBridge owner;
	
	private final PlaybackEngine application;
	
	PluginMessageQueueAdapter(SidecarBridge owner, XletContext context, SidecarClient client, MessageQueue queue, PlaybackEngine engine)
	{
		super(context,client,queue);
		this.owner = owner;
		application = engine;
	}

	public void registerClient()
	{
		super.registerClient();
		application.setSidecar(owner);
	}
}
