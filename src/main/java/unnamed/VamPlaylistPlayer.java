package unnamed;

public class VamPlaylistPlayer extends rw {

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
		f.bK();
		// With more than one entry left, the first is dropped and the rest passed on: {4, 7, 9}
		// becomes {7, 9}. A null or single entry ends playback.
		if (selection != null && selection.length != 1) {
			int[] subset = new int[selection.length-1];
			System.arraycopy(selection, 1, subset, 0, selection.length-1);
			((AudioState)al().getPlayer()).a(subset);
			try {
				String nti = su.a().a(aq());
				if (nti != null && !nti.equals("")) {
					Log.e(f, nti);
					Log.a(f, nti,
							k(g()), S().c());
					if (i()) {
						Log.b(f, nti,
							l(h()), S().c());
					}
				}
			} catch (Exception e) {
				// A failed stream check is only logged. The shortened playlist was already passed
				// on.
				DebugLog.a(4,
						"Exception in checking stream from vam playlist - onMediaEnd");
			}

		} else {
			((AudioState)al().getPlayer()).F();
			super.o();
		}
	}
}
