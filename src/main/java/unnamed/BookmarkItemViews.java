/*
 * Binds bookmark list rows, where each row is a FrameLayout whose first child is the title
 * TextView and the bound item is stored as a view tag under a fixed key. bindItem either fills a
 * row from its item or, for a null item, strips the icon and hides the row. updateForeground later
 * reads that tag back to refresh the background. The foreground drawable comes from the item's
 * checked state or the view mode's resource.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BookmarkItemViews {
    public static BookmarkListItem getItemTag(View view) {
        return (BookmarkListItem) view.getTag(ResourceIds.bookmark_tag_key);
    }

    static void setItemTag(View view, BookmarkListItem bookmarkListItem) {
        view.setTag(ResourceIds.bookmark_tag_key, bookmarkListItem);
    }

    /**
     * The tag is written before the null check, so a hidden row carries a null tag;
     * updateForeground expects a non-null tag and so suits only rows bound to an item.
     */
    static void bindItem(BookmarkListItem item, FrameLayout layout,
            BookmarkListFragment fragment, BookmarkListItem currentFolder, ViewMode viewMode) {
        setItemTag(layout, item);
        if (item != null) {
            bindItemView(item, layout, fragment, currentFolder, viewMode);
        } else {
            hideItem(layout);
        }
    }

    /**
     * GONE on both the row and its title makes a hidden row take no space, unlike the INVISIBLE
     * row of the open folder.
     */
    private static void hideItem(FrameLayout layout) {
        TextView textView = getTitleView(layout);
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        layout.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
    }

    BookmarkItemViews() {
    }

    private static TextView getTitleView(FrameLayout layout) {
        return (TextView) layout.getChildAt(0);
    }

    /**
     * Precondition: the view carries an item tag set by bindItem; a null view is ignored.
     */
    static void updateForeground(View view, ViewMode viewMode) {
        if (view != null) {
            BookmarkListItem item = getItemTag(view);
            assert item != null;
            applyForeground(item, view, viewMode);
        }
    }

    /**
     * Header rows keep whatever foreground they already have.
     */
    static void applyForeground(BookmarkListItem item, View view, ViewMode viewMode) {
        if (view != null && item.type != BookmarkListItemType.HEADER) {
            Drawable background = getBackground(item, view.getResources(), viewMode);
            ((FrameLayout) view).setForeground(background);
        }
    }

    private static void bindItemView(BookmarkListItem item, FrameLayout layout,
            BookmarkListFragment fragment, BookmarkListItem currentFolder, ViewMode viewMode) {
        // While the fragment is not added nothing here runs, so the row keeps its earlier title,
        // icon and visibility.
        if (fragment.isAdded()) {
            TextView titleView = getTitleView(layout);

            applyForeground(item, layout, viewMode);
            if (item.type == BookmarkListItemType.PARENT_FOLDER) {
                titleView.setText(ResourceIds2.bookmarks_parent_folder_label);
            } else {
                titleView.setText(item.getTitle());
            }

            titleView.setEnabled(isSelectable(item, currentFolder, viewMode));
            ListDividers.setEnabled(layout, item.type.selectable);
            // Both divider tags are set to true for every bound row, whatever its type.
            layout.setTag(ResourceIds.listview_divider_before, Boolean.TRUE);
            layout.setTag(ResourceIds.listview_divider_after, Boolean.TRUE);

            Drawable drawable = GlyphDrawable.createDrawable(fragment.getActivity(),
                    item.getIconRes());
            titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            // The row for the currently open folder is INVISIBLE, so it keeps its space. Every
            // other row is VISIBLE.
            if (currentFolder == null || !currentFolder.equals(item)) {
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.INVISIBLE);
            }
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * True when the item is not a folder, or is openable, or when outside EDIT mode either no
     * folder is open or the item is the open folder; for example, in EDIT mode a folder that is
     * not openable gets a disabled title.
     */
    private static boolean isSelectable(BookmarkListItem item, BookmarkListItem currentFolder,
            ViewMode viewMode) {
        return viewMode != ViewMode.EDIT && (currentFolder == null || currentFolder.equals(item))
                || !item.isFolder() || item.isOpenable();
    }

    /**
     * Checked items use the selected shape in every mode; all other items use the mode's iconRes.
     */
    private static int getBackgroundRes(BookmarkListItem item, ViewMode viewMode) {
        return item.isChecked()
                ? DrawableResources.bookmark_bg_selected_shape
                : viewMode.iconRes;
    }

    private static Drawable getBackground(BookmarkListItem item, Resources resources,
            ViewMode viewMode) {
        return resources.getDrawable(getBackgroundRes(item, viewMode));
    }
}
