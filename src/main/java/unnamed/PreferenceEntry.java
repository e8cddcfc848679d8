/*
 * Exposes a preference's key, title, entries, checked state and extras through BaseEntry getters.
 * Class initialization picks a platform helper by API level and creates the shared factory.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;

public class PreferenceEntry extends BaseEntry {
    /**
     * Chosen once per process in the static initializer.
     */
    private static ContentListener platformImpl;

    private String key;
    private CharSequence title;
    private CharSequence[] entries;
    private boolean checked;
    private Bundle extras;

    public static final Callback factory;

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public CharSequence[] getEntries() {
        return this.entries;
    }

    @Override
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    public Bundle getExtras() {
        return this.extras;
    }

    static {
        // Pick the implementation matching the running platform version.
        if (Build.VERSION.SDK_INT >= 20) {
            // API 20 and later.
            PreferenceEntry.platformImpl = new PlatformHelperApi20();
        } else if (Build.VERSION.SDK_INT >= 16) {
            // API 16 to 19; lower levels use the base helper.
            PreferenceEntry.platformImpl = new ContentCallback();
        } else {
            PreferenceEntry.platformImpl = new PlatformHelperBase();
        }
        factory = new EmptyEventSink();
    }
}
