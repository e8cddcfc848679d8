package unnamed;

/**
 * Holder class for {@link Runnable}.
 */
public class RunnableHolder {
	
	public final Runnable action;

	/**
	 * Leaves action null, so users must handle a missing action.
	 */
	public RunnableHolder() {
		this(null);
	}
	
	public RunnableHolder(Runnable action) {
		this.action = action;
	}
}
