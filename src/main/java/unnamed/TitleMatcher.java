/*
 * ItemFilter for prefix search. SavedPageContent items never match. Other items match when their
 * URL host starts with the query, or, for queries of three or more characters, when a path part
 * after the first starts with it.
 */
package unnamed;

import android.text.TextUtils;

class TitleMatcher implements ItemFilter {
	
	final SavedPageManager owner;
	final String query;

	TitleMatcher(SavedPageManager owner, String query) {
		this.owner = owner;
		this.query = query;
	}

	@Override
	public boolean matches(GridItem item) {
		boolean proceed = true;

		if(item instanceof SavedPageContent) {
			proceed = false;
		}

		if(proceed) {
			String[] parts = UrlUtils.splitPath(item.getUrl());
			// A URL that splits into no parts never matches.
			if(parts.length <= 0) {
				proceed = false;
			}
		}

		if(proceed) {
			String host = UrlUtils.getHost2(item.getUrl());
			// startsWith is case-sensitive, so the query must match the host's case.
			if(!TextUtils.isEmpty(host) && host.startsWith(query)) {
				return proceed;
			}
		}

		if(proceed && query.length() >= 3) {
			String[] parts = UrlUtils.splitPath(item.getUrl());
			// Starts at index 1, so the first split part is skipped.
			for(int i = 1; i < parts.length; ++i) {
				if(parts[i].startsWith(query)) {
					return proceed;
				}
			}
		}

		return false;
	}

}
