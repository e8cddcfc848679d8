/*
 * Saves editor changes with apply on API 9 or later and with the blocking commit on older
 * versions; apply is reached through a separate class.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;

/**
 * Compat interface for SharedPreferences.Editor's apply() method.
 */
public class PreferencesCompat {
    public static void applyOrCommit(SharedPreferences.Editor editor) {
        if (Build.VERSION.SDK_INT >= 9) {
            PreferencesApplyApi9.applyAsync(editor);
        } else {
            editor.commit();
        }
    }
}
