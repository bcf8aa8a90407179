/*
 * Playlist screen that, when media ends, either moves on to the remaining selected entries or
 * flushes the player and ends normally.
 */
package unnamed;

public class VamPlaylistPlayer extends PlaybackScreen {

    /**
	 * Remaining playlist entries; the first one is the current entry.
	 */
	private int[] selection;

	public VamPlaylistPlayer(MenuScreen context, AudioState logic, PlaylistSpec playlist) {
		super(context, logic, playlist);
	}

	public void setSelection(int[] selection) {
		this.selection = selection;
	}

	public void onMediaEnd() {
		PlaybackEngine engine = (PlaybackEngine) getApp();
		engine.resetPlaybackState();
		// For selection {4, 7, 9}, the copy is {7, 9}, which is handed to playSelection.
		if (selection != null && selection.length != 1) {
			int[] subset = new int[selection.length-1];
			System.arraycopy(selection, 1, subset, 0, selection.length-1);
			((AudioState)getApp().getPlayer()).playSelection(subset);
			// Failures while sending metrics are only logged, so they never undo the playback
			// started above.
			try {
				String nti = toString();
				if (nti != null && !nti.equals("")) {
					FeatureMetrics.sendStopEvent(engine, nti);
					FeatureMetrics.sendStopEvent(engine, describeAudioStream(getAudioStream()));
					if (isSubtitleDisplayed()) {
						FeatureMetrics.sendSubtitleEvent(engine, describeSubtitleStream(getSubtitleStream()));
					}
				}
			} catch (Exception e) {
				DebugLog.log(4,
						"Exception in checking stream from vam playlist - onMediaEnd");
			}

		} else {
			((AudioState)getApp().getPlayer()).flush();
			super.onMediaEnd();
		}
	}
}
