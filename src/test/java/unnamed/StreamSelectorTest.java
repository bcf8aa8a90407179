/*
 * Checks StreamSelector's fallbacks on two small tables. Audio falls from coding plus number to
 * coding, then to category, language and Language.DEFAULT. Subtitles fall from number to any entry
 * of the category, then to STANDARD, then to -1. Results are 1-based positions in the array given.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.bluray.ti.CodingType;
import org.junit.Test;

public class StreamSelectorTest
{
   private static final CodingType AC3 = CodingType.DOLBY_AC3_AUDIO;
   private static final CodingType LOSSLESS = CodingType.DOLBY_LOSSLESS_AUDIO;

   /**
    * Ids equal positions here, so the expected 1 to 4 read either way.
    */
   private static final StreamInfo[] AUDIO = {
         new StreamInfo(1, Language.ENGLISH, ButtonNames.STANDARD, LOSSLESS, 0),
         new StreamInfo(2, Language.ENGLISH, ButtonNames.ALTERNATE, AC3, 1),
         new StreamInfo(3, Language.LAN, ButtonNames.STANDARD, AC3, 0),
         new StreamInfo(4, Language.DEFAULT, ButtonNames.STANDARD, AC3, 0) };

   private static final MenuItemWithHandler[] SUBTITLES = {
         new MenuItemWithHandler(1, Language.ENGLISH, ButtonNames.STANDARD, Descriptor.DEFAULT),
         new MenuItemWithHandler(2, Language.LAN, ButtonNames.ALTERNATE, Descriptor.DEFAULT, 2) };

   @Test
   public void audioFallsBackFromCommentaryToCodingToCategoryToLanguage()
   {
      assertEquals(2, StreamSelector.findAudioIndexByCodingAndNumber(AUDIO, Language.ENGLISH, ButtonNames.ALTERNATE, AC3, 1));
      // Number 5 matches nothing, so the match on language, category and coding, stream 2, wins.
      assertEquals(2, StreamSelector.findAudioIndexByCodingAndNumber(AUDIO, Language.ENGLISH, ButtonNames.ALTERNATE, AC3, 5));
      // No English lossless ALTERNATE exists, so the language and category match, stream 2, is
      // taken.
      assertEquals(2, StreamSelector.findAudioIndexByCodingAndNumber(AUDIO, Language.ENGLISH, ButtonNames.ALTERNATE, LOSSLESS, 5));
      // LAN has no ALTERNATE, so LAN's only stream, position 3, is taken.
      assertEquals(3, StreamSelector.findAudioIndexByCoding(AUDIO, Language.LAN, ButtonNames.ALTERNATE, LOSSLESS));
      // HAN has no stream, so the Language.DEFAULT entry at position 4 is chosen.
      assertEquals(4, StreamSelector.findAudioIndexByCodingAndNumber(AUDIO, Language.HAN, ButtonNames.EXTRA, AC3, 0));
      StreamInfo[] noDefault = { AUDIO[2], AUDIO[1] };
      // Without a DEFAULT entry, the answer is the first position, 1, which holds stream 3:
      // results are positions, not ids.
      assertEquals(1, StreamSelector.findAudioIndexByCoding(noDefault, Language.HAN, ButtonNames.EXTRA, AC3));
   }

   @Test
   public void subtitlesFallBackToAnyCommentaryThenStandardElseNone()
   {
      assertEquals(2, StreamSelector.findStreamIndexByNumber(SUBTITLES, Language.LAN, Descriptor.DEFAULT, ButtonNames.ALTERNATE, 2));
      // Number 7 matches nothing; LAN's ALTERNATE entry is taken anyway.
      assertEquals(2, StreamSelector.findStreamIndexByNumber(SUBTITLES, Language.LAN, Descriptor.DEFAULT, ButtonNames.ALTERNATE, 7));
      // English has no EXTRA, so English STANDARD, position 1, is taken.
      assertEquals(1, StreamSelector.findStreamIndexByNumber(SUBTITLES, Language.ENGLISH, Descriptor.DEFAULT, ButtonNames.EXTRA, 0));
      // No entry has Descriptor.PRIMARY, so nothing qualifies and -1 means no subtitle.
      assertEquals(-1, StreamSelector.findStreamIndexByNumber(SUBTITLES, Language.ENGLISH, Descriptor.PRIMARY, ButtonNames.STANDARD, 0));
   }
}
