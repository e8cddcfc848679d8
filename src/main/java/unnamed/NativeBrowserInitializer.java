/*
 * Startup sequence for the native browser. initNative first makes sure the main native library is
 * in place, logging event 8 when it is ready or extracting it in the background. It then updates
 * the stored version, extracts the listed resource files, sets command-line switches and network
 * change tracking, and adds an error handler. For Chromium builds it finally hands library loading
 * and engine startup to CrashLogger.schedule; other builds log two events instead.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Debug;
import android.util.TypedValue;

import com.getgamebeta.browser.R;
import com.opera.android.crashhandler.Mode;

import org.chromium.base.CommandLine;
import org.chromium.base.PathUtils;
import org.chromium.content.browser.ResourceExtractor;
import org.chromium.net.NetworkChangeNotifier;

public class NativeBrowserInitializer extends AppInitializer {
    /**
     * Resource files handed to ResourceExtractor before the extractor is created and run.
     */
    private static final String[] requiredPakFiles;

    static {
        requiredPakFiles = new String[] {"opera.pak", "en-US.pak", "icudtl.dat"};
    }

    /**
     * Set by startDecompression and cleared by LibraryDecompressCallback when extraction ends, so
     * it is non-null only while an extraction is pending.
     */
    LzmaExtractor decompressTask;

    public NativeBrowserInitializer(Context context, ServiceLocator2 locator) {
        super(context, locator);
    }

    @Override
    public void initNative() {
        super.initNative();
        NetworkUtil.setContext(this.context);
        PathUtils.a("opera");
        NativeLibraryManager nativeLibraryManager = NativeLibraryManager.getInstance();
        // For an LZMA-packed library, event 8 is logged at once only if it is already up to date.
        // Otherwise it is logged later, by the extraction callback on success.
        if (nativeLibraryManager.isLzma()) {
            if (nativeLibraryManager.isUpToDate(this.context)) {
                CrashLogger.logEvent(8);
            } else {
                startDecompression(nativeLibraryManager);
            }
        } else {
            // Any layout that is not LZMA is expected to be uncompressed, which needs no
            // extraction.
            assert nativeLibraryManager.isNoCompression();
            CrashLogger.logEvent(8);
        }
        // Recorded only after the library check above has seen whether this start follows an
        // install or an update.
        SettingsManager2 settings = SettingsManager.getInstance();
        if (settings.isFirstRun() || settings.isVersionChanged(this.context)) {
            settings.updateVersionCode(this.context);
        }
        ResourceExtractor.a(requiredPakFiles);
        ResourceExtractor extractor = ResourceExtractor.a(this.context);
        extractor.b();
        if (BrowserTypes.isChromium()) {
            // The top-controls and crash-reporter switches are added only in this branch, while
            // the debugger check runs for every Chromium build.
            if (!CommandLine.b()) {
                CommandLine.d("/data/local/tmp/opera-browser-command-line");
                configureTopControls();
                enableCrashReporter();
            }
            waitForDebuggerIfNeeded();
        }
        NetworkChangeNotifier.init(this.context);
        NetworkChangeNotifier.a(true);
        ErrorHandlers.addHandler(new DefaultErrorHandler());
        // The method returns here, so events 0x2000 and 0x4000 below are logged only by builds
        // that are not Chromium.
        if (BrowserTypes.isChromium()) {
            CrashLogger.schedule(new NativeLibraryLoadTask(this.context), 8);
            CrashLogger.schedule(new NativeStartupCallback(this.context), 32768);
            return;
        }
        CrashLogger.logEvent(0x2000);
        CrashLogger.logEvent(0x4000);
    }

    private void startDecompression(NativeLibraryManager nativeLibraryManager) {
        this.decompressTask = new LzmaExtractor(this.context);
        // The flag is cleared before extraction begins and set true only on success, so it stays
        // false after a failed or unfinished run.
        SettingsManager.getInstance().setBoolean("lib_decompress_done_" + NativeLibraryManager.getMainLibraryName(), false);
        this.decompressTask.extract(nativeLibraryManager.getMainLibraryAsset(), nativeLibraryManager.getMainLibraryFile(), new LibraryDecompressCallback(this));
    }

    private void waitForDebuggerIfNeeded() {
        // When the wait-for-java-debugger switch is present, startup blocks until a debugger
        // attaches.
        if (CommandLine.c().a("wait-for-java-debugger")) {
            Debug.waitForDebugger();
        }
    }

    // Passes the top controls height (in dp) and snap thresholds to the native command line.
    private void configureTopControls() {
        // These asserts run only with assertions enabled; the second expects the height switch not
        // to be set yet.
        assert CrashLogger.isInitialized(2);
        assert !CommandLine.c().a("top-controls-height");
        Resources resources = this.context.getResources();
        // getDimension returns pixels. Example: an 112 px action bar plus an 80 px tab bar at
        // density 2 gives 192 / 2 = 96.0, sent as "96.0".
        float pixelHeight = resources.getDimension(R.dimen.action_bar_height);
        if (SettingsManager.getInstance().isTabBarEnabled()) {
            pixelHeight += resources.getDimension(R.dimen.tab_bar_height);
        }
        TypedValue typedValue = new TypedValue();
        resources.getValue(TabletResources.resolveTabletDimen(R.dimen.action_bar_snap_threshold), typedValue, true);
        // The threshold is read as a raw float resource and used for both the hide and show
        // switches, without density scaling.
        float snapThreshold = typedValue.getFloat();
        float density = resources.getDisplayMetrics().density;
        CommandLine.c().c("enable-top-controls-position-calculation");
        CommandLine.c().b("top-controls-height", String.valueOf(pixelHeight / density));
        CommandLine.c().b("top-controls-hide-threshold", String.valueOf(snapThreshold));
        CommandLine.c().b("top-controls-show-threshold", String.valueOf(snapThreshold));
    }

    private void enableCrashReporter() {
        // The crash-reporter switch is added only when the report mode is SOCORRO.
        if (AppConfig.socorroReportMode == Mode.SOCORRO) {
            CommandLine.c().c("enable-crash-reporter");
        }
    }
}
