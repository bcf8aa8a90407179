/*
 * Loads two image sheets from the disc's JAR directory and cuts them into named GraphicRegion
 * objects kept in public static fields for the rest of the menu code. The constructor runs three
 * steps in a fixed order: it fetches the two sheets, builds the regions on them, then picks the
 * setup button that starts with the focus. Because the fields are static but assigned per
 * instance, they stay null until the first UiAssets is built, and each later construction replaces
 * them all. loadImages and unloadImages hand both sheets to GraphicsUtil together; no method
 * handles one sheet alone.
 */
package unnamed;

import java.awt.Image;
import java.io.File;

public class UiAssets
{
    /**
     * The two sheets in getSheetNames order: img1 is entry 0 and img2 entry 1. defineRegions reads
     * both, so loadSheets must fill them first.
     */
    private Image img1, img2;

    public static GraphicRegion emptyRegion;
    public static GraphicRegion globalsPanelBg;
    public static GraphicRegion globalsArc;
    /**
     * Screenshots 01 to 12 are cut from the first sheet and 13 to 20 from the second, so the full
     * set of twenty draws on both images.
     */
    public static GraphicRegion screenshot01;
    public static GraphicRegion screenshot02;
    public static GraphicRegion screenshot03;
    public static GraphicRegion screenshot04;
    public static GraphicRegion screenshot05;
    public static GraphicRegion screenshot06;
    public static GraphicRegion screenshot07;
    public static GraphicRegion screenshot08;
    public static GraphicRegion screenshot09;
    public static GraphicRegion screenshot10;
    public static GraphicRegion screenshot11;
    public static GraphicRegion screenshot12;
    public static GraphicRegion langDvsText;
    public static GraphicRegion langDvs;
    public static GraphicRegion globalsSlant;
    public static GraphicRegion globalsTabStart;
    public static GraphicRegion globalsTabEnd;
    public static GraphicRegion resumePlayMovieNormal;
    public static GraphicRegion langDtsMasterAudio;
    public static GraphicRegion audioHeader;
    public static GraphicRegion setupHeader;
    public static GraphicRegion mainMenuSubsNormal;
    public static GraphicRegion resumeMenuNormal;
    public static GraphicRegion resumeMenuSelected;
    public static GraphicRegion resumeNextNormal;
    public static GraphicRegion resumeNextSelected;
    public static GraphicRegion timelineFill;
    public static GraphicRegion mainMenuPlayNormal;
    /**
     * Index cuts come as idle, normal and selected; 01 to 03 and the idle cut of 04 are on the
     * first sheet, the other 04 cuts and all of 05 on the second.
     */
    public static GraphicRegion screenshotIndex01Idle;
    public static GraphicRegion screenshotIndex01Normal;
    public static GraphicRegion screenshotIndex01Selected;
    public static GraphicRegion screenshotIndex02Idle;
    public static GraphicRegion screenshotIndex02Normal;
    public static GraphicRegion screenshotIndex02Selected;
    public static GraphicRegion screenshotIndex03Idle;
    public static GraphicRegion screenshotIndex03Normal;
    public static GraphicRegion screenshotIndex03Selected;
    public static GraphicRegion screenshotIndex04Idle;
    public static GraphicRegion globalsSubsOff;
    public static GraphicRegion globalsIndicatorNormal;
    public static GraphicRegion globalsIndicatorSelected;
    public static GraphicRegion globalsArrowSmLeft;
    public static GraphicRegion globalsArrowDown;
    public static GraphicRegion globalsArrowUp;
    public static GraphicRegion timelineMarker;
    public static GraphicRegion globalsArcRect;
    public static GraphicRegion dashboardBg;
    public static GraphicRegion resumePopUpWideBg;
    public static GraphicRegion screenshot13;
    public static GraphicRegion screenshot14;
    public static GraphicRegion screenshot15;
    public static GraphicRegion screenshot16;
    public static GraphicRegion screenshot17;
    public static GraphicRegion screenshot18;
    public static GraphicRegion screenshot19;
    public static GraphicRegion screenshot20;
    public static GraphicRegion screenshotNormal;
    public static GraphicRegion screenshotSelected;
    public static GraphicRegion timelineBg;
    /**
     * All twelve frames share the last two numbers 184 and 189 but are scattered over the second
     * sheet out of numeric order, so frame n cannot be found by stepping from frame n-1.
     */
    public static GraphicRegion loadingLoop01;
    public static GraphicRegion loadingLoop02;
    public static GraphicRegion loadingLoop03;
    public static GraphicRegion loadingLoop04;
    public static GraphicRegion loadingLoop05;
    public static GraphicRegion loadingLoop06;
    public static GraphicRegion loadingLoop07;
    public static GraphicRegion loadingLoop08;
    public static GraphicRegion loadingLoop09;
    public static GraphicRegion loadingLoop10;
    public static GraphicRegion loadingLoop11;
    public static GraphicRegion loadingLoop12;
    public static GraphicRegion subsSdhText;
    public static GraphicRegion loadingProgressBar;
    public static GraphicRegion deletedSceneTessMeetsScott;
    public static GraphicRegion deletedSceneTessaZed;
    public static GraphicRegion timecodeFontStrip;
    public static GraphicRegion deletedScenesHeader;
    public static GraphicRegion deletedSceneZedFlirts;
    public static GraphicRegion resumePlayMovieSelected;
    public static GraphicRegion resumeResMovieNormal;
    public static GraphicRegion resumeResMovieSelected;
    public static GraphicRegion mainMenuMainMenuNormal;
    public static GraphicRegion specialFeaturesDeletedScenes;
    public static GraphicRegion setupButtonSounds;
    public static GraphicRegion subsHeader;
    public static GraphicRegion screenshotsHeader;
    public static GraphicRegion mainMenuScreenshotsNormal;
    public static GraphicRegion deletedSceneWeddingPrep;
    public static GraphicRegion setupResumeMovie;
    public static GraphicRegion subsEngSdh;
    public static GraphicRegion langEng51;
    public static GraphicRegion bonusHeader;
    public static GraphicRegion timelineMainNormal;
    public static GraphicRegion timelineMainSelected;
    public static GraphicRegion mainMenuSpecialFeaturesNormal;
    public static GraphicRegion setupSubs;
    public static GraphicRegion subsSpanish;
    public static GraphicRegion deletedScenesPlayAll;
    public static GraphicRegion screenshotIndex04Normal;
    public static GraphicRegion screenshotIndex04Selected;
    public static GraphicRegion screenshotIndex05Idle;
    public static GraphicRegion screenshotIndex05Normal;
    public static GraphicRegion screenshotIndex05Selected;
    public static GraphicRegion setupAudio;
    public static GraphicRegion setupOff;
    public static GraphicRegion globalsSetupOff;
    public static GraphicRegion setupOn;
    public static GraphicRegion globalsSetupOn;

