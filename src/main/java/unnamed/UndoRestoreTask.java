/*
 * Puts one undo entry's removed items back through the adapter; onUndo runs it under the
 * controller's modifying guard.
 */
package unnamed;

class UndoRestoreTask implements Runnable {
    
    final UndoStackManager manager;
    final UndoEntry entry;

    UndoRestoreTask(UndoStackManager manager, UndoEntry entry) {
        this.manager = manager;
        this.entry = entry;
    }

    @Override
    public void run() {
        manager.controller.adapter.restoreItems(entry.removal);
    }
}
