package unnamed;

/**
 * Run by ViewUtils2.runOnceOnLayout after the next global layout of a view.
 */
public interface LayoutCallback {
    void onLayout();
}
