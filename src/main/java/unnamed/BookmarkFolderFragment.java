/*
 * Folder-browser screen over the bookmark service, where each folder is addressed by its numeric
 * id written as a string path. newFragment builds the first path from the destination's id, and
 * findFolder parses a path back and searches the service by that id. The root comes from the
 * service, and a new folder is obtained by asking the service to resolve a named folder under the
 * parent. Folder contents are listed through BookmarkChooserAdapter, and any non-empty name is
 * accepted.
 */
package unnamed;

import android.text.TextUtils;

import com.opera.android.bookmarks.SimpleBookmarkFolder;

public class BookmarkFolderFragment extends FolderBrowserFragment {
    private final BookmarkService model = ServiceLocator.getBookmarkService();

    @Override
    protected FolderEntry getRootFolder() {
        return dismissFolderBrowser();
    }

    @Override
    protected FolderListAdapter createAdapter(FolderEntry folder) {
        return createItemAdapter((BookmarkFolderWrapper) folder);
    }

    @Override
    protected FolderEntry createEntry(String name, FolderEntry parent) {
        return getChildFolder(name, (BookmarkFolderWrapper) parent);
    }

    @Override
    protected FolderEntry findFolder(String path) {
        return openFolder(path);
    }

    public static BookmarkFolderFragment newFragment(BookmarkFolder dest) {
        return newFragment(dest, 0);
    }

    public static BookmarkFolderFragment newFragment(BookmarkFolder dest, int flags) {
        // A null destination gives a null path; otherwise the id is written in decimal, e.g. 42
        // becomes "42", which openFolder later parses back.
        return (BookmarkFolderFragment) configure(new BookmarkFolderFragment(),
                dest == null ? null : String.valueOf(dest.getId()),
                flags);
    }

    protected BookmarkFolderWrapper dismissFolderBrowser() {
        return BookmarkWrapper.ofFolder(model.getRoot());
    }

    protected BookmarkFolderWrapper openFolder(String path) {
        // Reverses the path written by newFragment, e.g. "42" becomes 42; a path that is not a
        // number makes Long.valueOf throw NumberFormatException.
        BookmarkFolder f = (BookmarkFolder) model.findById(Long.valueOf(path).longValue());
        return BookmarkWrapper.ofFolder(f);
    }

    protected FolderListAdapter createItemAdapter(BookmarkFolderWrapper folder) {
        return new BookmarkChooserAdapter(this, folder);
    }

    protected BookmarkFolderWrapper getChildFolder(String name, BookmarkFolderWrapper parent) {
        // resolveFolder receives a detached folder that holds only the name, and returns the
        // service's folder for that name under the parent.
        BookmarkFolder f = model.resolveFolder(
                SimpleBookmarkFolder.createRoot(name), parent.getFolder());
        return BookmarkWrapper.ofFolder(f);
    }

    @Override
    protected boolean isValidName(String name) {
        return ! TextUtils.isEmpty(name);
    }

    @Override
    protected String getTitle() {
        return getString(ResourceIds2.bookmarks_fragment_title);
    }
}
