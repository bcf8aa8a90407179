package unnamed;

class CheckListener implements  HttpSession {
    
    private final PlaybackEngine owner;
    private final PlaybackEngine target;
    
    CheckListener(PlaybackEngine owner, PlaybackEngine target) {
        this.owner = owner;
        this.target = target;
    }
    
    public void checkEnabled() {
        // Only target is acted on, and only while gd.a().x() is true.
        if (gd.a().x()) {
            PlaybackEngine.g(target);
        }
    }
}
