package unnamed;

/**
 * A label whose text can be replaced.
 */
public interface TimeLabel {

	void setText(String text);
}
