/*
 * Per-position slot holding the pager position (-1 once destroyed), its pending request and its
 * attached view.
 */
package unnamed;

class PageHolder {
	int position;
	PageRequest request;
	DiscoverOverlay view;

	PageHolder(int position)
	{
		this.position = position;
	}
}
