package unnamed;

import com.opera.android.FindInPage;
import com.squareup.otto.Subscribe;

/**
 * Updates find-in-page state from match events.
 */
public class FindInPageEventHandler {
    final FindInPage findInPage;

    public FindInPageEventHandler(FindInPage findInPage, Object unused) {
        this.findInPage = findInPage;
    }

    @Subscribe
    public void onFindQueryChanged(IntRange match) {
        // The reply is (number of matches, active ordinal); FindInPage keeps the number of matches
        // in matchIndex and the ordinal in matchCount.
        FindInPage.setMatchIndex(findInPage, match.start);
        FindInPage.setMatchCount(findInPage, match.end);
        FindInPage.refreshControls(findInPage);
        // The keyboard is hidden only when no search is pending and the match index is above 1.
        if (!FindInPage.isSearchPending(findInPage) && FindInPage.getMatchIndex(findInPage) > 1) {
            SoftInputMode.hideKeyboard(findInPage.findViewById(ResourceIds.find_field));
        }
    }

    @Subscribe
    public void onFindDismissRequested(PageStartedEvent event) {
        // Closes only when a page starts in the active tab; pages of other tabs are
        // ignored.
        if (event.tab.isActive()) {
            findInPage.close();
        }
    }
}
