package unnamed;

/**
 * The mode of a subtitle stream, one shared instance each, so == and equals agree.
 */
public class Descriptor {
    public static final Descriptor DEFAULT = new Descriptor("DEFAULT");
    public static final Descriptor UNDETERMINED = new Descriptor("UNDETERMINED");
    public static final Descriptor PRIMARY = new Descriptor("PRIMARY");
    public static final Descriptor SECONDARY = new Descriptor("SECONDARY");
    public static final Descriptor SUBTITLE = new Descriptor("SUBTITLE");

    private final String name;

    private Descriptor(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
