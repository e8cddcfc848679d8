/*
 * Forwards every drag callback of the folder grid's session to the fragment's scroll helper
 * without changing it. The helper is read on each call, so it must exist, and it does once the
 * fragment has built its view.
 */
package unnamed;

import android.view.View;

class FolderDragDelegate implements DragEventListener {
    final FavoriteFolderFragment fragment;

    FolderDragDelegate(FavoriteFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDragStart(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        this.fragment.scrollHelper.onDragStart(dragArea, dragObject, dragSource, x, y);
    }

    @Override
    public void onDragPrepare(DragSession dragArea, Object dragObject, View dragSource) {
        this.fragment.scrollHelper.onDragPrepare(dragArea, dragObject, dragSource);
    }

    @Override
    public void onDragLeave(DragSession dragArea, Object dragObject, View dragSource) {
        this.fragment.scrollHelper.onDragLeave(dragArea, dragObject, dragSource);
    }

    @Override
    public void onDragMove(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        this.fragment.scrollHelper.onDragMove(dragArea, dragObject, dragSource, x, y);
    }

    @Override
    public void onDragDrop(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
        this.fragment.scrollHelper.onDragDrop(dragArea, dragObject, dragSource, x, y);
    }

    @Override
    public void onDragCancel(DragSession dragArea, Object dragObject, View dragSource) {
        this.fragment.scrollHelper.onDragCancel(dragArea, dragObject, dragSource);
    }
}
