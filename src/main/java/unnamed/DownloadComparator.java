/*
 * Orders downloads for the list: all unfinished ones first, then completed ones, newest first by
 * last-modified time.
 */
package unnamed;

import java.util.Comparator;

class DownloadComparator implements Comparator {

    @Override
    public int compare(Object obj, Object obj1) {
        return compareDownloads((Download)obj, (Download)obj1);
    }

    public int compareDownloads(Download a, Download b) {
        boolean aIsCompleted = a.getState() == DownloadState.COMPLETED;
        boolean bIsCompleted = b.getState() == DownloadState.COMPLETED;
        if(aIsCompleted != bIsCompleted)
        {
            if(aIsCompleted)
                return 1;
            else
                return -1;
        }
        // Completed a at 200 and b at 100: compareLong gives 1, negated to -1, so a comes first;
        // unfinished pairs return 0, so a stable sort keeps their input order.
        if(aIsCompleted)
            return -compareLong(a.getLastModified(), b.getLastModified());
        else
            return 0;
    }

    private static int compareLong(long a, long b) {
        int result;
        if(a < b)
            result = -1;
        else
        if(a == b)
            result = 0;
        else
            result = 1;
        return result;
    }
}
