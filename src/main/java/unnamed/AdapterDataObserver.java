/*
 * Relays both change and invalidation notices from the adapter to
 * HistoryAdapterView.updateLayoutOf, so either one makes the view lay itself out again.
 */
package unnamed;

import android.database.DataSetObserver;

import com.opera.android.history.HistoryAdapterView;

public class AdapterDataObserver extends DataSetObserver {
	final HistoryAdapterView view;
	
	public AdapterDataObserver(HistoryAdapterView view) {
		this.view = view;
	}
	
	@Override
	public void onChanged() {
		HistoryAdapterView.updateLayoutOf(view);
	}
	
	@Override
	public void onInvalidated() {
		HistoryAdapterView.updateLayoutOf(view);
	}
}
