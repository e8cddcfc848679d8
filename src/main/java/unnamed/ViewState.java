/*
 * States sent with a view to FavoritesAdapter.dispatchViewState, which passes them to the binder's
 * recycleView.
 */
package unnamed;

public enum ViewState {
    UNKNOWN,
    SCROLLED_OUT_OF_VIEW
}
