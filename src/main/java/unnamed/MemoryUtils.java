package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class MemoryUtils {
    public static void noopActivityHook(Activity activity, ActivityHost host) {
    }

    /**
     * onTrimMemory needs API 14, so callers check SDK_INT first.
     */
    public static void trimMemory(Application application, int level) {
        application.onTrimMemory(level);
    }
}
