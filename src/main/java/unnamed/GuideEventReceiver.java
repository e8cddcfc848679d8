package unnamed;

/**
 * While registered, moves the page to the ready or failed state when the matching explore event
 * arrives.
 */
class GuideEventReceiver {
        final GuideExplorePage page;

        GuideEventReceiver(GuideExplorePage guideExplorePage) {
            page = guideExplorePage;
        }

        @RuntimeMethodMarkerAlt
        public void onExploreReady(ExploreReadyEvent event) {
            page.showReady();
        }

        @RuntimeMethodMarkerAlt
        public void onExploreFailed(ExploreFailedEvent event) {
            page.showFailed();
        }
    }
