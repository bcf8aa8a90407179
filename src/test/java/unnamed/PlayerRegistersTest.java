/*
 * Tests on the player's general-purpose registers, written through the title's register helpers
 * and read back either raw from RegisterAccess or through those same helpers. The RegisterAccess
 * instance is shared across tests, so clear() resets 507 to 580 to 0 after each test. The tests
 * cover the resume state's saved fields, a 64-bit value split over two registers, flags that count
 * as set only when equal to 1, and the angles string.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Test;

public class PlayerRegistersTest
{
   /**
    * The instance and its register values persist across tests, which is why clear() is needed.
    */
   private final RegisterAccess registers = RegisterAccess.getInstance();

   /** Leaves the registers these tests use (507 to 580) unset, as a fresh player has them. */
   @After
   public void clear()
   {
      for (int gpr = 507; gpr <= 580; gpr++)
      {
         registers.setGPR(gpr, 0);
      }
   }

   @Test
   public void savedResumeStateReadsBackAsTheResumeMenuAsksForIt()
   {
      StreamInfo audio = TitleTable.entries[3].getAudioStreams()[1];
      MenuItemWithHandler subtitle = TitleTable.entries[3].getSubtitleStreams()[1];
      UniversalReservedGprs.setTopMenu(3);
      UniversalReservedGprs.setChapterRepeat(true);
      ResumeState.save(0x1234567890L, audio, subtitle, true);
      // The live top-menu and repeat values change after the save, so the values read back must
      // come from the saved state.
      UniversalReservedGprs.setTopMenu(0);
      UniversalReservedGprs.setChapterRepeat(false);

      assertEquals(0x1234567890L, ResumeState.getResumeTime());
      assertFalse(ResumeState.isLocalResume());
      assertSame(Language.LAN, ResumeState.getAudioLanguage());
      assertSame(ButtonNames.STANDARD, ResumeState.getAudioUse());
      assertSame(audio.getCodingType(), ResumeState.getAudioType());
      assertSame(Language.LAN, ResumeState.getSubtitleLanguage());
      assertSame(Descriptor.DEFAULT, ResumeState.getSubtitleType());
      assertTrue(ResumeState.getFeatureSubsShowing());
      assertEquals(3, ResumeState.getMenuLanguage());
      assertTrue(ResumeState.isChapterRepeat());
   }

   @Test
   public void theSixtyFourBitValueSpansRegisters507And508()
   {
      PlayerRegisters bank = new PlayerRegisters();
      bank.setRegister507And508(0x100000002L);
      // 0x100000002 splits into a high word of 1 in register 507 and a low word of 2 in register
      // 508.
      assertEquals(1, registers.getGPR(507));
      assertEquals(2, registers.getGPR(508));
      registers.setGPR(507, 0);
      registers.setGPR(508, -1);
      // A low word of -1 reads back as 0xFFFFFFFF: it is taken unsigned and not sign-extended.
      assertEquals(0xFFFFFFFFL, bank.getRegister507And508());
      bank.setRegister507And508(-5L);
      assertEquals(-5L, bank.getRegister507And508());
   }

   @Test
   public void flagsReadTrueOnlyForOneAndAnglesAreDotTerminated()
   {
      registers.setGPR(515, 2);
      // Register 515 holding 2 reads as unset, because only 1 counts.
      assertFalse(new PlayerRegisters().isRegister515Set());
      registers.setGPR(539, 2);
      assertFalse(UniversalReservedGprs.isPlaylistRepeat());
      // A toggle from 2 yields a value that reads as true, and a second toggle yields one that
      // reads as false again.
      UniversalReservedGprs.togglePlaylistRepeat();
      assertTrue(UniversalReservedGprs.isPlaylistRepeat());
      UniversalReservedGprs.togglePlaylistRepeat();
      assertFalse(UniversalReservedGprs.isPlaylistRepeat());

      registers.setGPR(563, 12);
      // 12 reads as "1.2.", with a dot after each digit, and 0 reads as the empty string.
      assertEquals("1.2.", ResumeState.getAngles());
      registers.setGPR(563, 0);
      assertEquals("", ResumeState.getAngles());
   }
}
