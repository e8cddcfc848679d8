/*
 * Drag listener for the favorites page grid that forwards every callback to its own scroll
 * controller and also drives the wider drag UI. On start it posts an entry spec saying whether the
 * item can be deleted, and it turns on folder preview manage mode. On cancel it posts an empty
 * spec if one was posted, and it turns manage mode off.
 */
package unnamed;

import android.view.View;

import com.opera.android.custom_views.ObservableScrollView;
import com.opera.android.favorites.FavoriteGridView;
import com.opera.android.favorites.FolderPreviewLayout;

final class FavoritesGridListener implements DragEventListener {
    private final FavoritesScrollController scrollHelper;
    private boolean dragging;

    public FavoritesGridListener(FavoriteGridView grid, ObservableScrollView scroll) {
        // The controller it builds registers itself as the scroll view's scroll listener.
        this.scrollHelper = new FavoritesScrollController(grid, scroll);
    }

    @Override
    public void onDragStart(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        GridItem item = (GridItem)dragObject;
        // Folders are not deletable, and every other item is.
        boolean deletable = true;
        this.scrollHelper.onDragStart(dragArea, dragObject, dragSource, x, y);
        if (item.isFolder()) {
            deletable = false;
        }

        // For a non-folder this is always true. A folder counts as a drag only if canDrag() is
        // true, so a folder that cannot be dragged posts nothing.
        this.dragging = item.canDrag() || deletable;
        if (this.dragging) {
            EventBus.post(FavoritesEntrySpec.favoriteOf(deletable));
        }

        FolderPreviewLayout.setManageMode(true);
    }

    @Override
    public void onDragPrepare(DragSession dragArea, Object dragObject, View dragSource) {
        this.scrollHelper.onDragPrepare(dragArea, dragObject, dragSource);
    }

    @Override
    public void onDragLeave(DragSession dragArea, Object dragObject, View dragSource) {
        this.scrollHelper.onDragLeave(dragArea, dragObject, dragSource);
    }

    @Override
    public void onDragMove(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        this.scrollHelper.onDragMove(dragArea, dragObject, dragSource, x, y);
    }

    @Override
    public void onDragDrop(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        this.scrollHelper.onDragDrop(dragArea, dragObject, dragSource, x, y);
    }

    @Override
    public void onDragCancel(DragSession dragArea, Object dragObject, View dragSource) {
        // Only drags that posted a spec at start post the empty one, which keeps the two posts
        // paired.
        if (this.dragging) {
            EventBus.post(FavoritesEntrySpec.empty());
        }

        this.scrollHelper.onDragCancel(dragArea, dragObject, dragSource);
        FolderPreviewLayout.setManageMode(false);
    }
}
