/*
 * Static helpers that set a window's soft input mode from an AdjustMode and remember the last mode
 * applied, plus keyboard show and hide through ViewUtils. The keyboard helpers pass on the context
 * stored by setContext, so it must be set first. applyModeDelayed posts the change 200 ms later on
 * the calling thread's looper.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SoftInputMode {
    private static Context appContext;
    private static AdjustMode currentMode = AdjustMode.ADJUST_RESIZE;

    public static void setContext(Context context) {
        appContext = context;
    }

    public static void hideKeyboard(View view) {
        ViewUtils.hideKeyboardFromView(appContext, view, false);
    }

    public static void showKeyboard(View view) {
        ViewUtils.showKeyboardFor(appContext, view);
    }

    /**
     * Resize sets only the resize flag; pan and nothing also request a visible keyboard state.
     * ADJUST_NOTHING is refused below API 11, which returns false and leaves the recorded mode
     * unchanged.
     */
    public static boolean applyMode(Window window, AdjustMode mode) {
        if (mode == AdjustMode.ADJUST_RESIZE) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else if (mode == AdjustMode.ADJUST_PAN) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else if (mode == AdjustMode.ADJUST_NOTHING) {
            assert Build.VERSION.SDK_INT >= 11;
            if (Build.VERSION.SDK_INT < 11) {
                return false;
            }
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        currentMode = mode;
        return true;
    }

    /**
     * Chooses ADJUST_PAN below API 11, where applyMode refuses ADJUST_NOTHING, and ADJUST_NOTHING
     * otherwise.
     */
    public static boolean applyDefaultMode(Window window) {
        return applyMode(window, Build.VERSION.SDK_INT < 11 ? AdjustMode.ADJUST_PAN : AdjustMode.ADJUST_NOTHING);
    }

    /**
     * Reports the last mode that applyMode accepted, starting as ADJUST_RESIZE; it does not read
     * the window.
     */
    public static AdjustMode getMode() {
        return currentMode;
    }

    public static void applyModeDelayed(Window window, AdjustMode mode) {
        new Handler().postDelayed(new SoftInputModeRunnable(window, mode), 200L);
    }
}
