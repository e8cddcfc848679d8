/*
 * Otto subscriber, registered by HistoryAdapter, that handles time, date and timezone change
 * intents: it rebuilds the adapter's time formats and then regroups the history by day.
 */
package unnamed;

import android.content.Intent;
import com.squareup.otto.Subscribe;

class TimeChangeListener {
	final HistoryAdapter adapter;

	TimeChangeListener(HistoryAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Subscribe
	public void onTimeChanged(IntentLaunch e) {
		assert Intent.ACTION_TIMEZONE_CHANGED.equals(e.intent.getAction())
			|| Intent.ACTION_TIME_CHANGED.equals(e.intent.getAction())
			|| Intent.ACTION_DATE_CHANGED.equals(e.intent.getAction());
		// The formats are rebuilt first, so rows bound after the refresh use the new formats and
		// the new generation.
		adapter.initFormats(e.context);
		adapter.refresh();
	}
}
