/*
 * Wraps the native engine and keeps one shared instance. init reads the engine data from the
 * assets and builds the instance. The constructor creates the native handle, loads the optional
 * debug data and then the main data, starts the periodic check loop, pushes the current settings
 * to the engine and subscribes a PrefListener so later changes reach it. The check loop runs on
 * the main looper: b(int) queues message 1 after a delay, and rescheduleCheck replaces any pending
 * one with a delay that the native side returns.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Attached to the bream "engine" api.
 */
public class NativeEngine {

    /** Attached api object */
    public final NativeFontEngine session;

    /** Default instance */
    public static NativeEngine instance;

    /**
     * The handler is bound to the main looper, so all scheduled engine checks run on the main
     * thread.
     */
    private static Handler handler = new EngineHandler(Looper.getMainLooper());

    /**
     * This ends with a slash, so resolvePath("x") gives filesDir + "/x".
     */
    private final String dataDir;

    /** Native engine handle. */
    @ApiMember
    private final int e;

    /** Text and loading support for the engine. */
    @ApiMember
    private final TextSupport f = new TextSupport();

    static {
        // The library must be loaded before any native method below is called, and this runs once
        // when the class is first used.
        NativeLibraryManager.loadLibrary("om");
    }
    private NativeEngine(Context context, InputStream cont, InputStream info, InputStream unsport, InputStream split) {
        String filesDir = context.getFilesDir().getAbsolutePath();
        dataDir = filesDir + "/";

        e = a(filesDir, 
                DataFiles.getDataDir(context), 
                downloadDir());
        // A zero handle means native initialisation failed, and construction is aborted.
        if(e == 0) {
            throw new RuntimeException("Bream init failed");
        }

        session = new NativeFontEngine(e);
        
        // The second debug stream is used only together with the first, and it may be null.
        if(unsport != null) {
            a(StreamUtil.toByteArray(unsport), 
                    split != null ? StreamUtil.toByteArray(split) : null);
        }
        a(StreamUtil.toByteArray(cont));
        if(info != null) {
            b(StreamUtil.toByteArray(info));
        }
        // The first check is scheduled with no delay after the data has been loaded.
        l();
        b(0);

        // Settings are pushed only after loading, and the PrefListener is registered last so that
        // change events find a fully built engine.
        initSettings();
        EventBus.register(new PrefListener(this));
    }


    private void initSettings() {
        SettingsManager2 settings = SettingsManager.getInstance();
        session.setSavePasswordsEnabled(settings.isSavePasswordsEnabled());
        // The engine receives 0 when cookies are DISABLED and 1 for any other setting;
        // PrefListener applies the same mapping.
        a("cookies", settings.getAcceptCookies() == CookieSetting.DISABLED ? 0 : 1);
        applyImageQuality();
        applyTextSize();
        applySingleColumn();
        applyProtocol();
        applyUsageStats();
    }

    final void applyImageQuality() {
        a("imagequality", SettingsManager.getInstance().getImageModeLevel());
    }

    final void applyTextSize() {
        int textSize = SettingsManager.getInstance().getInt("obml_text_size");
        session.setOption("textsize", textSize);
    }

    final void applySingleColumn() {
        boolean single = 
                SettingsManager.getInstance().getInt("obml_single_column_view") == 1;
        // Single column is on only when the stored int is exactly 1.
        session.setBooleanOption("ssr", single);
    }

    final void applyProtocol() {
        a("protocol", SettingsManager.getInstance().getInt("obml_protocol"));
    }

    final void applyUsageStats() {
        boolean on = SettingsManager.getInstance().getBoolean("ga_usage_statistics");
        a(on);
    }

    private static String downloadDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        return dir.getAbsolutePath();
    }

    /**
     * Start the engine.
     *
     * @param context android context
     */
    public static void init(Context context) {
        OperaSystemInfo.init(context);

        AssetManager assets = context.getAssets();
        InputStream unsport = null;
        InputStream info = null;
        // The debug assets are tried only on Gingerbread or later. A missing asset leaves its
        // stream null, and the constructor treats null as absent.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            try {
                info = assets.open("bream/debuginfo");
            } catch(IOException e) {
                // NOP
            }
            try {
                unsport = assets.open("bream/debuginfo-test");
            } catch (IOException e) {
                // NOP
            }
        }

        InputStream split = null;
        try {
            split = assets.open("bream/a-test");
        }
        catch(IOException e) {
            // NOP
        }

        try {
            InputStream in = assets.open("bream/a");
            instance = new NativeEngine(context, in, info, split, unsport);
            ObmlScrollView.init(context, instance, DisplayInfo.getWidth(), DisplayInfo.getHeight());
        } catch(IOException e) {
            AppLog.errorWithCause("Bream", "Exception loading", e);
        }
    }

    /**
     * Perform pending engine tasks.
     */
    public static void sync() {
        assert(instance != null);
        instance.session.sync();
    }


    /** Schedules the next engine check after the given delay. */
    @ApiMember
    private static void b(int delay) {
        // Message 1 is the only check message; rescheduleCheck removes it before queuing a new one
        // so that at most one check is pending.
        handler.sendEmptyMessageDelayed(1, delay);
    }

    static void rescheduleCheck() {
        handler.removeMessages(1);
        int delay;
        try {
            // m() runs the native check and returns the delay before the next one.
            delay = m();
        }
        catch(Throwable t) {
            // If the check throws, another check is still queued 1 ms later before the error
            // propagates, so the loop keeps running.
            b(1);
            throw t;
        }
        b(delay);
    }

    // ---------------------------------------------------------------------------------------------
    
    /**
     * Calculate path to file in the applications files dir.
     *
     * @param name relative filename
     * @return resolved path
     */
    public String resolvePath(String name) {
        return dataDir + name;
    }

    public void setTask(PeriodicTask t) {
        f.setTask(t);
    }

    // ---------------------------------------------------------------------------------------------
    
    NativeSession newHandle(int callType) {
        return new NativeSession(this, callType);
    }

    // ---------------------------------------------------------------------------------------------

    private native int a(String dataDir, String etcDir, String downloadDir);
    public native void b(String value);
    public static native void resume();
    public static native void pause();
    native void a(String name, int value);
    private static native void a(boolean b);
    private native void a(byte[] bytes);
    private native void a(byte[] bytes, byte[] split);
    private native void l();
    private native void b(byte[] bytes);
    private static native int m();
}
