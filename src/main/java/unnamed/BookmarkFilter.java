/*
 * Folder-selection rule that refuses any candidate folder that is one of the excluded folders, or
 * that isIn reports as lying inside one. canSelect casts each candidate to BookmarkFolderWrapper
 * and checks it against every excluded entry, and a single refusal rejects the candidate.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

abstract class BookmarkFilter implements FolderSelectionListener {
    protected final List excluded;

    BookmarkFilter(BookmarkEntry exclude) {
        this.excluded = Arrays.asList(new BookmarkEntry[]{exclude});
    }

    BookmarkFilter(List excluded) {
        this.excluded = excluded;
    }

    @Override
    public boolean canSelect(Object item) {
        return acceptsItem((BookmarkFolderWrapper) item);
    }

    public boolean acceptsItem(BookmarkFolderWrapper f) {
        for (Object o : excluded) {
            if (!isAllowedIn(f, (BookmarkEntry) o)) {
                return false;
            }
        }
        return true;
    }

    private boolean isAllowedIn(BookmarkFolderWrapper ref, BookmarkEntry exclude) {
        // A null or non-folder exclusion never blocks anything, so excluding a plain bookmark
        // allows every target.
        if (exclude == null || !exclude.isFolder()) {
            return true;
        }
        if (exclude.equals(ref.bookmark)) {
            return false;
        }
        if (ref.bookmark.isIn((BookmarkFolder) exclude)) {
            return false;
        }
        return true;
    }
}
