/*
 * Controls the undo bar. It reuses the activity's bar view or adds one; show, refresh and hide
 * manage a single delayed run that hides the bar and calls onHide. On an undo click the listener
 * decides: true hides the bar, false restarts the delay.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.allavel.libs.undobar.UndoBarView;
import com.getgamebeta.browser.R;

/**
 * Bar at the bottom of the activity with a message and an undo button. It hides itself after
 * undobar_hide_delay ms and then tells the listener; hide() hides it without telling.
 */
public class UndoBar implements View.OnClickListener, Runnable {
    private final UndoBarListener listener;
    private final UndoBarView view;
    private final int hideDelay;

    UndoBar(Activity activity, UndoBarListener listener) {
        this.listener = listener;
        // One bar view per activity, shared by the lists that use it.
        UndoBarView bar = (UndoBarView) activity.findViewById(R.id.undoBar);
        // Added to the content root only when missing, and hidden, so a later UndoBar on the same
        // activity takes over the same view.
        if (bar == null) {
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            bar = (UndoBarView) activity.getLayoutInflater().inflate(R.layout.undobar, root, false);
            bar.setVisibility(View.GONE);
            root.addView(bar);
        }
        view = bar;
        hideDelay = activity.getResources().getInteger(R.integer.undobar_hide_delay);
    }

    public void setMessage(CharSequence message) {
        view.setMessage(message);
    }

    public void show() {
        // Set on each show, so on a shared view the bar shown last gets the clicks.
        view.setOnUndoClickListener(this);
        view.setVisibility(View.VISIBLE);
        view.bringToFront();
        refresh();
    }

    /**
     * Restarts the hide delay.
     */
    public void refresh() {
        // Removing first keeps a single pending hide, so repeated calls push the timeout back
        // instead of stacking.
        view.removeCallbacks(this);
        view.postDelayed(this, hideDelay);
    }

    public void hide() {
        view.removeCallbacks(this);
        view.setVisibility(View.GONE);
    }

    @Override
    public void run() {
        hide();
        listener.onHide();
    }

    @Override
    public void onClick(View v) {
        if (listener.onUndo(null)) {
            hide();
        } else {
            refresh();
        }
    }
}
