/*
 * Click listener that closes the owning edit fragment's dialog without saving anything.
 */
package unnamed;

import android.view.View;

class FavoriteEditCancelListener implements View.OnClickListener {

    final FavoriteEditFragment fragment;

    FavoriteEditCancelListener(FavoriteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeDialog();
    }
}
