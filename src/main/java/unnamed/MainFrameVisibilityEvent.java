/*
 * Immutable event holding one int that is set once, at construction.
 */
package unnamed;

/**
 * Asks the browser to set the main frame's visibility to value, a View visibility constant.
 */
public class MainFrameVisibilityEvent {
	public final int value;

	public MainFrameVisibilityEvent(int value) {
		this.value = value;
	}
}
