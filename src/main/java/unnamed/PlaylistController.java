/*
 * Selects and chains playback of playlists that the AudioState controller returns by type byte,
 * holding every choice in static fields shared by all callers. setup must run first, because most
 * methods dereference player and controller. Lookups filter by source language, falling back to
 * Language.DEFAULT where asked, sort with indexComparator and pad to one slot per feature (type 75
 * playlists when the player is extended, else type 1). The slot is picked with ((MenuScreen)
 * player).getMaxVolume(). Chosen playlists get an action through setAction, and each play method
 * hands off to the next one in its chain when its own playlist is missing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps only static state, so each setup method overwrites what an earlier call stored and later
 * play calls read those results; calling a play method before its matching setup reads null or
 * stale arrays.
 */
public class PlaylistController {
    // Clase encargada de Manejar todas las Playlist
    private static FeatureInfo[] preFeaturePlaylists;
    private static FeatureInfo[] postFeaturePlaylists;
    /**
     * Set by setupInitialPlaylist and played by startPlayback when the mode is 0.
     */
    private static FeatureInfo initialPlaylist;
    private static FeatureInfo fallbackPlaylist;
    /**
     * Assigned only at the end of setupMainPlaylists, after all the other main-chain playlists are
     * set up.
     */
    private static FeatureInfo mainPlaylist;
    private static FeatureInfo trailerPlaylist;
    private static FeatureInfo bumperPlaylist;
    private static FeatureInfo promoPlaylist;
    private static FeatureInfo interstitialPlaylist;
    private static FeatureInfo chapterPlaylist;
    /**
     * Head of the chain that setupIndexedPlaylists builds from indexedPlaylists with id offset
     * 700; playIndexed plays it.
     */
    private static FeatureInfo indexedPlaylist;
    /**
     * Type 8 playlists in the controller language or DEFAULT, sorted; never null after
     * setupIndexedPlaylists because findPlaylistsByLanguage returns an empty array when nothing
     * matches.
     */
    private static FeatureInfo[] indexedPlaylists;
    private static FeatureInfo creditsPlaylist;
    /**
     * Type 23 playlists with DEFAULT source, padded per version by setupLocalizedPlaylists; null
     * when there are none, which sends playIntlPostWarningOrFallback on to the alt playlists.
     */
    private static FeatureInfo[] intlPostWarningPlaylists;
    /**
     * Padded per version by setupDefaultPlaylists or setupDefaultPlaylistsForLanguage, each slot
     * carrying the end action; null when no type 6 playlists exist.
     */
    private static FeatureInfo[] defaultPlaylists;
    private static FeatureInfo[] dubCardPlaylists;
    /**
     * After setupAltPlaylists this is padded per version, and its slots are null when there are no
     * type 87 playlists, so callers check the slot as well as the array.
     */
    private static FeatureInfo[] altPlaylists;
    private static FeatureInfo[] featurePlaylists;
    private static FeatureInfo[] secondaryPlaylists;
    private static FeatureInfo[] introPlaylists;
    private static FeatureInfo[] interstitialPlaylists;
    private static FeatureInfo[] bumperPlaylists;
    private static FeatureInfo introPlaylist;
    /**
     * Package-visible; playPromo plays introPlaylist only while this is false.
     */
    static boolean introPlayed = false;
    /**
     * Chain head built by indexPlaylists; not reset there, so a failed build keeps whatever an
     * earlier call stored.
     */
    private static FeatureInfo featureIndexPlaylist;
    /**
     * Type 44 playlists padded per version, rebuilt by setupPostFeaturePlaylists on each call to
     * playPostFeature, getPostPlaylist or getPostFeaturePlaylist.
     */
    private static FeatureInfo[] postPlaylists;
    
    /**
     * Created on first use by createRegisteredPlaylist and holds each RegisteredPlaylist it made,
     * in creation order.
     */
    public static ArrayList registeredPlaylists;
    
    private static PlaybackEngine player;
    
    private static AudioState controller;
    
    /**
     * Sort order for every list this class sorts; the lists hold FeatureInfo objects.
     */
    private final static Comparator indexComparator = new PriorityComparator();
    private final static Comparator typeComparator = new TypeComparator();
    
    /**
     * Must run before any other method. The feature count stored in playlistCount is the same type
     * 75 or type 1 count that the padding code uses as array length, so per-version arrays line up
     * with it.
     */
    public static void setup(PlaybackEngine xlet, AudioState audioController) {
        controller = audioController;
        player = xlet;
        if(player.isExtended()){
            player.playlistCount = controller.getPlaylistsByType((byte) 75).length;
        }else{
            player.playlistCount = controller.getPlaylistsByType((byte) 1).length;
        }
    }
//Start Indexing
    public static void indexPlaylists(){
        // Items of types 66 and 65 are resolved per index in the current language, while the
        // single type 67 playlist and all type 77 playlists are added without language filtering;
        // the whole list is then sorted once with indexComparator.
        ArrayList indexed = collectPlaylistsByType((byte) 66);
        ArrayList listindexed = new ArrayList();
        listindexed.addAll(indexed);
        listindexed.addAll(collectPlaylistsByType((byte) 65));
        
        FeatureInfo singleIndex = controller.findPlaylistByType((byte) 67);
        if(singleIndex != null)
            listindexed.add(singleIndex);
        
        FeatureInfo[] indexedTmpSizer = controller.getPlaylistsByType((byte) 77);
        
        for (int j = 0; j < indexedTmpSizer.length; j++) {
            listindexed.add(indexedTmpSizer[j]);
        }
        //ordenar los valores con collection
        Collections.sort(listindexed, indexComparator);
        
//Comienza la asignacion al primer grupo de playlists
        
        int[] playlistIds = new int[listindexed.size()];
        // The chain is built from ids in sorted order, so the comparator decides the order in
        // which the chained playlists follow one another.
        for (int j = 0; j < listindexed.size(); j++) {
            playlistIds[j] = ((FeatureInfo)listindexed.get(j)).getId();
        }
        if (playlistIds.length != 0){
            
            try {
                // On an exception the stack trace is printed and featureIndexPlaylist keeps its
                // previous value.
                featureIndexPlaylist = controller.buildPlaylistChain(playlistIds, 700);
            } catch (Exception e) {
                
                e.printStackTrace();
            }
        }
        if (featureIndexPlaylist != null && playlistIds.length > 0) {
            // The chained copy of a playlist is looked up at its id plus the same 700 offset
            // passed to buildPlaylistChain; with sorted ids [3, 5, 9] the last link is playlist
            // 709, which gets the ChapterStateListener.
            FeatureInfo tmpPlaylist = controller.getPlaylist( playlistIds[ playlistIds.length - 1 ] + 700);
            tmpPlaylist.setAction( new ChapterStateListener() );
        }
        
    }
    
    /**
     * First pass collects the distinct item indexes of this type in first-seen order, using boxed
     * Integers so contains compares by value; indexes 2, 1, 2 give [2, 1]. Second pass resolves
     * each index to a playlist in the controller language or DEFAULT, and drops an index that
     * resolves to nothing.
     */
    private static ArrayList collectPlaylistsByType(byte playlistType){
        FeatureInfo[] indexedTmp = controller.getPlaylistsByType(playlistType);
        ArrayList indexedTable = new ArrayList();
        for (int i=0; i<indexedTmp.length; i++){
            if(!indexedTable.contains(new Integer(indexedTmp[i].getItem().getIndex()))){
                indexedTable.add(new Integer(indexedTmp[i].getItem().getIndex()));
            }
        }
        ArrayList indexed = new ArrayList();
        for (int i=0; i<indexedTable.size(); i++){
            FeatureInfo index = findPlaylistByIdTypeLang(((Integer)indexedTable.get(i)).intValue(), playlistType, controller.getLanguage());
            if (index != null) {
                indexed.add(index);
            }
        }
        return indexed;
    }
    
