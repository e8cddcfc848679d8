/*
 * Overlay page state: a news handle, its view and item index; a click posts a news load request
 * for the handle's key.
 */
package unnamed;

import android.view.View;

class NewsSlot implements View.OnClickListener, Readiness {

	public NativeHandle entry;
	public View view;
	public int position;

	public void onClick(View view) {
		EventBus.post(new LoadRequest(entry.getKey(), NavigationSource.News));
	}

	@Override
	public boolean isReady() {
		return false;
	}
}
