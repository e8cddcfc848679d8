package unnamed;

/**
 * Holder class for an int.
 */
public class IntHolder2 {

	public final int value;

	/**
	 * Immutable; the value is fixed at construction.
	 */
	public IntHolder2(int value) {
		this.value = value;
	}
}