    /**
     * Returns the same value as controller.getLanguage(), so the getIsAltLanguage branches in the
     * setup methods end up with the controller language either way.
     */
    private static Language currentLanguage() {
        return controller.getLanguage();
    }

    public static void setupPreFeaturePlaylist(){
        Language preferredLang = controller.getLanguage();
        if(player.getIsAltLanguage()){
            preferredLang = currentLanguage();
        }
 
        DebugLog.log(2, "UPC - setupPreFeaturePlaylist");
        // Type 86 playlists in the chosen language, else DEFAULT, padded to the feature count;
        // null when neither language has any.
        preFeaturePlaylists = findPlaylistsForLanguage(preferredLang, Language.DEFAULT);
    }
    
    /**
     * Returns the pre-feature playlist for the current version with a PreFeatureListener bound to
     * that version, or null. Alt-language players that are not restricted rebuild the list first
     * so it follows the current language.
     */
    public static FeatureInfo nextFeaturePlaylist(){
        final int ver = ( (MenuScreen) player).getMaxVolume();
        if(player.getIsAltLanguage() && !player.isRestricted()){
            setupPreFeaturePlaylist();
        }
        Language preferredLang = controller.getLanguage();
        // With no pre-feature entry, a restricted or locked player stops here unless the language
        // is LAN; otherwise the type 13 feature playlists take over, and they are stored into
        // preFeaturePlaylists so later calls and playPreFeaturePlaylist use them.
        if(preFeaturePlaylists == null || preFeaturePlaylists[ver] == null){
            if((player.isRestricted() || player.isLocked()) && !preferredLang.equals(Language.LAN)){
                return null;
            }
            setupFeaturePlaylists();
            if(featurePlaylists == null || featurePlaylists[ver] == null){
                return null;
            }
            preFeaturePlaylists = featurePlaylists;
        }
        preFeaturePlaylists[ver].setAction(new PreFeatureListener(ver));
        return preFeaturePlaylists[ver];
    }
    
    /**
     * Reads preFeaturePlaylists at the current version without a check, so nextFeaturePlaylist or
     * setupPreFeaturePlaylist has to fill it first; the playlist is selected before it plays.
     */
    public static void playPreFeaturePlaylist(){
        final int ver = ( (MenuScreen) player).getMaxVolume();
        player.selectPlaylist(preFeaturePlaylists[ver], true);
        preFeaturePlaylists[ver].play();
    }
    
    /**
     * First step of the start chain: feature (type 13), else secondary (type 84), else the intro
     * sequence. The version slot gets a FeatureFallbackListener here because setupFeaturePlaylists
     * leaves the last slot without one.
     */
    protected static void startFeaturePlayback(){
        setupFeaturePlaylists();
        final int ver = ( (MenuScreen) player).getMaxVolume();
        if(featurePlaylists != null){
            DebugLog.log(2, "PlaylistController - the feature plays: " + featurePlaylists[ver] + ", version " + ver + ", language " + controller.getLanguage());
            featurePlaylists[ver].setAction(new FeatureFallbackListener());
            featurePlaylists[ver].play();
        }else{
            startSecondaryPlayback();
        }
    }
    
    protected static void setupFeaturePlaylists(){
        Language lang = controller.getLanguage();
        if(player.getIsAltLanguage()){
            lang = currentLanguage();
        }
        featurePlaylists = findPlaylistsForLanguageAndFallback(lang, Language.DEFAULT);
        if(featurePlaylists != null){
            // Stops one short of the end, so with three slots only slots 0 and 1 get a listener
            // here.
            for(int f=0; f<featurePlaylists.length-1; f++){
                featurePlaylists[f].setAction(new FeatureFallbackListener());
            }
        }
    }
    
    protected static void startSecondaryPlayback(){
        setupSecondaryPlaylists();
        final int ver = ( (MenuScreen) player).getMaxVolume();
        //Solo se reproduce la playlist secundaria si tiene menos de 4 segmentos, si no se sigue con la intro
        if(secondaryPlaylists != null && secondaryPlaylists[ver].getItem().getSegments().length<4){
            secondaryPlaylists[ver].setAction(new SecondaryListener());
            secondaryPlaylists[ver].play();
        }else{
            startIntroSequence();
        }
    }
    
    protected static void setupSecondaryPlaylists(){
        Language lang = controller.getLanguage();
        if(player.getIsAltLanguage()){
            lang = currentLanguage();
        }
        secondaryPlaylists = findTrailerPlaylists(lang, Language.DEFAULT);
        if(secondaryPlaylists != null){
            // Like setupFeaturePlaylists, skips the last slot; startSecondaryPlayback sets the
            // listener on the slot it plays.
            for(int a=0; a<secondaryPlaylists.length-1; a++){
                secondaryPlaylists[a].setAction(new SecondaryListener());
            }
        }
    }
    
    /**
     * All intro-side lists are set up before anything plays, because the fallback chain (intro 85,
     * interstitial 29, bumper 5, promo introPlaylist, then the menu default state) reads them. A
     * type 7 playlist whose index matches the current playlist index runs first with an
     * IntroListener; otherwise the chain starts at playIntroPlaylist.
     */
    protected static void startIntroSequence(){
        Language lang = controller.getLanguage();
        if(player.getIsAltLanguage()){
            lang = currentLanguage();
        }
        FeatureInfo introStart = findFirstPlaylistById(controller.getCurrentPlaylistIndex());
        setupBumperPlaylists();
        setupInterstitialPlaylists(lang);
        setupIntroPlaylist();
        setupIntroPlaylists(lang);
        if(introPlaylist != null)
            controller.getMenuHistory().onPlaylistStarted(introPlaylist, -1);
        if(introStart != null){
            introStart.setAction(new IntroListener());
            introStart.play();
        }else{
            playIntroPlaylist();
        }
    }
    
    protected static void setupIntroPlaylists(Language lang){
        introPlaylists = findIntroPlaylists(lang, Language.DEFAULT);
        if(introPlaylists != null){
            // Leaves the last slot without an IntroSkipListener; playIntroPlaylist does not add
            // one.
            for(int a=0; a<introPlaylists.length-1; a++){
                introPlaylists[a].setAction(new IntroSkipListener());
            }
        }
    }
    
    /**
     * Type 5 bumpers are not filtered by language. They are padded to the feature count with the
     * first bumper, so one bumper and three features give [b0, b0, b0]. That shared object has its
     * action set three times and keeps the last BumperListener. With no bumpers the array stays
     * empty, and playBumperPlaylist's length check skips it.
     */
    public static void setupBumperPlaylists(){
        bumperPlaylists = controller.getPlaylistsByType((byte) 5);
        if(bumperPlaylists != null) {
            byte type = (player.isExtended()) ? (byte) 75 : (byte) 1;
            FeatureInfo[] bumperTmp = new FeatureInfo [ controller.getPlaylistsByType(type).length];
            if (bumperPlaylists.length != 0) {
                for (int ver = 0; ver < bumperTmp.length; ver++) {
                    if(bumperPlaylists.length - 1 < ver){
                        bumperTmp[ver] = bumperPlaylists[0];
                    }else{
                        bumperTmp[ver] = bumperPlaylists[ver];
                    }
                    bumperTmp[ver].setAction(new BumperListener());
                }
                bumperPlaylists = bumperTmp;
            }
        }
    }
    
    /**
     * Type 29 playlists in the given language or DEFAULT; the padded array never holds null slots,
     * so each slot gets an InterstitialListener.
     */
    protected static void setupInterstitialPlaylists(Language lang){
        interstitialPlaylists = findInterstitialPlaylists(lang);
        if(interstitialPlaylists != null){
            for(int inter=0; inter<interstitialPlaylists.length; inter++){
                interstitialPlaylists[inter].setAction(new InterstitialListener());
            }
        }
    }
    
    protected static void playIntroPlaylist(){
        final int ver = ( (MenuScreen) player).getMaxVolume();
        // Checks null, length and slot, so a missing list or a version past the end moves on to
        // the interstitial step instead of throwing.
        if(introPlaylists != null && introPlaylists.length-1 >= ver && introPlaylists[ver] != null){
            player.selectPlaylist(introPlaylists[ver], true);
            introPlaylists[ver].play();
        }else{
            playInterstitialPlaylist();
        }
    }
    
