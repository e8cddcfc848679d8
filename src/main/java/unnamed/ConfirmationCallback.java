/*
 * Turns the ConfirmResult into an int for handleConfirmResult; any result other than POSITIVE,
 * including null, maps to 0.
 */
package unnamed;

/**
 * Passes a confirmation dialog's answer to the OBML tab: 1 for the positive button, else 0.
 */
class ConfirmationCallback implements ConfirmCallback {
    final ObmlScrollView scrollView;

    ConfirmationCallback(ObmlScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void onResult(ConfirmResult result) {
        scrollView.handleConfirmResult(result == ConfirmResult.POSITIVE ? 1 : 0);
    }
}
