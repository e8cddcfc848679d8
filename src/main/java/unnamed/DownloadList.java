/*
 * Sorted snapshot of downloads laid out as a list with up to two section headers: an in-progress
 * header before the unfinished downloads and a completed header before the first completed one.
 * The headers are fixed when the snapshot is built; only completedIndex moves afterwards, and
 * itemAt and size map list positions onto downloads plus headers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

final class DownloadList {

    private static final Comparator ORDER = new DownloadComparator();
    public final List downloads;
    private final HeaderItem bottomHeader;
    private final HeaderItem topHeader;
    /**
     * Index in downloads of the first completed entry, -1 when none; itemAt puts the completed
     * header at this position.
     */
    private int completedIndex;

    private DownloadList(List downloads) {
        this.downloads = downloads;
        completedIndex = indexOfFirstCompleted(downloads);
        int size = downloads.size();
        HeaderItem bottom;
        HeaderItem top;
        // Headers chosen by completedIndex: above 0 gives both, 0 gives only the completed header
        // because every entry is completed, -1 gives only the in-progress header; an empty list
        // gets none.
        if(size > 0)
            if(completedIndex > 0)
            {
                bottom = DownloadsAdapter.completedHeader;
                top = DownloadsAdapter.inProgressHeader;
            } else
            if(completedIndex == 0)
            {
                top = null;
                bottom = DownloadsAdapter.completedHeader;
            } else
            {
                top = DownloadsAdapter.inProgressHeader;
                bottom = null;
            }
        else
        {
            bottom = null;
            top = null;
        }
        topHeader = top;
        bottomHeader = bottom;
    }

    // Returns -1 when no download is completed.
    private static int indexOfFirstCompleted(List list) {
        int index = 0;
        Download download;
        do
        {
            if(index >= list.size())
                break;
            download = (Download)list.get(index);
            // The list is sorted with completed entries last, so the first hit is the boundary
            // between the sections.
            if(download.getState() == DownloadState.COMPLETED)
            {
                return index;
            }
            index++;
        } while(true);
        return -1;
    }

    /**
     * Sorts a copy, so the caller's list keeps its own order.
     */
    public static DownloadList sorted(List downloads) {
        List newList = new ArrayList(downloads);
        Collections.sort(newList, ORDER);
        return new DownloadList(newList);
    }

    public int size() {
        int size = downloads.size();
        if(topHeader != null)
            size++;
        if(bottomHeader != null)
            size++;
        return size;
    }

    /**
     * With A and B in progress and C completed, completedIndex is 2 and both headers exist:
     * position 0 is the top header, 1 and 2 give A and B, 3 becomes 2 after the shift and matches
     * completedIndex so it gives the completed header, and 4 drops to 2 and gives C.
     */
    public Object itemAt(int position) {
        Object item;
        if(topHeader != null)
        {
            if(position == 0)
            {
                item = topHeader;
                return item;
            }
            position--;
        }
        if(bottomHeader != null)
            if(position == completedIndex || downloads.isEmpty() && position == 0)
            {
                item = bottomHeader;
                return item;
            } else
            if(position > completedIndex)
                position--;
        item = downloads.get(position);
        return item;
    }

    public void updateCompletedIndex() {
        int newIndex = indexOfFirstCompleted(downloads);
        // With a completed header, a -1 result is ignored and the old index is kept, so the header
        // position never becomes -1.
        if(bottomHeader == null)
            completedIndex = newIndex;
        else
        if(newIndex >= 0)
            completedIndex = newIndex;
    }

    public boolean shouldRefreshHeaders() {
        int newIndex = indexOfFirstCompleted(downloads);
        // True when the top header exists and the first entry is completed or no completed entry
        // remains, or when the bottom header exists and no completed entry remains.
        return topHeader != null && newIndex <= 0 || bottomHeader != null && newIndex < 0;
    }

}