    protected static void playInterstitialPlaylist(){
        final int ver = ( (MenuScreen) player).getMaxVolume();
        if(interstitialPlaylists != null && interstitialPlaylists.length-1 >= ver && interstitialPlaylists[ver] != null){
            player.selectPlaylist(interstitialPlaylists[ver], true);
            interstitialPlaylists[ver].play();
        }else{
            playBumperPlaylist();
        }
    }
    
    protected static void playBumperPlaylist(){
        final int ver = ( (MenuScreen) player).getMaxVolume();
        // Bumpers also need a player that is neither locked nor restricted; otherwise the chain
        // moves on to the promo.
        if(bumperPlaylists != null && bumperPlaylists.length-1 >= ver && bumperPlaylists[ver] != null && !player.isLocked() && !player.isRestricted()){
            player.selectPlaylist(bumperPlaylists[ver], true);
            bumperPlaylists[ver].play();
        }else{
            playPromo();
        }
    }
    
    protected static void setupIntroPlaylist(){
        // Type 10 playlist whose item index equals the controller's current playlist index; null
        // when none matches.
        introPlaylist = findIntroPlaylistFor(controller.getCurrentPlaylistIndex());
        DebugLog.log(2, "introPlaylist = " + introPlaylist);
        if(introPlaylist != null ){
            introPlaylist.setAction(new PromoListener());
        }
    }
    
    /**
     * Last step of the intro chain: with no promo, or once introPlayed is true, the menu shows the
     * controller's default state.
     */
    protected static void playPromo(){
        if(introPlaylist != null && !introPlayed){
            player.selectPlaylist(introPlaylist, true);
            introPlaylist.play();
        }else{
            controller.showMenuState(controller.getDefaultState());
        }
    }
    
    /**
     * Restricted or locked players build the localized post-feature lists instead. Otherwise type
     * 6 playlists are sorted and spread over the feature count, repeating the first: two defaults
     * and four features give [d0, d1, d0, d0]. Without type 6 playlists there are no defaults.
     */
    public static void setupDefaultPlaylists(){
        if (!player.isRestricted() && !player.isLocked()) {
            FeatureInfo[] dPlaylists = controller.getPlaylistsByType((byte) 6);
            ArrayList testContainer = new ArrayList();
            // Copies into a new ArrayList before sorting so the order of the array returned by the
            // controller is left as it was.
            testContainer.addAll(Arrays.asList(dPlaylists));
            Collections.sort(testContainer, indexComparator);
            if (testContainer.isEmpty()) {
                defaultPlaylists = null;
                return;
            }
            byte type = (player.isExtended()) ? (byte) 75 : (byte) 1;
            FeatureInfo[] defaultPlaylists1 = new FeatureInfo[ controller.getPlaylistsByType(type).length];
            for(int r = 0; r< defaultPlaylists1.length; r++){
                if(r > testContainer.size() - 1){
                    defaultPlaylists1[r] = (FeatureInfo)testContainer.get(0);
                    // Each slot gets its own MenuRefreshTask; when the first default repeats
                    // across slots, the last one set is the one it keeps.
                    defaultPlaylists1[r].setAction(createEndAction());
                }else{
                    defaultPlaylists1[r] = (FeatureInfo)testContainer.get(r);
                    defaultPlaylists1[r].setAction(createEndAction());
                }
            }
            defaultPlaylists = defaultPlaylists1;
        } else {
            setupLocalizedPlaylists();
        }
    }
    
    /**
     * Type 61 playlist in the controller language or DEFAULT, given a NextItemRunnable and
     * selected but not played; null when none exists.
     */
    protected static FeatureInfo selectSelectedFeaturePlaylist(){
        FeatureInfo fPlaylist = findFeaturePlaylistFor(controller.getLanguage());
        if(fPlaylist != null){
            fPlaylist.setAction(createNextItemRunnable());
            player.selectPlaylist(fPlaylist, true);
        }
        return fPlaylist;
    }
    
    protected static void playSelectedFeaturePlaylist(){
        FeatureInfo fPlaylist = selectSelectedFeaturePlaylist();
        if(fPlaylist != null){
            fPlaylist.play();
        }else{
            // Without a feature playlist the NextItemRunnable runs directly, so the sequence moves
            // on as if a playlist had ended.
            createNextItemRunnable().run();
        }
    }
    
    /**
     * In mode 1 nothing plays: the resume flag is set and the screen switches to mode 0. Otherwise
     * type 44 post playlists play for the current version, and when there are none the localized
     * post-feature list is built and continued.
     */
    public static void playPostFeature(){
        if(PlayerConfiguration.getMode() == 1){
            player.getController().setResumeFlag(true);
            ((MenuScreen) player).setMode(0);
        }else{
            setupPostFeaturePlaylists();
            final int ver = ((MenuScreen) player).getMaxVolume();
            if(postPlaylists != null){
                postPlaylists[ver].setAction(new PostPlaylistListener());
                player.selectPlaylist(postPlaylists[ver], true);
                postPlaylists[ver].play();
            }else{
                setupLocalizedPlaylists();
                continueWithPostFeaturePlaylist();
            }
        }
    }
    
    /**
     * Type 44 lookup in the chosen language or DEFAULT; as with the other setups the last slot
     * gets no PostPlaylistListener, and callers set one on the slot they use.
     */
    protected static void setupPostFeaturePlaylists(){
        Language lang = controller.getLanguage();
        if(player.getIsAltLanguage()){
            lang = currentLanguage();
        }
        postPlaylists = findPostFeaturePlaylists(lang, Language.DEFAULT);
        if(postPlaylists != null){
            for(int a=0; a<postPlaylists.length-1; a++){
                postPlaylists[a].setAction(new PostPlaylistListener());
            }
        }
    }
    
    /**
     * Relies on setupLocalizedPlaylists having filled postFeaturePlaylists. A null version slot
     * falls back to slot 0. A type 23 playlist outside mode 11 is only selected and the screen
     * switches to mode 11; once in mode 11 the same call plays it.
     */
    public static void continueWithPostFeaturePlaylist(){
        int ver = ((MenuScreen) player).getMaxVolume();
        if(postFeaturePlaylists[ver] == null){
            ver = 0;
        }
        player.selectPlaylist(postFeaturePlaylists[ver], true);
        DebugLog.log(2, "-->continueWithPostFeaturePlaylist(): postFeaturePlaylist[ version ].getType()= " + postFeaturePlaylists[ver].getType() + ", PlayerConfiguration.getMode() = " + PlayerConfiguration.getMode());
        if(postFeaturePlaylists[ver].getType() == 23 && PlayerConfiguration.getMode() != 11){
            ((MenuScreen) player).setMode(11);
        }else{
            postFeaturePlaylists[ver].play();
        }
    }
    
    /**
     * Same selection and mode-11 rule as continueWithPostFeaturePlaylist, applied to
     * intlPostWarningPlaylists, which setupLocalizedPlaylists fills.
     */
    public static void continueWithIntlPostWarningPlaylist(){
        int ver = ((MenuScreen) player).getMaxVolume();
        if(intlPostWarningPlaylists[ver] == null){
            ver = 0;
        }
        player.selectPlaylist(intlPostWarningPlaylists[ver], true);
        DebugLog.log(2, "-->continueWithIntlPostWarningPlaylist(): intlPostWarningPlaylist[ version ].getType()= " + intlPostWarningPlaylists[ver].getType() + ", PlayerConfiguration.getMode() = " + PlayerConfiguration.getMode());
        if(intlPostWarningPlaylists[ver].getType() == 23 && PlayerConfiguration.getMode() != 11){
            ((MenuScreen) player).setMode(11);
        }else{
            intlPostWarningPlaylists[ver].play();
        }
    }
    
