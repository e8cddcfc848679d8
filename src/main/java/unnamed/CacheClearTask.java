package unnamed;

import android.os.AsyncTask;

import com.opera.android.crashhandler.CrashHandler;

import java.io.File;
import java.io.IOException;

/**
 * An Android AsyncTask that recursively restricts the permissions of the app's
 * directories under a parent directory to owner read/write/execute.
 */
class CacheClearTask extends AsyncTask<Void, Void, Boolean> {
    // App-specific dirs under the parent directory whose permissions are set.
    private static final String[] CACHE_DIRS = {
            "app_libs",
            "app_opera",
            "cache",
            "files",
    };

    // The parent directory that contains all of the directories to be processed.
    private final String cacheDir;

    public CacheClearTask(String parentDir) {
        this.cacheDir = parentDir;
    }

    @Override
    protected Boolean doInBackground(Void... p) {
        try {
            // Missing directories are skipped. The first IOException stops the loop and reports
            // false, and later directories stay unchanged.
            for (String str : CACHE_DIRS) {
                final File dir = new File(cacheDir, str);
                chmodRecursively(dir);
            }
        } catch (IOException e) {
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Runs on the UI thread. true only if every listed directory was processed.
        SettingsManager.getInstance().setPermissionsRestricted(success.booleanValue());
    }

    /**
     * Children are handled before their directory. 0700 is octal for owner read, write and
     * execute. When f.list() returns null, the children are skipped and only the directory is
     * changed.
     */
    private void chmodRecursively(File f) throws IOException {
        if (!f.exists()) {
            return;
        }
        if (f.isDirectory()) {
            final String[] children = f.list();
            if (children != null) {
                for (String str : children) {
                    chmodRecursively(new File(f, str));
                }
            }
        }
        CrashHandler.NativeUtils.callChmod(f.getAbsolutePath(), 0700);
    }
}
