/*
 * Receives the page-timing JSON from SiteTestState's injected script and records the
 * DOM-content-loaded and onload times in the state's results.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

class SiteTestCallback implements JavaScriptResultHandler {
	final SiteTestState state;

	SiteTestCallback(SiteTestState siteteststate) {
		state = siteteststate;
	}

	@Override
	public void onResult(String s) {
		try {
			JSONObject jsonobject = new JSONObject(s);
			state.results.markDomContentLoaded(jsonobject.getLong("domContentLoadedEvent"));
			state.results.markOnLoad(jsonobject.getLong("onLoadEvent"));
		} catch (JSONException jsonexception) {
			return;
		} finally {
			// Message 9 is posted in finally, so the site still finishes when the JSON fails to
			// parse.
			state.thread.getHandler().sendMessage(state.thread.getHandler().obtainMessage(9));
		}
	}
}