    /**
     * Not cut from a sheet: selectDefaultFocus points it at the existing setupOff region once
     * defineRegions has set it.
     */
    public static GraphicRegion defaultSetupButton;

    /**
     * Resolved once at class initialization from the bluray.vfs.root system property followed by
     * BDMV, JAR and 00001, joined with the platform separator; loadSheets hands it to
     * GraphicsUtil.
     */
    public static final File jarDirectory =
            new File(System.getProperty("bluray.vfs.root") +
            File.separator + "BDMV" + File.separator + "JAR" + 
            File.separator + "00001");

    /**
     * defineRegions reads img1 and img2, which loadSheets sets, and selectDefaultFocus copies
     * setupOff, which defineRegions sets. Swapping the steps would pass null images to the regions
     * or leave the default null.
     */
    public UiAssets()
    {
        loadSheets();
        defineRegions();
        selectDefaultFocus();
    }

    /**
     * Passes the sheets in order, so if the call for img2 throws InterruptedException, img1 has
     * already been handed on.
     */
    public void loadImages()
        throws InterruptedException
    {
        GraphicsUtil.loadImage(img1);
        GraphicsUtil.loadImage(img2);
    }

    /**
     * Mirrors loadImages over the same two images.
     */
    public void unloadImages()
    {
        GraphicsUtil.unloadImage(img1);
        GraphicsUtil.unloadImage(img2);
    }

