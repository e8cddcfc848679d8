package unnamed;

/**
 * Holder for a {@link Runnable} action and a flag.
 */
public class DeferredAction {
	
	public final Runnable action;
	public final boolean postToMain;

	/**
	 * Both fields are fixed at construction.
	 */
	public DeferredAction(Runnable action, boolean postToMain) {
		this.action = action;
		this.postToMain = postToMain;
	}
}
