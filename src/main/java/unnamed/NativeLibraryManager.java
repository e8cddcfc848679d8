/*
 * Finds and prepares the app's native libraries. If the stored version stamp differs or the saved
 * state cannot be read back, init scans the APK and copies lib/ entries into a private directory.
 * It also records whether the main library ships as an LZMA asset. Lookups and loadLibrary try the
 * installed directory first and fall back to the private copy, so init must finish on the
 * singleton before they are used.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class NativeLibraryManager {
    /**
     * Created eagerly in the static initializer, so getInstance never returns null.
     */
    private static NativeLibraryManager instance;
    private final AtomicBoolean initialized = new AtomicBoolean();
    private File nativeLibDir;
    /**
     * True for an un-updated system app; extractEntry then copies nothing.
     */
    private boolean fromSystemDir;
    private File libDir;
    private BuildType buildType;
    private String mainLibraryAsset;

    public static NativeLibraryManager getInstance() {
        return NativeLibraryManager.instance;
    }

    public static String getMainLibraryName() {
        return "libopera.so";
    }

    public static String getSecondaryLibraryName() {
        return "libom.so";
    }

    public void init(final Context context) throws PackageManager.NameNotFoundException, IOException {
        assert context != null;
        final PackageManager packageManager = context.getPackageManager();
        final String packageName = context.getPackageName();
        final ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        // A system app that has not been updated keeps its libraries in /system/lib.
        if ((applicationInfo.flags & 0x1) != 0x0 && (applicationInfo.flags & 0x80) == 0x0) {
            this.nativeLibDir = new File("/system/lib");
            this.fromSystemDir = true;
        } else {
            this.nativeLibDir = new File(applicationInfo.nativeLibraryDir);
        }
        this.libDir = context.getDir("libs", 0);
        final SharedPreferences sharedPreferences = context.getSharedPreferences("lib_mgr_prefs", Context.MODE_PRIVATE);
        final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
        final StringBuilder sb = new StringBuilder();
        sb.append("lib_apk_timestamp-");
        sb.append(packageInfo.versionCode);
        sb.append("-");
        sb.append(packageInfo.lastUpdateTime);
        // For example, versionCode 42 and lastUpdateTime 1000 give lib_apk_timestamp-42-1000, and
        // any update changes it.
        final String string = sb.toString();
        // restoreState runs only when the stamp matches. If extraction throws, saveState is
        // skipped and initialized stays false.
        if (!string.equals(sharedPreferences.getString("apk.timestamp_pref", "")) || !this.restoreState(sharedPreferences)) {
            this.extractFromApk(applicationInfo.sourceDir);
            this.saveState(sharedPreferences, string);
        }
        this.initialized.set(true);
    }

    public boolean isInitialized() {
        return this.initialized.get();
    }

    public boolean isNoCompression() {
        return this.buildType == BuildType.NOCOMP;
    }

    public boolean isLzma() {
        return this.buildType == BuildType.LZMA;
    }

    public String getMainLibraryAsset() {
        return this.mainLibraryAsset;
    }

    public File getMainLibraryFile() {
        // A decompressed LZMA main library lives only in the private directory.
        return this.isLzma() ? new File(this.libDir, getMainLibraryName()) : this.getLibraryFile(getMainLibraryName());
    }

    public File getLibraryFile(final String s) {
        final File file = new File(this.nativeLibDir, s);
        return file.exists() ? file : new File(this.libDir, s);
    }

    public boolean isUpToDate(final Context context) {
        final File mainLibraryFile = this.getMainLibraryFile();
        final boolean exists = mainLibraryFile.exists();
        final boolean newerThanApk = mainLibraryFile.lastModified() > DeviceEnv.getPackageInfo2(context).lastUpdateTime;
        final boolean resetPending = SettingsManager.getInstance().isVersionChanged(context);
        final boolean decompressDone = SettingsManager.getInstance().getBoolean("lib_decompress_done_" + mainLibraryFile.getName());
        // All four must hold: the file exists, it is newer than the last install, no version
        // change is pending, and its per-file done flag is set.
        return exists && newerThanApk && !resetPending && decompressDone;
    }

    public static void loadLibrary(final String s) {
        final NativeLibraryManager manager = getInstance();
        // mapLibraryName turns lzma into liblzma.so on Android, and System.load needs an absolute
        // path.
        final File file = new File(manager.nativeLibDir, System.mapLibraryName(s));
        if (file.exists()) {
            System.load(file.getAbsolutePath());
        } else {
            System.load(new File(manager.libDir, System.mapLibraryName(s)).getAbsolutePath());
        }
    }

    private boolean restoreState(final SharedPreferences sharedPreferences) {
        final int buildTypeIndex = sharedPreferences.getInt("apk.opera_build_type_pref", -1);
        // The stored value is an enum ordinal, so reordering BuildType changes its meaning;
        // out-of-range values force re-extraction.
        if (buildTypeIndex < 0 || buildTypeIndex >= BuildType.values().length) {
            return false;
        }
        this.buildType = BuildType.values()[buildTypeIndex];
        // Only LZMA needs an asset name; NOCOMP restores with the type alone.
        if (this.buildType == BuildType.LZMA) {
            this.mainLibraryAsset = sharedPreferences.getString("apk.main_library_asset", (String)null);
            if (TextUtils.isEmpty(this.mainLibraryAsset)) {
                // Fall back to the keys written by older versions.
                String s = sharedPreferences.getString("apk.main_library_path", (String)null);
                if (TextUtils.isEmpty(s)) {
                    s = sharedPreferences.getString("apk.lib_opera_path", (String)null);
                }
                if (TextUtils.isEmpty(s)) {
                    return false;
                }
                // For example, a legacy assets/libs/main.so.lzma becomes libs/main.so.lzma.
                this.mainLibraryAsset = stripAssetsPrefix(s);
            }
        }
        return true;
    }

    @SuppressLint("CommitPrefEdits")
    private void saveState(final SharedPreferences sharedPreferences, final String s) {
        final SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.putInt("apk.opera_build_type_pref", this.buildType.ordinal());
        edit.putString("apk.timestamp_pref", s);
        if (this.buildType == BuildType.LZMA) {
            edit.putString("apk.main_library_asset", this.mainLibraryAsset);
        } else {
            // NOCOMP clears any asset name left from an earlier LZMA install.
            edit.remove("apk.main_library_asset");
        }
        // Legacy keys are always removed, so restoreState's fallback reads them at most once.
        edit.remove("apk.main_library_path");
        edit.remove("apk.lib_opera_path");
        PreferencesCompat.applyOrCommit(edit);
    }

    private void extractFromApk(final String s) throws IOException {
        final ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(s)));
        String s2 = null;
        try {
            ZipEntry nextEntry;
            while ((nextEntry = zipInputStream.getNextEntry()) != null) {
                final String name = nextEntry.getName();
                // Any path containing the main library name counts; a second match is rejected
                // with an unchecked exception.
                if (name.contains("libopera.so")) {
                    if (s2 != null) {
                        throw new RuntimeException("Malformed APK, multiple main libraries.");
                    }
                    s2 = name;
                }
                // Only lib/ entries are copied; a main library elsewhere is only recorded.
                if (name.startsWith("lib/")) {
                    this.extractEntry(zipInputStream, nextEntry);
                }
            }
        } finally {
            zipInputStream.close();
        }
        if (s2 == null) {
            throw new RuntimeException("Malformed APK, missing main library.");
        }
        // The .lzma suffix marks the compressed build, and its path minus assets/ is kept as the
        // asset name.
        if (s2.endsWith(".lzma")) {
            this.buildType = BuildType.LZMA;
            this.mainLibraryAsset = stripAssetsPrefix(s2);
        } else {
            this.buildType = BuildType.NOCOMP;
        }
    }

    private void extractEntry(final ZipInputStream zipInputStream, final ZipEntry entry) throws IOException {
        if (this.fromSystemDir) {
            return;
        }
        // Only the file name is kept; for example, lib/armeabi/libfoo.so becomes libfoo.so.
        final String name = new File(entry.getName()).getName();
        final File file = new File(this.nativeLibDir, name);
        final File file2 = new File(this.libDir, name);
        // Libraries already installed by the system need no private copy.
        if (file.exists()) {
            file2.delete();
            return;
        }
        final FileOutputStream fileOutputStream = new FileOutputStream(file2);
        try {
            final byte[] array = new byte[16384];
            int read = -1;
            // read returns -1 at the end of the current entry.
            while ((read = zipInputStream.read(array)) > 0) {
                fileOutputStream.write(array, 0, read);
            }
        } finally {
            fileOutputStream.close();
        }
        // Owner-only read, write and execute so the copy can be loaded.
        file2.setReadable(true, true);
        file2.setWritable(true, true);
        file2.setExecutable(true, true);
    }

    private static String stripAssetsPrefix(final String s) {
        // The assert runs only with assertions enabled; otherwise the first seven characters are
        // always dropped.
        assert s.startsWith("assets/");
        return s.substring("assets/".length());
    }

    static {
        NativeLibraryManager.instance = new NativeLibraryManager();
    }
}
