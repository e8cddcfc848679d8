package unnamed;

import android.view.View;

/**
 * Click handler that dismisses the bubble it was built for. BubbleLayout installs one on itself,
 * so a click on the layout itself dismisses it.
 */
class BubbleClickListener implements View.OnClickListener {

    final BubbleLayout bubble;

    BubbleClickListener(BubbleLayout bubble) {
        this.bubble = bubble;
    }

    @Override
    public void onClick(View v) {
        bubble.dismiss();
    }

}
