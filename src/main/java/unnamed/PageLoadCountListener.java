/*
 * Otto subscriber that marks the app rated once the total page-load count reaches 150 or more; it
 * ignores every other event.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class PageLoadCountListener {
	/**
	 * Called by EventBus with statistics updates.
	 */
	@Subscribe
	public void onStatsEvent(StatisticsEvent event) {
		// Fires once the total reaches 150; markRated then unregisters this listener.
		if (event.type == AnalyticsEvent.TOTAL_PAGE_LOADS && event.count >= 150) {
			RateAppPrompt.markRated();
		}
	}
}
