/*
 * Turns list events into debounced fetches: onPosition, fed by dispatchItems, picks a refresh or a
 * page load, and onMessageFlag, fed by dispatchQuery, schedules a search for an id not yet held.
 * Each kind has its own DebouncedTaskRunner, so posts of one kind merge without touching the
 * others.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class ListSyncController implements PositionListener, StringListener
{
    NewsBannerController owner;
    Map itemsByKey;
    private DebouncedTaskRunner loadQueue;
    private DebouncedTaskRunner refreshQueue;
    private DebouncedTaskRunner searchQueue;
    Runnable flushTask;

    public void onPosition(int pos, int size)
    {
        // Size 0 means the list was reset: items are indexed by id, then cleared, and a refresh
        // from 0 is queued. For example, (5, 20) loads from 5, (0, 20) with 4 items refreshes with
        // 20, and (0, 20) with 12 items does nothing.
        if (size == 0)
        {
            int i = 0;
            indexItems();

            if (!owner.items.isEmpty())
            {
                owner.items.clear();
            }

            scheduleRefresh(i);
        }
        else if (pos > 0)
        {
            scheduleLoad(pos);
        }
        else if (owner.items.size() < 10 && size > 0)
        {
            scheduleRefresh(size);
        }
    }

    private void scheduleLoad(int i)
    {
        loadQueue.post(new PageFetchTask(this, i));
    }

    private void scheduleRefresh(int i)
    {
        refreshQueue.post(new ItemFetchTask(this, i));
    }

    /**
     * Rebuilds itemsByKey from the current items; when an id repeats, the later item wins.
     */
    private void indexItems()
    {
        itemsByKey = new HashMap(owner.items.size());
        NewsBannerItem newsbanneritem;
        for (Iterator iterator = owner.items.iterator(); iterator.hasNext(); itemsByKey.put(newsbanneritem.getId(), newsbanneritem))
        {
            newsbanneritem = (NewsBannerItem)iterator.next();
        }

    }

    public void onMessage(String s)
    {
    }

    public void onMessageFlag(String s, boolean flag)
    {
        // Searches only while fewer than 10 items are held, and only for a true flag.
        if (owner.items.size() < 10)
        {
            if (flag)
            {
                if (!owner.items.contains(NewsBannerItem.fromId(s)))
                {
                    scheduleSearch(s);
                }
                return;
            }
        }
    }

    private void scheduleSearch(String s)
    {
        searchQueue.post(new SearchFetchTask(this, s));
    }
}
