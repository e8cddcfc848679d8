/*
 * Shared service logic built on the root tree. findById checks the root first, then searches the
 * children depth-first and returns the first match, or null. moveItem picks an insert index only
 * when the destination differs from the entry's current parent, and passes -2 otherwise.
 * moveToIndex always keeps the current parent.
 */
package unnamed;

abstract class BookmarkModelBase implements BookmarkService {
    @Override
    public BookmarkEntry findById(long id) {
        BookmarkFolder root = getRoot();
        return root.getId() == id ? root : findInFolder(id, root);
    }

    private BookmarkEntry findInFolder(long id, BookmarkFolder folder) {
        for (Object c: folder.getChildren()) {
            BookmarkEntry e = (BookmarkEntry) c;
            if (e.getId() == id) {
                return e;
            }
            if (e.isFolder()) {
                e = findInFolder(id, (BookmarkFolder) e);
                if (e!= null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Override
    public BookmarkItem resolveItem(BookmarkItem item, BookmarkFolder folder) {
        return (BookmarkItem) findChild(item, folder);
    }

    @Override
    public BookmarkFolder resolveFolder(BookmarkFolder folder, BookmarkFolder targetParent) {
        return (BookmarkFolder) findChild(folder, targetParent);
    }

    @Override
    public final void moveItem(BookmarkEntry item, BookmarkFolder dest) {
        // The current parent comes from the entry looked up by id, not from the passed object; an
        // unknown id makes findById return null, and this line then throws NullPointerException.
        // For example, a move within the same folder sends -2, and a move elsewhere sends
        // getInsertIndex, which is 0 unless overridden.
        int index = !findById(item.getId()).getParent().equals(dest) ? getInsertIndex(item, dest) : -2;
        moveItemTo(item, dest, index);
    }

    protected int getInsertIndex(BookmarkEntry item, BookmarkFolder folder) {
        return 0;
    }

    @Override
    public final void moveToIndex(BookmarkEntry item, int index) {
        moveItemTo(item, item.getParent(), index);
    }
}
