package unnamed;

/**
 * Holder for a {@link DialogFactory}.
 */
public class TabDataHolder {
	
	public DialogFactory data;

	/**
	 * Stores the given value unchecked; the field stays public and mutable.
	 */
	public TabDataHolder(DialogFactory data) {
		this.data = data;
	}
}
