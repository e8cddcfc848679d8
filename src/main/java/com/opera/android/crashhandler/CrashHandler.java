package com.opera.android.crashhandler;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppConfig;
import unnamed.CrashLogging;
import unnamed.NativeLibraryManager;
import unnamed.PreferencesCompat;
import unnamed.TextHelper;

/**
 * Collects Java and native crash information and sends it as a crash log.
 */
@SuppressWarnings("WeakerAccess")
public class CrashHandler {
    private static final String NATIVE_LIBRARY = "ch";

    static boolean sNativeLibLoaded = false;
    private static CrashLogger sCrashLogSender;

    private static CompatLayer sCompatLayer;

    private static SharedPreferences sPreference;

    private static final String PREF_CRASH_COUNT = "crashcount";
    private static final String PREF_NATIVE_CRASH_COUNT = "nativecrashcount";
    // The number of crashes happened in the application. It is persisted.
    private static int sCrashCount;
    // The number of native crashes happened in the application. It is persisted.
    private static int sNativeCrashCount;

    private static final String PREF_NAME = "crashhandler";

    /**
     * Must run before anything that checks sNativeLibLoaded: NativeCrashHandler.create does
     * nothing unless the library is already loaded and the flag set.
     */
    public static void nativeInit(Context ctx) {
        NativeLibraryManager.loadLibrary(NATIVE_LIBRARY);
        sNativeLibLoaded = true;

        // Files created from now on are accessible to the owner only
        NativeUtils.setUmask(63);

        if (AppConfig.remoteReportMode != Mode.OFF) {
            // setup native crash handler
            NativeCrashHandler.create(getJavaStacksDumpPath(ctx));
        }

        CrashLogging.setEnabled(1);
    }

    /**
     * Must run before any crash is counted, since incrementCrashCount writes through sPreference.
     * Until then both counters read 0.
     */
    public static void reducedInit(Context ctx) {
        sPreference = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        sCrashCount = sPreference.getInt(PREF_CRASH_COUNT, 0);
        sNativeCrashCount = sPreference.getInt(PREF_NATIVE_CRASH_COUNT, 0);
        if (AppConfig.remoteReportMode != Mode.OFF) {
            // The handler is given the previous default handler, and it replaces that handler only
            // when reporting is enabled.
            JavaCrashHandler javaCrashHandler =
                new JavaCrashHandler(Thread.getDefaultUncaughtExceptionHandler());
            Thread.setDefaultUncaughtExceptionHandler(javaCrashHandler);
        }
    }

    /**
     * The total count includes native crashes, so sNativeCrashCount never exceeds sCrashCount when
     * both only grow here.
     */
    private static void incrementCrashCount(boolean isNativeCrash) {
        SharedPreferences.Editor edit = sPreference.edit();
        edit.putInt(PREF_CRASH_COUNT, ++sCrashCount);

        if (isNativeCrash) {
            edit.putInt(PREF_NATIVE_CRASH_COUNT, ++sNativeCrashCount);
        }

        PreferencesCompat.applyOrCommit(edit);
    }

    @SuppressWarnings("unused")
    public static int getCrashCount() {
        return sCrashCount;
    }

    @SuppressWarnings("unused")
    public static int getNativeCrashCount() {
        return sNativeCrashCount;
    }

    /**
     * Check whether there is crash handler or not.
     *
     * @return true if crash handler is enabled, otherwise false.
     */
    @SuppressWarnings("unused")
    public static boolean hasCrashHandler() {
        // Reflects the configured mode only; it does not show whether the native handler was
        // actually created.
        return AppConfig.remoteReportMode != Mode.OFF;
    }

    @SuppressWarnings("unused")
    public static void handleNativeCrash() {
        // Null when the native handler was not created; sendCrashDump then writes no thread
        // sections.
        AndroidCrashInfo item = NativeCrashHandler.getCrashInfoList();
        incrementCrashCount(true);
        sendCrashDump(item);
    }

