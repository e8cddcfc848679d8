/*
 * Wraps one BaseDialogFragment reference that callers may replace after construction.
 */
package unnamed;

/**
 * {@link BaseDialogFragment} holder.
 */
public class FragmentHolder {
	
	public BaseDialogFragment fragment;
	
	public FragmentHolder(BaseDialogFragment fragment) {
		this.fragment = fragment;
	}
}
