package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;

/**
 * Static helpers for the window soft input mode. Remembers the last mode that applyMode accepted.
 */
public class SoftInputMode {
    private static Context appContext;
    private static AdjustMode currentMode = AdjustMode.ADJUST_RESIZE;

    /**
     * showKeyboard and hideKeyboard pass this context along, so it has to be set before they are
     * used.
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    public static void showKeyboard(View view) {
        ViewUtils2.hideKeyboardFromView(appContext, view, false);
    }

    public static void hideKeyboard(View view) {
        ViewUtils2.showKeyboardFor(appContext, view);
    }

    public static boolean applyMode(Window window, AdjustMode mode) {
        if (mode == AdjustMode.ADJUST_RESIZE) {
            // 16 is adjust-resize. 36 is adjust-pan plus state-visible. 52 is adjust-nothing plus
            // state-visible, and adjust-nothing needs API 11.
            window.setSoftInputMode(16);
        } else if (mode == AdjustMode.ADJUST_PAN) {
            window.setSoftInputMode(36);
        } else if (mode == AdjustMode.ADJUST_NOTHING) {
            assert Build.VERSION.SDK_INT >= 11;
            if (Build.VERSION.SDK_INT < 11) {
                return false;
            }
            window.setSoftInputMode(52);
        }
        // A mode that matches no branch leaves the window untouched, but it is still recorded and
        // reported as true.
        currentMode = mode;
        return true;
    }

    public static boolean applyDefaultMode(Window window) {
        return applyMode(window, Build.VERSION.SDK_INT < 11 ? AdjustMode.ADJUST_PAN : AdjustMode.ADJUST_NOTHING);
    }

    public static AdjustMode getMode() {
        return currentMode;
    }

    public static void applyModeDelayed(Window window, AdjustMode mode) {
        // Runs 200 ms later on the calling thread's looper. A no-argument Handler requires the
        // caller to have a Looper.
        new Handler().postDelayed(new SoftInputModeRunnable(window, mode), 200L);
    }
}
