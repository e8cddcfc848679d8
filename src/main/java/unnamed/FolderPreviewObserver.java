package unnamed;

import android.view.View;

import com.opera.android.favorites.FolderPreviewLayout;

public class FolderPreviewObserver implements FolderObserver {
    final FolderPreviewLayout layout;

    private FolderPreviewObserver(FolderPreviewLayout layout) {
        this.layout = layout;
    }

    public FolderPreviewObserver(FolderPreviewLayout layout, Object unused) {
        this(layout);
    }

    @Override
    public void onChildRemoved(FavoriteFolder folder, GridItem item, int position) {
        // Removals do not trigger a layout while manage mode is on, which every grid drag start
        // turns on.
        if (!FolderPreviewLayout.isManageMode()) {
            this.layout.requestLayout();
        }

    }

    @Override
    public void onFavoriteEvent(FavoriteFolder folder, GridItem item, GridItemEvent event) {
        this.layout.requestLayout();
    }

    @Override
    public void onChildMoved(FavoriteFolder folder, GridItem item, int position) {
        View grid = this.layout;

        // Invalidate the layout of every ancestor up to the start page root.
        do {
            grid.forceLayout();
            grid = (View)grid.getParent();
        } while(grid.getId() != ResourceIds.start_page_root);

    }

    @Override
    public void onFolderSizeChanged(FavoriteFolder folder, int position) {
        // Only saved-page folders lay out again when the folder changes.
        if (folder.getViewType() == GridItemViewType.SAVED_PAGE_FOLDER_VIEW_TYPE) {
            this.layout.requestLayout();
        }

    }
}
