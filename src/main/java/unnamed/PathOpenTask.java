/*
 * Task that starts a bookmark load of the stored URL when it runs, after the dialog has closed.
 */
package unnamed;

class PathOpenTask implements Runnable {
    final BookmarkListFragment owner;
    final String path;

    PathOpenTask(BookmarkListFragment owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void run() {
        LoadRequest.bookmarkBuilder(path).load();
    }
}
