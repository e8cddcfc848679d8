/*
 * Offers the session's top sites as suggestions, but only when nothing has been typed. The list is
 * captured once at construction, in the order of the session's site ids.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TopSitesSuggestionSource implements SuggestionSource {
	private final List suggestions = new ArrayList();
	private final int maxCount;
	private final SavedPageManager bookmarks;

	public TopSitesSuggestionSource(int maxCount, SavedPageManager bookmarks) {
		super();
		this.maxCount = maxCount;
		this.bookmarks = bookmarks;
		collectSites();
	}

	private void collectSites() {
		for (int siteId : NativeEngine.instance.session.getSiteIds()) {
			if (isFull()) {
				break;
			}
			String title = NativeEngine.instance.session.getSiteTitle(siteId);
			String url = NativeEngine.instance.session.getSiteUrl(siteId);
			// Sites whose URL is already a saved page are left out and do not count toward
			// maxCount.
			if (isBookmarked(url)) {
				continue;
			}
			suggestions.add(new TopSite(this, title, url));
		}
	}

	private boolean isFull() {
		// Using >= means a maxCount of 0 or less yields an empty list.
		return suggestions.size() >= maxCount;
	}

	private boolean isBookmarked(String url) {
		return bookmarks.findByUrl(url) != null;
	}

	@Override
	public void query(String text, boolean added, SuggestionCallback callback) {
		// Empty or null text gets a read-only view of the snapshot; any typed text gets an empty
		// list.
		callback.onSuggestionsReady(TextUtils.isEmpty(text)
				? Collections.unmodifiableList(suggestions)
				: Collections.emptyList());

	}
}
