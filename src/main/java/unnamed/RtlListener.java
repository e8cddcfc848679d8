package unnamed;

/**
 * Called from updateAlignment() after the helper's rtl flag has been updated. rtl is the new
 * value.
 */
public interface RtlListener {
    /**
     * Called when the {@code TextAlignmentHelper} detects that the text
     * direction of its TextView changed.
     */
    void onRtlChanged(boolean rtl);
}
