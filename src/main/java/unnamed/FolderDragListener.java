/*
 * Drag listener over the folder popup content that acts only when a drag leaves that area.
 */
package unnamed;

import android.view.View;

class FolderDragListener implements DragEventListener {
    final FavoriteFolderFragment fragment;

    FolderDragListener(FavoriteFolderFragment FavoriteFolderFragment) {
        this.fragment = FavoriteFolderFragment;
    }

    /**
     * This reads the assertion status of FavoriteFolderFragment.
     */
    private static final boolean assertionsOff = !FavoriteFolderFragment.class.desiredAssertionStatus();

    @Override
    public void onDragStart(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
    }

    @Override
    public void onDragPrepare(DragSession dragArea, Object dragObject, View dragSource) {
    }

    @Override
    public void onDragLeave(DragSession dragArea, Object dragObject, View dragSource) {
        // With assertions on, a drag object that is not a GridItem throws here. With them off, the
        // cast below throws ClassCastException instead.
        if (!assertionsOff && !(dragObject instanceof GridItem)) {
            throw new AssertionError();
        } else {
            // Removable items save the title and pop the back stack, while non-removable items do
            // nothing.
            if (((GridItem)dragObject).isRemovable()) {
                this.fragment.saveFolderName();
            }

        }
    }

    @Override
    public void onDragMove(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
    }

    @Override
    public void onDragDrop(DragSession dragArea, Object dragObject, View dragSource, float x, float y) {
    }

    @Override
    public void onDragCancel(DragSession dragArea, Object dragObject, View dragSource) {
    }
}
