package unnamed;

import org.bluray.ti.CodingType;

/**
 * An audio stream: a stream entry with the coding it is recorded in.
 */
public class StreamInfo extends StreamEntry {
    private final CodingType codingType;

    public StreamInfo(int streamNumber, Language language, ButtonNames category, CodingType codingType, int commentaryNumber) {
        super(streamNumber, language, category, commentaryNumber);
        this.codingType = codingType;
    }

    public CodingType getCodingType() {
        return codingType;
    }
}
