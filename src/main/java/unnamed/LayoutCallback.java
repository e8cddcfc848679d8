/*
 * Takes no arguments, so an implementation captures its own view.
 */
package unnamed;

/**
 * Run by ViewUtils.runOnceOnLayout after the next global layout of a view.
 */
public interface LayoutCallback {
    void onLayout();
}
