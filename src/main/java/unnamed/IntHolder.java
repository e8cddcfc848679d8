package unnamed;

/**
 * Holds one int that cannot change after construction.
 */
public class IntHolder {
	public final int value;

	public IntHolder(int value) {
		this.value = value;
	}
}
