package unnamed;

/**
 * A step that TaskRunner's worker carries out, off the engine's thread.
 */
interface Task
{
    void execute();
}
