package unnamed;

import android.view.View;

/**
 * Receives a click or long click together with the view and the grid item bound to it.
 */
public interface GridItemClickListener {

    void onItemAction(GridItemClickType actionType, View view, GridItem item);
}
