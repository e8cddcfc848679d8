/*
 * Whoever posts it passes the bubble layout and the animate flag; handlers read both fields
 * directly, and nothing checks the overlay for null.
 */
package unnamed;

/**
 * Asks the browser to show this {@link BubbleLayout} as its overlay; the flag tells whether to
 * animate.
 */
public class ShowOverlayEvent {
	
	public BubbleLayout overlay;
	public final boolean animate;
	
	/**
	 * animate is final, while overlay can be reassigned.
	 */
	public ShowOverlayEvent(BubbleLayout overlay, boolean animate) {
		this.overlay = overlay;
		this.animate = animate;
	}
}
