package unnamed;

class CheckListener implements  HttpSession {
    
    private final PlaybackEngine owner;
    private final PlaybackEngine target;
    
    CheckListener(PlaybackEngine owner, PlaybackEngine target) {
        this.owner = owner;
        this.target = target;
    }
    
    public void checkEnabled() {
        // Only target is acted on, and only while the network is connected.
        if (NetworkConnection.getInstance().isConnected()) {
            PlaybackEngine.sessionConnected(target);
        }
    }
}
