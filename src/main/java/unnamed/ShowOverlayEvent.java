package unnamed;

/**
 * Asks the browser to show this {@link BubbleLayout} as its overlay; the flag tells whether to
 * animate.
 */
public class ShowOverlayEvent {
	
	public BubbleLayout tab;
	public final boolean flag;
	
	/**
	 * The flag is final, while tab can be reassigned.
	 */
	public ShowOverlayEvent(BubbleLayout tab, boolean flag) {
		this.tab = tab;
		this.flag = flag;
	}
}
