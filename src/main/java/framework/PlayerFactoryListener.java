package framework;

/**
 * Something the title hands to the player factory to hear about players (the sidecar plugin,
 * through SidecarBridge.getFactoryListener). No callback of it is called yet.
 */
public interface PlayerFactoryListener
{
}
