package unnamed;

import com.lormevio.bluray.msg.Message;
import com.lormevio.bluray.universal.bootloader.BootloaderProxy;

/**
 * A state of the bootloader, as the title's listener queued it; dispatched, the engine acts on it.
 */
public class BootloaderStateMessage implements Message
{
    private final BootloaderProxy proxy;
    private final int state;

    public BootloaderStateMessage(BootloaderProxy proxy, int state)
    {
        this.proxy = proxy;
        this.state = state;
    }

    public void dispatch()
    {
        BootloaderProxy.getBootloader(this.proxy).onBootloaderState(false, this.state);
    }
}
