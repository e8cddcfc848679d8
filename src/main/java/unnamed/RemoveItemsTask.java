/*
 * Removes items through the adapter. If any were removed, it pushes an undo entry and updates the
 * message, then shows the undo bar the first time or refreshes it afterwards. An empty batch
 * leaves undo state untouched.
 */
package unnamed;

import java.util.List;

class RemoveItemsTask implements Runnable {
    
    final UndoController controller;
    final List items;

    RemoveItemsTask(UndoController controller, List items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public void run() {
        RemovalBatch removalBatch = controller.adapter.removeItems(items);
        if (!removalBatch.isEmpty()) {
            controller.undoManager.stack.push(new UndoEntry(removalBatch));
            controller.showUndoMessage();
            if (!controller.undoShown) {
                controller.undoShown = true;
                controller.undoBar.show();
            } else {
                controller.undoBar.refresh();
            }
        }

    }
}
