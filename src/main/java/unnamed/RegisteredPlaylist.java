package unnamed;

/**
 * A playlist whose stream choice is kept in its block of general purpose registers (audio
 * stream, subtitle stream, subtitles shown), so that it holds across titles.
 */
public class RegisteredPlaylist extends MediaItemPlayer
{
    private final int gprBase;

    public RegisteredPlaylist(PlaybackEngine engine, AudioState controller, PlaylistSpec item, int gprBase)
    {
        super(engine, item);
        this.player = controller;
        this.gprBase = gprBase;
        if (UniversalReservedGprs.read(gprBase) > 0)
        {
            super.setSelection(UniversalReservedGprs.read(gprBase), UniversalReservedGprs.read(gprBase + 1),
                    UniversalReservedGprs.isFlagSet(gprBase + 2));
        }
    }

    public void setSelection(int audio, int subtitle, boolean shown)
    {
        super.setSelection(audio, subtitle, shown);
        UniversalReservedGprs.write(this.gprBase, audio);
        UniversalReservedGprs.write(this.gprBase + 1, subtitle);
        UniversalReservedGprs.writeFlag(this.gprBase + 2, shown);
    }
}
