package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextBlockTest
{
   /** 'a' and 'b' are 10 pixels wide, ' ' 5 and '.' 4, cut from the composite's first squares. */
   private static final BitmapFont font = new BitmapFont(
      new GraphicRegion(OverlayScreenTest.composite, "strip", 0, 0, 29, 10), "ab .", new int[] {10, 10, 5, 4}, 0, 12);

   private TextBlock block(String text, int maxLines)
   {
      return new TextBlock(null, font, text, maxLines, 0, 0, 50, 40, 1);
   }

   @Test
   public void textWrapsAtTheLastSpaceThatFitsOrElseMidWord()
   {
      assertEquals(1, block("aa bb", 3).getLineCount());
      assertEquals(2, block("aa bb aa", 3).getLineCount());
      assertEquals(3, block("aaaaaaaaaaaa", 3).getLineCount());
      // Text past the last line is dropped with the break before it.
      assertEquals(3, block("aaaaaaaaaaaaaaaaaaaa", 3).getLineCount());
   }

   @Test
   public void aLineTooWideIsCutBeforeTheDots()
   {
      // "..." takes 12 of the 50 pixels, so three 10-pixel letters fit before it.
      assertEquals("aaa...", block("", 1).truncate("aaaaaa"));
      assertEquals("abab", block("", 1).truncate("abab"));
   }
}
