/*
 * A folder wrapper that, for the user root, shows the native unsorted node's children as if they
 * were its own. getChildren and getChildCount join the two nodes. Writes go through targetNode,
 * which sends folders to the real node and other entries to the unsorted node. moveChild turns a
 * combined index into an index within that node, and moveTo then adjusts it for the native Move
 * call. canMove uses the same real/unsorted split to decide where a drop is allowed.
 */
package unnamed;

import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;
import com.opera.android.op.OperaBookmarkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * For the user root, the children of the unsorted node follow the root's own children. Combined
 * indices [0, real) are real children and [real, count) are unsorted ones.
 */
class BookmarkNodeFolder extends BookmarkNodeEntry implements BookmarkFolder 
{
    /**
     * Fixed at construction; it decides whether unsortedNode is looked up.
     */
    private final boolean isUserRoot;
    /**
     * Read by getChildren, getChildCount and targetNode. A null value turns off all combined-index
     * handling.
     */
    private final BookmarkNode unsortedNode;
    
    private BookmarkNodeFolder(BookmarkNode node, boolean userRoot)
    {
        super(node);
        isUserRoot = userRoot;
        // Depends on isUserRoot, which is why that field is assigned first.
        unsortedNode = unsortedNodeFor(isUserRoot);
    }

    private static BookmarkNode unsortedNodeFor(boolean userRoot)
    {
        // Only the user root carries an unsorted node; every other folder has null.
        return userRoot
            ? OperaBookmarkUtils.GetUnsortedNode(getBookmarkStore().model)
            : null;
    }

    public static BookmarkNodeFolder wrapFolder(BookmarkNode node)
    {
        // Compares the node with the store's user root node, so the store must already have its
        // root when this is called.
        boolean userRoot = ((BookmarkNodeEntry)getBookmarkStore().getUserRootFolder())
            .getNode().equals(node);
        return new BookmarkNodeFolder(node, userRoot);
    }

    static BookmarkNodeFolder wrapRoot(BookmarkNode node)
    {
        // Skips the comparison in wrapFolder and takes the given node as the user root.
        return new BookmarkNodeFolder(node, true);
    }

    @Override
    public boolean isFolder()
    {
        return true;
    }

    @Override
    public List getChildren()
    {
        // Used only as the list's starting capacity.
        int childCount = getChildCount();
        ArrayList children = new ArrayList(childCount);
        addChildren(children, getNode());
        // Unsorted children are appended after the real ones, which gives the combined index
        // ranges.
        if(unsortedNode != null)
            addChildren(children, unsortedNode);
        return children;
    }

    private static void addChildren(List toList, BookmarkNode node)
    {
        for(int i = 0; i < node.child_count(); i++)
            toList.add(wrap(node.GetChild(i)));

    }

    public int getChildCount()
    {
        int childCount = getRealChildCount();
        // Example: 3 real children plus 2 unsorted ones give 5.
        if(unsortedNode != null)
            childCount += unsortedNode.child_count();
        return childCount;
    }

    int getRealChildCount()
    {
        // Counts only the real node. This count is the boundary between the two index ranges.
        return getNode().child_count();
    }

    @Override
    public boolean isUserRoot()
    {
        return isUserRoot;
    }

    /**
     * Returns a new wrapper for the node that AddFolder created.
     */
    BookmarkNodeFolder createSubfolder(BookmarkModel model, String title)
    {
        // New folders go to index 0 of the real node. New URL bookmarks in the user root go to
        // index 0 of the unsorted node.
        return wrapFolder(model
            .AddFolder(targetNode(true), 0, title));
    }

    /**
     * The stored URL comes from SearchUrlHelper.resolveUrl, given the query-or-URL text and the
     * details. The title is stored as given.
     */
    BookmarkNodeEntry createBookmark(BookmarkModel model, String title, BookmarkDetails item)
    {
        return BookmarkUrlItem.wrapUrl(model
                .AddURL(targetNode(false), 0, title, SearchUrlHelper.resolveUrl(item.getQueryOrUrl(), item)));
    }

