/*
 * Loads layout.properties from BDMV/JAR/00001 under the directory named by the bluray.vfs.root
 * system property. The result goes into one static Properties object shared by every instance, and
 * only the first constructed instance reads the file.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class LayoutProperties {

	protected static Properties props = null;
	private static final File LAYOUT_PROPERTIES_FILE = new File(System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator + "JAR" + File.separator + "00001" + File.separator + "layout.properties");

	public LayoutProperties() {
		loadProperties();
	}

	protected void loadProperties() {
		// Once props exists, later instances skip reading. This holds even if the first read
		// failed, which leaves props empty.
		if (props != null) {
			return;
		}
		props = new Properties();
		readFile();
	}

	private void readFile() {
		try {
			final FileInputStream in = new FileInputStream(LAYOUT_PROPERTIES_FILE);
			try {
				props.load(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// Any failure, such as a missing file or bad content, is printed and swallowed.
			e.printStackTrace();
		}
	}

}
