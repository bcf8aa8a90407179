/*
 * Static helpers over a MediaItemPlayer's audio and subtitle stream lists: lookups that match
 * language, category, mode, coding type or commentary number, fallback chains that relax those
 * criteria step by step, and accessors for the current stream's properties. One shared StreamState
 * is reused by fillSelection and prepareSelection, and the default and fallback languages come
 * from an AudioState that setProvider has to supply first.
 */
package unnamed;

import org.bluray.ti.CodingType;

/**
 * Picks audio stream numbers (getItem, getAudioStreams) and subtitle stream numbers
 * (getOutputAt, getSubtitleStreams). Results are the numbers the entries report, not array
 * positions. The find methods return -1 when nothing matches, including for an empty array.
 */
public class StreamSelector {
    /**
     * One instance shared by all callers; fillSelection and prepareSelection change it in place
     * and return it, so a caller holding an earlier result sees later changes.
     */
    private static StreamState cachedSelection = new StreamState();
    /**
     * Null until setProvider is called; getDefaultAudioLanguage and getFallbackLanguage read it.
     */
    private static AudioState provider = null;

    public static StreamState prepareSelection(MediaItemPlayer mediaItemPlayer) {
        // fillSelection returns cachedSelection itself, so this assignment keeps the same object;
        // the three values it copied are then all overwritten, giving audio 1, subtitle 1 and
        // subtitles hidden whatever the player held.
        cachedSelection = fillSelection(mediaItemPlayer);
        cachedSelection.setAudioStreamNumber(1);
        cachedSelection.setSubtitleStreamNumber(1);
        cachedSelection.setSubtitleDisplayed(false);
        return cachedSelection;
    }

    /**
     * Scans the current item's audio streams in order; the first stream matching both language and
     * category wins, and -1 means none did.
     */
    public static int findLanguageIndex(MediaItemPlayer player, Language language, ButtonNames buttonNames) {
        StreamInfo[] streamInfoArr = player.getItem().getAudioStreams();
        int i = -1;
        for (int index = 0; index < streamInfoArr.length; index++) {
            if (streamInfoArr[index].getLanguage().equals(language) && streamInfoArr[index].getCategory().equals(buttonNames)) {
                i = streamInfoArr[index].getStreamNumber();
                break;
            }
        }
        return i;
    }

    /**
     * Copies the player's audio number, subtitle number and subtitle display flag into the shared
     * state.
     */
    public static StreamState fillSelection(MediaItemPlayer player) {
        cachedSelection.setAudioStreamNumber(player.getAudioStreamNumber());
        cachedSelection.setSubtitleDisplayed(player.isSubtitleDisplayed());
        cachedSelection.setSubtitleStreamNumber(player.getSubtitleStreamNumber());
        return cachedSelection;
    }

    /**
     * Same as findStreamIndexWithFallback with no second mode.
     */
    public static int findStreamIndex(MediaItemPlayer player, Language language, ButtonNames buttonNames, Descriptor descriptor) {
        return findStreamIndexWithFallback(player, language, buttonNames, descriptor, null);
    }

    public static int findStreamIndexWithFallback(MediaItemPlayer player, Language language, ButtonNames buttonNames, Descriptor descriptor, Descriptor descriptor2) {
        MenuItemWithHandler[] menuItemWithHandlerArr = player.getItem().getSubtitleStreams();
        int i = -1;
        for (int index = 0; index < menuItemWithHandlerArr.length; index++) {
            // A subtitle entry must match language, category and either mode; the first in array
            // order wins even when it matches only descriptor2, so descriptor does not take
            // precedence.
            if (menuItemWithHandlerArr[index].getLanguage().equals(language) && menuItemWithHandlerArr[index].getCategory().equals(buttonNames) && (menuItemWithHandlerArr[index].getMode().equals(descriptor) || (descriptor2 != null && menuItemWithHandlerArr[index].getMode().equals(descriptor2)))) {
                i = menuItemWithHandlerArr[index].getStreamNumber();
                break;
            }
        }
        return i;
    }