    /**
     * Reports a Java crash, together with the native thread info when available.
     *
     * @param originalThrowable The uncaught Throwable.
     */
    static void handleJavaCrash(final Throwable originalThrowable) {
        // The on-demand dump is requested before the list is read, so that the read sees its
        // result.
        NativeCrashHandler.handleDumpOnDemand();
        incrementCrashCount(false);
        AndroidCrashInfo item = NativeCrashHandler.getCrashInfoList();

        // Null means no native handler, so only the Java stacks can be reported.
        if (item == null) {
            sendReducedCrashDump(originalThrowable);
        } else {
            // A Java crash carries no native frames and no register context.
            item.setStack_depth(0);
            item.setCrash_context(null);

            final AndroidJavaThreadInfo originalJavaStack = item.getJava_stack();
            if (originalJavaStack != null) {
                // Delete elements from the head until only the last one is left
                AndroidJavaThreadInfo toDelete = originalJavaStack.getNext();
                // Example: for a list A -> B -> C, A is freed and B becomes the head, then B is
                // freed and C becomes the head. Only C remains, and it receives the exception
                // text.
                while (toDelete != null) {
                    item.getJava_stack().delete();
                    item.setJava_stack(toDelete);
                    toDelete = toDelete.getNext();
                }
            } else {
                // assign empty object to hold the exception info
                item.setJava_stack(new AndroidJavaThreadInfo());
            }

            String info = exceptionToString(originalThrowable);
            item.getJava_stack().setInfo(info);

            sendCrashDump(item);
        }
    }

    /**
     * Converts a Throwable to a multi-line string.
     *
     * @param throwable The Throwable to convert.
     * @return A string describing the exception.
     */
    private static String exceptionToString(Throwable throwable) {
        // printStackTrace indents each "at" line with a tab; the tabs are removed so frames start
        // at column 0.
        String str;
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        str = stringWriter.toString();
        str = str.replaceAll("\t", "");
        return str;
    }

    /**
     * Wrapper around String.format() which always uses Locale.US.
     *
     * @param format Format string.
     * @param args   Optional extra arguments.
     * @return String formatted by String.format() where Locale is set to US.
     */
    private static String formatString(String format, Object ... args) {
        // A fixed locale keeps digits and hex ASCII whatever the device locale, so the log format
        // stays parseable.
        return String.format(Locale.US, format, args);
    }

    /**
     * Sends the Java stacks of all threads and the given exception, without native crash data.
     */
    public synchronized static void sendReducedCrashDump(Throwable originalThrowable) {
        // Synchronized on the class, like sendCrashDump, because both replace the shared
        // sCrashLogSender and pair the strict-mode enter and leave calls.
        boolean senderCreated = false;
        // Relaxes the thread policy so the sender can use disk or network even on a thread whose
        // policy forbids it.
        getCompatLayer().enterStrictModeOverride();
        try {
            switch (AppConfig.remoteReportMode) {
                case REMOTE:
                    sCrashLogSender = new CATCrashLogger(CrashExtrasProvider.getCatServerAddress());
                    senderCreated = true;
                    break;
                case LOCAL:
                    sCrashLogSender = new ConsoleCrashLogger();
                    senderCreated = true;
                    break;
                // In OFF mode no sender is made, so nothing is sent.
                default:
                    // nothing to do
                    break;
            }
        } catch (IllegalAccessError e) {
            // do not report
        } catch (IllegalStateException e) {
            // do not report
        } catch (IOException e) {
            // do not report
        }
        // We'd like to reach cleanup or jump right out.
        do {
            // A failed or skipped sender construction leaves senderCreated false, and the whole
            // send is skipped.
            if (!senderCreated) {
                break;
            }
            // The mapping list is rebuilt here because the reduced path does not come from a
            // native crash. Without a native handler it stays null and the maps section is empty.
            NativeCrashHandler.regenerateMapInfoList();

            // An IOException stops the remaining sections, but the finally block still finishes
            // the log and reads the response.
            try {
                // arguments
                sendCrashParameters();
                // crashlog header
                sendCrashLogFileHeader();
                // used maps
                sendMapsInfoList();
                // open tab addresses
                sendOpenTabs();
                // crashlog metadata
                sendExtraInfo();
                // java stack
                sendCrashException(originalThrowable);
            } catch (IOException e) {
                // ignored, the log is finalized below
            } finally {
                // finalize log
                try {
                    sCrashLogSender.finish();
                    sCrashLogSender.getResponse();
                } catch (IOException e) {
                }
            }
        } while (false);

        getCompatLayer().leaveStrictModeOverride();
    }

