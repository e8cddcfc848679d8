/*
 * Handles the finish button by state. READY posts that the guide finished; any other state returns
 * the page to waiting and posts a retry request.
 */
package unnamed;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {
        final GuideExplorePage page;

        GuideFinishClickListener(GuideExplorePage guideExplorePage) {
            page = guideExplorePage;
        }

        @Override
        public void onClick(View view) {
            if (page.state == GuideState.READY) {
                EventBus.post(new GuideFinishedEvent());
            } else {
                page.showWaiting();
                EventBus.post(new ExploreRetryEvent());
            }
        }
    }
