/*
 * Adapts a bookmark folder to the folder browser's FolderEntry. Children are wrapped again on
 * every call, each as a folder or item wrapper, and the parent is wrapped as a folder. Only the
 * user root counts as root, and every folder is both selectable and confirmable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

class BookmarkFolderWrapper extends BookmarkWrapper implements FolderEntry {
    BookmarkFolderWrapper(BookmarkFolder bookmark) {
        super(bookmark);
    }

    BookmarkFolder getFolder() {
        return (BookmarkFolder) bookmark;
    }

    @Override
    public List getChildren() {
        List children = getFolder().getChildren();
        // A new list is built on each call, so changing it does not change the folder.
        List wrapped = new ArrayList(children.size());
        for (Object o: children) {
            BookmarkEntry e = (BookmarkEntry) o;
            wrapped.add(of(e));
        }
        return wrapped;
    }

    @Override
    public FolderEntry getParent() {
        return ofFolder(bookmark.getParent());
    }

    @Override
    public boolean isRoot() {
        // Only the user root counts as the root.
        return getFolder().isUserRoot();
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isConfirmable() {
        return true;
    }
}
