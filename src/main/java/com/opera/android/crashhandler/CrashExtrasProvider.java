/*
 * Collects diagnostic metadata (device, build, package, native-library state and browsing state)
 * for crash reports, and shares the mutable part of it between processes through this
 * ContentProvider. onCreate marks the process where this provider instance was created as the main
 * process. In that process the static getters read fields guarded by sAccessLock or call other
 * components directly. In any other process the same getters query this provider through the
 * ContentResolver using a numeric path code, and query() answers by running the matching getter
 * and returning one cell. setContext must run before any getter that touches sContext;
 * getAllExtras and getStaticExtrasProvider gather the values into a text block or a map.
 */
package com.opera.android.crashhandler;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.SparseArray;

import com.opera.android.op.Op;
import com.opera.android.utilities.ProcessInfoProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Locale;

import unnamed.SettingsManager;
import unnamed.FontInfo;
import unnamed.UserAgentProvider;
import unnamed.NativeLibraryManager;
import unnamed.DisplayInfo;
import unnamed.StorageUtil;
import unnamed.TextHelper;
import unnamed.DeviceEnv;
import unnamed.EventBus;
import unnamed.EventChannel;
import unnamed.CrashLogger;

/**
 * Only onCreate and query do real work as a provider; delete, update, insert and getType are
 * no-ops that return 0 or null.
 */
public class CrashExtrasProvider extends ContentProvider {

    /**
     * Read size for getFileMd5; the bytes read are thrown away, because only the digest they feed
     * matters.
     */
    private static final int CRASH_EXTRAS_FILE_READ_BUFFER_SIZE =  16*1024;

    /**
     * Returned unchanged by getCrashlogFilename.
     */
    private static final String CRASH_EXTRAS_CRASHLOG_FILENAME = "crashlog.log";

    /**
     * Default returned by getCatServerAddress when the system property "crashhandler.cat_server"
     * is not set.
     */
    private static final String CRASH_EXTRAS_CAT_SERVER_ADDRESS =  "http://crashreports.example/";

    private static final String CRASH_EXTRAS_PRIVATE_URL = "<private tab>";

    /**
     * Placeholder used where a value can't be obtained; it is also the starting value of both URL
     * fields and the first lifecycle entry written by onCreate.
     */
    private static final String CRASH_EXTRAS_UNKNOWN = "<unknown>";

    private final static int CRASH_EXTRAS_PROVIDER_AUTHORITY_NO = 0;
    /**
     * Codes 1 to 10 each serve as the last path segment of a provider URI and as the code
     * initUriMatcher maps that path to, so query() can switch on the match result directly.
     */
    private final static int CRASH_EXTRAS_PROVIDER_ACTIVE_URL_NO = 1;
    private final static int CRASH_EXTRAS_PROVIDER_LASTOPENED_URL_NO = 2;
    private final static int CRASH_EXTRAS_PROVIDER_LIFECYCLE_NO = 3;
    private final static int CRASH_EXTRAS_PROVIDER_OPEN_URLS_NO = 4;
    private final static int CRASH_EXTRAS_PROVIDER_PREVIOUS_VERSION_CODE_NO = 5;
    private final static int CRASH_EXTRAS_PROVIDER_GL_VENDOR_NO = 6;
    private final static int CRASH_EXTRAS_PROVIDER_GL_RENDERER_NO = 7;
    private final static int CRASH_EXTRAS_PROVIDER_INSTALLATION_ID = 8;
    private final static int CRASH_EXTRAS_PROVIDER_FONT_HASH = 9;
    private final static int CRASH_EXTRAS_PROVIDER_USER_AGENT = 10;

    /* PUBLIC CONSTANTS */

    public static final String LIFECYCLE_STATUS_CREATING   = "Creating";
    /**
     * Status strings for setLifecycleStatus, which appends a short timestamp to each stored entry.
     */
    public static final String LIFECYCLE_STATUS_CREATED    = "Created";
    public static final String LIFECYCLE_STATUS_DESTROYING = "Destroying";
    public static final String LIFECYCLE_STATUS_RESUMING   = "Resuming";
    public static final String LIFECYCLE_STATUS_RUNNING    = "Running";
    public static final String LIFECYCLE_STATUS_PAUSING    = "Pausing";
    public static final String LIFECYCLE_STATUS_PAUSED     = "Paused";
    public static final String LIFECYCLE_STATUS_STOPPED    = "Stopped";
    public static final String LIFECYCLE_STATUS_RESTARTED  = "Restarted";
    public static final String LIFECYCLE_STATUS_STARTED    = "Started";
    public static final String LIFECYCLE_STATUS_STARTING   = "Starting";

    /**
     * Upper bound on sLifecycleStatusList; setLifecycleStatus drops the oldest entry once it is
     * reached.
     */
    private static final int CRASH_EXTRAS_LIFECYCLE_LIST_SIZE = 10;


