/*
 * Otto bus subscriber that NewsFragment registers while its view is attached, turning section
 * events into scrolling of the fragment's news view. A selection sets the query and scrolls, and a
 * pending section either scrolls at once or is parked on the fragment.
 */
package unnamed;

import com.opera.android.custom_views.DismissablePopupSpinner;
import com.squareup.otto.Subscribe;

class NewsEventHandler {
    final NewsFragment fragment;

    NewsEventHandler(NewsFragment newsFragment) {
        this.fragment = newsFragment;
    }

    @Subscribe
    public void onSectionButtonEvent(RunnableHolder runnableHolder) {
        ((DismissablePopupSpinner) this.fragment.newsViewLayout.findViewById(ResourceIds.newsflow_section_button)).dismissPopup();
    }

    @Subscribe
    public void onSectionSelected(KeyValuePair keyValuePair) {
        NewsFlowController newsView = this.fragment.newsViewLayout.getNewsView();
        newsView.setQuery(keyValuePair.key);
        // A successful scroll re-posts the pair's value on the bus; a failed one clears the query
        // that was just set.
        if (newsView.scrollToSection(keyValuePair.key)) {
            if (keyValuePair.value != null) {
                EventBus.post(keyValuePair.value);
            }
        } else {
            newsView.clearQuery();
        }
    }

    @Subscribe
    public void onSectionPending(SectionPendingEvent sectionPendingEvent) {
        // When visible is false, the section is stored for NewsFragment.onSave to apply later.
        if (this.fragment.visible) {
            this.fragment.pendingSection = null;
            this.fragment.newsViewLayout.getNewsView().scrollToSection(sectionPendingEvent.section);
            return;
        }
        this.fragment.pendingSection = sectionPendingEvent.section;
    }
}