    /**
     * Defaults and alt playlists are set up first because the later branches read them.
     * postFeaturePlaylists then takes the first that applies: preferred-language dub cards
     * (non-extended player, language HAN, CAN or PRC), dub cards in the feature's own language,
     * international warnings, alt playlists, defaults, and finally a shared EmptyPlaylist. Every
     * branch assigns a non-null array.
     */
    private static void setupLocalizedPlaylists(){
        Language preferredLang = controller.getLanguage();
        DebugLog.log(2, "-->controller.getFeaturePlaylist() = " + controller.getFeatureAt(((MenuScreen) player).getMaxVolume()));
        Language defLang = controller.getFeatureAt(((MenuScreen) player).getMaxVolume()).getLanguage();
        setupDefaultPlaylistsForLanguage();
        setupAltPlaylists();
        DebugLog.log(2, "preferred Language = " + preferredLang);
        // The null fallback makes the lookup exact, so only type 23 playlists whose source is
        // DEFAULT are taken.
        intlPostWarningPlaylists = findIntlPostWarningPlaylists(Language.DEFAULT);
        if(intlPostWarningPlaylists != null){
            for(int wp=0; wp<intlPostWarningPlaylists.length; wp++){
            	intlPostWarningPlaylists[wp].setAction( new IntlWarningListener() );
            }
        }
        // Type 9 lookups for the version index, one in the language of the current feature and one
        // in the controller language; slots whose feature index differs stay null, so each branch
        // checks the version slot.
        FeatureInfo[] localizedPlaylist = findDubPlaylistsByIndex(defLang, ( (MenuScreen) player).getMaxVolume());
        FeatureInfo[] preferredPlaylist = findDubPlaylistsByIndex(preferredLang, ( (MenuScreen) player).getMaxVolume());
        if(!player.isExtended() &&
                (preferredLang.equals(Language.HAN) ||
                preferredLang.equals(Language.CAN) ||
                preferredLang.equals(Language.PRC)) &&
                preferredPlaylist != null && preferredPlaylist.length > ( (MenuScreen) player).getMaxVolume() && preferredPlaylist[ ( (MenuScreen) player).getMaxVolume()] != null){
            for(int p=0; p<preferredPlaylist.length; p++){
                if(preferredPlaylist[p] != null){
                    preferredPlaylist[p].setAction(new LocalizedListener());
                }
            }
            postFeaturePlaylists = preferredPlaylist;
        }else if(localizedPlaylist != null && localizedPlaylist.length > ( (MenuScreen) player).getMaxVolume() && localizedPlaylist[ ( (MenuScreen) player).getMaxVolume()] != null){
            for(int o=0; o<localizedPlaylist.length; o++){
                if(localizedPlaylist[o] != null){
                    localizedPlaylist[o].setAction(new RefreshRunnable());
                }
            }
            postFeaturePlaylists = localizedPlaylist;
        }else if(intlPostWarningPlaylists != null){
            for(int wp=0; wp<intlPostWarningPlaylists.length; wp++){
                // In this branch the warnings become the post-feature list, so their
                // IntlWarningListener is replaced by a WarningFallbackListener.
                intlPostWarningPlaylists[wp].setAction( new WarningFallbackListener() );
            }
            postFeaturePlaylists = intlPostWarningPlaylists;
        }else if(altPlaylists != null && altPlaylists.length > (( MenuScreen) player).getMaxVolume() && altPlaylists[ ( (MenuScreen) player).getMaxVolume()] != null){
            postFeaturePlaylists = altPlaylists;
        }else if(defaultPlaylists != null){
            postFeaturePlaylists = defaultPlaylists;
        }else{
            // One EmptyPlaylist instance fills each slot, so whatever version is chosen there is a
            // playlist carrying the end action.
            final FeatureInfo epl = new EmptyPlaylist(controller.getMenu(), new PlaylistSpec(0, (byte)-1, VideoFormat.DEFAULT, 0L));
            epl.setAction(createEndAction());
            byte type = (player.isExtended()) ? (byte) 75 : (byte) 1;
            FeatureInfo[] tmpFeaturePlaylists = new FeatureInfo[ controller.getPlaylistsByType(type).length];
            for (int i = 0; i < tmpFeaturePlaylists.length; i++) {
                tmpFeaturePlaylists[i] = epl;
            }
            postFeaturePlaylists = tmpFeaturePlaylists;
        }
    }
    
    /**
     * Type 87 playlists get an AltListener and are padded to the feature count with the first one;
     * two alts and three features give [a0, a1, a0], and no alts give [null, null, null].
     */
    private static void setupAltPlaylists(){
        
        altPlaylists = controller.getPlaylistsByType((byte) 87);
        if(altPlaylists != null){
            for(int al = 0; al < altPlaylists.length; al++){
                altPlaylists[al].setAction(new AltListener());
            }
        }
        byte type = (player.isExtended()) ? (byte) 75 : (byte) 1;
        FeatureInfo[] altPlaylists1 = new FeatureInfo[ controller.getPlaylistsByType(type).length];
        for (int r = 0; r < altPlaylists1.length; r++) {
            if(r > altPlaylists.length - 1){
                if(altPlaylists.length < 1){
                    altPlaylists1[r] = null;
                }else{
                    altPlaylists1[r] = altPlaylists[0];
                }
            }else{
                altPlaylists1[r] = altPlaylists[r];
            }
        }
        altPlaylists = altPlaylists1;
    }
    
    /**
     * LAN language or no alt playlist for this version plays the default. Title 11 pauses in mode
     * 1 instead of playing.
     */
    public static void playAltOrFallback(){
        Language lang = controller.getLanguage();
        // The version slot is checked because setupAltPlaylists can leave null slots.
        if(altPlaylists == null || lang.equals(Language.LAN) || altPlaylists[ ( (MenuScreen) player).getMaxVolume()] == null){
            playDefaultPlaylist();
        }else{
            if(PlayerConfiguration.getMode() == 11){
                player.getController().setPauseFlag(true);
                ((MenuScreen) player).setMode(1);
            }else{
                altPlaylists[ ( (MenuScreen) player).getMaxVolume()].play();
            }
        }
    }
    
    /**
     * Same padding as setupDefaultPlaylists but without sorting, so slots follow the controller's
     * order; without type 6 playlists there are no defaults.
     */
    private static void setupDefaultPlaylistsForLanguage(){
        // Unlike setupDefaultPlaylists, the end action is set before padding, so a repeated first
        // default keeps the one action it already has.
        defaultPlaylists = controller.getPlaylistsByType((byte) 6);
        if(defaultPlaylists != null){
            for(int d=0; d<defaultPlaylists.length; d++){
                defaultPlaylists[d].setAction(createEndAction());
            }
        }
        
        byte type = (player.isExtended()) ? (byte) 75 : (byte) 1;
        
        FeatureInfo[] playlists = new FeatureInfo[ controller.getPlaylistsByType(type).length];
        DebugLog.log(2, "UPC - findAllPlaylistForTypeAndLanguage - playlists.length = " + playlists.length);
        // With no type 6 playlists defaultPlaylists becomes null, which sends playDefaultPlaylist
        // straight to the end action.
        if(defaultPlaylists.length == 0){
            defaultPlaylists = null;
            return;
        }
        for(int p=0; p<playlists.length; p++){
            if(p>defaultPlaylists.length-1){
                playlists[p] = defaultPlaylists[0];
            }else{
                playlists[p] = defaultPlaylists[p];
            }
        }
        defaultPlaylists = playlists;
    }
    
    /**
     * Indexes of 100 or more use the type 93 lookup at version 0, so 104 searches index 0; smaller
     * indexes use the type 9 lookup at that index. The home node comes from getPostPlaylist, which
     * also rebuilds postPlaylists. dubCardPlaylists is set only when the chosen slot is non-null.
     */
    private static void setupDubCardPlaylists(int index){
        final int ver = index >= 100 ? 0 : index;
        Language defLang = controller.getFeatureAt(((MenuScreen) player).getMaxVolume()).getLanguage();
        FeatureInfo[] index1 = index >= 100 ? findIndexedDubPlaylists(defLang, ver) : findDubPlaylistsByIndex(defLang, index);
        FeatureInfo homeNode = getPostPlaylist();
        if(index1 != null && index1[ver] != null){
            for(int i=0; i<index1.length; i++){
                if(index1[i] != null){
                    index1[i].setAction(new NavigationRunnable(homeNode));
                }
            }
            dubCardPlaylists = index1;
        }
    }
    
