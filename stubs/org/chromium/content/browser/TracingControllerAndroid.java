// Stand-in for Chromium's org.chromium.content.browser.TracingControllerAndroid (Chromium is not
// available here): listens for the <package>.GPU_PROFILER_START/STOP broadcasts while registered.
// The stood-in engine records no traces, so a request is only logged.
package org.chromium.content.browser;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

public class TracingControllerAndroid {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only logs the action, while Chromium's receiver starts or stops a trace recording to
            // a file.
            Log.w("TracingControllerAndroid", "tracing is not available: " + intent.getAction());
        }
    };
    private final IntentFilter filter = new IntentFilter();

    public TracingControllerAndroid(Context context) {
        filter.addAction(context.getPackageName() + ".GPU_PROFILER_START");
        filter.addAction(context.getPackageName() + ".GPU_PROFILER_STOP");
    }

    public void registerReceiver(Context context) {
        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(Context context) {
        context.unregisterReceiver(receiver);
    }
}
