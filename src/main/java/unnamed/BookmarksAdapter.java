/*
 * Adapter for the bookmark list that adds synthetic rows around a folder's real children. A
 * subfolder gets a parent-folder row, and the user root gets the Android browser-bookmarks folder
 * row and a header. When the Android folder itself is shown, the browser's bookmarks are listed.
 * onUpdate starts a FolderLoadTask that reads those bookmarks, and restorePending later blocks on
 * it through getFolders. Every data change also makes the fragment recompute its normal-menu
 * buttons.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

class BookmarksAdapter extends BookmarkListAdapter {

    /**
     * Derived from BookmarksFragment's assertion status, so the assertion in childrenOf follows
     * that class's setting.
     */
    private static final boolean assertionsDisabled =
            !BookmarksFragment.class.desiredAssertionStatus();
    final BookmarksFragment fragment;
    /**
     * Set by onUpdate and read by restorePending, so onUpdate must have run before the Android
     * bookmarks folder is listed.
     */
    private FolderLoadTask folderTask;

    BookmarksAdapter(BookmarksFragment fragment1) {
        fragment = fragment1;
    }

    @Override
    public void onUpdate() {
        // The background task gets the application context, not the activity.
        Context context = fragment.getActivity().getApplicationContext();
        folderTask = new FolderLoadTask(context);
        folderTask.start();
    }

    @Override
    protected List childrenOf(BookmarkFolder folder) {
        List children = super.childrenOf(folder);
        // A null folder returns the base list unchanged.
        if (folder != null) {
            BookmarkFolder parent = fragment.parentFolder();
            if (parent != null) {
                // Inside a subfolder, the Android folder gets the loaded browser entries appended
                // at the end, and any other folder gets a parent-folder row at index 0.
                if (BookmarkHelper.isAndroidBookmarksFolder(folder)) {
                    children.addAll(restorePending());
                } else {
                    children.add(0, BookmarkListItem.ofParentFolder(parent));
                }
            } else {
                // No parent folder means the top level, which must be the user root.
                if (!assertionsDisabled && !folder.isUserRoot()) {
                    throw new AssertionError();
                }
                Context activity = fragment.getActivity();
                // The Android folder row is put first only when the browser has bookmarks.
                if (BookmarkHelper.hasBrowserBookmarks(activity)) {
                    children.add(0, BookmarkListItem.ofAndroidFolder(activity));
                }
                // The header goes just before the first row wrapping a BookmarkItem. For example,
                // if that row is at index 2, the header is inserted at 2 and the bookmark shifts
                // to 3. A result of -1 (no such row) adds no header.
                int a = findFolderIndex(children);
                if (a >= 0) {
                    children.add(a, BookmarkListItem.ofHeader(activity));
                }
            }
        }
        return children;
    }


    /**
     * Linear scan returning the index of the first row whose wrapped item is a BookmarkItem, or
     * -1.
     */
    private int findFolderIndex(List list) {
        int index;
        for (index = 0; index < list.size(); index++) {
            if (((BookmarkListItem) list.get(index)).item instanceof BookmarkItem) {
                return index;
            }
        }
        index = -1;
        return index;
    }

    /**
     * Builds one row per browser bookmark, each flagged by whether the lookup reports that
     * bookmark as already present in the user's tree.
     */
    private List restorePending() {
        List list = new ArrayList();
        BookmarkFolder folder = fragment.model.getRoot();
        // The whole user tree is flattened once from the root, and that one lookup serves every
        // containsBookmark check below.
        BookmarkLookup lookup = new BookmarkLookup(BookmarkHelper.flattenNode(folder));
        // getFolders blocks the calling thread until the load finishes, and returns an empty list
        // if the wait is interrupted.
        for (BookmarkEntry entry : (List<BookmarkEntry>) folderTask.getFolders()) {
            list.add(BookmarkListItem.ofFlagged(entry,
                                                lookup.containsBookmark(entry)));
        }
        return list;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        BookmarkListItem item = getEntry(position);
        // HEADER rows get the header layout; every other type gets a bookmark row view.
        return item.type != BookmarkListItemType.HEADER ? createBookmarkView(view,
                item) :
                createHeaderView(view, item);
    }

    private FrameLayout createHeaderView(View view, BookmarkListItem item) {
        FrameLayout view1;
        // A recycled view is reused by a cast; without one, the header layout is inflated with no
        // parent.
        if (view != null) {
            view1 = (FrameLayout) view;
        } else {
            view1 = (FrameLayout) LayoutInflater.from(
                    fragment.getActivity()).inflate(
                    LayoutIds.bookmark_header, null);
        }
        ((TextView) view1.findViewById(ResourceIds.bookmark_header)).setText(
                item.getTitle());
        // Tagging the view with its item is what lets the click handlers read the row back through
        // getItemTag.
        BookmarkItemViews.setItemTag(view1, item);
        ListDividers.setEnabled(view1, false);
        view1.setTag(ResourceIds.listview_divider_before, Boolean.valueOf(false));
        view1.setTag(ResourceIds.listview_divider_after, Boolean.valueOf(false));
        return view1;
    }

    private FrameLayout createBookmarkView(View view, BookmarkListItem item) {
        FrameLayout view1;
        // A recycled FrameLayout is rebound with the current dragged item and mode; otherwise the
        // fragment inflates and binds a fresh row.
        if (view instanceof FrameLayout) {
            view1 = (FrameLayout) view;
            BookmarkItemViews.bindItem(item, view1, fragment,
                                                    fragment.getFocusedItem(),
                                                    fragment.mode);
        } else {
            view1 = fragment.createItemView(item);
        }
        return view1;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // The normal menu's enabled items depend on the row count, so they are recomputed after
        // every change.
        fragment.updateActionButtons();
    }
}
