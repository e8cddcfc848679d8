/*
 * Subscribes to the event bus for MediaNotifier. A media state change refreshes every tab's
 * notification, and a closed tab is removed from the notifier's playing set.
 */
package unnamed;

import java.util.List;
import com.squareup.otto.Subscribe;

class MediaEventListener
{
    final MediaNotifier notifier;

    MediaEventListener(MediaNotifier notifier)
    {
        this.notifier = notifier;
    }

    @Subscribe
    public void onMediaStateChanged(PlainTabWrapper event)
    {
        for (TabInterface tab : (List<TabInterface>) notifier.tabs.getTabs()) {
            notifier.updateNotification(tab);
        }
    }

    @Subscribe
    public void onTabClosed(TabEvent event)
    {
        notifier.playingTabs.remove(event.tab);
    }
}
