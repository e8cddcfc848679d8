/*
 * Loads the native lzma library once, at class initialization. extract starts a task only if that
 * load worked; otherwise the listener gets failure at once, on the calling thread.
 */
package unnamed;

import android.content.Context;

import com.opera.android.crashhandler.BreakpadReporter;
import com.opera.android.crashhandler.CrashHandler;

import java.io.File;

public class LzmaExtractor {
    final Context context;
    static private boolean loaded;

    public LzmaExtractor(final Context context) {
        this.context = context;
    }

    public void extract(final String s, final File file, final ExtractionListener l) {
        if (LzmaExtractor.loaded) {
            AsyncTaskUtil.executeTask(new LzmaExtractTask(this, s, file, l), new Void[0]);
        } else if (l != null) {
            // Without the native decompressor extraction cannot succeed.
            l.onExtracted(s, false);
        }
    }

    static {
        try {
            NativeLibraryManager.loadLibrary("lzma");
            LzmaExtractor.loaded = true;
        } catch (Throwable t) {
            CrashHandler.sendReducedCrashDump(t);
            BreakpadReporter.reportExceptionAndContinue(t);
        }
    }
}
