package unnamed;

import com.lormevio.bluray.msg.MessageQueue;
import com.lormevio.bluray.sidecar.client.SidecarClient;
import com.lormevio.bluray.sidecar.client.SidecarPluginMessageQueue;

import javax.tv.xlet.XletContext;

/**
 * Keeps the bridge and the engine it was created for. This class only stores them.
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
}
