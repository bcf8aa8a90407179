package unnamed;

import org.bluray.ti.CodingType;

/**
 * The saved resume state (the "ResumeDiscDatabase" of the log lines): where and how the feature
 * was left, kept in general purpose registers so that it outlives the title. The resume time, in
 * milliseconds, is the 64-bit value of registers 507 and 508 (PlayerRegisters); the rest is the
 * block 560 to 580:
 * <ul>
 * <li>560 a local resume; 561 its top menu language; 563 its angles, one decimal digit per angle
 * from the first, e.g. 12 for angles 1 and 2;</li>
 * <li>562 playback speed; 564 playback mode; 565 menu language code;</li>
 * <li>566 to 569 the audio stream: language code, use, coding, commentary number;</li>
 * <li>570 to 573 the subtitle stream: language code, mode, use, commentary number; 574 subtitles
 * shown;</li>
 * <li>575 picture-in-picture; 576 secondary video stream; 577 secondary video layout; 578
 * playlist repeat; 579 chapter repeat; 580 the audio coding changed.</li>
 * </ul>
 * Uses, modes and codings are stored as their place (from 1) in the lists below, 0 for none.
 * Flags hold 1 or 0 and read true only for 1.
 */
public class ResumeState {
    private static final int LOCAL_RESUME = 560;
    private static final int LOCAL_TOP_MENU = 561;
    private static final int SPEED = 562;
    private static final int ANGLES = 563;
    private static final int PLAYBACK_MODE = 564;
    private static final int MENU_LANGUAGE = 565;
    private static final int AUDIO_LANGUAGE = 566;
    private static final int AUDIO_USE = 567;
    private static final int AUDIO_TYPE = 568;
    private static final int AUDIO_COMMENTARY = 569;
    private static final int SUBTITLE_LANGUAGE = 570;
    private static final int SUBTITLE_TYPE = 571;
    private static final int SUBTITLE_USE = 572;
    private static final int SUBTITLE_COMMENTARY = 573;
    private static final int SUBTITLES_SHOWING = 574;
    private static final int PICTURE_IN_PICTURE = 575;
    private static final int SECONDARY_VIDEO_STREAM = 576;
    private static final int SECONDARY_VIDEO_LAYOUT = 577;
    private static final int PLAYLIST_REPEAT = 578;
    private static final int CHAPTER_REPEAT = 579;
    private static final int CODING_CHANGED = 580;

    private static final ButtonNames[] USES = {ButtonNames.DEFAULT, ButtonNames.STANDARD, ButtonNames.ALTERNATE,
            ButtonNames.SPECIAL, ButtonNames.EXTRA, ButtonNames.AUDIO, ButtonNames.BUTTON};
    private static final Descriptor[] MODES = {Descriptor.DEFAULT, Descriptor.UNDETERMINED, Descriptor.PRIMARY,
            Descriptor.SECONDARY, Descriptor.SUBTITLE};
    private static final CodingType[] CODINGS = {CodingType.DOLBY_AC3_AUDIO, CodingType.DOLBY_LOSSLESS_AUDIO};

    private static final RegisterBank registers = new PlayerRegisters();

    /**
     * Saves the feature's resume point: the time, the audio and subtitle streams playing and
     * whether subtitles are shown, with the menu language, speed, playback mode, picture-in-picture,
     * repeat and coding state the title holds now. It is not a local resume; the secondary video
     * and the local resume's registers keep their values.
     */
    public static void save(long resumeTime, StreamInfo audio, MenuItemWithHandler subtitle, boolean subtitlesShowing) {
        registers.setRegister507And508(resumeTime);
        UniversalReservedGprs.writeFlag(LOCAL_RESUME, false);
        UniversalReservedGprs.write(SPEED, UniversalReservedGprs.read(UniversalReservedGprs.SPEED));
        UniversalReservedGprs.write(PLAYBACK_MODE, UniversalReservedGprs.read(UniversalReservedGprs.PLAYBACK_MODE));
        UniversalReservedGprs.write(MENU_LANGUAGE, UniversalReservedGprs.getTopMenuLanguage());
        UniversalReservedGprs.write(AUDIO_LANGUAGE, audio.getLanguage().getCode());
        UniversalReservedGprs.write(AUDIO_USE, place(USES, audio.getCategory()));
        UniversalReservedGprs.write(AUDIO_TYPE, place(CODINGS, audio.getCodingType()));
        UniversalReservedGprs.write(AUDIO_COMMENTARY, audio.getCommentaryNumber());
        UniversalReservedGprs.write(SUBTITLE_LANGUAGE, subtitle.getLanguage().getCode());
        UniversalReservedGprs.write(SUBTITLE_TYPE, place(MODES, subtitle.getMode()));
        UniversalReservedGprs.write(SUBTITLE_USE, place(USES, subtitle.getCategory()));
        UniversalReservedGprs.write(SUBTITLE_COMMENTARY, subtitle.getCommentaryNumber());
        UniversalReservedGprs.writeFlag(SUBTITLES_SHOWING, subtitlesShowing);
        UniversalReservedGprs.writeFlag(PICTURE_IN_PICTURE, UniversalReservedGprs.isSecondaryVideoEnabled());
        UniversalReservedGprs.writeFlag(PLAYLIST_REPEAT, UniversalReservedGprs.isPlaylistRepeat());
        UniversalReservedGprs.writeFlag(CHAPTER_REPEAT, UniversalReservedGprs.isChapterRepeat());
        UniversalReservedGprs.writeFlag(CODING_CHANGED, UniversalReservedGprs.isCodingChanged());
    }

