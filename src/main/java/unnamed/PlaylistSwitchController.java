/*
 * Streaming task that asks the server service where playback of the current playlist item should
 * start and begins there. loadContent makes a plain request, records it in the offset tracker and
 * retries once with zero read and write rates when the offset is 0. It then finds the matching
 * entry, passes its range to the playlist and starts playback at it. adaptToResponse later moves
 * playback to a new server-chosen entry within the same playlist. The response field holds the
 * latest response and is shared by both paths.
 */
package unnamed;

import java.io.File;

public class PlaylistSwitchController extends BaseStreamTask {
	
	/** Tracks the server responses */
	private OffsetTracker playlistHandler;
	
	/** The Server Response */
	protected StreamResponse response;
	
	/** Construction */
	public PlaylistSwitchController(MenuEvent controller, ServerRequestService service, File file, StreamContext context) {
		super(controller,service,file,context);
		playlistHandler = new OffsetTracker(controller);
	}
	
	/** Get the current content of the playlist */
	public ContentItem getCurrentContent() {
		return getPlaylist().getCurrentItem();
	}
	
	/** Implemented */
	public Object execute() throws Throwable {
		
		loadContent(getCurrentContent());
	    
		return null;
		
	}
	  
	
	/**
	 * Delegates to the tracker created in the constructor, which also receives every recorded
	 * response.
	 */
	protected boolean checkOffset(MenuEntry entry, ContentRange range) {
		
		return playlistHandler.check(entry,range);
	}
	
	/** Requests the server's response, with the range and offset only when asked for and both are given */
	protected StreamResponse fetchResponse(MenuEntry entry, ContentRange range, boolean withRange) throws Throwable {
		
		// Otherwise the request uses the settings' read and write rates and no offset, which is
		// what loadContent relies on by passing nulls.
		if (withRange && (entry != null) && (range != null)) {
			return getService().requestStreamWithIndex(getSource(), 
					getCurrentContent(), 
						getLayout(), 
							range.getReadRate(), range.getWriteRate(), 
								getSettings().getClientId(), getSettings().getClientVersion(), entry.getOffset());
		}
		
		return getService().requestStream(getSource(),getCurrentContent(),getLayout(),
			    getSettings().getReadRate(), getSettings().getWriteRate(), 
			    getSettings().getClientId(), getSettings().getClientVersion());
	}
	
	/** Correcting playback - adapt */
	protected void adaptToResponse(StreamResponse received) throws Throwable {
		
		// A response for a different playlist than the stored one is logged and dropped; with no
		// stored response yet, any playlist is accepted.
		if ((response != null) && (response.getPlaylistId() != received.getPlaylistId())) {
			
			ServerLog.log("***** server is trying to switch playlists, ignoring response! from: " + response.getPlaylistId() + " to: " + received.getPlaylistId(), 400);
			return;
		}
		
		// The current entry is read before response is replaced, so the comparison is between old
		// and new positions.
		MenuEntry current = getCurrentEntry();
	    
		response = received;
	    
		MenuEntry next = getCurrentContent().findEntry(this.response.getSegment(), this.response.getStreamOffset());
	    
		// Equal offsets skip recording and switching, though response already holds the new value.
		if (current.getOffset() == next.getOffset()) {
			
			ServerLog.log("*** Old Offset: " + current.getOffset() + " New Offset: " + next.getOffset() + " Ignoring server response.", 400);
		}
		else
		{
			ServerLog.log("*** Adapting from offset: " + current.getOffset() + " to offset: " + next.getOffset(), 400);
			
			recordResponse(response);
			switchTo(next);
		}
	}
	
	/** Block for loading playback content */
	public void loadContent(ContentItem content) throws Throwable {
		
	      // The request always targets getCurrentContent(); the content argument is used only in
	      // messages and for applyRange.
	      response = fetchResponse(null, null, false);
	      
	      if (response == null) {
	    	  throw new Exception("Did not receive response for content: " + content.toString());
	      }
	      
	      recordResponse(response);
	      
	      ServerLog.log("stream offset received from server: " + response.getStreamOffset(), 400);
	      //	on a zero offset, ask again with read and write rates of 0
	      if (response.getStreamOffset() == 0) {
	    	  
	    	  // The retry's response is not recorded in the tracker, unlike the first one.
	    	  ServerLog.log("server returned stream offset 0 for content: " + content.toString(), 400);
	    	  ServerLog.log("making new get request with read and write rates of 0", 400);
	        
	    	  response = getService().requestStream(getSource(), getCurrentContent(), getLayout(), 0L, 0L, getSettings().getClientId(), getSettings().getClientVersion());
	        
	    	  if (response.getStreamOffset() == 0) {
	    		  
	    		  ServerLog.log("after making get request with read and write rates of 0, server still returned stream offset 0", 400);
	    		  ServerLog.log("*** skipping content! ***", 400);
	    		  
	    		  // Still 0 after the retry, the method returns without applying a range or
	    		  // starting playback.
	    		  return;
	          
	    	  }
	    	  
	    	  ServerLog.log("server now returning valid stream offset: " + response.getStreamOffset(), 400);
	      }
	      
	      
	      // The entry is located by segment and stream offset, and its action supplies the range
	      // to apply.
	      MenuEntry cpOverlay = getCurrentContent().findEntry(response.getSegment(), response.getStreamOffset());
	      
	      applyRange(content, cpOverlay.getAction());
	      
	      startAt(cpOverlay);
	}
 
	
	/** Record stage */
	public void recordResponse(StreamResponse response) {
		playlistHandler.record(response);
	}
	
	/** Passes the message for the range to the playlist, if the content supports it */
	public void applyRange(ContentItem content, ByteRange range) throws Throwable {

		// Content without ranges is left untouched and nothing is queued.
		if (content.hasRanges()) {
			ContentMessage contentData = content.createMessage(range);

			getPlaylist().enqueue(contentData);
		}
		
	}
}