    /**
     * Matches on category alone, ignoring language.
     */
    protected static int findIndexByType(StreamInfo[] streamInfoArr, ButtonNames buttonNames) {
        int length = streamInfoArr.length;
        for (int i = 0; i < length; i++) {
            StreamEntry streamEntry = streamInfoArr[i];
            if (streamEntry.getCategory().equals(buttonNames)) {
                return streamEntry.getStreamNumber();
            }
        }
        return -1;
    }

    public static int findIndexByLanguageType(StreamInfo[] streamInfoArr, Language language, ButtonNames buttonNames) {
        int length = streamInfoArr.length;
        for (int i = 0; i < length; i++) {
            StreamEntry streamEntry = streamInfoArr[i];
            if (streamEntry.getLanguage().equals(language) && streamEntry.getCategory().equals(buttonNames)) {
                return streamEntry.getStreamNumber();
            }
        }
        return -1;
    }

    /**
     * Never returns -1: tries exact coding, then language and category, then language with
     * STANDARD, then DEFAULT with STANDARD, and finally returns 1. Example: if French with
     * ALTERNATE is asked for but only a French STANDARD stream exists, the third step returns its
     * number; an empty array gives 1.
     */
    public static int findAudioIndexByCoding(StreamInfo[] streamInfoArr, Language language, ButtonNames buttonNames, CodingType codingType) {
        int findCodingIndex = findCodingIndex(streamInfoArr, language, buttonNames, codingType);
        DebugLog.log(2, "findAudioBadedOnSettings - newAudio = " + findCodingIndex);
        if (findCodingIndex == -1) {
            findCodingIndex = findIndexByLanguageType(streamInfoArr, language, buttonNames);
            if (findCodingIndex == -1) {
                findCodingIndex = findIndexByLanguageType(streamInfoArr, language, ButtonNames.STANDARD);
                if (findCodingIndex == -1) {
                    findCodingIndex = findIndexByLanguageType(streamInfoArr, Language.DEFAULT, ButtonNames.STANDARD);
                    if (findCodingIndex == -1) {
                        return 1;
                    }
                    return findCodingIndex;
                }
            }
        }
        return findCodingIndex;
    }

    /**
     * Same chain as findAudioIndexByCoding with one stricter first step that also requires the
     * commentary number; it likewise ends at 1.
     */
    public static int findAudioIndexByCodingAndNumber(StreamInfo[] streamInfoArr, Language language, ButtonNames buttonNames, CodingType codingType, int commentary) {
        int findCodingIndexWithNumber = findCodingIndexWithNumber(streamInfoArr, language, buttonNames, codingType, commentary);
        DebugLog.log(2, "findAudioBadedOnSettingsWitCommNumber - newAudio = " + findCodingIndexWithNumber);
        if (findCodingIndexWithNumber == -1) {
            findCodingIndexWithNumber = findCodingIndex(streamInfoArr, language, buttonNames, codingType);
            if (findCodingIndexWithNumber == -1) {
                findCodingIndexWithNumber = findIndexByLanguageType(streamInfoArr, language, buttonNames);
                if (findCodingIndexWithNumber == -1) {
                    findCodingIndexWithNumber = findIndexByLanguageType(streamInfoArr, language, ButtonNames.STANDARD);
                    if (findCodingIndexWithNumber == -1) {
                        findCodingIndexWithNumber = findIndexByLanguageType(streamInfoArr, Language.DEFAULT, ButtonNames.STANDARD);
                        if (findCodingIndexWithNumber == -1) {
                            return 1;
                        }
                        return findCodingIndexWithNumber;
                    }
                }
            }
        }
        return findCodingIndexWithNumber;
    }

    /**
     * Language, category and coding type must all match.
     */
    public static int findCodingIndex(StreamInfo[] streamInfo, Language language, ButtonNames buttonNames, CodingType codingType) {
        for (StreamInfo info : streamInfo) {
            if (info.getLanguage().equals(language) && info.getCategory().equals(buttonNames) && info.getCodingType().equals(codingType)) {
                return info.getStreamNumber();
            }
        }
        return -1;
    }

