package unnamed;

import android.app.Activity;

/**
 * Collects an activity and an optional listener, then builds an UndoBar. Without setListener the
 * bar gets a null listener, which it uses on hide and on undo clicks.
 */
public class UndoBarBuilder {
    private final Activity activity;
    private UndoBarListener listener;

    public UndoBarBuilder(Activity activity) {
        this.activity = activity;
    }

    public UndoBarBuilder setListener(UndoBarListener listener) {
        this.listener = listener;
        return this;
    }

    public UndoBar build() {
        return new UndoBar(activity, listener);
    }
}
