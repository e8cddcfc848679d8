/*
 * Starts activities for a result on behalf of an activity that it holds only weakly, and routes
 * each result to the callback registered under its request code. startActivityForResult takes a
 * code, launches the activity, and then stores the callback and a resolved error message under
 * that code. onActivityResult removes both entries and runs the callback; if there is no callback,
 * it shows the message as a toast. Only the messages are written by saveState, so after a restore
 * a result shows its error text instead of reaching a callback.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.Toast;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class IntentLauncher
{
    private final SparseArray callbacks;
    private final Context appContext;
    /**
     * The reference is weak so the launcher does not keep the activity alive. Once the activity is
     * gone, launches return -1.
     */
    private final WeakReference activity;
    private int requestCounter;
    private HashMap errors;

    @SuppressLint("UseSparseArrays")
    public IntentLauncher(Activity activity)
    {
        this.requestCounter = 0;
        this.appContext = activity.getApplicationContext();
        this.callbacks = new SparseArray();
        this.errors = new HashMap();
        this.activity = new WeakReference(activity);
    }

    public Context getContext()
    {
        return appContext;
    }

    public void sendBroadcast(Intent intent)
    {
        appContext.sendBroadcast(intent);
    }

    public boolean launchForResult(Intent intent, ActivityResultCallback callback, int errorMessage)
    {
        return startActivityForResult(intent, callback, errorMessage) >= 0;
    }

    public int startActivityForResult(Intent intent, ActivityResultCallback callback, int errorMessage)
    {
        int code = -1;

        Activity activity = (Activity) this.activity.get();
        if (activity != null)
        {
            code = nextRequestCode();
            try
            {
                activity.startActivityForResult(intent, code);
            }
            catch (ActivityNotFoundException e)
            {
                // A missing handler returns -1 before anything is stored, although the request
                // code has already been consumed.
                return -1;
            }

            storeCallback(code, callback, errorMessage);
        }
        return code;
    }

    public void showToast(String message)
    {
        if (message != null)
        {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    private void showError(String error)
    {
        showToast(error);
    }

    public void saveState(Bundle outState)
    {
        outState.putSerializable("intent_launcher_callback_errors", errors);
    }

    public void restoreState(Bundle savedState)
    {
        if (savedState == null) return;

        Serializable serializedErrors = savedState.getSerializable(
                "intent_launcher_callback_errors");
        // If anything other than a HashMap is stored under the key, the current map is left as it
        // is.
        if (serializedErrors instanceof HashMap) {
            errors = (HashMap) serializedErrors;
        }

    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
        ActivityResultCallback callback = (ActivityResultCallback) callbacks.get(requestCode);
        callbacks.delete(requestCode);
        String error = (String)errors.remove(requestCode);

        if (callback != null) {
            callback.onResult(this, resultCode, appContext.getContentResolver(), data);
            return true;
        } else if (error != null) {
            showError(error);
            return true;
        } else {
            return false;
        }
    }

    private int nextRequestCode()
    {
        // Codes cycle through 2000 to 2099. For example, a counter of 99 yields 2099 and wraps to
        // 0, so the next code is 2000.
        int nextRequestCode = requestCounter + 2000;
        requestCounter = (requestCounter + 1) % 100;
        return nextRequestCode;
    }

    private void storeCallback(int code, ActivityResultCallback callback, int errorResId)
    {
        callbacks.put(code, callback);
        // The resource id is turned into text here, so the saved map holds strings.
        errors.put(code, appContext.getString(errorResId));
    }
}
