package unnamed;

import android.os.Build;

/**
 * Helper class for handling different Android versions.
 */
public final class AndroidVersions {
    private AndroidVersions() {
        assert false;
    }

    /** Asserts the Android SDK/version >= given argument. */
    public static void assertSdkAtLeast(int minSdkVersion) {
        // Checked only when assertions are enabled; otherwise this call does nothing.
        assert Build.VERSION.SDK_INT >= minSdkVersion
                : "Android version must be at least " + minSdkVersion;
    }
}
