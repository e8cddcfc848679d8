/*
 * On any click, posts to the event bus that the guide finished.
 */
package unnamed;

import android.view.View;

public final class GuideOpenListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        EventBus.post(new GuideFinishedEvent());
    }
}
