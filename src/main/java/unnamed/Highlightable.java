package unnamed;

/**
 * An on/off indicator that follows what the player plays: the engine's controller keeps the ones
 * registered with it and, when the streams change, has each show its state again with
 * setOn(isOn()).
 */
public interface Highlightable extends Toggleable
{
}