    private static int place(Object[] values, Object value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i + 1;
            }
        }
        return 0;
    }

    private static Object at(Object[] values, int gpr) {
        int place = UniversalReservedGprs.read(gpr);
        return place > 0 && place <= values.length ? values[place - 1] : null;
    }

    public static boolean isLocalResume() {
        return UniversalReservedGprs.isFlagSet(LOCAL_RESUME);
    }

    public static int getLocalTopMenu() {
        return UniversalReservedGprs.read(LOCAL_TOP_MENU);
    }

    public static int getSpeed() {
        return UniversalReservedGprs.read(SPEED);
    }

    public static long getResumeTime() {
        return registers.getRegister507And508();
    }

    /**
     * The angles as dot-terminated numbers, e.g. "1.2."; empty when none are saved.
     */
    public static String getAngles() {
        int angles = UniversalReservedGprs.read(ANGLES);
        String digits = angles > 0 ? String.valueOf(angles) : "";
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < digits.length(); i++) {
            result.append(digits.charAt(i)).append('.');
        }
        return result.toString();
    }

    public static int getPlaybackMode() {
        return UniversalReservedGprs.read(PLAYBACK_MODE);
    }

    public static int getMenuLanguage() {
        return UniversalReservedGprs.read(MENU_LANGUAGE);
    }

    public static Language getAudioLanguage() {
        return Language.forCode(UniversalReservedGprs.read(AUDIO_LANGUAGE));
    }

    public static ButtonNames getAudioUse() {
        return (ButtonNames) at(USES, AUDIO_USE);
    }

    public static CodingType getAudioType() {
        return (CodingType) at(CODINGS, AUDIO_TYPE);
    }

    public static int getAudioCommNumber() {
        return UniversalReservedGprs.read(AUDIO_COMMENTARY);
    }

    public static Language getSubtitleLanguage() {
        return Language.forCode(UniversalReservedGprs.read(SUBTITLE_LANGUAGE));
    }

    public static Descriptor getSubtitleType() {
        return (Descriptor) at(MODES, SUBTITLE_TYPE);
    }

    public static ButtonNames getSubtitleUse() {
        return (ButtonNames) at(USES, SUBTITLE_USE);
    }

    public static int getSubtitleCommNumber() {
        return UniversalReservedGprs.read(SUBTITLE_COMMENTARY);
    }

    public static boolean getFeatureSubsShowing() {
        return UniversalReservedGprs.isFlagSet(SUBTITLES_SHOWING);
    }

    public static boolean isPictureInPicture() {
        return UniversalReservedGprs.isFlagSet(PICTURE_IN_PICTURE);
    }

    public static int getSecondaryVideoStream() {
        return UniversalReservedGprs.read(SECONDARY_VIDEO_STREAM);
    }

    public static int getSecondaryVideoLayout() {
        return UniversalReservedGprs.read(SECONDARY_VIDEO_LAYOUT);
    }

    public static boolean isPlaylistRepeat() {
        return UniversalReservedGprs.isFlagSet(PLAYLIST_REPEAT);
    }

    public static boolean isChapterRepeat() {
        return UniversalReservedGprs.isFlagSet(CHAPTER_REPEAT);
    }

    public static boolean isCodingChanged() {
        return UniversalReservedGprs.isFlagSet(CODING_CHANGED);
    }
}
