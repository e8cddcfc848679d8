/*
 * Gets every swiped row in one call, together with its ListView.
 */
package unnamed;

import android.widget.ListView;

/**
 * Told about the rows that were swiped out of a list.
 */
public interface ItemSwipeListener {
    void onItemsSwiped(ListView listView, SwipedItem[] items);
}