    /**
     * Dub cards for the current feature's language play with a RefreshRunnable. HAN, CAN and PRC,
     * or a missing version slot, go on to the international warning step instead.
     */
    static void playDubCardPlaylist(){
        Language lang = controller.getFeatureAt(((MenuScreen) player).getMaxVolume()).getLanguage();
        FeatureInfo[] index = findDubPlaylistsByIndex(lang, ( (MenuScreen) player).getMaxVolume());
        if(index == null || lang.equals(Language.HAN) || lang.equals(Language.CAN) || lang.equals(Language.PRC) || index[ ( (MenuScreen) player).getMaxVolume()] == null){
            playIntlPostWarningOrFallback();
            return;
        }
        for(int i=0; i<index.length; i++){
            if(index[i] != null){
            	index[i].setAction( new RefreshRunnable() );
            }
        }
        index[ ( (MenuScreen) player).getMaxVolume()].play();
    }
    
    /**
     * Next step after the dub card: a type 23 warning outside mode 11 only switches the screen to
     * mode 11; without warnings the chain goes on to the alt playlists, then defaults, then the
     * end action.
     */
    static void playIntlPostWarningOrFallback(){
        if(intlPostWarningPlaylists != null){
            DebugLog.log(2, "-->continueWithPostFeaturePlaylist(): intlPostWarningPlaylist[ xlet.getFeatureVersionIndex() ].getType()= " + intlPostWarningPlaylists[(( MenuScreen) player).getMaxVolume()].getType() + ", PlayerConfiguration.getMode() = " + PlayerConfiguration.getMode());
            if(intlPostWarningPlaylists[ ( (MenuScreen) player).getMaxVolume()].getType() == 23 && PlayerConfiguration.getMode() != 11){
                ((MenuScreen) player).setMode(11);
            }else{
                intlPostWarningPlaylists[ ( (MenuScreen) player).getMaxVolume()].play();
            }
        } else {
            playAltOrFallback();
        }
    }
    
    static void playDefaultPlaylist(){
        if(defaultPlaylists != null){
            defaultPlaylists[((MenuScreen) player).getMaxVolume()].play();
        }else{
            createEndAction().run();
        }
    }
    
    /**
     * A menu that is not ready records 1 or 0 (active or not) through UniversalReservedGprs and
     * switches to mode 49; a ready menu switches to mode 1 when active, else mode 0.
     */
    public static void startFeatureSequence(){
        if(!controller.getMenu().isReady()){
            UniversalReservedGprs.setReserved(controller.getMenu().isActive() ? 1 : 0);
            ((MenuScreen) controller.getMenu()).setMode(49);
        }else{
            if(controller.getMenu().isActive()){
                ((MenuScreen) controller.getMenu()).setMode(1);
            }else{
                ((MenuScreen) controller.getMenu()).setMode(0);
            }
        }
    }
    
    /**
     * Returns a new instance per call, so playlists never share one runnable object.
     */
    private static Runnable createNextItemRunnable(){
        return new NextItemRunnable();
    }
    
    public static Runnable createEndAction(){
        return new MenuRefreshTask();
    }
    
    /**
     * Enables the plane of the active stream, which must be a PlaybackScreen, and marks the player
     * busy and the controller transitioning before the mode switch: 0 for an unrestricted,
     * unlocked player, else 1.
     */
    public static void resumeFeature(){
        PlaybackScreen vcs = (PlaybackScreen)player.getController().getActiveStream();
        vcs.setPlaneEnabled(true);
        player.setBusy(true);
        controller.setTransitioning(true);
        
        if(!player.isRestricted() && !player.isLocked()){
            ((MenuScreen) controller.getMenu()).setMode(0);
        }else{
            ((MenuScreen) controller.getMenu()).setMode(1);
        }
    }
    
    /**
     * Sets up the main chain in the controller language. Stream states are applied only after the
     * chapter and indexed playlists exist. The local mainPlaylist hides the field until the last
     * line, so getMainPlaylist returns the earlier value until this method ends.
     */
    public static void setupMainPlaylists(){
        Language defLanguage = controller.getLanguage();
        FeatureInfo mainPlaylist = findMainPlaylist(defLanguage);
        setupTrailerPlaylist(defLanguage);
        setupBumperPlaylist(defLanguage);
        setupPromoPlaylist(defLanguage);
        setupInterstitialPlaylist(defLanguage);
        setupChapterPlaylist(defLanguage);
        setupIndexedPlaylists(defLanguage);
        setupCreditsPlaylist(defLanguage);
        setupDefaultPlaylists();
        if(chapterPlaylist != null){
        	applyChapterState();
        }
        if(indexedPlaylist != null){
            applyIndexedStates();
        }
        if(mainPlaylist != null){
            mainPlaylist.setAction(new PlaylistAdvanceTask());
        }
        PlaylistController.mainPlaylist = mainPlaylist;
    }
    
    public static FeatureInfo getMainPlaylist(){
        return mainPlaylist;
    }
    
    /**
     * The main chain runs main (13), trailer (42), bumper (43), promo (44), interstitial (29),
     * chapter (22), indexed chain (8), then startFeatureSequence; each play method below skips to
     * the next one when its playlist is null.
     */
    private static void setupTrailerPlaylist(Language defLanguage){
        trailerPlaylist = findTrailerPlaylist(defLanguage);
        if(trailerPlaylist != null){
            trailerPlaylist.setAction(new ChapterAdvanceTask());
        }
    }
    
    private static void setupBumperPlaylist(Language defLanguage){
        // Null fallback here means only an exact language match is accepted, with no DEFAULT
        // substitute.
        bumperPlaylist = findBumperPlaylist(defLanguage);
        if(bumperPlaylist != null){
            bumperPlaylist.setAction(new StopPlaybackTask());
        }
    }
    
    private static void setupPromoPlaylist(Language defLanguage){
        promoPlaylist = findPromoPlaylist2(defLanguage);
        if(promoPlaylist != null){
            promoPlaylist.setAction(new PrimaryActionRunnable());
        }
    }
    
    private static void setupInterstitialPlaylist(Language defLanguage){
        interstitialPlaylist = findInterstitialPlaylist(defLanguage);
        if(interstitialPlaylist != null){
            interstitialPlaylist.setAction(new SecondaryActionRunnable());
        }
    }
    
    private static void setupChapterPlaylist(Language defLanguage){
        // Unlike the other main-chain lookups, the chapter playlist falls back to DEFAULT when the
        // language has none.
        chapterPlaylist = findPlaylistByLanguage((byte) 22, defLanguage, Language.DEFAULT);
        if(chapterPlaylist != null){
            chapterPlaylist.setAction(new TertiaryActionRunnable());
        }
    }
    
