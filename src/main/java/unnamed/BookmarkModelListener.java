/*
 * No-op overrides of the BookmarkModelObserver callbacks for loading, adding, removing, moving,
 * changing and reordering nodes and for removing all user nodes. A subclass overrides only the
 * events it needs, and every other event is ignored.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkModelObserver;
import com.opera.android.op.BookmarkNode;

public abstract class BookmarkModelListener extends BookmarkModelObserver {
    @Override
    public void BookmarkModelLoaded(BookmarkModel bookmarkModel, boolean b) {

    }

    @Override
    public void BookmarkNodeAdded(BookmarkModel bookmarkModel, BookmarkNode bookmarkNode, int i) {

    }

    @Override
    public void BookmarkNodeRemoved(BookmarkModel bookmarkModel, BookmarkNode bookmarkNode, int i,
            BookmarkNode bookmarkNode1) {

    }

    /**
     * A move reports both the old and the new parent with their positions, so one callback covers
     * both ends.
     */
    @Override
    public void BookmarkNodeMoved(BookmarkModel bookmarkModel, BookmarkNode oldParent,
            int oldIndex, BookmarkNode newParent, int newIndex) {

    }

    @Override
    public void BookmarkNodeChanged(BookmarkModel bookmarkModel, BookmarkNode bookmarkNode) {

    }

    @Override
    public void BookmarkNodeChildrenReordered(BookmarkModel bookmarkModel, BookmarkNode bookmarkNode) {

    }

    @Override
    public void BookmarkAllUserNodesRemoved(BookmarkModel bookmarkModel) {

    }
}
