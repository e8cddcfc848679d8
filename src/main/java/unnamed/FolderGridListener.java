/*
 * Handles grid item callbacks for the folder fragment: it starts drags on unbind and posts updates
 * on bind.
 */
package unnamed;

import android.view.View;

class FolderGridListener implements ItemCallback {
    final FavoriteFolderFragment fragment;

    FolderGridListener(FavoriteFolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemUnbound(View item, GridItem adapterView) {
        // dragController is set only between onStart and onStop, which is also the only time this
        // listener is on the grid.
        this.fragment.dragController.startDrag(item, adapterView);
    }

    @Override
    public void onItemBound(View item, GridItem adapterView) {
        adapterView.postUpdate();
    }
}
