package unnamed;

import framework.display.ImageSequenceGlyph;

public class ToggleWidget extends MenuWidget implements Highlightable, Toggleable
{

    /**
     * Does nothing while glyph is null. Modes 1 and 2 use frame 1 for on and 3 for off, and every
     * other mode uses 0 and 2.
     */
    public void setOn(boolean flag)
    {
        if(glyph == null)
            return;
        glyph.setFrame(flag ? 0 : 1);
        if(getMode() == 1 || getMode() == 2)
        {
            glyph.setFrame(flag ? 1 : 3);
        } else
        {
            glyph.setFrame(flag ? 0 : 2);
        }
    }

    /**
     * An index outside getIndexCount is not stored, but the control and glyph are still updated.
     * Index 0 resets the control instead of setting its state.
     */
    public void setIndex(int index)
    {
        if(index < getIndexCount())
            super.setIndex(index);
        if(control != null)
            if(index == 0)
                control.reset();
            else
                control.setState(isOn());
        setOn(isOn());
    }

    public void propagateIndex(int index)
    {
        super.propagateIndex(index);
        glyph.setOrder(index);
        label.setOrder(index);
    }

    public void propagateState(boolean state)
    {
        super.propagateState(state);
        control.setEnabled(state);
        glyph.setVisible(state);
        label.setVisible(state);
    }

    /**
     * The host must be a MenuScreen, or the cast throws. With no host the result is always false.
     */
    public boolean isOn()
    {
        return host != null && host.getSettings().getValue() == stateIndices[((MenuScreen)host).getMaxVolume()];
    }

    public void attachTo(Container parent)
    {
        super.attachTo(parent);
        label.attachTo(parent);
        glyph.attachTo(parent);
    }

    public boolean isPressed()
    {
        return control.isFirstActive();
    }

    public void press()
    {
        control.toggle();
    }

    public ImageSequenceGlyph glyph;
    public TimePlate label;
    private PlaybackEngine host;
    int stateIndices[];
    public ButtonPair control;
}
