/*
 * Checks how BlurayRegisters reads player status registers 26 and 31 and two system properties.
 * The @After method sets both registers back to 0 and clears the properties, so each test starts
 * from zeros and unset properties.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Test;

public class BlurayRegistersTest
{
   @After
   public void clear()
   {
      RegisterAccess.getInstance().setPSR(26, 0);
      RegisterAccess.getInstance().setPSR(31, 0);
      System.clearProperty("bluray.profile.6");
      System.clearProperty("bluray.DynamicRangeConversion.Level");
   }

   @Test
   public void playerModeLooksAtTheLowSixteenBitsOfPsr31()
   {
      // The high half 0x1234 is ignored; 0x0300 in the low half counts as player mode, while
      // 0x0301, one bit different, does not.
      RegisterAccess.getInstance().setPSR(31, 0x12340300);
      assertTrue(BlurayRegisters.isPlayerModeSet());
      RegisterAccess.getInstance().setPSR(31, 0x0301);
      assertFalse(BlurayRegisters.isPlayerModeSet());
   }

   @Test
   public void psr26BitsAreReadSeparately()
   {
      // 2 sets only bit 1 and 1 sets only bit 0, so each getter must look at its own bit alone.
      RegisterAccess.getInstance().setPSR(26, 2);
      assertFalse(BlurayRegisters.isRegister26Bit0Set());
      assertTrue(BlurayRegisters.isRegister26Bit1Set());
      RegisterAccess.getInstance().setPSR(26, 1);
      assertTrue(BlurayRegisters.isRegister26Bit0Set());
      assertFalse(BlurayRegisters.isRegister26Bit1Set());
   }

   @Test
   public void propertiesGiveProfile6AndTheDynamicRangeLevel()
   {
      // With both properties unset, profile 6 reads false and the level reads 0.
      assertFalse(BlurayRegisters.isProfile6Supported());
      assertEquals(0, BlurayRegisters.getDynamicRangeLevel());
      // "yes" is refused and "YES" accepted, so the profile check compares case-sensitively.
      System.setProperty("bluray.profile.6", "yes");
      assertFalse(BlurayRegisters.isProfile6Supported());
      System.setProperty("bluray.profile.6", "YES");
      assertTrue(BlurayRegisters.isProfile6Supported());
      System.setProperty("bluray.DynamicRangeConversion.Level", "2");
      assertEquals(2, BlurayRegisters.getDynamicRangeLevel());
   }
}
