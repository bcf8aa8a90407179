package unnamed;

import java.util.ArrayList;

import org.havi.ui.HScene;

/**
 * The title's screen: the root of its overlays on the player's scene, and the clock the menus'
 * animations run on. Each tick, while the clock runs, advances every running view one frame and
 * repaints what changed.
 */
public class AppContext extends OverlayManager implements ViewContainer, View
{
    private final HScene scene;
    private final ArrayList views = new ArrayList();
    private boolean running;

    public AppContext(HScene scene)
    {
        this.scene = scene;
        // The player's graphics plane is 1920x1080, whatever size the scene shows at.
        ImageBuffer.createBuffer(1920, 1080);
    }

    public synchronized void start()
    {
        this.running = true;
    }

    public synchronized void stop()
    {
        this.running = false;
    }

    /**
     * Runs one frame; the screen's own clock never ends.
     */
    public synchronized boolean tick()
    {
        if (this.running)
        {
            Object[] running = this.views.toArray();
            for (int i = 0; i < running.length; i++)
            {
                if (!((View) running[i]).tick())
                {
                    this.views.remove(running[i]);
                }
            }
            repaint();
        }
        return true;
    }

    public void repaint()
    {
        redrawDirty();
    }

    /**
     * Stops every running view and takes every overlay off the screen.
     */
    public synchronized void reset()
    {
        this.views.clear();
        clearAll();
    }

    public void dispose()
    {
        reset();
        ImageBuffer.dispose();
        this.scene.setVisible(false);
    }

    public synchronized void addView(View view)
    {
        if (!this.views.contains(view))
        {
            this.views.add(view);
        }
    }

    public synchronized void removeView(View view)
    {
        this.views.remove(view);
    }

    public synchronized boolean containsView(View view)
    {
        return this.views.contains(view);
    }

    /**
     * Runs the view from now on, after the views already running.
     */
    public synchronized void showView(View view)
    {
        this.views.remove(view);
        this.views.add(view);
    }
}
