package org.bluray.ti;

/**
 * Stand-in for the player's org.bluray.ti.CodingType: the coding of an elementary stream on the
 * disc, one shared instance per coding, so equals is identity.
 */
public class CodingType
{
   public static final CodingType DOLBY_AC3_AUDIO = new CodingType("DOLBY_AC3_AUDIO");
   public static final CodingType DOLBY_LOSSLESS_AUDIO = new CodingType("DOLBY_LOSSLESS_AUDIO");

   private final String name;

   private CodingType(String name)
   {
      this.name = name;
   }

   public String toString()
   {
      return name;
   }
}
