/*
 * Handles undo bar events for the controller. onHide makes every pending deletion final: it
 * flattens the removed items of all entries, oldest first, clears the stack and hands the items to
 * the deletion listener. onUndo restores only the newest batch, under the modifying guard, and
 * returns whether nothing is left to undo.
 */
package unnamed;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

class UndoStackManager implements UndoBarListener {
    final UndoController controller;
    public final UndoStack stack;

    UndoStackManager(UndoController controller) {
        this.controller = controller;
        stack = new UndoStack();
    }

    @Override
    public void onHide() {
        List entries = stack.getEntries();
        List items = new ArrayList<>(entries.size());

        for (Object rawEntry : entries) {
            UndoEntry undoEntry = (UndoEntry) rawEntry;

            for (Object rawItem : undoEntry.removal.getRemovedItems()) {
                RemovedItem item = (RemovedItem) rawItem;
                items.add(item.item);
            }

        }

        // The stack is cleared before the listener runs, so those items can no longer be restored.
        stack.clear();
        controller.callback.onItemsDeleted(items);
        controller.undoShown = false;
    }

    @Override
    public boolean onUndo(Parcelable parcelable) {
        UndoEntry entry = stack.pop();
        if (entry != null) {
            controller.runGuarded(new UndoRestoreTask(this, entry));
            controller.showUndoMessage();
        }

        boolean isEmpty = stack.isEmpty();
        if (isEmpty) {
            controller.undoShown = false;
        }

        return isEmpty;
    }
}