    private static void sendCrashException(Throwable e) throws IOException {
        // Snapshot of all threads taken before anything is written, so the set of threads is fixed
        // for this report.
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        // First send current thread info
        sendThreadInfo(Thread.currentThread(), e);
        // One Throwable carries the stacks of the other threads.
        Throwable t = new Throwable();
        for (Map.Entry<Thread, StackTraceElement[]> entry : map.entrySet()) {
            // Compared by id because the snapshot may include the current thread, whose real
            // exception was already sent.
            if (entry.getKey().getId() == Thread.currentThread().getId()) {
                continue;   // Already logged above
            }

            // Populate the Throwable with this thread's stack
            t.setStackTrace(entry.getValue());
            sendThreadInfo(entry.getKey(), t);
        }
    }

    private static void sendThreadInfo(Thread aThread, Throwable aThrowable) throws IOException {
        StringBuilder bld = new StringBuilder();

        bld.append(formatString("[Thread: %d]\n", aThread.getId()));
        bld.append("[[Java info]]\n");
        {
            bld.append(formatString("\"%s\" prio=%d %s\n",
                    aThread.getName(), aThread.getPriority(),
                    aThread.getState().toString()));

            if (aThread.getThreadGroup() != null) {
                bld.append(formatString("group=\"%s\"\n", aThread.getThreadGroup().getName()));
            }
        }

        // Java stack trace
        bld.append("[[Stack trace]]\n");
        {
            // If the text has no newline, indexOf gives -1 and substring(0) keeps it whole. The
            // current thread keeps its first line, which holds the exception class and message.
            String info = exceptionToString(aThrowable);
            // Skip first line for other than current thread
            info = aThread.getId() != Thread.currentThread().getId()
                    ? info.substring(info.indexOf('\n') + 1)
                    : info;
            bld.append(info).append("\n");
        }
        sCrashLogSender.addToFile(bld.toString());
    }

    /**
     * Lazily created once; both send paths call it before they touch the strict-mode override.
     */
    private static CompatLayer getCompatLayer() {
        if (sCompatLayer == null) {
            sCompatLayer = CompatLayer.create();
        }
        return sCompatLayer;
    }

    //***************************************NATIVE ***********************************************//

    private static String getJavaStacksDumpPath(Context ctx) {
        return ctx.getFilesDir() + "/crash_java.log";
    }

    /**
     * Sends crash dump to a pre-configured place.
     */
    private static synchronized void sendCrashDump(AndroidCrashInfo item) {
        boolean senderCreated = false;
        getCompatLayer().enterStrictModeOverride();
        try {
            switch (AppConfig.remoteReportMode) {
                case REMOTE:
                    sCrashLogSender = new CATCrashLogger(CrashExtrasProvider.getCatServerAddress());
                    senderCreated = true;
                    break;
                case LOCAL:
                    sCrashLogSender = new ConsoleCrashLogger();
                    senderCreated = true;
                    break;
                default:
                    // no crash reporting expected in this mode
                    assert false;
                    break;
            }
        } catch (IllegalAccessError e) {
            // do not report
        } catch (IllegalStateException e) {
            // do not report
        } catch (IOException e) {
            // do not report
        }
        // We'd like to reach cleanup or jump right out.
        do {
            if (!senderCreated) {
                break;
            }

            try {
                // arguments
                sendCrashParameters();
                // crashlog header
                sendCrashLogFileHeader();
                // used maps
                sendMapsInfoList();
                // open tab addresses
                sendOpenTabs();
                // crashlog metadata
                sendExtraInfo();
                // native and java stack
                sendCrashInfoList(item);
            } catch (IOException e) {
                // ignored, the log is finalized below
            } finally {
                // finalize log
                try {
                    sCrashLogSender.finish();
                    sCrashLogSender.getResponse();
                } catch (IOException e) {
                }
            }
        } while (false);

        getCompatLayer().leaveStrictModeOverride();
    }

