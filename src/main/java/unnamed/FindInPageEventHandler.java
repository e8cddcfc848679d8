package unnamed;

import com.opera.android.FindInPage;
import com.squareup.otto.Subscribe;

/**
 * Updates find-in-page state from match events.
 */
public class FindInPageEventHandler {
    final FindInPage findInPage;

    private FindInPageEventHandler(FindInPage findInPage) {
        this.findInPage = findInPage;
    }

    @Subscribe
    public void onFindQueryChanged(IntRange match) {
        FindInPage.setMatchIndex(findInPage, match.end);
        FindInPage.setMatchCount(findInPage, match.start);
        FindInPage.refreshControls(findInPage);
        // The keyboard is shown only when no search is pending and the match index is above 1.
        if (!FindInPage.isSearchPending(findInPage) && FindInPage.getMatchIndex(findInPage) > 1) {
            SoftInputMode.showKeyboard(findInPage.findViewById(ResourceIds.find_field));
        }
    }

    @Subscribe
    public void onFindDismissRequested(AddEvent<FindInPage> event) {
        // Closes only if the event's target is active, so requests for inactive targets are
        // ignored.
        if (event.target.isActive()) {
            findInPage.close();
        }
    }
}
