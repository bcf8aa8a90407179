/*
 * Holds what a playback needs: the content source and item, optional pre-roll data, ad slot and
 * cue, a layout window, time bounds, and an order range with a current position. Chained
 * constructors fill defaults for plain playback, while separate constructors cover pre-roll lists
 * and ad slots. Only the stream entry and the active flag are read and written under the object's
 * lock. isPastEnd and clampOrder check endOrder first and turn to the stream only when it is -1.
 */
package unnamed;

/**
 * Data object that holds all necessary information to fetch stream content along
 * with the stream content.
 */
public class  StreamContext {

	/**
	 * The source of the content.
	 */
	private ContentSource session;

	/**
	 * The content to be played back.
	 */
	private ContentItem content;

	/**
	 * Stream handled by this context.
	 */
	private MenuEntry stream;

	private PreRollSession preroll;

	/**
	 * The ad slot this context belongs to.
	 */
	private SourceDescriptor adSlot;

	/**
	 * The preroll data of this context.
	 */
	private ContentList prerollData;

	private CuePoint cue;

	/**
	 * The layout option to use for playback.
	 */
	private LayoutOption window;

	/**
	 * The lower boundary to use for playback.
	 */
	private long startTime = 0;

	/**
	 * The upper boundary to use for playback, or -1.
	 */
	private long endTime = -1;

	/**
	 * Set only by the time-bound constructors; the pre-roll and ad-slot constructors leave it
	 * false.
	 */
	private boolean isFlagged = false;

	/**
	 * True only when the seven-argument constructor is given true.
	 */
	private boolean isLooping = false;

	private boolean isPaused = false;

	/**
	 * The listener set for this context.
	 */
	private ContentMessage listener;

	private int startOrder;
	/**
	 * The last allowed order, or -1 to ask the stream.
	 */
	private int endOrder;
	private int currentOrder;

	/**
	 * Guarded by the object's lock in both accessors, like stream.
	 */
	private boolean isActive = false;

	/**
	 * Leaves endTime at -1, the open upper bound, and both flags false.
	 */
	public StreamContext(ContentSource session, ContentItem content, LayoutOption window, long startTime) {
		this(session, content, window, startTime, -1);
	}

	public StreamContext(ContentSource session, ContentItem content, LayoutOption window, long startTime, long endTime) {
		this(session, content, window, startTime, endTime, false);
	}

	public StreamContext(ContentSource session, ContentItem content, LayoutOption window, long startTime, long endTime, boolean isFlagged) {
		this(session, content, window, startTime, endTime, isFlagged, false);
	}

	public StreamContext(ContentSource session, ContentItem content, LayoutOption window, long startTime, long endTime, boolean isFlagged, boolean isLooping) {
		this.session = session;
		this.content = content;
		this.window =  window;
		this.startTime = startTime;
		this.endTime = endTime;
		this.isFlagged = isFlagged;
		this.isLooping = isLooping;
	}

	/**
	 * Pre-roll-only form: content and window stay null, startTime is 0 and endTime -1 from the
	 * field initializers.
	 */
	public StreamContext(ContentSource session, ContentList prerollData) {
		this.session = session;
		this.prerollData = prerollData;
	}

	public StreamContext(ContentSource session, ContentList prerollData, ContentItem content, LayoutOption window, long startTime) {
		this.session = session;
		this.prerollData = prerollData;
		this.content = content;
		this.window =  window;
		this.startTime = startTime;
	}

	/**
	 * The XML handler is stored as the session, so getSession() returns it for ad-slot contexts;
	 * times and flags keep their defaults.
	 */
	public StreamContext(SourceDescriptor adSlot, ContentXmlHandler elementHandler, ContentItem content, CuePoint cue) {
		this.adSlot = adSlot;
		this.session = elementHandler;
		this.content = content;
		this.cue = cue;
	}

	public boolean isFlagged() {
		return isFlagged;
	}

	public ContentSource getSession() {
		return session;
	}

	public PreRollSession getPreroll() {
		return preroll;
	}

	public SourceDescriptor getAdSlot() {
		return adSlot;
	}

	public ContentList getPrerollData() {
		return prerollData;
	}

	public CuePoint getCue() {
		return cue;
	}

	public ContentItem getContent() {
		return content;
	}

	/**
	 * Synchronized with setStream, so a stream set on one thread is seen by readers on another.
	 */
	public synchronized MenuEntry getStream() {
		return stream;
	}

	public synchronized void setStream(MenuEntry stream) {
		 this.stream = stream;
	}

	public long getStartTime() {
		return startTime;
	}

	public long getEndTime() {
		return endTime;
	}

	public int getEndOrder() {
		return endOrder;
	}

	public void setEndOrder(int inEndOrder) {
		this.endOrder = inEndOrder;
	}

	public int getStartOrder() {
		return startOrder;
	}

	public void setStartOrder(int inStartOrder) {
		this.startOrder = inStartOrder;
	}

	public LayoutOption getWindow() {
		return window;
	}

	public void setListener(ContentMessage listener) {
		this.listener = listener;
	}

	public int getCurrentOrder() {
		return currentOrder;
	}

	public void setCurrentOrder(int currentOrder) {
		this.currentOrder = currentOrder;
	}

	public boolean isLooping() {
		return isLooping;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public synchronized boolean isActive() {
		return isActive;
	}

	public synchronized void setActive(boolean isActive) {
		this.isActive = isActive;
	}

	public boolean hasPreroll() {
		return preroll != null;
	}

	/**
	 * With endOrder 5, frame 6 is past and frame 5 is not. When endOrder is -1 the stream decides,
	 * and no stream counts as not past. endOrder starts at 0, so the stream is asked only after
	 * setEndOrder(-1).
	 */
	public boolean isPastEnd(int frames) {
		if (endOrder != -1) {
			 return frames > endOrder;
		}

		return stream != null && stream.isSelectable(frames);
	}

	/**
	 * With endOrder 5, id 8 gives 5 and id 3 gives 3. When endOrder is -1 the stream maps the id,
	 * and unlike isPastEnd there is no null check, so a stream must be set first.
	 */
	public int clampOrder(int id) {
		if (endOrder != -1) {
			return Math.min(id, endOrder);
		}

		return stream.getIndexAt(id);
	}

	/**
	 * Returns "" without a stream, while getContentName returns null without content, so callers
	 * handle the two cases differently.
	 */
	public String getStreamName() {
		if (stream != null) {
			return stream.getTitle();
		}

		return "";
	}

	public String getContentName() {
		if (content != null) {
			return content.getContentId();
		}

		return null;
	}

	public String toString() {
		return new StringBuffer()
			.append(getClass().getName())
			.append("[").append(describe()).append("]")
			.toString();
	}

	/**
	 * Lists content, stream, ad slot, pre-roll data, times and order bounds; session, window, cue,
	 * flags and currentOrder are left out. 100 is only the initial buffer capacity.
	 */
	public String describe() {
		StringBuffer buffer = new StringBuffer(100);

		buffer.append("content=").append(content);
		buffer.append(",stream=").append(stream);
		buffer.append(",adSlot=").append(adSlot);
		buffer.append(",prerollData=").append(prerollData);
		buffer.append(",startTime=").append(startTime);
		buffer.append(",endTime=").append(endTime);
		buffer.append(",startOrder=").append(startOrder);
		buffer.append(",endOrder=").append(endOrder);

		return buffer.toString();
	}
}
