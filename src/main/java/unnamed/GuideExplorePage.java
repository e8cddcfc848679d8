/*
 * A guide page whose content follows an explore process reported on the event bus: waiting with a
 * progress view, failed with a retry button, or ready with a finish button. State changes arrive
 * through the receiver, which the constructor registers and release unregisters. Each show method
 * records the state but updates views only while they exist. createView reapplies the stored state
 * to freshly inflated views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.getgamebeta.browser.R;
import com.opera.android.custom_views.MinMaxLinearLayout;

public class GuideExplorePage extends GuidePage {
    private final GuideEventReceiver eventReceiver = new GuideEventReceiver(this);
    private Button finishButton;
    private View progressView;
    /**
     * Starts as WAITING and survives view destruction, so a recreated view shows the latest state.
     */
    GuideState state = GuideState.WAITING;

    void showWaiting() {
        state = GuideState.WAITING;
        // finishButton is non-null only between createView and destroyView.
        if (finishButton != null) {
            finishButton.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
            headerView.setText(R.string.guide_page_header_explore_waiting);
            textView.setText(R.string.guide_page_explore_waiting);
        }
    }

    void showFailed() {
        state = GuideState.FAILED;
        if (finishButton != null) {
            finishButton.setText(R.string.guide_page_explore_retry_button);
            finishButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            headerView.setText(R.string.guide_page_header_explore_retry);
            textView.setText(R.string.guide_page_explore_retry);
        }
    }

    void showReady() {
        state = GuideState.READY;
        if (finishButton != null) {
            finishButton.setText(R.string.guide_finish_button);
            finishButton.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
            headerView.setText(R.string.guide_page_header_explore_ready);
            textView.setText(R.string.guide_page_explore);
        }
    }

    /**
     * i is passed on as the image resource of the page.
     */
    public GuideExplorePage(int i) {
        super(R.layout.guide_page_1, i, R.string.guide_page_header_explore_waiting, R.string.guide_page_explore_waiting);
        EventBus.register(eventReceiver);
    }

    @Override
    public View createView(Context context) {
        View createView = super.createView(context);
        if (createView instanceof MinMaxLinearLayout) {
            ImageView imageView = (ImageView) createView.findViewById(R.id.image);
            int intrinsicWidth = imageView.getDrawable().getIntrinsicWidth();
            // The minimum image height scales a dimension by display width over the drawable's
            // width, using integer division; for example, width 720, dimension 300 and drawable
            // width 600 give 360.
            int minHeight = (DisplayInfo.getWidth() * context.getResources().getDimensionPixelSize(R.dimen.guide_finished_image_min_height)) / intrinsicWidth;
            ((MinMaxLayoutParams) imageView.getLayoutParams()).minHeight = minHeight;
        }
        // The stub is made visible before the progress view and finish button are looked up.
        createView.findViewById(R.id.continue_stub).setVisibility(View.VISIBLE);
        progressView = createView.findViewById(R.id.guide_progress);
        finishButton = (Button) createView.findViewById(R.id.guide_finish_button);
        // Reapplies the state to the new views, since events may have arrived while no view
        // existed.
        if (state == GuideState.WAITING) {
            showWaiting();
        } else if (state == GuideState.FAILED) {
            showFailed();
        } else if (state == GuideState.READY) {
            showReady();
        }
        finishButton.setOnClickListener(new GuideFinishClickListener(this));
        return createView;
    }

    /**
     * Only the views that the show methods check are cleared; the receiver stays registered until
     * release.
     */
    @Override
    public void destroyView(Context context) {
        finishButton = null;
        progressView = null;
    }

    @Override
    public void release() {
        EventBus.unregister(eventReceiver);
    }
}