    private static void sendCallStack(AndroidCrashInfo item) throws IOException {

        StringBuilder bld = new StringBuilder();

        bld.append("[[Stack trace]]\n");
        // Clamps the depth on the item itself, so later readers see the reduced depth too.
        if (ACH.ANDROID_STACK_MAX_DEPTH < item.getStack_depth()) {
            item.setStack_depth(ACH.ANDROID_STACK_MAX_DEPTH);
        }
        int count = item.getStack_depth();
        // A Java crash sets the depth to 0, so no native frames are written and only the Java info
        // follows.
        for (int i = 0; i < count; ++i) {
            AndroidUnwindedLogData data = NativeCrashHandler.getUnwindedLogData(new AndroidUnwindedLogData(), item, i);
            AndroidCrashHandlerStatus status = data.getStatus();
            if (status == AndroidCrashHandlerStatus.ACHS_OK) {
                // Frame was unwinded OK. Write out frame data.
                if (data.getSymbol_name() != null) {
                    // Write out frame data where symbol is available
                    if (0 != data.getPc_offset()) {
                        // Example line: "#03  pc 0001a2b4  libc.so (abort + 12)". %08x pads the
                        // relative pc to 8 hex digits.
                        bld.append(formatString("#%02d  pc %08x  %s (%s + %d)\n", i,
                                data.getRelative_pc(), data.getLibrary_name(),
                                data.getSymbol_name(), data.getPc_offset()));
                    } else {
                        // Write out frame where the pc is at the symbol's start.
                        bld.append(formatString("#%02d  pc %08x  %s (%s)\n", i,
                                data.getRelative_pc(), data.getLibrary_name(),
                                data.getSymbol_name()));
                    }
                } else {
                    //Write out frame data where symbol is not available.
                    bld.append(formatString("#%02d  pc %08x  %s\n", i,
                            data.getRelative_pc(), data.getLibrary_name()));
                }
            } else {
                // Write out a placeholder frame describing the unwinding problem.
                if (status == AndroidCrashHandlerStatus.ACHS_FAILURE) {
                    // "deaddead" keeps the pc column filled so failed frames line up with real
                    // ones. A status outside these three produces no line for that index.
                    bld.append(formatString("#%02d  pc deaddead  <undefined failure during stack unwinding>\n",
                            i));
                } else if (status == AndroidCrashHandlerStatus.ACHS_MEMORY_READ_ERROR) {
                    bld.append(formatString("#%02d  pc deaddead  <memory read error during stack unwinding>\n",
                            i));
                } else if (status == AndroidCrashHandlerStatus.ACHS_UNSUPPORTED) {
                    bld.append(formatString("#%02d  pc deaddead  <unsupported unwinding data>\n",
                            i));
                }
            }
        }

        // Append java info where available.
        {
            AndroidJavaThreadInfo jinfo = item.getJava_stack();
            while (null != jinfo) {
                if (null != jinfo.getInfo()) {
                    bld.append(jinfo.getInfo());
                }
                jinfo = jinfo.getNext();
            }
        }

        bld.append("\n"); // Separator.
        sCrashLogSender.addToFile(bld.toString());
    }