    public static int findCodingIndexWithNumber(StreamInfo[] streamInfo, Language language, ButtonNames buttonNames, CodingType codingType, int commentary) {
        for (StreamInfo info : streamInfo) {
            if (info.getLanguage().equals(language) && info.getCategory().equals(buttonNames) && info.getCodingType().equals(codingType) && info.getCommentaryNumber() == commentary) {
                return info.getStreamNumber();
            }
        }
        return -1;
    }

    /**
     * Same lookup as getPrimaryLanguageAt.
     */
    public static Language getLanguageAt(MediaItemPlayer mediaItemPlayer, int i) {
        return mediaItemPlayer.getItem(i).getLanguage();
    }

    /**
     * Subtitle counterpart of getLanguageAt, through getOutputAt.
     */
    public static Language getSecondaryLanguageAt(MediaItemPlayer mediaItemPlayer, int i) {
        return mediaItemPlayer.getOutputAt(i).getLanguage();
    }

    /**
     * Language of the audio stream the player currently reports.
     */
    public static Language getPrimaryLanguage(MediaItemPlayer mediaItemPlayer) {
        return mediaItemPlayer.getItem(mediaItemPlayer.getAudioStreamNumber()).getLanguage();
    }

    /**
     * The one check here that guards against a null player, a number of zero or below, and a
     * missing entry, each of which gives false.
     */
    public static boolean isFlagSetAt(MediaItemPlayer mediaItemPlayer, int i) {
        if (mediaItemPlayer == null || i <= 0) {
            return false;
        }
        StreamEntry streamInfo = mediaItemPlayer.getItem(i);
        return streamInfo != null && streamInfo.getCategory().equals(ButtonNames.ALTERNATE);
    }

    public static Language getSecondaryLanguage(MediaItemPlayer mediaItemPlayer) {
        return mediaItemPlayer.getOutputAt(mediaItemPlayer.getSubtitleStreamNumber()).getLanguage();
    }

    /**
     * Delegates to isPrimaryTypeBAt, so it checks the audio entry.
     */
    public static boolean isTypeBAt(MediaItemPlayer player, int index) {
        return isPrimaryTypeBAt(player, index);
    }

    public static ButtonNames getSecondaryType(MediaItemPlayer player) {
        return player.getOutputAt(player.getSubtitleStreamNumber()).getCategory();
    }

    /**
     * True when the audio entry's category is ALTERNATE; unlike isFlagSetAt, it has no null
     * checks.
     */
    public static boolean isPrimaryTypeBAt(MediaItemPlayer mediaItemPlayer, int i) {
        return mediaItemPlayer.getItem(i).getCategory().equals(ButtonNames.ALTERNATE);
    }

    public static Descriptor getSecondaryMode(MediaItemPlayer player) {
        return player.getOutputAt(player.getSubtitleStreamNumber()).getMode();
    }

    public static boolean isSecondaryTypeBAt(MediaItemPlayer mediaItemPlayer, int i) {
        return mediaItemPlayer.getOutputAt(i).getCategory().equals(ButtonNames.ALTERNATE);
    }

    /**
     * True when subtitles are not displayed.
     */
    public static boolean isIdle(MediaItemPlayer mediaItemPlayer) {
        return !mediaItemPlayer.isSubtitleDisplayed();
    }

    public static boolean isSecondaryTypeCAt(MediaItemPlayer mediaItemPlayer, int i) {
        return mediaItemPlayer.getOutputAt(i).getCategory().equals(ButtonNames.EXTRA);
    }

    /**
     * Short-circuit evaluation means the current subtitle's mode is read only while subtitles are
     * displayed.
     */
    public static boolean isPlayingMode(MediaItemPlayer mediaItemPlayer) {
        return mediaItemPlayer.isSubtitleDisplayed() && mediaItemPlayer.getOutputAt(mediaItemPlayer.getSubtitleStreamNumber()).getMode().equals(Descriptor.SECONDARY);
    }

    public static Language getPrimaryLanguageAt(MediaItemPlayer mediaItemPlayer, int i) {
        return mediaItemPlayer.getItem(i).getLanguage();
    }

    public static boolean isCurrentTypeB(MediaItemPlayer player) {
        return isPrimaryTypeBAt(player, player.getAudioStreamNumber());
    }

