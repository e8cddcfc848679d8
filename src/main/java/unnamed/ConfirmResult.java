package unnamed;

public enum ConfirmResult {
    POSITIVE,
    NEGATIVE,
    /**
     * Comes from ConfirmDialogFactory.show(), not from a button press.
     */
    CANCELLED
}