    /**
     * Sends process info which consist of java and native information
     *
     * @param aCrashInfo CrashInfo object containing crash info collected and
     *                   written to ACH library memory.
     */
    private static void sendCrashInfoList(AndroidCrashInfo aCrashInfo) throws IOException {
        AndroidCrashInfo info = aCrashInfo;

        // Each thread contributes three sections in a fixed order: Java info, registers, then the
        // call stack.
        while (null != info) {
            // Send thread info, registers and call stack of each thread
            sendThreadInfo(info);
            sendThreadRegisters(info);
            sendCallStack(info);
            info = info.getNext();
        }
    }

    private static void sendCrashLogFileHeader() throws IOException {
        // Keep only the major.minor part of the version name.
        String optimizedName;
        // Keeps the leading major.minor only; for example "45.1.2254" becomes "45.1", and a name
        // without that prefix becomes "XX.XX".
        Matcher m = Pattern.compile("(^[0-9]+\\.[0-9]+)").matcher(CrashExtrasProvider.getVersionName());
        if (m.lookingAt()) {
            optimizedName = m.group(0);
        } else {
            optimizedName = "XX.XX";
        }
        String platformName;
        int buildNumber;
        if (TextUtils.equals("generic", "generic")) {
            platformName = "Mobile";
            buildNumber = CrashExtrasProvider.getVersionCode();
        } else {
            platformName = TextHelper.capitalize("generic");
            buildNumber = 84037;
        }
        // Sections added later with addToFile follow this call in both send paths. The double
        // newline leaves an empty line after the header.
        sCrashLogSender.addFile(CrashExtrasProvider.getCrashlogFilename(),
                formatString("OPERA-CRASHLOG V1 %s %s %d Android %s/%s\n\n",
                platformName, optimizedName, buildNumber,
                CrashExtrasProvider.getAppAbi(), CrashExtrasProvider.getAndroidVersionName()));
    }

    private static void sendCrashParameters() throws IOException {
        sCrashLogSender.addParameter("url", CrashExtrasProvider.getLastOpenedShortUrl());
    }

    private static void sendExtraInfo() throws IOException {
        String data = CrashExtrasProvider.getAllExtras();
        sCrashLogSender.addToFile("[metadata]\n" + data + "\n");
    }

    /**
     * Sends info on executable memory mappings.
     */
    private static void sendMapsInfoList() throws IOException {
        sCrashLogSender.addToFile("[Used libraries]\n");

        AndroidMapInfo mapInfo = NativeCrashHandler.getMapInfoList();

        while (null != mapInfo) {
            // Only executable mappings are listed, enough to map native pcs to libraries. A null
            // list yields just the heading and a blank line.
            if (0 != (mapInfo.getPermissions() & ACH.ANDROID_MAP_INFO_PERMISSION_EXECUTE)) {
                String line =
                        formatString("%x-%x %s\n", mapInfo.getStart(), mapInfo.getEnd(),
                        mapInfo.getName());
                // send map info line by line
                sCrashLogSender.addToFile(line);
            }
            mapInfo = mapInfo.getNext();
        }

        sCrashLogSender.addToFile("\n");
    }

    private static void sendOpenTabs() throws IOException {
        String data = CrashExtrasProvider.getOpenTabsUrlsString();
        sCrashLogSender.addToFile("[Open tabs]\n" + data + "\n\n");
    }

    private static void sendThreadInfo(AndroidCrashInfo item) throws IOException {

        StringBuilder bld = new StringBuilder();

        bld.append(formatString("[Thread: %d]\n", item.getTid()));
        bld.append("[[Java info]]\n");
        {
            AndroidJavaThreadInfo jinfo = item.getJava_header();
            while (null != jinfo) {
                if (null != jinfo.getInfo()) {
                    bld.append(jinfo.getInfo());
                }
                jinfo = jinfo.getNext();
            }
        }

        sCrashLogSender.addToFile(bld.toString());
    }

