/*
 * Run through ViewUtils.runOnceOnLayout from StartPagePresenter's constructor, it writes into the
 * presenter's static state field.
 */
package unnamed;

import android.os.Parcelable;
import android.util.SparseArray;

/* Saves the view pager's hierarchy state once, on the first layout. */
class StartPageStateSaver implements LayoutCallback {
    final StartPagePresenter presenter;

    StartPageStateSaver(StartPagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLayout() {
        // Only the first presenter to lay out stores a snapshot; later ones leave that snapshot in
        // place.
        if (StartPagePresenter.savedState == null) {
            StartPagePresenter.savedState = new SparseArray<Parcelable>();
            presenter.viewPager.saveHierarchyState(StartPagePresenter.savedState);
        }
    }
}
