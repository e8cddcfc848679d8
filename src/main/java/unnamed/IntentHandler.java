/*
 * Turns incoming Android intents into browser actions, mostly by posting events on the bus: URL
 * loads, search queries, download display, tab activation and assist launches. handleIntent first
 * offers the intent to the protected-intent dispatcher, then branches on the action and returns
 * whether the intent was consumed. Null intents and unrecognised actions return false.
 * withForeground rewrites an assist intent into a fresh one carrying the foreground flag that the
 * assist branch later reads.
 */
package unnamed;

import android.app.SearchManager;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.text.TextUtils;

import com.opera.android.downloads.DownloadNotifierReceiver;

import java.util.ArrayList;

public class IntentHandler {
	public boolean handleIntent(Intent intent, TabManager controller) {
		boolean result = false;

		if (intent != null) {
			// A true result from the protected dispatcher ends all further handling.
			if (ProtectedIntentHandler.dispatchProtectedIntent(intent)) {
				result = true;
			} else {
				String action = intent.getAction();

				if (action == null) {
					// An intent with no action is handled like a view intent, loading its data
					// string if one exists.
					result = openUrl(extractUrl(intent));
				} else if (action.equals(Intent.ACTION_WEB_SEARCH)) {
					// There is no null check, so a missing query extra still posts a SearchQuery.
					String query = intent.getStringExtra(SearchManager.QUERY);
					postEvent(new SearchQuery(query));
					result = true;
				} else if (action.equals("android.speech.action.VOICE_SEARCH_RESULTS")) {
					ArrayList<String> matches = intent.getStringArrayListExtra("android.speech.extras.VOICE_SEARCH_RESULT_STRINGS");
					// Only the first voice match is searched. An absent or empty list, or a null
					// first entry, leaves the result false.
					if (matches != null && !matches.isEmpty() && matches.get(0) != null) {
						String query = matches.get(0);
						postEvent(new SearchQuery(query));
						result = true;
					}
				} else if (action.equals(NfcAdapter.ACTION_NDEF_DISCOVERED) || action.equals(Intent.ACTION_VIEW)
						|| action.equals(Intent.ACTION_MAIN)) {
					result = openUrl(extractUrl(intent));
				} else if (action.equals("com.opera.android.action.SHOW_DOWNLOADS")) {
					DownloadNotifierReceiver.handleOpenDownload(intent);
					result = true;
				} else if (action.equals("com.opera.android.action.ACTIVATE_TAB")) {
					controller.switchToTabFromIntent(intent);
					result = true;
				} else if (action.equals(Intent.ACTION_ASSIST)) {
					EventBus.post(new LoadStartEvent(intent.getBooleanExtra(
							"com.opera.android.extra.ACTIVITY_IN_FOREGROUND", false)));
					result = true;
				}
			}
		}

		return result;
	}

	/**
	 * Replaces an assist intent rather than editing it, so any extras or data on the original are
	 * dropped. Non-assist intents, including null, are returned unchanged.
	 */
	public Intent withForeground(Intent intent, boolean activityInForeground) {
		if (isAssistIntent(intent)) {
			intent = new Intent(Intent.ACTION_ASSIST);
			intent.putExtra("com.opera.android.extra.ACTIVITY_IN_FOREGROUND", activityInForeground);
		}
		return intent;
	}

	private boolean isAssistIntent(Intent intent) {
		boolean result = false;

		if (intent != null) {
			String action = intent.getAction();

			if (action != null) {
				result = action.equals(Intent.ACTION_ASSIST);
			}
		}

		return result;
	}

	private void postEvent(Object event) {
		// Every event posted through here is preceded by a RunnableHolder on the bus.
		EventBus.post(new RunnableHolder());
		EventBus.post(event);
	}

	private boolean openUrl(String url) {
		boolean success = true;

		// Null or empty URLs are not loaded and report false.
		if (TextUtils.isEmpty(url)) {
			success = false;
		} else {
			if (isAboutUrl(url))
				// A fresh String instance rather than the interned literal.
				url = new String("opera://about");
			// Loads are tagged as coming from an external navigation source.
			postEvent(new LoadRequest(url, NavigationSource.External, true));
		}

		return success;
	}

	private boolean isAboutUrl(String url) {
		return url.startsWith("about:");
	}

	public String extractUrl(Intent intent) {
		if (intent == null)
			return null;
		// Download-display intents never yield a URL. Any other intent gives its data URI string,
		// or null if it has none.
		if ("com.opera.android.action.SHOW_DOWNLOADS".equals(intent.getAction()))
			return null;
		return intent.getDataString();
	}
}