    /**
     * Application context from setContext; every method that uses the content resolver, package
     * info, cache dir or system services dereferences it, so it is null until setContext runs.
     */
    private static Context sContext;
    /**
     * Guards every mutable static field below; package-private so other classes in the package can
     * synchronize on it too.
     */
    static final Object sAccessLock = new Object();

    /**
     * The state fields below are written by the setters; in processes other than the main one they
     * keep these defaults, and the getters go to the provider instead.
     */
    private static String sActiveUrl = CRASH_EXTRAS_UNKNOWN;
    private static UriMatcher sUriMatcher;
    /**
     * Set to true only in onCreate, so it stays false in processes where this provider was never
     * created.
     */
    private static boolean sIsMainProcess = false;
    private static String sLastOpenedUrl = CRASH_EXTRAS_UNKNOWN;
    /**
     * Lifecycle entries, newest first, each as "status (short time)".
     */
    private static LinkedList sLifecycleStatusList = new LinkedList();
    /**
     * Tab id to current URL; SparseArray keeps keys in ascending order, which fixes the order of
     * getOpenTabsUrlsString.
     */
    private static SparseArray sOpenTabs = new SparseArray();
    /**
     * Seconds since the epoch, set in onCreate; stays 0 in processes where onCreate never ran.
     */
    private static long sStartupTime;
    private static String sGlVendor = "";
    private static String sGlRenderer = "";
    /**
     * How many times getLibOmMd5 hashes the same file; read once per call under the lock.
     */
    private static int sLibOmHashRepeatCount = 1;

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance; output is full
     * date and time plus an RFC 822 zone offset such as +0100.
     */
    private static final ThreadLocal sDateFormatter = new ThreadLocal() {
        @Override
        protected Object initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZ");
        }
    };

    /**
     * Compact format for lifecycle entries, with no zero padding, so 09:05:07 is written as 9:5:7.
     */
    private static final ThreadLocal sShortDateFormatter = new ThreadLocal() {
        @Override
        protected Object initialValue() {
            return new SimpleDateFormat("M/d H:m:s");
        }
    };

    /***
     * Shorten url to exclude its query
     * @return shortened url
     */
    private static String shortenUrl(String url) {
        // The substring keeps the '?' itself, so "a/b?x=1" becomes "a/b?", which still shows that
        // a query was present; a URL without '?' is returned unchanged.
        int queryPos = url.indexOf("?");
        if (queryPos != -1) {
            url = url.substring(0, queryPos + 1);
        }
        return url;
    }

    private static String systemExec(String cmd) {
        String out;
        try {
            // Runtime.exec splits the command on whitespace and runs it without a shell; only
            // standard output is read, and it is not waited on beyond reaching end of stream.
            Process p = Runtime.getRuntime().exec(cmd);
            BufferedReader stdInput = new BufferedReader(new InputStreamReader(p.getInputStream()));
            try {
                StringBuilder builder = new StringBuilder();
                while ((out = stdInput.readLine()) != null) {
                    // Every line, the last one included, gets a trailing newline, so non-empty
                    // output always ends with "\n".
                    builder.append(out + "\n");
                }
                out = builder.toString();
            } finally {
                stdInput.close();
            }
            return out;
        } catch (IOException e) {
            // Errors come back as text, so one failing field does not stop the whole report.
            return "[exception: " + e.getMessage() + "]";
        }
    }

    /* Returns the active tab url.*/
    private static String getActiveUrl(){
        // In other processes this crosses into the main process through query(); the result is
        // null if the resolver returns no cursor.
        if (sIsMainProcess) {
            synchronized (sAccessLock) {
                return sActiveUrl;
            }
        }
        return getStringFromProvider(CRASH_EXTRAS_PROVIDER_ACTIVE_URL_NO);
    }

    /* Returns the active tab url without its query. */
    static String getActiveShortUrl() {
        String url = getActiveUrl();

        return shortenUrl(url);
    }

    /* Returns all the crash extras as a string chunk. */
    public static String getAllExtras() {
        // Lines take the form KEY="value" with each value inserted as is; holding sAccessLock for
        // the whole build gives the main-process fields a consistent snapshot, and the getters
        // that lock again succeed because Java monitors are reentrant.
        StringBuilder builder = new StringBuilder();

        synchronized (sAccessLock) {
            builder.append("PROCESS_TYPE=\"" + getProcessType() + "\"\n")
                   .append("VERSION_NAME=\"" + getVersionName() + "\"\n")
                   .append("PACKAGE_NAME=\"" + getPackageName() + "\"\n")
                   .append("VERSION_CODE=\"" + getVersionCode() + "\"\n")
                   .append("PREVIOUS_VERSION_CODE=\"" + getPreviousVersionCodeString() + "\"\n")
                   .append("DEVICE=\"" + getDevice() + "\"\n")
                   .append("MODEL=\"" + getModel() + "\"\n")
                   .append("MANUFACTURER=\"" + getManufacturer() + "\"\n")
                   .append("BRAND=\"" + getBrand() + "\"\n")
                   .append("SDK=\"" + getSDKNumber() + "\"\n")
                   .append("ANDROID_VERSION=\"" + getAndroidVersion() + "\"\n")
                   .append("MOD_VERSION=\"" + getModVersion() + "\"\n")
                   .append("NETWORK_TYPE=\"" + getNetworkType() + "\"\n")
                   .append("LATEST_URL=\"" + getLastOpenedShortUrl() + "\"\n")
                   .append("ACTIVE_URL=\"" + getActiveShortUrl() + "\"\n")
                   .append("LOCALES=\"" + getLocales() +"\"\n")
                   .append("LIFECYCLE_STATUS=\"" + getLifecycleStatusesString() + "\"\n")
                   .append("INSTALLATION_ID=\"" + getInstallationId() + "\"\n")
                   .append("LIBOPERA_MD5=\"" + getMainLibraryMd5() + "\"\n")
                   .append("LIBOM_MD5=\"" + getLibOmMd5() + "\"\n")
                   .append("LIB_DIR_CONTENT=\"" + getLibDirContent() + "\"\n")
                   .append("LIB_DIR_FREE_SPACE=\"" + getLibDirFreeSpace() + "\"\n")
                   .append("GL_VENDOR=\"" + getGlVendor() + "\"\n")
                   .append("GL_RENDERER=\"" + getGlRenderer() + "\"\n")
                   .append("JAVA_HEAP_LIMIT=\"" + getJavaHeapLimit() + "\"\n")
                   .append("DPI=\"" + getDeviceDpi() + "\"\n")
                   .append("APK_INSTALL_TIME=\"" + getApkInstallTimestamp() + "\"\n")
                   .append("APK_UPDATE_TIME=\"" + getApkLastUpdateTimestamp() + "\"\n")
                   .append("JAVA_EXCEPTION=\"" + getStoredJavaException() + "\"\n")
                   .append("CPU_ABI=\"" + getCpuAbi() + "\"\n")
                   .append("FONT_HASH=\"" + getFontHash() + "\"\n")
                   .append("USER_AGENT=\"" + getUserAgent() + "\"\n");
        }
        return builder.toString();
    }

    private static String getStoredJavaException() {
        // In the main process the native call is made only once CrashLogger reports flag 8192
        // initialized; other processes attempt it directly and turn any Throwable into an empty
        // string. A null result also becomes "".
        if (sIsMainProcess) {
            if (CrashLogger.isInitialized(8192)) {
                String exception = Op.GetStoredException();
                return exception != null ? exception : "";
            } else {
                return "";
            }
        } else {
            try {
                String exception = Op.GetStoredException();
                return exception != null ? exception : "";
            } catch (Throwable ignore) {
                return "";
            }
        }
    }

    static String getFontHash() {
        String hash;
        // A null hash from FontInfo becomes the placeholder; in other processes the provider runs
        // this same method in the main process and returns its result.
        if (sIsMainProcess) {
            hash = FontInfo.getHash();
            if (hash == null) {
                hash = CRASH_EXTRAS_UNKNOWN;
            }
        } else {
            hash = getStringFromProvider(CRASH_EXTRAS_PROVIDER_FONT_HASH);
        }
        return hash;
    }

    static String getUserAgent() {
        // The main process asks UserAgentProvider only after CrashLogger reports flag 32
        // initialized; other processes ask the provider.
        return sIsMainProcess ?
               (CrashLogger.isInitialized(32) ? UserAgentProvider.getUserAgent() : CRASH_EXTRAS_UNKNOWN) :
               getStringFromProvider(CRASH_EXTRAS_PROVIDER_USER_AGENT);
    }

    /**
     * Get a metadata provider serving all of the static extras data
     * @return Static extras provider
     */
    public static MinidumpUploader.MetadataProvider getStaticExtrasProvider() {
        // Values are computed once, here, and copied into the map, so later changes such as a new
        // locale do not reach the returned provider.
        HashMap<String, String> metadata = new HashMap<String, String>();

        synchronized (sAccessLock) {
            metadata.put("ProductID", getProductName());
            metadata.put("ReleaseChannel", "release");
            // StartupTime is in seconds, and 0 if onCreate never ran in this process; InstallTime
            // is in seconds too, with 0 when package info is missing.
            metadata.put("StartupTime", Long.toString(sStartupTime));
            metadata.put("InstallTime", Long.toString(getApkInstallUnixTimestamp()));
            // %06d pads the number with zeros to six digits and appends it right after the string.
            metadata.put("BuildID", String.format(Locale.US, "%s%06d", "20141015", 84037));
            // Joins package name, the fixed app ABI and the version code with underscores, for
            // example "<package>_armeabi-v7a_<versionCode>".
            metadata.put("ProguardMappingsId", getPackageName() + "_" + getAppAbi() + "_" + Integer.toString(getVersionCode()));
            metadata.put("Android_OS_Version", getAndroidVersion());
            metadata.put("Android_Manufacturer", getManufacturer());
            metadata.put("Android_Model", getModel());
            metadata.put("Android_Version", Integer.toString(getSDKNumber()));
            metadata.put("Android_CPU_ABI", getCpuAbi());
            metadata.put("Android_Mod_Version", getModVersion());
            metadata.put("Android_Package_Name", getPackageName());
            metadata.put("Android_App_Abi", getAppAbi());
            metadata.put("Apk_Install_Time", getApkInstallTimestamp());
            metadata.put("Apk_Update_Time", getApkLastUpdateTimestamp());
            metadata.put("Java_Heap_Limit", getJavaHeapLimit());
            metadata.put("Lib_Dir_Content", getLibDirContent());
            metadata.put("Locales", getLocales());
            metadata.put("Previous_Version_Code", getPreviousVersionCodeString());
            metadata.put("Version_Code", Integer.toString(getVersionCode()));
            metadata.put("Version_Name", getVersionName());
        }

        return new StaticExtrasProvider(metadata);
    }

    /**
     * Get a provider serving all of the extras data that can change before the next
     * minidump is generated
     * @return Dynamic extras provider
     */
    public static MinidumpUploader.MetadataProvider getDynamicExtrasProvider() {
        return new DynamicExtrasProvider();
    }

    /* -- Private data -- */

    private static String getJavaHeapLimit() {
        // Turns the memory class, in bytes, into readable text via TextHelper.
        return TextHelper.formatFileSize(DeviceEnv.getMemoryClassBytes());
    }

    static String getDeviceDpi() {
        // Density is read only after CrashLogger reports flag 64 initialized; until then the
        // placeholder is returned.
        return CrashLogger.isInitialized(64) ?
               "" + DisplayInfo.getDensityDpi() : CRASH_EXTRAS_UNKNOWN;
    }

    private static String getAndroidVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getAndroidVersionName() {
        final String version;

        // Several API levels share one name; any level not listed, older or newer, gives
        // "Unknown-" plus the number, for example 21 becomes "Unknown-21".
        switch (getSDKNumber()) {
            case Build.VERSION_CODES.CUPCAKE:
                version = "Cupcake";
                break;
            case Build.VERSION_CODES.DONUT:
                version = "Donut";
                break;
            case Build.VERSION_CODES.ECLAIR:
            case Build.VERSION_CODES.ECLAIR_0_1:
            case Build.VERSION_CODES.ECLAIR_MR1:
                version = "Eclair";
                break;
            case Build.VERSION_CODES.FROYO:
                version = "Froyo";
                break;
            case Build.VERSION_CODES.GINGERBREAD:
            case Build.VERSION_CODES.GINGERBREAD_MR1:
                version = "Gingerbread";
                break;
            case Build.VERSION_CODES.HONEYCOMB:
            case Build.VERSION_CODES.HONEYCOMB_MR1:
            case Build.VERSION_CODES.HONEYCOMB_MR2:
                version = "Honeycomb";
                break;
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH:
            case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                version = "Ice-cream";
                break;
            case Build.VERSION_CODES.JELLY_BEAN:
            case Build.VERSION_CODES.JELLY_BEAN_MR1:
            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                version = "Jelly-Bean";
                break;
            case Build.VERSION_CODES.KITKAT:
                version = "KitKat";
                break;
            default:
                version = "Unknown-" + getSDKNumber();
                break;
        }

        return version;
    }

    private static String formatTimestamp(long rawTimestamp) {
        // Uses this thread's own formatter instance, so concurrent callers never share one.
        return ((SimpleDateFormat)sDateFormatter.get()).format(new Date(rawTimestamp));
    }

    private static String formatShortTimestamp(long rawTimestamp) {
        return ((SimpleDateFormat)sShortDateFormatter.get()).format(new Date(rawTimestamp));
    }

    private static String getApkLastUpdateTimestamp() {
        // A missing PackageInfo gives the placeholder instead of a time.
        PackageInfo packageInfo = DeviceEnv.getPackageInfo2(sContext);
        return packageInfo == null ? CRASH_EXTRAS_UNKNOWN : formatTimestamp(packageInfo.lastUpdateTime);
    }

    private static String getApkInstallTimestamp() {
        PackageInfo packageInfo = DeviceEnv.getPackageInfo2(sContext);
        return packageInfo == null ? CRASH_EXTRAS_UNKNOWN : formatTimestamp(packageInfo.firstInstallTime);
    }

    private static long getApkInstallUnixTimestamp() {
        PackageInfo packageInfo = DeviceEnv.getPackageInfo2(sContext);
        // Package times are in milliseconds, and dividing by 1000 gives Unix seconds, for example
        // 90000 becomes 90; 0 marks missing package info.
        return packageInfo == null ? 0 : packageInfo.firstInstallTime/1000;
    }

    private static String getBrand() {
        return android.os.Build.BRAND;
    }


    public static String getCatServerAddress() {
        // A run may send crash logs elsewhere, e.g. to a local sink
        return System.getProperty("crashhandler.cat_server", CRASH_EXTRAS_CAT_SERVER_ADDRESS);
    }

    /* The directory the native engine writes minidumps into. */
    static String getCrashDumpsDirectory() {
        // Concatenating the File uses its path string, giving "<cache dir>/crash_dumps".
        return sContext.getCacheDir() + "/crash_dumps";
    }


    public static String getCpuAbi() {
        return android.os.Build.CPU_ABI;

    }

    public static String getAppAbi() {
        // A fixed value, not read from the device; getCpuAbi reports the device's own ABI.
        return "armeabi-v7a";
    }

    public static String getCrashlogFilename() {
        return CRASH_EXTRAS_CRASHLOG_FILENAME;
    }


    private static String getDevice() {
        return android.os.Build.DEVICE;
    }

    /**
     * Returns "hex md5 (last-modified time)"; a missing file, a missing algorithm and I/O errors
     * each produce bracketed text rather than an exception.
     */
    private static String getFileMd5(File file) {
        if (!file.exists()) {
            return "[file not found]";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");

            //read the file and update the Digest
            DigestInputStream input = new DigestInputStream(new FileInputStream(file), digest);
            try {
                // DigestInputStream feeds every byte it reads into the digest, so the loop only
                // has to drain the stream.
                byte[] readBuffer = new byte[CRASH_EXTRAS_FILE_READ_BUFFER_SIZE];
                while (true) {
                    int read = input.read(readBuffer);
                    if (read == -1) {
                        break;
                    }
                }
                // BigInteger with signum 1 keeps the digest positive, but toString(16) drops
                // leading zeros; a digest whose first byte is 0x0a gives 31 digits, so one '0' is
                // prepended to reach 32.
                String md5Hash = new BigInteger(1, digest.digest()).toString(16);
                if (md5Hash.length() < 32) {
                    // pad left
                    char[] buff = new char[32 - md5Hash.length()];
                    Arrays.fill(buff,'0');
                    md5Hash = new String(buff) + md5Hash;
                }
                // The time of the last change is added so that two reports can show whether the
                // file was replaced between them.
                return md5Hash + " (" + CrashExtrasProvider.formatTimestamp(file.lastModified()) + ")";
            } finally {
                input.close();
            }
        }
        catch (NoSuchAlgorithmException e) {
            return "[MD5 not found]";
        }
        catch (IOException e) {
            return "[exception: " + e.getMessage() + "]";
        }
    }

    static String getInstallationId(){
        // The main process reads the id from SettingsManager only after CrashLogger reports flag 2
        // initialized; other processes query the provider.
        return sIsMainProcess ? (CrashLogger.isInitialized(2) ? SettingsManager.getInstance().getInstallationId() : CRASH_EXTRAS_UNKNOWN) :
               getStringFromProvider(CRASH_EXTRAS_PROVIDER_INSTALLATION_ID);
    }

    private static Cursor getCursorFromProvider(int providerNo) {
        return sContext.getContentResolver().query(Uri.parse("content://" + getAuthority(sContext) + "/" + providerNo), null, null, null, null);
    }

    private static int getIntFromProvider(int providerNo) {
        // 0 is returned when the resolver gives no cursor; callers can't tell this apart from a
        // real 0.
        int ret = 0;
        Cursor cursor = getCursorFromProvider(providerNo);
        if (cursor != null) {
            cursor.moveToFirst();
            ret = cursor.getInt(0);
            cursor.close();
        }
        return ret;
    }

    private static String getStringFromProvider(int providerNo) {
        // null is returned when the resolver gives no cursor, so callers may receive null here.
        String ret = null;
        Cursor cursor = getCursorFromProvider(providerNo);
        if (cursor != null) {
            cursor.moveToFirst();
            ret = cursor.getString(0);
            cursor.close();
        }
        return ret;
    }


    /* Returns last opened tab url. */
    public static String getLastOpenedShortUrl() {
        // Applies the same query-stripping as the active URL before the value leaves the process.
        return shortenUrl(getLastOpenedUrl());
    }

    private static String getLastOpenedUrl() {
        if (sIsMainProcess) {
            synchronized (sAccessLock) {
                return sLastOpenedUrl;
            }
        }
        return getStringFromProvider(CRASH_EXTRAS_PROVIDER_LASTOPENED_URL_NO);
    }
    private static String getLibDirContent() {
        // The raw "ls -l" listing of the native library directory, one entry per line, or
        // bracketed text if exec fails.
        return systemExec("ls -l " + getNativeLibraryDir());
    }

    static long getLibDirFreeSpace() {
        long freeSpace;
        try {
            // Free bytes on the file system holding the library directory, with nothing excluded
            // (0); -1 marks a path StatFs rejects.
            freeSpace = StorageUtil.getAvailableBytesExcluding(new StatFs(getNativeLibraryDir()), 0);
        } catch (IllegalArgumentException ex) {
            freeSpace = -1;
        }
        return freeSpace;
    }

    static String getLibOmMd5(){
        // Returns a marker string instead of throwing while the library manager is not ready.
        if (!NativeLibraryManager.getInstance().isInitialized()) {
            return "[library manager not initialized]";
        }

        File libOm = NativeLibraryManager.getInstance().getLibraryFile(NativeLibraryManager.getSecondaryLibraryName());
        StringBuilder builder = new StringBuilder(128);
        int repeatCount;
        // The count is copied under the lock and the hashing runs outside it, so slow file reads
        // never block the setters.
        synchronized (sAccessLock) {
            repeatCount = sLibOmHashRepeatCount;
        }
        // With a count of 3 the result is three "md5 (time)" values joined by commas, which may
        // differ if the file changes between reads; a count of 0 or less gives an empty string.
        for (int i = 0; i < repeatCount; i++) {
            if (i > 0) builder.append(',');
            builder.append(getFileMd5(libOm));
        }
        return builder.toString();
    }

    static String getMainLibraryMd5() {
        return NativeLibraryManager.getInstance().isInitialized() ?
               getFileMd5(NativeLibraryManager.getInstance().getMainLibraryFile()) :
               "[library manager not initialized]";
    }

    static String getLifecycleStatusesString(){
        // Entries come out newest first, each followed by "<-", trailing one included, e.g.
        // "Running (t2)<-Resuming (t1)<-".
        if (sIsMainProcess) {
            StringBuilder ret = new StringBuilder();
            synchronized (sAccessLock) {
                for (Object aSLifecycleStatusList : sLifecycleStatusList) {
                    String status = (String) aSLifecycleStatusList;
                    ret.append(status).append("<-");
                }
            }
            return ret.toString();
        } else {
            return getStringFromProvider(CRASH_EXTRAS_PROVIDER_LIFECYCLE_NO);
        }
    }

    private static String getLocales() {
        // Language and country joined by '-', e.g. "en-US"; a locale with no country gives "en-".
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
    }

    private static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    private static String getModel() {
        return android.os.Build.MODEL;
    }

    private static String getModVersion() {
        String ret = "none";
        BufferedReader buildPropertiesReader = null;
        try {
            buildPropertiesReader = new BufferedReader(new FileReader("/system/build.prop"));
            String line;
            // Takes the first line containing "ro.modversion=" and keeps everything after its
            // first '='; an unreadable file or no such line leaves "none".
            while((line = buildPropertiesReader.readLine()) != null) {
                if(line.contains("ro.modversion=")) {
                    ret = line.substring(line.indexOf("=") + 1);
                    break;
                }
            }
            buildPropertiesReader.close();
        } catch (IOException e) {
            // Do nothing we return "none" as default value for mod version in case of an error
        }
        return ret;
    }

    private static String getNativeLibraryDir() {
        return DeviceEnv.getNativeLibraryDir(sContext);
    }

    static int getNetworkType(){
        // -1 means no TelephonyManager was available; otherwise the platform network type constant
        // is returned.
        TelephonyManager telephonyManager = (TelephonyManager)
                                            sContext.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager == null ?
               -1 : telephonyManager.getNetworkType();
    }

    public static String getOpenTabsUrlsString() {
        // One shortened URL per line, in ascending tab-id order; an empty map gives an empty
        // string.
        if (sIsMainProcess) {
            StringBuilder ret = new StringBuilder();
            synchronized (sAccessLock) {
                for (int i = 0; i < sOpenTabs.size(); i++) {
                    ret.append(shortenUrl((String) sOpenTabs.valueAt(i))).append("\n");
                }
            }
            return ret.toString();
        } else {
            return getStringFromProvider(CRASH_EXTRAS_PROVIDER_OPEN_URLS_NO);
        }
    }

    private static String getPackageName() {
        return sContext.getPackageName();
    }

    private static int getPreviousVersionCode() {
        // -1 stands for unknown, and getPreviousVersionCodeString turns it into the placeholder;
        // in other processes a missing cursor gives 0 instead.
        if (sIsMainProcess) {
            return CrashLogger.isInitialized(2) ?
                   SettingsManager.getInstance().getCachedVersionCode() : -1;
        } else {
            return getIntFromProvider(CRASH_EXTRAS_PROVIDER_PREVIOUS_VERSION_CODE_NO);
        }
    }

    private static String getPreviousVersionCodeString() {
        int previousVersionCode = getPreviousVersionCode();
        return previousVersionCode < 0 ? CRASH_EXTRAS_UNKNOWN : String.valueOf(previousVersionCode);
    }

    static String getGlVendor() {
        // Same pattern as the active URL: the main process reads the field, others ask the
        // provider.
        if (sIsMainProcess) {
            synchronized (sAccessLock) {
                return sGlVendor;
            }
        }
        return getStringFromProvider(CRASH_EXTRAS_PROVIDER_GL_VENDOR_NO);
    }

    static String getGlRenderer() {
        if (sIsMainProcess) {
            synchronized (sAccessLock) {
                return sGlRenderer;
            }
        }
        return getStringFromProvider(CRASH_EXTRAS_PROVIDER_GL_RENDERER_NO);
    }

    private static int getSDKNumber() {
        return android.os.Build.VERSION.SDK_INT;
    }

    private static String getProcessType() {
        return ProcessInfoProvider.b();
    }

    public static int getVersionCode() {
        // 0 is returned when package info is unavailable.
        PackageInfo packageInfo = DeviceEnv.getPackageInfo2(sContext);
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }


    public static String getVersionName() {
        PackageInfo packageInfo = DeviceEnv.getPackageInfo2(sContext);
        return packageInfo == null ? CRASH_EXTRAS_UNKNOWN : packageInfo.versionName;
    }

    public static String getProductName() {
        return "generic";
    }

    /**
     * Set application context. Required for ContentProvider interactions.
     * @param context application context
     */
    public static void setContext(Context context) {
        // Keeping the application context rather than the caller's context ties the stored
        // reference to the application's lifetime, not to an activity.
        sContext = context.getApplicationContext();
    }

    private static String getAuthority(Context context) {
        // Shared by getCursorFromProvider and initUriMatcher, so the URIs built and the URIs
        // matched use the same authority.
        return context.getPackageName() + ".crashhandler";
    }

    private static void initUriMatcher(Context context) {
        String authority = getAuthority(context);
        // The root node is given code 0, and only codes 1 to 10 are added as paths; any other URI
        // makes query() fall to its default case.
        sUriMatcher = new UriMatcher(0);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_ACTIVE_URL_NO), CRASH_EXTRAS_PROVIDER_ACTIVE_URL_NO);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_LASTOPENED_URL_NO), CRASH_EXTRAS_PROVIDER_LASTOPENED_URL_NO);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_LIFECYCLE_NO), CRASH_EXTRAS_PROVIDER_LIFECYCLE_NO);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_OPEN_URLS_NO), CRASH_EXTRAS_PROVIDER_OPEN_URLS_NO);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_PREVIOUS_VERSION_CODE_NO), CRASH_EXTRAS_PROVIDER_PREVIOUS_VERSION_CODE_NO);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_GL_VENDOR_NO), CRASH_EXTRAS_PROVIDER_GL_VENDOR_NO);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_GL_RENDERER_NO), CRASH_EXTRAS_PROVIDER_GL_RENDERER_NO);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_INSTALLATION_ID), CRASH_EXTRAS_PROVIDER_INSTALLATION_ID);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_FONT_HASH), CRASH_EXTRAS_PROVIDER_FONT_HASH);
        sUriMatcher.addURI(authority, Integer.toString(CRASH_EXTRAS_PROVIDER_USER_AGENT), CRASH_EXTRAS_PROVIDER_USER_AGENT);
    }

    public static void registerEventHandler() {
        // Hands a new CrashExtrasEventHandler to EventBus on the Main channel.
        EventBus.subscribe(new CrashExtrasEventHandler(), EventChannel.Main);
    }

    /* -- Methods overriding ContentProvider -- */

    @Override
    public int delete(Uri uri, String s, String[] strings) {
        // Writes aren't supported; 0 rows are reported as deleted.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }


    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public boolean onCreate() {
        // The flag is set first so that every later getter in this process reads local state; the
        // matcher must exist before query() can run, and the first lifecycle entry is the
        // placeholder with the time.
        sIsMainProcess = true;
        sStartupTime = System.currentTimeMillis()/1000;
        initUriMatcher(getContext());
        setLifecycleStatus(CRASH_EXTRAS_UNKNOWN);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // One column and at most one row; callers read column 0 of the first row, and the column
        // name plays no part.
        MatrixCursor mc = new MatrixCursor(new String[]{"dummy"});
        switch (sUriMatcher.match(uri)) {
            case CRASH_EXTRAS_PROVIDER_ACTIVE_URL_NO:
                mc.addRow(new String[]{getActiveUrl()});
                break;
            case CRASH_EXTRAS_PROVIDER_LASTOPENED_URL_NO:
                mc.addRow(new String[]{getLastOpenedUrl()});
                break;
            case CRASH_EXTRAS_PROVIDER_LIFECYCLE_NO:
                mc.addRow(new String[]{getLifecycleStatusesString()});
                break;
            case CRASH_EXTRAS_PROVIDER_OPEN_URLS_NO:
                mc.addRow(new String[]{getOpenTabsUrlsString()});
                break;
            case CRASH_EXTRAS_PROVIDER_PREVIOUS_VERSION_CODE_NO:
                // Stored as an Integer so getIntFromProvider can read it with getInt.
                mc.addRow(new Integer[]{getPreviousVersionCode()});
                break;
            case CRASH_EXTRAS_PROVIDER_GL_VENDOR_NO:
                mc.addRow(new String[]{getGlVendor()});
                break;
            case CRASH_EXTRAS_PROVIDER_GL_RENDERER_NO:
                mc.addRow(new String[]{getGlRenderer()});
                break;
            case CRASH_EXTRAS_PROVIDER_INSTALLATION_ID:
                mc.addRow(new String[]{getInstallationId()});
                break;
            case CRASH_EXTRAS_PROVIDER_FONT_HASH:
                mc.addRow(new String[]{getFontHash()});
                break;
            case CRASH_EXTRAS_PROVIDER_USER_AGENT:
                mc.addRow(new String[]{getUserAgent()});
                break;
            default:
                // An unmatched URI returns null, which the provider helpers turn into 0 or null.
                mc = null;
        }
        return mc;
    }

    /* -- Setter methods to update internal state -- */

    static void removeTab(int tabId) {
        synchronized (sAccessLock) {
            // Only the tab map changes; the last opened URL keeps its value even if it came from
            // this tab.
            sOpenTabs.remove(tabId);
        }
    }

    static void setActiveUrl(String url) {
        synchronized (sAccessLock) {
            // Read back by getActiveUrl in the main process and by query() for other processes.
            sActiveUrl = url;
        }
    }

    private static void setLastOpenedUrl(String url) {
        // Called only from updateTabUrl, which already holds sAccessLock; locking again works
        // because the monitor is reentrant.
        synchronized (sAccessLock) {
            sLastOpenedUrl = url;
        }
    }

    /**
     * Set a new lifecycle status to be used for crash extras. The set of possible lifecycle statuses
     * is provided in the list of LIFECYCLE_STATUS_* constants. This list is used in a LIFO-like manner:
     * new statuses are added to top of that list and older statuses become stored below the most recent entry.
     */
    public static void setLifecycleStatus(String status) {
        synchronized (sAccessLock) {
            // Trimming before adding keeps the list at 10 entries at most; with 10 present, the
            // oldest is dropped and the new one goes to the head.
            if (sLifecycleStatusList.size() == CRASH_EXTRAS_LIFECYCLE_LIST_SIZE) {
                sLifecycleStatusList.removeLast();
            }
            sLifecycleStatusList.addFirst(status + " (" + formatShortTimestamp(System.currentTimeMillis()) + ")");
        }
    }

    public static void setGlInfo(String vendor, String renderer){
        // Both values are set under one lock, so a reader never sees the vendor from one call
        // paired with the renderer from another.
        synchronized (sAccessLock) {
            sGlVendor = vendor;
            sGlRenderer = renderer;
        }
    }

    public static void setLibOmHashRepeatCount(int repeatCount) {
        // The value is used by the next getLibOmMd5 call.
        synchronized (sAccessLock) {
            sLibOmHashRepeatCount = repeatCount;
        }
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String s, String[] strings) {
        // Updates aren't supported; 0 rows are reported as changed.
        return 0;
    }

    static void updateTabUrl(int tabId, String url) {
        // A null URL is ignored outright, so it never enters the tab map.
        if (url == null) {
            return;
        }

        synchronized (sAccessLock) {
            // For a tab seen for the first time the previous value is null, so a new tab's URL
            // always becomes the last opened URL, while reloading the same URL changes nothing.
            String lastOpenedUrl = (String) sOpenTabs.get(tabId);
            sOpenTabs.put(tabId, url);
            if (!url.equals(lastOpenedUrl)) { // Only a changed url counts as the last opened url
                setLastOpenedUrl(url);
            }
        }
    }
}
