package unnamed;

/**
 * Languages of playlists, streams and menus, one shared instance each, so == and equals agree.
 * Each carries the ISO 639-2 code the player keeps in its language registers (three letters
 * packed into an int, e.g. "eng" is 0x656E67); DEFAULT stands for "no language given" (0), and
 * the two subtitled menu kinds have no code of their own (-1).
 */
public class Language {
    public static final Language DEFAULT = new Language("DEFAULT", 0);
    public static final Language ENGLISH = new Language("ENGLISH", code("eng"));
    public static final Language ENGLISH_US = new Language("ENGLISH_US", code("eng"));
    public static final Language ENGLISH_UK = new Language("ENGLISH_UK", code("eng"));
    /** Latin American Spanish. */
    public static final Language LAN = new Language("LAN", code("spa"));
    public static final Language HAN = new Language("HAN", code("chi"));
    public static final Language CAN = new Language("CAN", code("chi"));
    public static final Language PRC = new Language("PRC", code("chi"));
    public static final Language SUBTITLED_PRIMARY = new Language("SUBTITLED_PRIMARY", -1);
    public static final Language SUBTITLED_SECONDARY = new Language("SUBTITLED_SECONDARY", -1);

    /** In lookup order: the first language with a code wins, so "eng" gives ENGLISH. */
    private static final Language[] ALL = {DEFAULT, ENGLISH, ENGLISH_US, ENGLISH_UK, LAN, HAN, CAN, PRC,
            SUBTITLED_PRIMARY, SUBTITLED_SECONDARY};

    private final String name;
    private final int code;

    private Language(String name, int code) {
        this.name = name;
        this.code = code;
    }

    private static int code(String iso) {
        return (iso.charAt(0) << 16) | (iso.charAt(1) << 8) | iso.charAt(2);
    }

    /**
     * The language for a register code; a code no language has, such as an unset register, gives
     * DEFAULT.
     */
    public static Language forCode(int code) {
        for (int i = 0; i < ALL.length; i++) {
            if (ALL[i].code == code) {
                return ALL[i];
            }
        }
        return DEFAULT;
    }

    public int getCode() {
        return code;
    }

    public String toString() {
        return name;
    }
}
