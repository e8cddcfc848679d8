/*
 * Static helpers over the bookmark tree. They cover titles, recursive parent lookup and
 * flattening, wrapping between entries and list items, fixed negative ids for built-in entries,
 * and reading platform browser bookmarks through BookmarkCursorIterator with a cached answer to
 * whether any exist.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.bookmarks.SimpleBookmark;
import com.opera.android.bookmarks.SimpleBookmarkFolder;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.op.BookmarkModel;
import com.opera.android.op.BookmarkNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Utility class for doing operations on bookmark lists.
 */
public final class BookmarkHelper {

    /**
     * Cache for hasBrowserBookmarks. Once cursorChecked is set, the stored answer is returned for
     * every later call whatever the context, and readBrowserBookmarks refreshes it.
     */
    private static boolean cursorChecked;
    private static boolean cursorHasNext;

    private BookmarkHelper() {
        assert false : "Not for instantiation";
    }

    /**
     * Obtains the title of a bookmark entry. When the entry has an empty title, the title of
     * the underlying item of the {@link BookmarkItem} is used instead.
     */
    public static String getTitle(BookmarkEntry entry) {
        String title = entry.getTitle();
        if (TextUtils.isEmpty(title)) {
            assert entry instanceof BookmarkItem;
            title = ((BookmarkItem) entry).getItem().getQueryOrUrl();
        }
        return TextHelper.nullToEmpty(title);
    }

    public static boolean contains(BookmarkFolder parent, BookmarkEntry entry) {
        return findParentFolder(entry, parent) != null;
    }

    /**
     * Finds the folder that directly contains {@code entry}, searching {@code parent}
     * and its subfolders. Returns null if there is none.
     */
    public static BookmarkFolder findParentFolder(BookmarkEntry entry, BookmarkFolder parent) {
        // The search is depth-first. Each child is compared before its subtree is searched, and
        // the first folder found holding the entry is returned.
        for (BookmarkEntry child : (List<BookmarkEntry>) parent.getChildren()) {
            if (child.equals(entry)) {
                return parent;
            }
            if (child.isFolder()) {
                BookmarkFolder result = findParentFolder(entry, (BookmarkFolder) child);
                if (result != null) {
                    return result;
                }
            }
        }
        return null;
    }

    static List getNodes(List wrappedNodes) {
        List nodes = new ArrayList(wrappedNodes.size());
        // Unwraps each BookmarkListItem to its item field and keeps the order. The loop body is
        // empty because the add sits in the update clause.
        for (Iterator iterator = wrappedNodes.iterator(); iterator.hasNext(); nodes.add(((BookmarkListItem) iterator.next()).item))
            ;
        return nodes;
    }

    static List wrapNodes(List nodes) {
        List wrappedNodes = new ArrayList(nodes.size());
        // The inverse of getNodes: wraps each entry through BookmarkListItem.ofItem and keeps the
        // order.
        for (Iterator iterator = nodes.iterator(); iterator.hasNext(); wrappedNodes.add(BookmarkListItem.ofItem((BookmarkEntry) iterator.next()))) ;
        return wrappedNodes;
    }

    static SimpleBookmarkFolder createAndroidBookmarksFolder(Context context) {
        return SimpleBookmarkFolder.create(-2L, context.getString(ResourceIds2.bookmarks_android_bookmarks_title), false);
    }

    static SimpleBookmark createUnsortedFolder(Context context) {
        return SimpleBookmarkItem.create(-4L, context.getString(ResourceIds2.bookmarks_unsorted_header), "");
    }

    static boolean isAndroidBookmarksFolder(BookmarkEntry node) {
        return node.getId() == -2L;
    }

    // Bookmarks read from the browser provider get ids of -3 and below.
    static boolean isSpecialFolder(BookmarkEntry node) {
        return node.getId() <= -3L;
    }

    static List readBrowserBookmarks(Context context) {
        List browserBookmarks = new ArrayList();
        BookmarkCursorIterator cursorIterator = new BookmarkCursorIterator(context);
        try {
            // Records whether the provider has any row, so later hasBrowserBookmarks calls need no
            // query.
            cursorHasNext = cursorIterator.hasNext();
            cursorChecked = true;
            // Rows with an empty URL yield null from readItem and are skipped. The cursor is
            // closed in finally even if reading throws.
            while (cursorIterator.hasNext()) {
                SimpleBookmarkItem item = cursorIterator.readItem();
                if (item != null) {
                    browserBookmarks.add(item);
                }
            }
        } finally {
            cursorIterator.close();
        }
        return browserBookmarks;
    }

    static boolean hasBrowserBookmarks(Context context) {
        if (cursorChecked) {
            return cursorHasNext;
        }
        BookmarkCursorIterator cursorIterator = new BookmarkCursorIterator(context);
        try {
            cursorHasNext = cursorIterator.hasNext();
            cursorChecked = true;
        } finally {
            cursorIterator.close();
        }
        return cursorHasNext;
    }

    static List flattenNode(BookmarkEntry entry) {
        return flatten(Arrays.asList(new BookmarkEntry[]{entry}));
    }

    /**
     * Recursively replaces each folder with its items, drops the folders themselves, and keeps
     * depth-first order. Example: [A, F{B, G{C}}, D] gives [A, B, C, D].
     */
    static List flatten(List nodes) {
        List items = new ArrayList();
        for (Iterator iterator = nodes.iterator(); iterator.hasNext(); ) {
            BookmarkEntry entry = (BookmarkEntry) iterator.next();
            if (entry.isFolder())
                items.addAll(flatten(((BookmarkFolder) entry).getChildren()));
            else
                items.add((BookmarkItem) entry);
        }

        return items;
    }

    static boolean isUnsortedFolder(BookmarkEntry node) {
        return node.getId() == -1L;
    }

    static void removeNode(BookmarkModel model, BookmarkNode node) {
        // Removes the node by its index in its parent, so the node must have a parent that
        // contains it.
        model.Remove(node.parent(), node.parent().GetIndexOf(node));
    }
}
