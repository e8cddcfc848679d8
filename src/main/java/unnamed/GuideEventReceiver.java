/*
 * Subscribes to explore events on the event bus and passes them to the page: a ready event shows
 * the ready state, and a failure event shows the retry state.
 */
package unnamed;

import com.squareup.otto.Subscribe;

class GuideEventReceiver {
        final GuideExplorePage page;

        GuideEventReceiver(GuideExplorePage guideExplorePage) {
            page = guideExplorePage;
        }

        @Subscribe
        public void onExploreReady(ExploreReadyEvent event) {
            page.showReady();
        }

        @Subscribe
        public void onExploreFailed(ExploreFailedEvent event) {
            page.showFailed();
        }
    }
