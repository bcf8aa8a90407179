package unnamed;

/**
 * What a content stage does once its descriptor and content are loaded.
 */
public interface ContentLoader
{
    public void load() throws Exception;
}
