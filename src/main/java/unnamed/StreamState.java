package unnamed;

/**
 * A player's stream choice: the audio stream number, the subtitle stream number and whether
 * subtitles are shown.
 */
public class StreamState {
    private int audioStreamNumber;
    private int subtitleStreamNumber;
    private boolean subtitleDisplayed;

    public void setAudioStreamNumber(int audioStreamNumber) {
        this.audioStreamNumber = audioStreamNumber;
    }

    public void setSubtitleStreamNumber(int subtitleStreamNumber) {
        this.subtitleStreamNumber = subtitleStreamNumber;
    }

    public int getSubtitleStreamNumber() {
        return subtitleStreamNumber;
    }

    public void setSubtitleDisplayed(boolean subtitleDisplayed) {
        this.subtitleDisplayed = subtitleDisplayed;
    }

    public boolean isSubtitleDisplayed() {
        return subtitleDisplayed;
    }
}
