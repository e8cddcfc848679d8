package unnamed;

/**
 * Receives the new width and height after a size change.
 */
public interface SizeListener2 {
	void onSizeChanged(int width, int height);
}
