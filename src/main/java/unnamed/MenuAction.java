package unnamed;

/**
 * Base action for menu entries.
 */
public abstract class MenuAction
{
  /**
   * Runs action.
   */
  public void run()
  {
    // run adds nothing to execute. Subclasses override execute and whichever getters below they
    // need.
    execute();
  }

  /**
   * Abstract execution method for subclasses.
   */
  public abstract void execute();

  /**
   * Returns -1 by default.
   */
  public int getId()
  {
    // -1 means no value.
    return -1;
  }

  /**
   * Returns -1 by default.
   */
  public int getLevel()
  {
    return -1;
  }

  /**
   * Returns -1 by default.
   */
  public int getSpan()
  {
    return -1;
  }

  /**
   * Returns display label, empty by default.
   */
  public String getLabel()
  {
    return "";
  }

  /**
   * Returns false by default.
   */
  public boolean hasLabel()
  {
    return false;
  }

  /**
   * Returns false by default.
   */
  public boolean isSelectable()
  {
    return false;
  }
}
