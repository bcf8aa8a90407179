package unnamed;

import java.rmi.RemoteException;

class BootloaderTask implements bc {
    private final PlaybackEngine controller;
    
    BootloaderTask(PlaybackEngine controller) {
        this.controller = controller;
    }

    public void execute() {
        // Does nothing while h(controller) is true.
        if (!PlaybackEngine.h(controller)) {
            if (PlaybackEngine.i(controller).c()) {
                try {
                    PlaybackEngine.i(controller).onBootloaderState(1);
                } catch (RemoteException e) {
                    PlaybackEngine.i(controller).b();
                    controller.a(true, 1);
                }
            } else {
                controller.a(true, 1);
            }
        }
    }
}