    private BookmarkNode targetNode(boolean isFolder)
    {
        // Folders always live in the real node. Other entries go to the unsorted node when one
        // exists.
        return !isFolder && unsortedNode != null 
                ? unsortedNode 
                : getNode();
    }

    void moveChild(BookmarkModel model, BookmarkNodeEntry item, int index)
    {
        // The target depends on the item's kind, not on the index, so a folder is always moved
        // within the real node.
        BookmarkNode targetNode = targetNode(item.isFolder());
        // Converts a combined index into an unsorted index: with 3 real children, 5 becomes 2. -1
        // passes through unchanged and means append.
        if(index >= 0 && targetNode == unsortedNode)
            index -= getRealChildCount();
        // moveTo then turns this node-local index into the one passed to the native Move.
        moveTo(model, item, targetNode, index);
    }

    private void moveTo(BookmarkModel model, BookmarkNodeEntry item, BookmarkNode targetNode, int index)
    {
        if(index != -1)
        {
            // Only targetNode is searched, so an item coming from another node gets -1 and no
            // shift.
            int currentIndex = indexOfChild(item, targetNode);
            // Moving an item to its own current position is not allowed.
            assert currentIndex != index;
            // An item that sits before the target in the same node has the index raised by one:
            // moving from 1 to 3 passes 4 to Move.
            if(currentIndex >= 0 && currentIndex < index)
                index++;
        } else
        {
            // Append: the child count is one past the last index.
            index = targetNode.child_count();
        }
        model.Move(item.getNode(), targetNode, index);
    }

    void appendChild(BookmarkModel model, BookmarkNodeEntry item)
    {
        // Index 0 places the item first in its target node.
        moveTo(model, item, targetNode(item.isFolder()), 0);
    }

    private static int indexOfChild(BookmarkNodeEntry item, BookmarkNode node)
    {
        // A linear scan that compares native nodes with equals; it returns -1 when the item is
        // absent.
        for(int i = 0; i < node.child_count(); i++)
        {
            BookmarkNode child = node.GetChild(i);
            if(item.getNode().equals(child))
                return i;
        }

        return -1;
    }

    private boolean isRealChild(BookmarkEntry item, List children)
    {
        // indexOf uses equals, so matching is by id.
        int index = children.indexOf(item);
        // Example: with 3 real children, positions 0 to 2 are real.
        return index >= 0 && index < getRealChildCount();
    }

    private boolean isUnsortedChild(BookmarkEntry item, List children)
    {
        int index = children.indexOf(item);
        // With 3 real children, positions 3 and up are unsorted. An item not in the list is
        // neither real nor unsorted.
        return index >= 0 && index >= getRealChildCount();
    }

    /**
     * A folder may be dropped only among real children: at the top or after a real child, and
     * never before an unsorted child. A non-folder may be dropped only at the end or before an
     * unsorted child, and never after a real child.
     */
    public boolean canMove(BookmarkEntry item, BookmarkEntry old, BookmarkEntry successor)
    {
        // Builds the combined list once per call, which wraps every child; both checks search that
        // list.
        List children = getChildren();
        // A null old means the drop point is at the very top.
        boolean oldReal = old != null && isRealChild(old, children);
        // A null successor means the drop point is at the very end.
        boolean succUnsorted = successor != null && isUnsortedChild(successor, children);
        // Example with real [A, B] and unsorted [C]. A folder at the top (old null, successor A)
        // is allowed. Between B and C, a folder is refused because C is unsorted, and a URL is
        // refused because B is real. A URL after C (old C, successor null) is allowed.
        return item.isFolder()
            ? !succUnsorted && (old == null || oldReal)
            : (successor == null || succUnsorted) && !oldReal;
    }
}
