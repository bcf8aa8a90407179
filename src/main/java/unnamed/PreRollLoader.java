package unnamed;

/**
 * Starts the pre-roll of a stage whose content list is loaded.
 */
public class PreRollLoader implements ContentLoader
{
    private final PreRollStage stage;

    public PreRollLoader(PreRollStage stage)
    {
        this.stage = stage;
    }

    public void load() throws Exception
    {
        this.stage.startPreRoll();
    }
}
