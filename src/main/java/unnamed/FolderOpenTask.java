/*
 * Deferred start of the bookmark list: clears the owner's pending marker, pushes the root folder,
 * registers the adapter for changes and loads the list.
 */
package unnamed;

class FolderOpenTask implements Runnable {
    final BookmarkListFragment owner;

    FolderOpenTask(BookmarkListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.pendingRestore = null;
        owner.navStack.push(FolderStackEntry.of(owner.model.getRoot()));
        owner.model.addObserver(owner.adapter);
        owner.reloadList();
    }
}
