package unnamed;

public enum ConfirmResult {
    POSITIVE,
    NEGATIVE,
    /**
     * Comes from ConfirmDialogFactory.onCancelled(), not from a button press.
     */
    CANCELLED
}