    private static void setupIndexedPlaylists(Language defLang){
        indexedPlaylists = findPlaylistsByLanguage((byte) 8, defLang);
        // Reset before building, so a failed or skipped build leaves null here rather than an
        // older chain.
        indexedPlaylist = null;
        int[] playlistIds = new int [indexedPlaylists.length];
        for(int i = 0; i < indexedPlaylists.length; i++){
            playlistIds[i] = indexedPlaylists[i].getId();
            DebugLog.log(2, "CHTP - playlistIds[ " + i + " ] = " + playlistIds[i]);
        }
        DebugLog.log(2, "CHTP - PlaylistIds.length = " + playlistIds.length);
        if (playlistIds.length != 0){
            try {
                indexedPlaylist = controller.buildPlaylistChain(playlistIds, 700);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(indexedPlaylist != null && indexedPlaylists != null && indexedPlaylists.length > 0 ){
            // The link to the last indexed playlist lies at its id plus 700, the offset used to
            // build the chain, and it gets the SubtitleToggleTask.
            FeatureInfo indexedPlaylistLink = controller.getPlaylist( indexedPlaylists[indexedPlaylists.length-1].getId() + 700 );
            indexedPlaylistLink.setAction(new SubtitleToggleTask());
        }
    }
    
    public static FeatureInfo getIndexedPlaylist(){
        return indexedPlaylist;
    }
    
    private static void setupCreditsPlaylist(Language defLanguage){
        creditsPlaylist = findCreditsPlaylist(defLanguage);
        if(creditsPlaylist != null){
            creditsPlaylist.setAction(new ExitTask());
        }
    }
    
    private static void playTrailer(){
        if(trailerPlaylist != null){
            trailerPlaylist.play();
        }else{
            playBumper();
        }
    }
    
    static void playBumper(){
        if(bumperPlaylist != null){
            bumperPlaylist.play();
        }else{
            playPromoFeature();
        }
    }
    
    static void playPromoFeature(){
        if(promoPlaylist != null){
            promoPlaylist.play();
        }else{
            playInterstitial();
        }
    }
    
    static void playInterstitial(){
        if(interstitialPlaylist != null){
            interstitialPlaylist.play();
        }else{
            playChapter();
        }
    }
    
    static void playChapter(){
        if(chapterPlaylist != null){
            chapterPlaylist.play();
        }else{
            playIndexed();
        }
    }
    
    static void playIndexed(){
        if(indexedPlaylist != null){
            indexedPlaylist.play();
        }else{
            startFeatureSequence();
        }
    }

    public static void playMain(){
        if(getMainPlaylist() != null){
            getMainPlaylist().play();
        }else{
            playTrailer();
        }
    }

    /**
     * Starts the main chain at the trailer, skipping mainPlaylist.
     */
    public static void playTrailerChain(){
    	playTrailer();
    }

    private static void applyChapterState(){
        Language defaultLanguage = controller.getDefaultState();
        // Audio index for the default state's language; when none is found it becomes 1.
        int s = StreamSelector.findIndexByLanguageType(chapterPlaylist.getItem().getAudioStreams(), defaultLanguage, ButtonNames.AUDIO);
        if(s == -1){
            s = 1;
        }
        int st = StreamSelector.findStreamIndexByType(chapterPlaylist.getItem().getSubtitleStreams(), controller.getFallbackLanguage(), Descriptor.SUBTITLE, ButtonNames.AUDIO);
        // Subtitles are shown only when the fallback-language subtitle exists and differs from the
        // DEFAULT one: st 2 against a DEFAULT index 0 gives true. A missing subtitle gives false,
        // and -1 is passed as the track.
        boolean notPrimary = st != -1 && st != StreamSelector.findStreamIndexByType(chapterPlaylist.getItem().getSubtitleStreams(), Language.DEFAULT, Descriptor.SUBTITLE, ButtonNames.AUDIO) ;
        chapterPlaylist.setSelection(s,	 // audio track
                                st, // subtitle track
                                notPrimary); // show subtitle
    }

    /**
     * Sets audio, subtitle and show flag on the chained copy of each indexed playlist (id plus
     * 700), not on the playlist itself.
     */
    private static void applyIndexedStates(){
        Language defaultLanguage = controller.getDefaultState();
        for(int i=0; i<indexedPlaylists.length; i++){
            boolean notPrimary;
            int s = StreamSelector.findIndexByLanguageType(indexedPlaylists[i].getItem().getAudioStreams(), defaultLanguage, ButtonNames.AUDIO);
            int st;
            // The subtitle path runs when no audio stream matches the default state's language, or
            // when the top menu language is SUBTITLED_PRIMARY or SUBTITLED_SECONDARY; otherwise
            // subtitles are off with track 1.
            if (s == -1 || controller.getMenu().toLanguage(UniversalReservedGprs.getTopMenuLanguage()) == Language.SUBTITLED_PRIMARY || controller.getMenu().toLanguage(UniversalReservedGprs.getTopMenuLanguage()) == Language.SUBTITLED_SECONDARY) {
                if (controller.getMenu().toLanguage(UniversalReservedGprs.getTopMenuLanguage()) == Language.SUBTITLED_PRIMARY || controller.getMenu().toLanguage(UniversalReservedGprs.getTopMenuLanguage()) == Language.SUBTITLED_SECONDARY) {
                    s = StreamSelector.findIndexByLanguageType(indexedPlaylists[i].getItem().getAudioStreams(), defaultLanguage, ButtonNames.AUDIO);
                } else {
                    s = 1;
                }
                st = StreamSelector.findStreamIndexByType(indexedPlaylists[i].getItem().getSubtitleStreams(), controller.getFallbackLanguage(), Descriptor.SUBTITLE, ButtonNames.AUDIO);
                notPrimary = st != -1 && st != StreamSelector.findStreamIndexByType(indexedPlaylists[i].getItem().getSubtitleStreams(), Language.DEFAULT, Descriptor.SUBTITLE, ButtonNames.AUDIO);
            } else {
                notPrimary = false;
                st = 1;
            }
            // Any -1 left is turned into 1, and a missing subtitle also turns its flag off; audio
            // found with a non-subtitled menu gives (s, 1, false).
            if (s == -1){
                s = 1;
            }
            if (st == -1) {
                st = 1;
                notPrimary = false;
            }
            FeatureInfo featurePlaylistLink = controller.getPlaylist( indexedPlaylists[i].getId() + 700 );
            featurePlaylistLink.setSelection(s,
                                        st,
                                        notPrimary);
        }
    }
    
    /**
     * The controller parameter hides the static field. Each spec index reserves six register
     * numbers above the reserved base, so index 2 starts at base plus 12.
     */
    public static RegisteredPlaylist createRegisteredPlaylist(AudioState controller, PlaylistSpec ps){
        RegisteredPlaylist rp = new RegisteredPlaylist(controller.getMenu(), controller, ps, UniversalReservedGprs.getReservedBase() + ps.getIndex() * 6);
        rp.setAction(new ShutdownTask());
        if(registeredPlaylists == null) registeredPlaylists = new ArrayList();
        registeredPlaylists.add(rp);
        return rp;
    }
    
    public static void setupInitialPlaylist(){
        // First type 18 playlist the controller finds; null when none exists.
        initialPlaylist = controller.findPlaylistByType((byte) 18);
    }
    
    /**
     * Only title 0 starts the initial playlist, pausing or returning to the menu when there is
     * none. Other titles reset PlaybackClock to phase 0.
     */
    public static void startPlayback(){
        if(PlayerConfiguration.getMode() == 0){
            if(getInitialPlaylist() != null){
                getInitialPlaylist().play();
            }else{
                // With no initial playlist, an active menu pauses playback and an inactive one
                // returns from the menu.
                if(controller.getMenu().isActive()){
                    ((MenuScreen) controller.getMenu()).pausePlayback();
                }else{
                    controller.returnFromMenu();
                }
            }
        }else{
            PlaybackClock.setPhase(0);
        }
    }
    
    /**
     * Clears dubCardPlaylists first so a result left by an earlier index is not returned; indexes
     * of 100 or more read slot 0.
     */
    public static FeatureInfo getDubCardPlaylist(int index){
        final int ver = index >= 100 ? 0 : index;
        dubCardPlaylists = null;
        setupDubCardPlaylists(index);
        if(dubCardPlaylists != null){
            return dubCardPlaylists[ver];
        }else{
            return null;
        }
    }
    
    /**
     * Rebuilds the post playlists and gives the version slot a MenuActionRunnable, replacing any
     * PostPlaylistListener set earlier on that object.
     */
    public static FeatureInfo getPostPlaylist(){
        setupPostFeaturePlaylists();
        final int ver = ((MenuScreen)player).getMaxVolume();
        if(postPlaylists != null){
            postPlaylists[ver].setAction(new MenuActionRunnable());
            return postPlaylists[ver];
        }
        return null;
    }
    
    /**
     * For an unrestricted, unlocked player the first that applies is returned: a dub card for the
     * version, the selected type 61 feature, nothing after running NextItemRunnable when
     * auto-play-next is on, or a post playlist (slot 0 if the version slot is null). Otherwise,
     * and when none of these exist, the localized post-feature list is built and its version slot,
     * or slot 0, is selected and returned.
     */
    public static FeatureInfo getPostFeaturePlaylist(){
        if(!player.isRestricted() && !player.isLocked()){
            FeatureInfo[] dubCardPlaylist = findDubPlaylistsByIndex(controller.getFeatureAt(((MenuScreen) player).getMaxVolume()).getLanguage(), ((MenuScreen) player).getMaxVolume());
            if(dubCardPlaylist != null){
                DebugLog.log(2, "getPostFeaturePlaylist - dubCardPlaylist.length = " + dubCardPlaylist.length);
                for(int i=0; i<dubCardPlaylist.length; i++){
                    if(dubCardPlaylist[i] != null && dubCardPlaylist[i].getItem().getIndex() == ((MenuScreen) player).getMaxVolume()){
                        dubCardPlaylist[i].setAction(new RefreshRunnable());
                        player.selectPlaylist(dubCardPlaylist[((MenuScreen) player).getMaxVolume()], true);
                        return dubCardPlaylist[((MenuScreen) player).getMaxVolume()];
                    }
                }
            }
            FeatureInfo fPlaylist = selectSelectedFeaturePlaylist();
            if(fPlaylist != null){
                return fPlaylist;
            }
            if(player.isAutoPlayNext()){
                createNextItemRunnable().run();
                return null;
            }
            setupPostFeaturePlaylists();
            int ver = ((MenuScreen) player).getMaxVolume();
            if(postPlaylists != null && postPlaylists[ver] == null){
                ver = 0;
            }
            if(postPlaylists != null && postPlaylists[ver] != null){
                // This post playlist is returned without being selected, unlike the other results
                // of this method.
                return postPlaylists[ver];
            }
        }
        setupLocalizedPlaylists();
        int ver = ((MenuScreen) player).getMaxVolume();
        if(postFeaturePlaylists[ver] == null){
            ver = 0;
        }
        player.selectPlaylist(postFeaturePlaylists[ver], true);
        return postFeaturePlaylists[ver];
    }
    
    public static FeatureInfo getFallbackPlaylist(){
        return fallbackPlaylist;
    }
    
    public static FeatureInfo getInitialPlaylist(){
        return initialPlaylist;
    }
    
    /**
     * Reads slot 0 of the padded bumper array, so setupBumperPlaylists must have run and found
     * type 5 playlists.
     */
    public static FeatureInfo getFirstBumperPlaylist(){
        return bumperPlaylists[0];
    }
    
    public static FeatureInfo getFeatureIndexPlaylist(){
        return featureIndexPlaylist;
    }
    
    public static FeatureInfo getTrailerPlaylist(){
        return trailerPlaylist;
    }
    
    public static FeatureInfo getBumperPlaylist(){
        return bumperPlaylist;
    }
    
    public static FeatureInfo getPromoPlaylist(){
        return promoPlaylist;
    }
    
    public static FeatureInfo getCreditsPlaylist(){
        return creditsPlaylist;
    }
    
    public static AudioState getController(){
        return controller;
    }
    
    public static PlaybackEngine getPlayer(){
        return player;
    }
    
    /**
     * Each single finder below picks one playlist of its type in the given language, falling back
     * to DEFAULT.
     */
    public static FeatureInfo findSecondaryPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 56, defLang, Language.DEFAULT);
    }
    
