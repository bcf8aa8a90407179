package unnamed;

/**
 * The menus' transitions between two overlays: the first fades out and the second fades in, at
 * once for an even kind and one after the other for an odd kind. Either overlay may be null.
 */
public class ActionEvents
{
    /**
     * @param steps the fade's opacity steps, or null for ButtonLabels.fadeSteps
     */
    public static Animation create(int kind, Overlay from, Overlay to, int[] steps)
    {
        int[] fade = steps != null ? steps : ButtonLabels.fadeSteps;
        DialogBox transition = new DialogBox(null);
        if (from != null)
        {
            ButtonImage out = new ButtonImage(null, fade.length);
            out.setTarget(from);
            out.setSteps(fade);
            out.playBackward();
            transition.add(out, 0);
        }
        if (to != null)
        {
            ButtonImage in = new ButtonImage(null, fade.length);
            in.setTarget(to);
            in.setSteps(fade);
            in.playForward();
            transition.add(in, kind % 2 == 0 || from == null ? 0 : fade.length);
        }
        return transition;
    }
}
