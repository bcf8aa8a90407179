package unnamed;

/**
 * The owner of a PausableTask, told when the task ends.
 */
interface TaskOwner
{
    void taskFinished();
}
