/*
 * Callback interface with three notifications: begin, end and reset.
 */
package unnamed;

public interface LifecycleListener
{
    void onBegin();
    void onEnd();
    void onReset();
}
