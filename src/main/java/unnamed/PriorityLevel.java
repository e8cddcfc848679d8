package unnamed;

/**
 * Priority level.
 */
public final class PriorityLevel {

	/**
	 * The constructor is private, so only these four instances exist; value rises from 0 to 3 with
	 * priority.
	 */
	public static final PriorityLevel LOW = new PriorityLevel(0);
	public static final PriorityLevel MEDIUM = new PriorityLevel(1);
	public static final PriorityLevel HIGH = new PriorityLevel(2);
	public static final PriorityLevel CRITICAL = new PriorityLevel(3);
	public final int value;

	private PriorityLevel(int value) {
		this.value = value;
	}
}
