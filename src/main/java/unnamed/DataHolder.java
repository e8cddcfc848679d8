package unnamed;

/**
 * Holder for a {@link Download}.
 */
public class DataHolder {
	
	public final Download model;

	/**
	 * Stores the given model unchecked; the field is final.
	 */
	public DataHolder(Download model) {
		this.model = model;
	}
}
