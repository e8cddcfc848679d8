/*
 * Long-press listener that starts a drag of the page's trash token.
 */
package unnamed;

import android.view.View;

class FavoritesLongClickListener implements View.OnLongClickListener {
    final FavoritesPage page;

    FavoritesLongClickListener(FavoritesPage page) {
        this.page = page;
    }

    @Override
    public boolean onLongClick(View view) {
        boolean handled = false;
        // The long press is consumed only when a session is there. Otherwise, returning false
        // leaves the press to normal handling.
        if (this.page.dragCallbackHolder != null) {
            this.page.dragCallbackHolder.startDrag(view, this.page.trashToken);
            handled = true;
        }

        return handled;
    }
}
