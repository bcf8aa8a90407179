package unnamed;

/**
 * Listener for commands addressed to the player.
 */
public interface PlayerCommandListener {

    /**
     * Called when a command addressed to the player is received.
     *
     * @throws Exception If an error occurs.
     */
    public void onCommand(MediaInfo info, boolean infoed, int role, String member) throws Exception;

}
