/*
 * Until the engine's bootloaderHeard flag is set, each run reports state 1 through the bootloader
 * proxy if it is bound, and otherwise calls the engine's own onBootloaderState(true, 1); a
 * RemoteException from the proxy unbinds it and takes the same local path.
 */
package unnamed;

import java.rmi.RemoteException;

class BootloaderTask implements Task {
    private final PlaybackEngine controller;
    
    BootloaderTask(PlaybackEngine controller) {
        this.controller = controller;
    }

    public void execute() {
        // Does nothing once the bootloader has told the title a state.
        if (!controller.bootloaderHeard) {
            if (controller.bootloaderProxy.isBound()) {
                try {
                    controller.bootloaderProxy.onBootloaderState(1);
                } catch (RemoteException e) {
                    controller.bootloaderProxy.unbindListener();
                    controller.onBootloaderState(true, 1);
                }
            } else {
                controller.onBootloaderState(true, 1);
            }
        }
    }
}
