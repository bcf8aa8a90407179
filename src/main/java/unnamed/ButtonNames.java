package unnamed;

/**
 * The category ("use") of a stream or of a media item, one shared instance each, so == and
 * equals agree.
 */
public class ButtonNames {
    public static final ButtonNames DEFAULT = new ButtonNames("DEFAULT");
    public static final ButtonNames STANDARD = new ButtonNames("STANDARD");
    public static final ButtonNames ALTERNATE = new ButtonNames("ALTERNATE");
    public static final ButtonNames SPECIAL = new ButtonNames("SPECIAL");
    public static final ButtonNames EXTRA = new ButtonNames("EXTRA");
    public static final ButtonNames AUDIO = new ButtonNames("AUDIO");
    public static final ButtonNames BUTTON = new ButtonNames("BUTTON");

    private final String name;

    private ButtonNames(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
