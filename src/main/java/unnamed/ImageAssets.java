/*
 * Holds 36 public static GraphicRegion fields shared across the program, plus a private base
 * directory path built when the class loads.
 */
package unnamed;

import java.io.File;

/**
 * Image Assets
 *
 */

public class ImageAssets {

    /**
     * Being static references, these are null until some code assigns them, and any class can read
     * or replace them.
     */
    public static GraphicRegion region1;
    public static GraphicRegion region2;
    public static GraphicRegion region3;
    public static GraphicRegion region4;
    public static GraphicRegion region5;
    public static GraphicRegion region6;
    public static GraphicRegion region7;
    public static GraphicRegion region8;
    public static GraphicRegion region9;
    public static GraphicRegion region10;
    public static GraphicRegion region11;
    public static GraphicRegion region12;
    public static GraphicRegion region13;
    public static GraphicRegion region14;
    public static GraphicRegion region15;
    public static GraphicRegion region16;
    public static GraphicRegion region17;
    public static GraphicRegion region18;
    public static GraphicRegion region19;
    public static GraphicRegion region20;
    public static GraphicRegion region21;
    public static GraphicRegion region22;
    public static GraphicRegion region23;
    public static GraphicRegion region24;
    public static GraphicRegion region25;
    public static GraphicRegion region26;
    public static GraphicRegion region27;
    public static GraphicRegion region28;
    public static GraphicRegion region29;
    public static GraphicRegion region30;
    public static GraphicRegion region31;
    public static GraphicRegion region32;
    public static GraphicRegion region33;
    public static GraphicRegion region34;
    public static GraphicRegion region35;
    public static GraphicRegion region36;

    /**
     * Joins the bluray.vfs.root system property with BDMV, JAR and 00001 using the platform
     * separator; if the property is unset, the path starts with the text "null" because string
     * concatenation turns the null into that word.
     */
    private static final String basePath =
        System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "00001";
}
