/*
 * Declares awaitReady, which can throw InterruptedException, and a release method.
 */
package unnamed;

public interface Waitable
{
    void awaitReady() throws InterruptedException;

    void release();
}
