/*
 * Takes a snapshot of a native navigation history as a MediaList. The constructor copies the
 * current index and every entry, with its encoded page state, into NavigationEntryData objects.
 * Later changes to the native history are not reflected in the list or index. Only getHistory
 * reaches the live object.
 */
package unnamed;

import com.opera.android.op.NavigationEntry;
import com.opera.android.op.NavigationEntryVector;
import com.opera.android.op.OpNavigationHistory;
import com.opera.android.op.PageState;

import java.util.ArrayList;
import java.util.List;

public class NavigationHistoryAdapter implements MediaList {
    private final List entries;
    private final int currentIndex;
    private OpNavigationHistory history;

    public NavigationHistoryAdapter(OpNavigationHistory history) {
        entries = new ArrayList();
        currentIndex = history.current_entry();
        NavigationEntryVector navvector = history.entries();
        long count = navvector.size();
        for (int i = 0; i < count; ++i) {
            NavigationEntry entry = navvector.get(i);
            byte[] state = encodePageState(entry, true);
            entries.add(new NavigationEntryData(this, entry.GetUniqueID(),
                    entry.GetURL().spec(), entry.GetVirtualURL().spec(), entry.GetTitle(),
                    state));
        }
        this.history = history;
    }

    /**
     * Encoding can run out of memory. After the first failure, the method requests memory trimming
     * at IMPORTANT level and retries once. The retry passes false, so there is no further
     * recursion, and a second failure leaves null.
     */
    private byte[] encodePageState(NavigationEntry entry, boolean retry) {
        byte[] state = null;
        try {
            PageState pagestate = entry.GetPageState();
            state = PageState.EncodePageState(pagestate, entry.GetHasPostData());
        } catch (OutOfMemoryError oom) {
            // ignore
        }
        if (state == null && retry) {
            TrimMemoryNotifier.getInstance().notifyLevel(TrimLevel.IMPORTANT);
            state = encodePageState(entry, false);
        }
        return state;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public MediaInfo getItem(int i) {
        // Out-of-range indexes throw, as ArrayList.get does.
        return (MediaInfo) entries.get(i);
    }

    @Override
    public int getSelectedIndex() {
        return currentIndex;
    }

    public OpNavigationHistory getHistory() {
        return this.history;
    }
}
