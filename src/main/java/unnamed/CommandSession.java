package unnamed;

/**
 * A run of commands that a screen sends to the title's host.
 */
public interface CommandSession
{
}