    private static void sendThreadRegisters(AndroidCrashInfo item) throws IOException {

        StringBuilder bld = new StringBuilder();

        bld.append("[[Registers]]\n");
        {
            AndroidCrashContext context = item.getCrash_context();
            if (null != context) {
                // Process register status log message if it exists.
                AndroidLogMessage message = context.GetLogMessage();
                // The text is copied before delete() frees the native message. A Java crash has no
                // context, so its Registers section is empty.
                if (null != message) {
                    // If log message is available, read it to buffer.
                    bld.append(message.getMessage());
                    message.delete();   // Free the native message
                }
            }
        }

        sCrashLogSender.addToFile(bld.toString());
    }

    static class CompatLayer {
        /* virtual */ void enterStrictModeOverride() {}
        /* virtual */ void leaveStrictModeOverride() {}

        static CompatLayer create() {
            // StrictMode exists from API level 9 on. Older systems get the no-op base layer.
            return Build.VERSION.SDK_INT >= 9
                 ? new GingerbreadCompatLayer()
                 : new CompatLayer();
        }
    }

    @TargetApi(9)
    static class GingerbreadCompatLayer extends CompatLayer {
        /**
         * One saved policy for the whole class, so enter and leave must strictly alternate. The
         * asserts check this, and the synchronized callers keep calls from nesting.
         */
        private static StrictMode.ThreadPolicy sOldPolicy = null;

        @Override
        void enterStrictModeOverride() {
            assert sOldPolicy == null;
            sOldPolicy = StrictMode.getThreadPolicy();
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        }

        @Override
        void leaveStrictModeOverride() {
            assert sOldPolicy != null;
            StrictMode.setThreadPolicy(sOldPolicy);
            sOldPolicy = null;
        }
    }

    /**
     * Native crash handler.
     */
    static class NativeCrashHandler {
        /**
         * Until create succeeds, every accessor returns null or does nothing.
         */
        private static boolean sNativeHandlerCreated = false;

        private NativeCrashHandler() {}

        /**
         * Creates native crash handler.
         */
        public static void create(String javaStacksDumpPath) {
            // Intended to be called once; a second call would install the native handler again.
            assert (sNativeHandlerCreated == false);
            if (CrashHandler.sNativeLibLoaded == true) {
                AndroidCrashHandler.Create(javaStacksDumpPath);
                sNativeHandlerCreated = true;
            }
            // no fallback handling implemented
        }

        /**
         * Returns the crash information list of all available threads.
         */
        public static AndroidCrashInfo getCrashInfoList() {
            return sNativeHandlerCreated ? AndroidCrashHandler.GetCrashInfoList() : null;
        }

        /**
         * Regenerates the memory mapping information list of this process.
         */
        public static AndroidMapInfo regenerateMapInfoList() {
            return sNativeHandlerCreated ? AndroidCrashHandler.RegenerateMapInfoList() : null;
        }

        /**
         * Returns list of information collected on memory mapping of this process.
         *
         * @return the list, or null if the native handler was not created.
         */
        public static AndroidMapInfo getMapInfoList() {
            return sNativeHandlerCreated ? AndroidCrashHandler.GetMapInfoList() : null;
        }

        public static AndroidUnwindedLogData getUnwindedLogData(AndroidUnwindedLogData result,
                                                                AndroidCrashInfo data,
                                                                int index)
        {
            return sNativeHandlerCreated
                    ? AndroidCrashHandler.GetUnwindedLogData(result, data, index)
                    : null;
        }

        public static void handleDumpOnDemand() {
            if (sNativeHandlerCreated) {
                AndroidCrashHandler.HandleDumpOnDemand();
            }
        }
    }

    public static class NativeUtils {
        /**
         * The value is a umask; for example 63 is octal 077, which clears all group and other
         * permission bits on new files.
         */
        public static void setUmask(int mask) {
            AndroidNativeUtils.setUmask(mask);
        }

        public static void callChmod(String path, int mode) {
            AndroidNativeUtils.callChmod(path, mode);
        }
    }

}
