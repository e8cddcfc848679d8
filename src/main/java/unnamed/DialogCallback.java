/*
 * DialogResultListener that forwards to ObmlScrollView.handleTextResult: true with the text for a
 * result, false with null for a dismissal. The suppress flag is not passed on.
 */
package unnamed;

/**
 * Passes the answer to an engine prompt back to the OBML tab; a dismissal answers with no text.
 */
class DialogCallback implements DialogResultListener {
    final ObmlScrollView scrollView;

    DialogCallback(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onResult(String result, boolean suppress) {
        scrollView.handleTextResult(true, result);
    }

    @Override
    public void onDismissed(boolean suppress) {
        scrollView.handleTextResult(false, null);
    }
}
