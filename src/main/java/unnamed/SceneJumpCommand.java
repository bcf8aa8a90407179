package unnamed;

/**
 * A menu cell that jumps to a scene; a menu focuses the one whose scene is the player's position.
 */
public abstract class SceneJumpCommand extends MenuAction
{
    public abstract int getMappedScene();
}
