/*
 * Click listener that closes the dialog only when save reports success, so on invalid input the
 * dialog stays open.
 */
package unnamed;

import android.view.View;

class FavoriteEditSaveListener implements View.OnClickListener {

    final FavoriteEditFragment fragment;

    FavoriteEditSaveListener(FavoriteEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.save()) {
            fragment.closeDialog();
        }
    }

}
