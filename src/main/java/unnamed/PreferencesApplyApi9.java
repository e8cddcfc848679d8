package unnamed;

import android.annotation.TargetApi;
import android.content.SharedPreferences;

/**
 * Calls SharedPreferences.Editor.apply().
 * Only works on API level 9 (Gingerbread) and above.
 */
@TargetApi(9)
class PreferencesApplyApi9 {
    /**
     * Must only be called on API 9 or later; PreferencesCompat checks this.
     */
    public static void applyAsync(SharedPreferences.Editor editor) {
        editor.apply();
    }

}
