/*
 * Coordinates undoable deletions between an adapter, an undo stack and an undo bar. Removals and
 * restores run under the modifying guard, so the adapter's own change notifications do not dismiss
 * the bar. Any other data change dismisses it, which makes the pending deletions final through the
 * stack manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.getgamebeta.browser.R;

import java.util.List;

public final class UndoController {
    boolean undoShown;
    boolean modifying;
    private final Context context;
    final DeletionListener callback;
    final UndoableAdapter adapter;
    final UndoStackManager undoManager;
    final UndoBar undoBar;

    UndoController(Activity activity, DeletionListener callback, UndoableAdapter adapter) {
        this.context = activity;
        this.callback = callback;
        this.adapter = adapter;
        this.adapter.registerDataSetObserver(new AdapterChangeObserver(this));
        undoManager = new UndoStackManager(this);
        undoBar = new UndoBarBuilder(activity).setListener(undoManager).build();
    }

    public static UndoController of(Activity activity, DeletionListener callback, UndoableAdapter adapter) {
        return new UndoController(activity, callback, adapter);
    }

    void runGuarded(Runnable task) {
        // The assert fires only with assertions enabled; the flag itself is what the change
        // observer reads.
        assert !modifying : "Recursive adapter modification is forbidden";
        modifying = true;
        task.run();
        modifying = false;
    }
    
    public void removeItems(List items) {
        if (!items.isEmpty()) {
            runGuarded(new RemoveItemsTask(this, items));
        }
    }

    final void showUndoMessage() {
        // The message counts items across all pending entries, not just the latest batch, and
        // stays unchanged when that total is zero.
        int count = undoManager.stack.getTotalCount();
        if (count > 0) {
            undoBar.setMessage(context.getString(R.string.undobar_msg_deleted, count));
        }

    }

    public void dismiss() {
        if (undoShown) {
            undoShown = false;
            undoManager.onHide();
            undoBar.hide();
        }
    }
}
