/*
 * Runnable that carries a window and a mode so applyModeDelayed can apply the mode later; the
 * boolean result of applyMode is discarded.
 */
package unnamed;

import android.view.Window;

final class SoftInputModeRunnable implements Runnable {
    final AdjustMode mode;
    final Window window;

    SoftInputModeRunnable(Window window, AdjustMode mode) {
        this.window = window;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public void run() {
        SoftInputMode.applyMode(this.window, this.mode);
    }
}
