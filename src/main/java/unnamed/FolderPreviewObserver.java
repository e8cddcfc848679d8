package unnamed;

import android.view.View;

import com.opera.android.favorites.FolderPreviewLayout;

public class FolderPreviewObserver implements FolderObserver {
    final FolderPreviewLayout layout;

    private FolderPreviewObserver(FolderPreviewLayout layout) {
        this.layout = layout;
    }

    public FolderPreviewObserver(FolderPreviewLayout layout, bdo anonymousClass) {
        this(layout);
    }

    @Override
    public void onItemAdded(FavoriteFolder folder, GridItem item, int position) {
        // Additions do not trigger a layout while manage mode is on, which every grid drag start
        // turns on.
        if (!FolderPreviewLayout.isManageMode()) {
            this.layout.requestLayout();
        }

    }

    @Override
    public void onItemEvent(FavoriteFolder folder, GridItem item, GridItemEvent event) {
        this.layout.requestLayout();
    }

    @Override
    public void onItemMoved(FavoriteFolder folder, GridItem item, int position) {
        View grid = this.layout;

        // Invalidate the layout of every ancestor up to the start page root.
        do {
            grid.forceLayout();
            grid = (View)grid.getParent();
        } while(grid.getId() != ResourceIds.start_page_root);

    }

    @Override
    public void onFolderChanged(FavoriteFolder folder, int position) {
        // Only saved-page folders lay out again when the folder changes.
        if (folder.getViewType() == ViewType.SAVED_PAGE_FOLDER_VIEW_TYPE) {
            this.layout.requestLayout();
        }

    }
}
