/*
 * A menu widget whose on state follows the audio stream of the current playlist or menu, shown by
 * a glyph frame, with a label and a ButtonPair driven alongside it. It registers with the host's
 * controller as a listener, and setIndex updates the control and glyph from isOn. glyph, label and
 * control are not set here, so setOrder, setVisibleFlag and setParent need them assigned first.
 */
package unnamed;

import framework.display.ImageSequenceGlyph;

public class ToggleWidget extends MenuWidget implements Highlightable, Toggleable
{
    /**
     * A widget over labels that is on while the current title plays the audio stream mapped for
     * type; its maker then sets glyph, label and control.
     */
    public ToggleWidget(TimePlate[] labels, PlaybackEngine host, int type, boolean mainControl)
    {
        super(labels, mainControl);
        this.host = host;
        stateIndices = ItemUtil.toChapterMap(type);
        host.getController().addListener(this);
    }

    public void setOn(boolean on)
    {
        if(glyph == null)
            return;
        // Overwritten below: modes 1 and 2 show frame 1 when on and 3 when off, any other mode 0
        // and 2; with glyph null nothing changes.
        glyph.setFrame(on ? 0 : 1);
        if(getMode() == 1 || getMode() == 2)
        {
            glyph.setFrame(on ? 1 : 3);
        } else
        {
            glyph.setFrame(on ? 0 : 2);
        }
    }

    public void setIndex(int index)
    {
        // An index at or beyond getIndexCount is not stored, yet control and glyph are still
        // refreshed; index 0 resets the control instead of setting it.
        if(index < getIndexCount())
            super.setIndex(index);
        if(control != null)
            if(index == 0)
                control.reset();
            else
                control.setState(isOn());
        setOn(isOn());
    }

    public void setOrder(int index)
    {
        super.setOrder(index);
        glyph.setOrder(index);
        label.setOrder(index);
    }

    public void setVisibleFlag(boolean state)
    {
        super.setVisibleFlag(state);
        control.setEnabled(state);
        glyph.setVisibleFlag(state);
        label.setVisibleFlag(state);
    }

    public boolean isOn()
    {
        // False without a host; otherwise host must also be a MenuScreen, whose getMaxVolume picks
        // the entry of stateIndices to compare.
        return host != null && host.getController().getCurrentPlaylistOrMenu().getAudioStreamNumber() == stateIndices[((MenuScreen)host).getMaxVolume()];
    }

    public void setParent(Container parent)
    {
        super.setParent(parent);
        label.setParent(parent);
        glyph.setParent(parent);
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
