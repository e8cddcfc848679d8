/*
 * Posts and updates one status-bar notification per download, keeping per-download timing and
 * dismissal state in progressStates. onDownloadStarted shows the first notification,
 * updateProgress redraws it at a throttled rate, and onDownloadChanged handles state changes, with
 * a separate build for completion. A dismissal cancels the notification and marks the state so
 * that later progress is suppressed; deletion or removal cancels it and forgets the state.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.opera.android.downloads.DownloadNotifierReceiver;

import java.util.HashMap;

public class DownloadNotificationManager {

    private final Context context;
    private final NotificationManager notificationManager;
    /**
     * Per-download DownloadNotificationState, keyed by the Download itself; an entry stays until
     * forgetDownload removes it.
     */
    private final HashMap progressStates = new HashMap();

    public DownloadNotificationManager(Context context) {
        // The application context, so the manager does not hold on to the caller's activity or
        // service.
        this.context = context.getApplicationContext();
        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void showNotification(Download download) {
        DownloadNotificationState state = (DownloadNotificationState) progressStates.get(download);
        // Whole percent, truncated: a progress of 0.456 gives 45.
        int progress = (int) (100.0 * download.getProgress());
        long now = SystemClock.elapsedRealtime();
        // The first notification creates the state, and later calls reuse it; this class never
        // writes createdTime, so setWhen shows the same time on every rebuild.
        if(state == null)
        {
            state = new DownloadNotificationState();
            progressStates.put(download, state);
        }
        // shouldUpdate compares against the time and percent recorded here.
        state.lastUpdateTime = now;
        state.lastProgress = progress;
        Intent intent = new Intent(context, ServiceLocator.getClassMapping().getActivityClass());
        intent.setAction("com.opera.android.action.SHOW_DOWNLOADS");
        intent.setData(Uri.fromFile(download.getFile()));
        PendingIntent showIntent = PendingIntent.getActivity(context, 0, intent, 1073741824);
        Intent deletedIntent = new Intent(context, DownloadNotifierReceiver.class);
        deletedIntent.setAction("com.opera.android.action.DOWNLOAD_NOTIFICATION_DELETED");
        deletedIntent.setData(Uri.fromFile(download.getFile()));
        PendingIntent deletedPendingIntent = PendingIntent.getBroadcast(context, 0, deletedIntent, 1073741824);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(download.getDisplayName())
                .setContentIntent(showIntent)
                .setAutoCancel(true)
                .setWhen(state.createdTime);
        // The settings for 100% come first; the switch below runs afterwards and overrides the
        // icon, text or progress for FAILED, PAUSED and IN_PROGRESS.
        if(progress == 100)
        {
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentText(context.getString(ResourceIds2.notification_download_finish))
                    .setProgress(0, 0, false).setOngoing(true);
        }
        switch (download.getState())
        {
            case FAILED:
                builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentText(context.getString(ResourceIds2.notification_download_failed))
                        .setProgress(0, 0, false).setOngoing(true);
                break;
            case PAUSED:
                builder.setSmallIcon(android.R.drawable.ic_media_pause)
                        .setContentText(context.getString(ResourceIds2.notification_download_paused))
                        .setOngoing(true);
                break;
            case IN_PROGRESS:
                // The bar is indeterminate when the total size is 0 or less. The delete intent is
                // set only here, so only clearing an in-progress notification broadcasts to
                // DownloadNotifierReceiver.
                builder.setProgress(100, progress, download.getTotalBytes() <= 0L);
                builder.setDeleteIntent(deletedPendingIntent);
                builder.setSubText(TextHelper.formatShortFileSize(context, download.getBytesDownloaded()));
                break;
            default:
                break;
        }
        // Tag plus hashCode as the id: each call for the same download replaces its earlier
        // notification, and cancelNotification uses the same pair.
        notificationManager.notify("download_completed", download.hashCode(), builder.build());
    }

    private boolean isDismissed(Download download) {
        DownloadNotificationState state = (DownloadNotificationState) progressStates.get(download);
        // A download with no recorded state counts as not dismissed.
        return state != null ? state.dismissed : false;
    }

    // Updates at most once a second, and only when the progress moved or the total size is unknown.
    private boolean shouldUpdate(Download download) {
        DownloadNotificationState state = (DownloadNotificationState) progressStates.get(download);
        int progress = (int) (100.0 * download.getProgress());
        long now = SystemClock.elapsedRealtime();
        // At 40% last shown at 5000 ms, 40% again at 5500 ms gives false and 41% at 6000 ms gives
        // true; with no state, the first call always passes.
        boolean notDetermined = download.getTotalBytes() <= 0L;
        return state == null ||
                (state.lastProgress != progress || notDetermined)
                && (now - state.lastUpdateTime >= 1000L);
    }

    /**
     * Throttled path for progress ticks; dismissed downloads get none.
     */
    public void updateProgress(Download d) {
        if(!isDismissed(d))
        {
            if (shouldUpdate(d)) {
                showNotification(d);
            }
        }
    }

    public void onDownloadChanged(Download download) {
        // Completion builds its own notification with the registry's open intent and is shown even
        // if dismissed. It needs a state recorded by an earlier showNotification, because
        // createdTime is read from it.
        if(download.getState() == DownloadState.COMPLETED)
        {
            DownloadNotificationState state = (DownloadNotificationState) progressStates.get(download);
            assert state != null;
            PendingIntent intent = DownloadRegistry.createOpenPendingIntent(download, context);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setContentTitle(download.getDisplayName())
                    .setContentIntent(intent)
                    .setContentText(context.getString(ResourceIds2.notification_download_finish))
                    .setProgress(0, 0, false)
                    .setOngoing(true)
                    .setAutoCancel(true)
                    .setWhen(state.createdTime);
            notificationManager.notify("download_completed", download.hashCode(), builder.build());
        } else
        if(!isDismissed(download) || download.getState() == DownloadState.FAILED)
        {
            showNotification(download);
        }
    }

    public void onDownloadStarted(Download d) {
        if(!isDismissed(d))
        {
            showNotification(d);
        }
    }

    public void onDownloadDismissed(Download download) {
        cancelNotification(download);
        // The state is kept rather than removed, so later updateProgress and onDownloadStarted
        // calls see the flag; with no state yet, nothing is recorded.
        DownloadNotificationState state = (DownloadNotificationState) progressStates.get(download);
        if (state != null)
        {
            state.dismissed = true;
        }
    }

    public void onDownloadDeleted(Download download) {
        forgetDownload(download);
    }

    public void onDownloadRemoved(Download download) {
        forgetDownload(download);
    }

    /**
     * Dropping the state means a later notification for this download starts with a fresh state
     * and no dismissed flag.
     */
    private void forgetDownload(Download download) {
        cancelNotification(download);
        progressStates.remove(download);
    }

    /**
     * Cancels every notification this app posted but leaves progressStates as it is.
     */
    public void clearAll() {
        notificationManager.cancelAll();
    }

    private void cancelNotification(Download download) {
        notificationManager.cancel("download_completed", download.hashCode());
    }
}
