/*
 * Copies data files from another installed app, accepted only if its signing certificate hash
 * matches, into this app's files/ds directory on an AsyncTask thread, then reports the success
 * flag to listeners. requestMigration is the entry point: it replays a stored result, joins the
 * running task, or starts a new one. doInBackground calls copyMigrationData, and onPostExecute
 * passes the Boolean to notifyListeners, which stores it in migrationResult and clears instance.
 * The migration-needed check and isMigrationDone read the same static state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MigrationTask extends AsyncTask<Void, Void, Boolean> {
    /**
     * The task now running, or null; requestMigration reuses it so concurrent requests share one
     * copy.
     */
    private static MigrationTask instance = null;
    /**
     * Null until a task finishes, then that run's result for the rest of the process, including
     * false, so requestMigration never retries a failed migration.
     */
    private static Boolean migrationResult = null;
    private final ArrayList<MigrationListener> listeners = new ArrayList<MigrationListener>();
    private final Context context;

    private MigrationTask(Context context) {
        this.context = context;
    }

    private void addListener(MigrationListener lis) {
        listeners.add(lis);
    }

    /**
     * Returns false if the package is absent, its signatures lack certificateHash, or the query
     * yields no cursor; otherwise copies each listed file and returns true unless a copy throws
     * IOException.
     */
    private boolean copyMigrationData(Context context, String browserPkg, String certificateHash, File dstDir) {
        PackageManager manager = context.getPackageManager();

        PackageInfo packageInfo;
        try {
            packageInfo = manager.getPackageInfo(browserPkg, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

        // Rejects any package signed with a different certificate before its provider is queried.
        if (!DeviceEnv.getSignatureHashes(packageInfo).contains(certificateHash)) {
            return false;
        }

        File fileDir = new File(packageInfo.applicationInfo.dataDir, "opera/etc");
        Uri fileProviderUri = Uri.parse("content://" +
               browserPkg + ".MigrationDataProvider" + fileDir.getAbsolutePath());
        Cursor c = context.getContentResolver().query(fileProviderUri, null, null, null, null);
        if (c == null) {
            return false;
        }

        try {
            c.moveToFirst();
            // With no rows the loop body never runs, and true is returned with nothing copied.
            while(!c.isAfterLast()) {
                // Column 0 is a relative path appended to both the provider URI and dstDir, so a
                // row a/b.txt is copied to dstDir/a/b.txt.
                String filePath = c.getString(0);
                Uri srcUri = Uri.withAppendedPath(fileProviderUri, filePath);
                File dstFile = new File(dstDir, filePath);
                DeviceEnv.copyUriToFile(context, srcUri, dstFile);
                c.moveToNext();
            }
            return true;
        } catch (IOException e) {
            // After any copy failure, dstDir goes to FileUtils.delete and false is returned.
            FileUtils.delete(dstDir);
            return false;
        } finally {
            // Runs on success, on IOException and on any other exception alike.
            c.close();
        }
    }

    public static boolean isYandexMigrationNeeded(Context context) {
        boolean result = false;

        // True only when the notification setting is visible, no run has finished in this process,
        // the campaign setting contains the keyword in any letter case, and neither target
        // directory exists yet.
        if (SettingsManager.getInstance().isYandexNotificationVisible() && (migrationResult == null)) {
            String utm = SettingsManager.getInstance().getString("utm_campaign");
            if ((utm != null) && (utm.toLowerCase().contains("yandex"))) {
                File fileDir = new File(context.getApplicationInfo().dataDir, "opera/etc");
                File dataSyncDir = new File(context.getFilesDir(), "ds");

                if (!fileDir.isDirectory() && !dataSyncDir.isDirectory()) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Calls lis synchronously when a result is stored; otherwise lis is queued and called from
     * notifyListeners when the task ends. A new task starts only while instance is null.
     */
    public static void requestMigration(Context context, MigrationListener lis) {
        if (migrationResult != null) {
            lis.onMigrationResult(migrationResult);
            return;
        }

        if (instance != null) {
            instance.addListener(lis);
        } else {
            instance = new MigrationTask(context);
            instance.addListener(lis);
            AsyncTaskUtil.executeTask(instance, new Void[0]);
        }
    }

    /**
     * False both before any run finishes and after a failed run.
     */
    public static boolean isMigrationDone() {
        return (migrationResult != null) && migrationResult.booleanValue();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File dataSyncDir = new File(context.getFilesDir(), "ds");
        // The destination is files/ds, the directory the migration-needed check looks for.
        boolean result = copyMigrationData(context, "com.getgamebeta.browser.yandex",
                "675649adad28cf3862cad200dc16152410bba240", dataSyncDir);
        return Boolean.valueOf(result);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        notifyListeners(result);
    }

    /**
     * Stores the result before clearing instance and never changes listeners, so a listener that
     * calls requestMigration gets the stored value at once.
     */
    protected void notifyListeners(Boolean result) {
        migrationResult = result;
        instance = null;
        for (MigrationListener lis : listeners) {
            lis.onMigrationResult(result);
        }
    }
}
