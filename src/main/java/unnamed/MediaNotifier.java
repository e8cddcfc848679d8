/*
 * Keeps one status-bar notification per tab that has active media or is pinned. Taps on those
 * notifications and audio-becoming-noisy broadcasts are turned into suspend or resume calls on the
 * tab manager. onTabChanged and the event-bus listener keep the playingTabs set current and
 * refresh each tab's notification. A notification is shown for a tab in the set when that tab is
 * not active, or for any tab in the set while suspended. release cancels all notifications and
 * unregisters both the receiver and the listener.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.app.NotificationCompat;

import java.util.HashSet;
import java.util.List;

public class MediaNotifier extends BroadcastReceiver
{
    /**
     * Holds tabs whose player state is not INACTIVE or that are pinned. MediaEventListener also
     * removes closed tabs from this set.
     */
    final HashSet playingTabs;
    final TabManager tabs;
    private final NotificationManager notificationManager;
    private final Context context;
    private final MediaEventListener listener;
    /**
     * While this is true, even the active tab keeps its notification. suspendAll sets it and
     * resumeAll clears it.
     */
    private boolean suspended = false;

    public MediaNotifier(TabManager tabs, Context context)
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.opera.android.intent.action.SUSPEND_MEDIA");
        intentFilter.addAction("com.opera.android.intent.action.RESUME_SUSPENDED_MEDIA");
        intentFilter.addAction(
                AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        // The two custom actions are the ones that non-pinned notifications broadcast, so taps on
        // those notifications come back to onReceive.
        context.registerReceiver(this, intentFilter);

        this.context = context;
        this.tabs = tabs;
        notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        listener = new MediaEventListener(this);
        EventBus.register(listener);

        playingTabs = new HashSet();
    }

    public void release()
    {
        for (TabInterface tab : (List<TabInterface>) tabs.getTabs()) {
            cancelNotification(tab);
        }
        context.unregisterReceiver(this);
        EventBus.unregister(listener);
    }

    public void onTabChanged(TabInterface tab)
    {

        if (tab.getPlayerState() != PlayerState.INACTIVE ||
                tab.isPinned()) {
            playingTabs.add(tab);
        } else {
            playingTabs.remove(tab);
        }

        updateNotification(tab);
    }

    final void updateNotification(TabInterface tab)
    {
        // For example, a playing tab in the background gets a notification. Once that tab becomes
        // active, its notification is cancelled unless suspended is set.
        if (!tab.isActive() ||
                suspended) {
            if (playingTabs.contains(tab)) {
                showNotification(tab);
            } else {
                cancelNotification(tab);
            }
        } else {
            cancelNotification(tab);
        }
    }

    public void suspendAll()
    {
        // Stops at the first active tab found in the set. resumeAll cancels the notification in
        // the same way.
        for (TabInterface tab : (HashSet<TabInterface>) playingTabs) {
            if (tab.isActive()) {
                showNotification(tab);
                break;
            }
        }
        suspended = true;
    }

    public void resumeAll()
    {
        for (TabInterface tab : (HashSet<TabInterface>) playingTabs) {
            if (tab.isActive()) {
                cancelNotification(tab);
                break;
            }
        }
        suspended = false;
    }

    private void showNotification(TabInterface tab)
    {
        // The state object is kept on the tab under attribute key 2 and is created only once, so
        // the notification's time stays that of its first showing.
        NotificationState state = (NotificationState) tab.getAttribute(2);
        if (state == null) {
            state = new NotificationState();
            tab.setAttribute(2, state);
        }

        int resId = 0;
        boolean isTabSelected = tab.isPinned();
        boolean isPlaying = tab.getPlayerState() ==
            PlayerState.PLAYING;

        int tabId = tab.getId();
        PendingIntent pendingIntent;
        // A pinned tab's notification opens the activity to activate the tab. For any other tab,
        // the notification broadcasts suspend while the tab is playing and resume while it is not.
        if (isTabSelected) {
            Intent intent = new Intent(context, ServiceLocator.getClassMapping().getActivityClass());
            intent.setAction("com.opera.android.action.ACTIVATE_TAB");
            intent.putExtra("tabId", tabId);
            // Using the tab id as the request code keeps a separate PendingIntent per tab, and
            // FLAG_UPDATE_CURRENT replaces its extras on each update.
            pendingIntent = PendingIntent.getActivity(context, tabId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            Intent intent = new Intent(
                isPlaying ? "com.opera.android.intent.action.SUSPEND_MEDIA"
                           : "com.opera.android.intent.action.RESUME_SUSPENDED_MEDIA");
            intent.putExtra("tabId", tabId);
            pendingIntent = PendingIntent.getBroadcast(context, tabId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        if (isTabSelected) {
            resId = android.R.drawable.ic_menu_camera;
        } else {
            // The icon follows the same split: camera for a pinned tab, play while playing, and
            // pause otherwise.
            resId = isPlaying ? android.R.drawable.ic_media_play
                              : android.R.drawable.ic_media_pause;
        }

        // Create and show notification
        String contentTitle = context.getResources().getString(
                ResourceIds2.app_name_title);
        String contentText = tab.getTitle();

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentIntent(pendingIntent);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setSmallIcon(resId);
        builder.setWhen(state.timestamp);
        Notification notification = builder.build();

        // The tag plus the tab id identifies the notification, which is the same pair
        // cancelNotification uses.
        notificationManager.notify("MediaNotifier", tabId, notification);
    }

    public void cancelNotification(TabInterface tab)
    {
        notificationManager.cancel("MediaNotifier", tab.getId());
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(
                intent.getAction())) {
            // When audio becomes noisy, for example because headphones are unplugged, every tab
            // that is playing is suspended.
            for (TabInterface tab : (List<TabInterface>) tabs.getTabs()) {
                if (tab.getPlayerState() == PlayerState.PLAYING) {
                    tabs.suspendTab(tab);
                }
            }
        } else {
            // The -1 default marks a missing extra. Any id that yields no tab is ignored.
            int tabId = intent.getIntExtra("tabId", -1);
            assert tabId != -1;
            TabInterface tab = tabs.getTabById(tabId);

            if (tab != null) {
                if ("com.opera.android.intent.action.SUSPEND_MEDIA".equals(intent.getAction())) {
                    tabs.suspendTab(tab);
                } else if ("com.opera.android.intent.action.RESUME_SUSPENDED_MEDIA".equals(
                        intent.getAction())) {
                    tabs.resumeTab(tab);
                } else {
                    assert false;
                }
            }
        }
    }
}