    /**
     * Returns a new array on each call; loadSheets reads exactly two entries, index 0 for img1 and
     * index 1 for img2.
     */
    public String[] getSheetNames()
    {
        return new String[] {
            "After_UPB75_Composite1.png",
            "After_UPB75_Composite2.png"};
    }

    private void loadSheets()
    {
        String[] sheets = getSheetNames();
        // Set ahead of both lookups, which name the sheets by bare file name.
        GraphicsUtil.setImageDirectory(jarDirectory);
        img1 = GraphicsUtil.getImage(sheets[0]);
        img2 = GraphicsUtil.getImage(sheets[1]);
    }

    /**
     * Each region gets a sheet image, a name and four numbers. On each sheet the numbers chain:
     * one cut's first number plus its third gives a neighbour's first, or its second plus its
     * fourth gives a neighbour's second, as traced below. Changing one cut's numbers means
     * checking the cuts chained to it.
     */
    private void defineRegions()
    {
        emptyRegion =
            new GraphicRegion(img1, "empty", 0,0,0,0);
        // globalsPanelBg and globalsArc chain along the first number: 0 + 1148 = 1148, and 1148 +
        // 142 = 1290, where the first screenshot column starts.
        globalsPanelBg =
            new GraphicRegion(img1, "_globals_panel_bg", 0,0,1148,1080);
        globalsArc =
            new GraphicRegion(img1, "_globals_arc", 1148,0,142,1080);
        // Screenshots 01 to 12 form two columns at 1290 and 1540 (1290 + 250), with the second
        // number stepping by 160 over six rows: 0, 160, up to 800.
        screenshot01 =
            new GraphicRegion(img1, "ss_01", 1290,0,250,160);
        screenshot02 =
            new GraphicRegion(img1, "ss_02", 1540,0,250,160);
        screenshot03 =
            new GraphicRegion(img1, "ss_03", 1290,160,250,160);
        screenshot04 =
            new GraphicRegion(img1, "ss_04", 1540,160,250,160);
        screenshot05 =
            new GraphicRegion(img1, "ss_05", 1290,320,250,160);
        screenshot06 =
            new GraphicRegion(img1, "ss_06", 1540,320,250,160);
        screenshot07 =
            new GraphicRegion(img1, "ss_07", 1290,480,250,160);
        screenshot08 =
            new GraphicRegion(img1, "ss_08", 1540,480,250,160);
        screenshot09 =
            new GraphicRegion(img1, "ss_09", 1290,640,250,160);
        screenshot10 =
            new GraphicRegion(img1, "ss_10", 1540,640,250,160);
        screenshot11 =
            new GraphicRegion(img1, "ss_11", 1290,800,250,160);
        screenshot12 =
            new GraphicRegion(img1, "ss_12", 1540,800,250,160);
        // langDvsText starts at 960, where the last screenshot row ends (800 + 160), and langDvs
        // follows at 1290 + 334 = 1624.
        langDvsText =
            new GraphicRegion(img1, "en_lang_dvsTxt", 1290,960,334,100);
        langDvs =
            new GraphicRegion(img1, "en_lang_dvs", 1624,960,269,62);
        // globalsTabStart follows at 1790 + 54 = 1844; 1790 is also where the 1540 column ends
        // (1540 + 250).
        globalsSlant =
            new GraphicRegion(img1, "_globals_slant", 1790,0,54,199);
        globalsTabStart =
            new GraphicRegion(img1, "_globals_tabStart", 1844,0,54,199);
        // The sheet has no cut of its own for the tab's end; the tab closes with its start.
        globalsTabEnd = globalsTabStart;
        // Under langDvs: 960 + 62 = 1022. Its selected cut is on the second sheet with the same
        // last two numbers, 239 and 39.
        resumePlayMovieNormal =
            new GraphicRegion(img1, "en_resume_playMovie_nor", 1624,1022,239,39);
        // From here one column at 1790 stacks downward, each cut starting where the one above
        // ends: 199 + 57 = 256 for audioHeader, then 297, 338, 379 and on down to 926.
        langDtsMasterAudio =
            new GraphicRegion(img1, "lang_dtsMasterAudio", 1790,199,123,57);
        audioHeader =
            new GraphicRegion(img1, "en_audio_header", 1790,256,129,41);
        setupHeader =
            new GraphicRegion(img1, "en_setup_header", 1790,297,126,41);
        mainMenuSubsNormal =
            new GraphicRegion(img1, "en_mm_su_nor", 1790,338,123,41);
        resumeMenuNormal =
            new GraphicRegion(img1, "en_resume_menu_nor", 1790,379,121,39);
        resumeMenuSelected =
            new GraphicRegion(img1, "en_resume_menu_sel", 1790,418,121,39);
        resumeNextNormal =
            new GraphicRegion(img1, "en_resume_next_nor", 1790,457,121,39);
        resumeNextSelected =
            new GraphicRegion(img1, "en_resume_next_sel", 1790,496,121,39);
        // Under resumePlayMovieNormal: 1022 + 39 = 1061.
        timelineFill =
            new GraphicRegion(img1, "timeline_fill", 1290,1061,583,8);
        mainMenuPlayNormal =
            new GraphicRegion(img1, "en_mm_play_nor", 1790,535,100,41);
        // The index cuts step by 35 from 576: idle, normal and selected for 01, then for 02 and
        // 03, ending with the idle cut of 04 at 891.
        screenshotIndex01Idle =
            new GraphicRegion(img1, "ss_index01_i", 1790,576,106,35);
        screenshotIndex01Normal =
            new GraphicRegion(img1, "ss_index01_n", 1790,611,106,35);
        screenshotIndex01Selected =
            new GraphicRegion(img1, "ss_index01_s", 1790,646,106,35);
        screenshotIndex02Idle =
            new GraphicRegion(img1, "ss_index02_i", 1790,681,106,35);
        screenshotIndex02Normal =
            new GraphicRegion(img1, "ss_index02_n", 1790,716,106,35);
        screenshotIndex02Selected =
            new GraphicRegion(img1, "ss_index02_s", 1790,751,106,35);
        screenshotIndex03Idle =
            new GraphicRegion(img1, "ss_index03_i", 1790,786,106,35);
        screenshotIndex03Normal =
            new GraphicRegion(img1, "ss_index03_n", 1790,821,106,35);
        screenshotIndex03Selected =
            new GraphicRegion(img1, "ss_index03_s", 1790,856,106,35);
        screenshotIndex04Idle =
            new GraphicRegion(img1, "ss_index04_i", 1790,891,106,35);
        globalsSubsOff =
            new GraphicRegion(img1, "_globals_subs_off", 1873,1022,42,48);
        // Beside mainMenuPlayNormal in its row: 1790 + 100 = 1890. The selected cut is elsewhere,
        // at the foot of the 1790 column (891 + 35 = 926).
        globalsIndicatorNormal =
            new GraphicRegion(img1, "_globals_indicator_nor", 1890,535,29,29);
        globalsIndicatorSelected =
            new GraphicRegion(img1, "_globals_indicator_sel", 1790, 926, 29, 29);
        // The arrows stack by their fourth numbers: 926 + 27 = 953, 953 + 26 = 979, 979 + 26 =
        // 1005, where timelineMarker starts.
        globalsArrowSmLeft =
            new GraphicRegion(img1, "_globals_arrow_sm_left", 1893,926,26,27);
        globalsArrowDown =
            new GraphicRegion(img1, "_globals_arrow_down", 1893,953,26,26);
        globalsArrowUp =
            new GraphicRegion(img1, "_globals_arrow_up", 1893,979,26,26);
        timelineMarker =
            new GraphicRegion(img1, "timeline_marker", 1915,1005,1,59);
        // Second sheet from here on. dashboardBg follows globalsArcRect at 0 + 800 = 800, and
        // resumePopUpWideBg sits under dashboardBg at 0 + 83 = 83.
        globalsArcRect =
            new GraphicRegion(img2, "_globals_arc_rect", 0,0,800,200);
        dashboardBg =
            new GraphicRegion(img2, "dashboard_bg", 800,0,1014,83);
        resumePopUpWideBg =
            new GraphicRegion(img2, "resume_popUp_wide_bg", 800,83,826,64);
        // screenshot13 closes the resumePopUpWideBg row at 800 + 826 = 1626; 14 to 16 sit under
        // that background at 83 + 64 = 147, stepping by 250.
        screenshot13 =
            new GraphicRegion(img2, "ss_13", 1626,83,250,160);
        screenshot14 =
            new GraphicRegion(img2, "ss_14", 800,147,250,160);
        screenshot15 =
            new GraphicRegion(img2, "ss_15", 1050,147,250,160);
        screenshot16 =
            new GraphicRegion(img2, "ss_16", 1300,147,250,160);
        screenshot17 =
            new GraphicRegion(img2, "ss_17", 1550,243,250,160);
        // 18 to 20 lie under globalsArcRect (0 + 200) at 0, 250 and 500.
        screenshot18 =
            new GraphicRegion(img2, "ss_18", 0,200,250,160);
        screenshot19 =
            new GraphicRegion(img2, "ss_19", 250,200,250,160);
        screenshot20 =
            new GraphicRegion(img2, "ss_20", 500,200,250,160);
        // The normal and selected screenshot frames share the numbers 250 and 160 with every
        // screenshot cut, and sit at 147 + 160 = 307.
        screenshotNormal =
            new GraphicRegion(img2, "ss_nor", 750,307,250,160);
        screenshotSelected =
            new GraphicRegion(img2, "ss_sel", 1000,307,250,160);
        timelineBg =
            new GraphicRegion(img2, "timeline_bg", 0,467,852,44);
        // Continues the 307 row: 1000 + 250 = 1250.
        loadingLoop01 =
            new GraphicRegion(img2, "loading_loop_01", 1250,307,184,189);
        loadingLoop02 =
            new GraphicRegion(img2, "loading_loop_02", 852,467,184,189);
        loadingLoop03 =
            new GraphicRegion(img2, "loading_loop_03", 1036,467,184,189);
        loadingLoop04 =
            new GraphicRegion(img2, "loading_loop_04", 1434,403,184,189);
        loadingLoop05 =
            new GraphicRegion(img2, "loading_loop_05", 1220,496,184,189);
        loadingLoop06 =
            new GraphicRegion(img2, "loading_loop_06", 1618,403,184,189);
        loadingLoop07 =
            new GraphicRegion(img2, "loading_loop_07", 1404,592,184,189);
        loadingLoop08 =
            new GraphicRegion(img2, "loading_loop_08", 1588,592,184,189);
        loadingLoop09 =
            new GraphicRegion(img2, "loading_loop_09", 0,511,184,189);
        loadingLoop10 =
            new GraphicRegion(img2, "loading_loop_10", 184,511,184,189);
        loadingLoop11 =
            new GraphicRegion(img2, "loading_loop_11", 368,511,184,189);
        loadingLoop12 =
            new GraphicRegion(img2, "loading_loop_12", 552,511,184,189);
        // subsSdhText sits under screenshot18 (200 + 160 = 360), and loadingProgressBar under it
        // (360 + 54 = 414).
        subsSdhText =
            new GraphicRegion(img2, "en_subs_SDHTxt", 0,360,357,54);
        loadingProgressBar =
            new GraphicRegion(img2, "en_loading_progress_bar", 0,414,342,52);
        // The deleted-scene titles share the fourth number 35 with other list labels and stack at
        // 656 + 35 = 691.
        deletedSceneTessMeetsScott =
            new GraphicRegion(img2, "en_delScenes_tessMeetsScott", 736,656,475,35);
        deletedSceneTessaZed =
            new GraphicRegion(img2, "en_delScenes_tessaZed", 736,691,415,35);
        timecodeFontStrip =
            new GraphicRegion(img2, "timecode_fontstrip", 342,414,370,37);
        deletedScenesHeader =
            new GraphicRegion(img2, "en_delScenes_header", 357,360,320,41);
        deletedSceneZedFlirts =
            new GraphicRegion(img2, "en_delScenes_zedFlirts", 0,700,335,35);
        // On this sheet although its normal cut is on the first; both carry 239 and 39.
        resumePlayMovieSelected =
            new GraphicRegion(img2, "en_resume_playMovie_sel", 1151,691,239,39);
        resumeResMovieNormal =
            new GraphicRegion(img2, "en_resume_resMovie_nor", 335,700,239,39);
        resumeResMovieSelected =
            new GraphicRegion(img2, "en_resume_resMovie_sel", 0,735,239,39);
        mainMenuMainMenuNormal =
            new GraphicRegion(img2, "en_mm_mm_nor", 574,726,210,41);
        specialFeaturesDeletedScenes =
            new GraphicRegion(img2, "en_sf_delScenes", 239,739,245,35);
        setupButtonSounds =
            new GraphicRegion(img2, "en_setup_buttonSnds", 784,726,242,35);
        subsHeader =
            new GraphicRegion(img2, "en_subs_header", 1026,730,203,41);
        screenshotsHeader =
            new GraphicRegion(img2, "en_ss_header", 784,761,200,41);
        mainMenuScreenshotsNormal =
            new GraphicRegion(img2, "en_mm_ss_nor", 484,767,194,41);
        deletedSceneWeddingPrep =
            new GraphicRegion(img2, "en_delScenes_weddingPrep", 984,771,221,35);
        setupResumeMovie =
            new GraphicRegion(img2, "en_setup_resume_movie", 678,802,215,35);
        subsEngSdh =
            new GraphicRegion(img2, "en_subs_engSDH", 0,774,201,35);
        langEng51 =
            new GraphicRegion(img2, "en_lang_eng51", 1229,730,170,35);
        bonusHeader =
            new GraphicRegion(img2, "en_bonus_header", 1229,765,137,41);
        timelineMainNormal =
            new GraphicRegion(img2, "en_timeline_main_nor", 1772,592,141,39);
        timelineMainSelected =
            new GraphicRegion(img2, "en_timeline_main_sel", 1772,631,141,39);
        mainMenuSpecialFeaturesNormal =
            new GraphicRegion(img2, "en_mm_sf_nor", 1772,670,134,41);
        setupSubs =
            new GraphicRegion(img2, "en_setup_subs", 201,774,155,35);
        subsSpanish =
            new GraphicRegion(img2, "en_subs_spa", 1772,711,137,39);
        deletedScenesPlayAll =
            new GraphicRegion(img2, "en_delScenes_playAll", 1772,750,140,35);
        // These carry the same 106 and 35 as the index cuts on the first sheet, so index 04 takes
        // cuts from both sheets.
        screenshotIndex04Normal =
            new GraphicRegion(img2, "ss_index04_n", 678,767,106,35);
        screenshotIndex04Selected =
            new GraphicRegion(img2, "ss_index04_s", 1814,0,106,35);
        screenshotIndex05Idle =
            new GraphicRegion(img2, "ss_index05_i", 1814,35,106,35);
        screenshotIndex05Normal =
            new GraphicRegion(img2, "ss_index05_n", 1434,307,106,35);
        screenshotIndex05Selected =
            new GraphicRegion(img2, "ss_index05_s", 1434,342,106,35);
        setupAudio =
            new GraphicRegion(img2, "en_setup_audio", 736,511,102,35);
        // setupOff and setupOn share the fourth number 35 but differ in the third, 68 against 55.
        setupOff =
            new GraphicRegion(img2, "en_setup_off", 677,360,68,35);
        globalsSetupOff =
            new GraphicRegion(img2, "_globals_setup_off", 750,200,41,47);
        setupOn =
            new GraphicRegion(img2, "en_setup_on", 1550,147,55,35);
        // Under globalsSetupOff: 200 + 47 = 247.
        globalsSetupOn =
            new GraphicRegion(img2, "_globals_setup_on", 750,247,41,46);
    }

    private void selectDefaultFocus()
    {
        // The same region object as setupOff, shared by reference.
        defaultSetupButton = setupOff;
    }
}
