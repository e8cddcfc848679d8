/*
 * Writes one SessionState snapshot to the app's private files on a background thread. It then
 * clears the manager's saveTask on the main thread so the next save may start. The data goes to
 * appstate.bin.tmp, is synced, and is then renamed over appstate.bin. Any failure is logged and
 * the temporary file is removed.
 */
package unnamed;

import android.os.AsyncTask;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

class SaveStateTask extends AsyncTask<SessionState, Void, Void> {
    final SessionRestoreManager manager;

    SaveStateTask(SessionRestoreManager owner) {
        this.manager = owner;
    }

    @Override // android.os.AsyncTask
    protected Void doInBackground(SessionState... states) {
        return saveState(states);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Void result) {
        onSaveComplete(result);
    }

    protected Void saveState(SessionState... states) {
        // startSave passes exactly one snapshot, captured before the task started.
        assert states.length == 1;
        DataOutputStream os = null;
        try {
            FileOutputStream fos = this.manager.context.openFileOutput("appstate.bin.tmp", 0);
            os = new DataOutputStream(new BufferedOutputStream(fos));
            states[0].write(os);
            os.flush();
            // Sync forces the bytes to storage before the rename, so the renamed file holds fully
            // written data.
            fos.getFD().sync();
            os.close();
            // Set to null so the catch block below does not close the stream a second time.
            os = null;
            // Write to a temporary file first so a failed save never corrupts the last good state.
            if (!this.manager.context.getFileStreamPath("appstate.bin.tmp").renameTo(this.manager.context.getFileStreamPath("appstate.bin"))) {
                AppLog.error("SessionRestore", "Couldn't rename appstate.bin.tmp to appstate.bin");
            }
        } catch (Exception e) {
            // Every failure, even one during opening, leaves appstate.bin as it was.
            AppLog.error("SessionRestore", "Failed to save state: " + e.getMessage());
            if (os != null) {
                try {
                    os.close();
                } catch (Exception e2) {
                    AppLog.error("SessionRestore", "Failed to close appstate.bin.tmp: " + e2.getMessage());
                }
            }
            File temp = this.manager.context.getFileStreamPath("appstate.bin.tmp");
            if (temp.exists() && !temp.delete()) {
                AppLog.error("SessionRestore", "Failed to delete temporary state file appstate.bin.tmp");
            }
        }
        return null;
    }

    /**
     * This runs after failed saves too, because saveState catches every Exception, so saveTask is
     * always cleared.
     */
    protected void onSaveComplete(Void nothing) {
        this.manager.saveTask = null;
    }
}
