/*
 * Loads the native library in the background: run executes the task, doInBackground loads the main
 * library file by its path and calls LibraryLoader.b, and onPostExecute calls LibraryLoader.a. It
 * logs 8192 only if every step succeeded, and 0x10000 otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import org.chromium.base.library_loader.LibraryLoader;
import org.chromium.base.library_loader.ProcessInitException;

class NativeLibraryLoadTask extends AsyncTask<Void, Void, Boolean> implements Runnable {
    private final Context context;

    public NativeLibraryLoadTask(Context context) {
        this.context = context;
    }

    public void run() {
        // Being a Runnable lets CrashLogger.schedule take this task.
        AsyncTaskUtil.executeTask(this, new Void[0]);
    }

    protected Boolean doInBackground(Void[] params) {
        try {
            System.load(NativeLibraryManager.getInstance().getMainLibraryFile().getPath());
            LibraryLoader.b(this.context, true);
            return true;
        } catch (ProcessInitException | UnsatisfiedLinkError e) {
            return false;
        }
    }

    protected void onPostExecute(Boolean loaded) {
        boolean success = loaded;
        if (success) {
            try {
                // Skipped when the background step failed, and its failure downgrades success
                // here.
                LibraryLoader.a();
            } catch (ProcessInitException e) {
                success = false;
            }
        }
        if (success) {
            CrashLogger.logEvent(8192);
        } else {
            CrashLogger.logEvent(0x10000);
        }

    }
}
