/*
 * Handles grid item callbacks on the favorites page: a bound item posts an update, and an unbound
 * item starts a drag on the page's grid session.
 */
package unnamed;

import android.view.View;

class FavoritesDragCallback implements ItemCallback {
    final FavoritesPage page;

    FavoritesDragCallback(FavoritesPage anonymousClassImpl) {
        this.page = anonymousClassImpl;
    }

    @Override
    public void onItemBound(View view, GridItem item) {
        item.postUpdate();
    }

    @Override
    public void onItemUnbound(View view, GridItem item) {
        // The session exists only between the page's onViewAttached and onViewDetached.
        if (this.page.gridFolder != null) {
            this.page.gridFolder.startDrag(view, item);
        }

    }
}