    /**
     * Returns the entry's commentary number, not a position.
     */
    public static int getStreamIndexAt(MediaItemPlayer mediaItemPlayer, int i) {
        return mediaItemPlayer.getItem(i).getCommentaryNumber();
    }

    /**
     * As in isPlayingMode, the subtitle entry is consulted only while subtitles are displayed.
     */
    public static boolean isSecondaryTypeB(MediaItemPlayer player) {
        return player.isSubtitleDisplayed() && isSecondaryTypeBAt(player, player.getSubtitleStreamNumber());
    }

    public static int getCurrentStreamIndex(MediaItemPlayer player) {
        return getStreamIndexAt(player, player.getAudioStreamNumber());
    }

    /**
     * Looks for a subtitle entry in PRIMARY mode with ALTERNATE category and the given commentary
     * number.
     */
    public static int findDefaultStreamIndex(MenuItemWithHandler[] menuItemWithHandlerArr, Language language, int i) {
        for (MenuItemWithHandler menuItemWithHandler : menuItemWithHandlerArr) {
            if (menuItemWithHandler.getLanguage().equals(language) && menuItemWithHandler.getMode().equals(Descriptor.PRIMARY) && menuItemWithHandler.getCategory().equals(ButtonNames.ALTERNATE) && menuItemWithHandler.getCommentaryNumber() == i) {
                return menuItemWithHandler.getStreamNumber();
            }
        }
        return -1;
    }

    public static int findStreamIndexByType(MenuItemWithHandler[] menuItemWithHandlerArr, Language language, Descriptor descriptor, ButtonNames buttonNames) {
        for (MenuItemWithHandler menuItemWithHandler : menuItemWithHandlerArr) {
            if (menuItemWithHandler.getLanguage().equals(language) && menuItemWithHandler.getMode().equals(descriptor) && menuItemWithHandler.getCategory().equals(buttonNames)) {
                return menuItemWithHandler.getStreamNumber();
            }
        }
        return -1;
    }

    public static int findExactStreamIndex(MenuItemWithHandler[] menuItemWithHandlerArr, Language language, Descriptor descriptor, ButtonNames buttonNames, int i) {
        for (MenuItemWithHandler menuItemWithHandler : menuItemWithHandlerArr) {
            if (menuItemWithHandler.getLanguage().equals(language) && menuItemWithHandler.getMode().equals(descriptor) && menuItemWithHandler.getCategory().equals(buttonNames) && menuItemWithHandler.getCommentaryNumber() == i) {
                return menuItemWithHandler.getStreamNumber();
            }
        }
        return -1;
    }

    /**
     * Same as findStreamIndexByType.
     */
    public static int findStreamIndexLoose(MenuItemWithHandler[] menuItemWithHandlerArr, Language language, Descriptor descriptor, ButtonNames buttonNames) {
        return findStreamIndexByType(menuItemWithHandlerArr, language, descriptor, buttonNames);
    }

    /**
     * Tries the exact match with commentary number, then the same criteria without it, then the
     * STANDARD category; unlike the audio chains it can return -1.
     */
    public static int findStreamIndexByNumber(MenuItemWithHandler[] menuItemWithHandlerArr, Language language, Descriptor descriptor, ButtonNames buttonNames, int i) {
        int findExactStreamIndex = findExactStreamIndex(menuItemWithHandlerArr, language, descriptor, buttonNames, i);
        if (findExactStreamIndex == -1) {
            findExactStreamIndex = findStreamIndexLoose(menuItemWithHandlerArr, language, descriptor, buttonNames);
            if (findExactStreamIndex == -1) {
                findExactStreamIndex = findStreamIndexLoose(menuItemWithHandlerArr, language, descriptor, ButtonNames.STANDARD);
            }
        }
        return findExactStreamIndex;
    }

    /**
     * Requires setProvider to have been called; with provider still null this call throws
     * NullPointerException.
     */
    public static Language getDefaultAudioLanguage() {
        return provider.getDefaultState();
    }

    public static Language getFallbackLanguage() {
        return provider.getFallbackLanguage();
    }

    /**
     * Replaces the shared provider for every caller.
     */
    public static void setProvider(AudioState audioState) {
        provider = audioState;
    }
}
