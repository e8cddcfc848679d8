// Stand-in for Chromium's org.chromium.base.library_loader.LibraryLoader (Chromium is not available
// here). The engine library's natives are answered by the Robolectric shadows in stubs/, so loading
// maps nothing; the order (load, then initialize) is kept.
package org.chromium.base.library_loader;

import android.content.Context;

public class LibraryLoader {
    private static volatile boolean loaded;

    /** loadNow */
    public static void b(Context context, boolean deleteOldLibraries) throws ProcessInitException {
        // Both arguments are ignored and no library is loaded; only the flag that a() checks is
        // set.
        loaded = true;
    }

    /** initialize: needs the library loaded first. */
    public static void a() throws ProcessInitException {
        if (!loaded) throw new ProcessInitException("native library not loaded");
    }
}