    public static FeatureInfo findPromoPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 57, defLang, Language.DEFAULT);
    }
    
    public static FeatureInfo findBumperPlaylistFor(Language defLang){
        return findPlaylistByLanguage((byte) 58, defLang, Language.DEFAULT);
    }
    
    public static FeatureInfo findOutroPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 33, defLang, Language.DEFAULT);
    }
    
    /**
     * Same type 61 lookup as findFeaturePlaylistFor.
     */
    public static FeatureInfo findBrandPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 61, defLang, Language.DEFAULT);
    }
    
    public static FeatureInfo findSponsorPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 79, defLang, Language.DEFAULT);
    }
    
    public static FeatureInfo findNoticePlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 80, defLang, Language.DEFAULT);
    }
    
    public static FeatureInfo findAdPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 92, defLang, Language.DEFAULT);
    }
    
    public static FeatureInfo findTeaserPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 89, defLang, Language.DEFAULT);
    }
    
    private static FeatureInfo findFeaturePlaylistFor(Language defLang){
        return findPlaylistByLanguage((byte) 61, defLang, Language.DEFAULT);
    }
    
    /**
     * Per-version dub card lookups; slots stay null unless the feature in that slot has the given
     * index.
     */
    private static FeatureInfo[] findDubPlaylistsByIndex(Language defLang, int index){
        return findAllPlaylistsByIndex((byte) 9, defLang, index);
    }

    private static FeatureInfo[] findIndexedDubPlaylists(Language defLang, int index){
        return findAllPlaylistsByIndex((byte) 93, defLang, index);
    }
    
    private static FeatureInfo[] findIntlPostWarningPlaylists(Language defLang){
        return findAllPlaylistsForLanguage((byte) 23, defLang, null);
    }
    
    private static FeatureInfo[] findPlaylistsForLanguage(Language defLang, Language preferredLang){
        return findAllPlaylistsForLanguage((byte) 86, defLang, preferredLang);
    }
    
    private static FeatureInfo[] findPlaylistsForLanguageAndFallback(Language defLang, Language preferredLang){
        return findAllPlaylistsForLanguage((byte) 13, defLang, preferredLang);
    }
    
    /**
     * Single finders with a null fallback accept an exact language match only.
     */
    private static FeatureInfo findMainPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 13, defLang, null);
    }
    
    private static FeatureInfo findTrailerPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 42, defLang, null);
    }
    
    private static FeatureInfo findBumperPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 43, defLang, null);
    }
    
    private static FeatureInfo[] findTrailerPlaylists(Language defLang, Language preferredLang){
        return findAllPlaylistsForLanguage((byte) 84, defLang, preferredLang);
    }
    
    private static FeatureInfo[] findPostFeaturePlaylists(Language defLang, Language preferredLang){
        return findAllPlaylistsForLanguage((byte) 44, defLang, preferredLang);
    }
    
    private static FeatureInfo[] findIntroPlaylists(Language defLang, Language preferredLang){
        return findAllPlaylistsForLanguage((byte) 85, defLang, preferredLang);
    }
    
    /**
     * Type 44 single lookup with exact language, while findPostFeaturePlaylists returns type 44
     * playlists per version with a DEFAULT fallback.
     */
    private static FeatureInfo findPromoPlaylist2(Language defLang){
        return findPlaylistByLanguage((byte) 44, defLang, null);
    }
    
    private static FeatureInfo findInterstitialPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 29, defLang, null);
        
    }
    
    private static FeatureInfo findCreditsPlaylist(Language defLang){
        return findPlaylistByLanguage((byte) 32, defLang, null);
    }
    
    /**
     * First type 7 playlist whose item index equals the given index, in controller order; null
     * when none matches.
     */
    private static FeatureInfo findFirstPlaylistById(int index){
        FeatureInfo[] findPlaylistsForType = controller.getPlaylistsByType((byte) 7);
        int length = findPlaylistsForType.length;
        for(int p=0; p<length; p++){
            if(findPlaylistsForType[p].getItem().getIndex() == index){
                return findPlaylistsForType[p];
            }
        }
        return null;
    }
    
    private static FeatureInfo findIntroPlaylistFor(int index){
        FeatureInfo[] pls = controller.getPlaylistsByType((byte) 10);
        int length = pls.length;
        for(int p=0; p<length; p++){
            if(pls[p].getItem().getIndex() == index){
                return pls[p];
            }
        }
        return null;
    }
    
    private static FeatureInfo[] findInterstitialPlaylists(Language defLang){
        return findAllPlaylistsForLanguage((byte) 29, defLang, Language.DEFAULT);
    }
    
    /**
     * First pass matches index and language through equals; the second pass runs whenever the
     * first finds nothing and accepts a DEFAULT source, compared by identity. Null when neither
     * matches.
     */
    protected static FeatureInfo findPlaylistByIdTypeLang(int id, byte type, Language pId) {
        final FeatureInfo[] playlists = controller.getPlaylistsByType(type);
        final ArrayList candidates = new ArrayList();
        for(int i=0; i<playlists.length; i++){
            final FeatureInfo playlist = playlists[i];
            if(playlist.getItem().getIndex() == id && pId.equals(playlist.getSource())){
                return playlist;
            }
        }
        if(candidates.isEmpty()){
            for(int i=0; i<playlists.length; i++){
                final FeatureInfo playlist = playlists[i];
                if(playlist.getItem().getIndex() == id && playlist.getSource() == Language.DEFAULT){
                    return playlist;
                }
            }
        }
        return null;
    }
    
    /**
     * Compares sources by identity, keeps all exact matches or else all DEFAULT ones, sorts them,
     * and returns an empty array rather than null when nothing matches.
     */
    protected static FeatureInfo[] findPlaylistsByLanguage(byte type, Language pId){
        final FeatureInfo[] playlists = controller.getPlaylistsByType(type);
        final ArrayList candidates = new ArrayList();
        for(int i=0; i<playlists.length; i++){
            final FeatureInfo playlist = playlists[i];
            if(playlist.getSource() == pId){
                candidates.add(playlist);
            }
        }
        if(candidates.isEmpty()){
            for(int i=0; i<playlists.length; i++){
                final FeatureInfo playlist = playlists[i];
                if(playlist.getSource() == Language.DEFAULT){
                    candidates.add(playlist);
                }
            }
        }
        Collections.sort(candidates, indexComparator);
        return (FeatureInfo[]) candidates.toArray(new FeatureInfo[candidates.size()]);
    }
    
    /**
     * Returns the first playlist whose source equals pId, else the last one before that point
     * whose source equals fallback; with sources [DEFAULT, X, DEFAULT] and pId X it returns X. A
     * null fallback matches nothing, so only exact matches count.
     */
    protected static FeatureInfo findPlaylistByLanguage(byte type, Language pId, Language fallback){
        FeatureInfo lngPl = null;
        FeatureInfo fbPl = null;
        final FeatureInfo[] findPlaylistsForType = controller.getPlaylistsByType(type);
        for(int p=0, length=findPlaylistsForType.length; p<length; p++){
            if(findPlaylistsForType[p].getSource().equals(fallback)){
                fbPl = findPlaylistsForType[p];
            }
            if(findPlaylistsForType[p].getSource().equals(pId)){
                lngPl = findPlaylistsForType[p];
                break;
            }
        }
        return (lngPl != null) ? lngPl : fbPl;
    }
    
    /**
     * Language matches win over fallback matches; both lists are sorted, null is returned only
     * when both are empty, and the result is padded to the feature count.
     */
    protected static FeatureInfo[] findAllPlaylistsForLanguage(byte type, Language pId, Language fallback){
        ArrayList lngPls = new ArrayList();
        ArrayList fbPls = new ArrayList();
        DebugLog.log(2, "findAllPlaylistForTypeAndLanguage - type = " + type);
        FeatureInfo[] playlists = controller.getPlaylistsByType(type);
        DebugLog.log(2, "findAllPlaylistForTypeAndLanguage - playlists.length = " + playlists.length);
        for(int p=0, length=playlists.length; p<length; p++){
            if(playlists[p].getSource().equals(fallback)){
                fbPls.add(playlists[p]);
            }
            if(playlists[p].getSource().equals(pId)){
                DebugLog.log(2, "findAllPlaylistForTypeAndLanguage - add to result");
                lngPls.add(playlists[p]);
                DebugLog.log(2, "findAllPlaylistForTypeAndLanguage - result.size = " + lngPls.size());
            }
        }
        if(!fbPls.isEmpty()){
            Collections.sort(fbPls, indexComparator);
        }
        if(!lngPls.isEmpty()){
            Collections.sort(lngPls, indexComparator);
        }
        if(lngPls.isEmpty()){
            if(fbPls.isEmpty()){
                return null;
            }
            lngPls = fbPls;
        }
        return matchFeatureCount(lngPls);
    }
    
    /**
     * Only playlists of the language with the given item index are kept. Result slot a gets the
     * match whose index equals feature a's index, the last match winning; with feature indexes [0,
     * 1, 2] and index 1 the result is [null, p, null].
     */
    protected static FeatureInfo[] findAllPlaylistsByIndex(byte type, Language pId, int index){
        ArrayList lngPls = new ArrayList();
        ArrayList fbPls = new ArrayList();
        DebugLog.log(2, "findAllPlaylistForTypeLanguageAndIndex - type = " + type);
        FeatureInfo[] playlists = controller.getPlaylistsByType(type);
        DebugLog.log(2, "findAllPlaylistForTypeLanguageAndIndex - playlists.length = " + playlists.length);
        for(int p=0, length=playlists.length; p<length; p++){
            if(playlists[p].getSource().equals(pId) && playlists[p].getItem().getIndex() == index){
                DebugLog.log(2, "findAllPlaylistForTypeLanguageAndIndex - add to result");
                lngPls.add(playlists[p]);
                DebugLog.log(2, "findAllPlaylistForTypeLanguageAndIndex - result.size = " + lngPls.size());
            }
        }
        if(!fbPls.isEmpty()){
            Collections.sort(fbPls, indexComparator);
        }
        if(!lngPls.isEmpty()){
            Collections.sort(lngPls, indexComparator);
        }
        ArrayList resultSet = ((lngPls.isEmpty()) ? ((fbPls.isEmpty()) ? null : fbPls) : lngPls);
        if(resultSet == null){
            return null;
        }
        byte newType = (player.isExtended()) ? (byte) 75 : (byte) 1;
        playlists = controller.getPlaylistsByType(newType);
        FeatureInfo[] result = new FeatureInfo[playlists.length];
        for (int a=0; a < playlists.length; a++){
            //Aqui selecciono el Idioma.
            for (int b=0; b < resultSet.size(); b++){
                if(((FeatureInfo)resultSet.get(b)).getItem().getIndex() == playlists[a].getItem().getIndex()){
                    result[a] = (FeatureInfo)resultSet.get(b);
                }
            }
        }
        DebugLog.log(2, "findAllPlaylistForTypeLanguageAndIndex - end - playlists.length = " + result.length);
        return result;
    }
    
    /**
     * Pads or cuts sourcePls to the feature count, repeating its first element: two sources and
     * four features give [s0, s1, s0, s0], five sources and three features keep the first three,
     * and an empty list gives all-null slots.
     */
    protected static FeatureInfo[] matchFeatureCount(ArrayList sourcePls){
        byte type = (player.isExtended()) ? (byte) 75 : (byte) 1;
        FeatureInfo[] playlists = new FeatureInfo[ controller.getPlaylistsByType(type).length];
        DebugLog.log(2, "matchNumberOfFeatures - before - playlists.length = " + playlists.length);
        
        DebugLog.log(2, "matchNumberOfFeatures - after - playlists.length = " + playlists.length);
        for(int p=0; p<playlists.length; p++){
            if(p>sourcePls.size()-1){
                if(sourcePls.isEmpty()){
                    playlists[p] = null;
                }else{
                    playlists[p] = (FeatureInfo)sourcePls.get(0);
                }
            }else{
                playlists[p] = (FeatureInfo)sourcePls.get(p);
            }
        }
        DebugLog.log(2, "matchNumberOfFeatures - end - playlists.length = " + playlists.length);
        return playlists;
    }
    
}
