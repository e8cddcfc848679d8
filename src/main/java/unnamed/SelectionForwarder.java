/*
 * Passes selection results straight to handleSelection on the ObmlScrollView it was built with.
 */
package unnamed;

class SelectionForwarder implements SelectionCallback {

    final ObmlScrollView scrollView;

    SelectionForwarder(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onSelectionChanged(boolean confirmed, int[] selected) {
        scrollView.handleSelection(confirmed, selected);
    }
}
