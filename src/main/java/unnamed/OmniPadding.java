/*
 * Mutable pair of left and right padding values, read and written through static accessors.
 * OmniLayoutUpdater animates between two instances of it.
 */
package unnamed;

public final class OmniPadding {
    private int leftPadding;
    private int rightPadding;

    public static int getRightPadding(OmniPadding omniPadding) {
        return omniPadding.rightPadding;
    }

    public OmniPadding(ActionBarOffsetListener actionBarOffsetListener) {
        this();
    }

    /**
     * The setters return the value just stored, so the assignment can be used inside an
     * expression.
     */
    public static int setLeftPadding(OmniPadding omniPadding, int padding) {
        omniPadding.leftPadding = padding;
        return padding;
    }

    public static int getLeftPadding(OmniPadding omniPadding) {
        return omniPadding.leftPadding;
    }

    public static int setRightPadding(OmniPadding omniPadding, int padding) {
        omniPadding.rightPadding = padding;
        return padding;
    }

    private OmniPadding() {
    }
}
