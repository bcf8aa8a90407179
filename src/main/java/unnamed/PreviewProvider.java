package unnamed;

/**
 * Loads the preview layout for a given resolution.
 */
public class PreviewProvider implements ScreenModel {

	/**
	 * The loaded preview.
	 */
	private LoadingPreview preview;

	/**
	 * Constructs a new preview based on a preview defined in an XML file.
	 *
	 * @param scope The scope of the default preview.
	 * @param res The vertical resolution of the preview.
	 */
	public PreviewProvider(ViewContainer scope, int res) {
		try {
			// 480 and 720 each get their own layout file. Every other resolution uses the HD file.
			if (res == 480) {
				preview = PreviewLayout.load(scope, "00001", "previewSD480.xml");
			} else if (res == 720) {
				preview = PreviewLayout.load(scope, "00001", "previewSD720.xml");
			} else {
				preview = PreviewLayout.load(scope, "00001", "previewHD.xml");
			}
		} catch (Exception e) {
			// A load failure is only printed. preview then stays null and getPreview returns null.
			e.printStackTrace();
		}
	}

	public View getTimer() {
		return preview;
	}

	public void load() throws InterruptedException {
	}

	public void unload() {
	}
}
