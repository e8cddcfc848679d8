/*
 * Callbacks for a GridItem being bound to or unbound from a view.
 */
package unnamed;

import android.view.View;

public interface ItemCallback {

	void onItemBound(View view, GridItem item);

	void onItemUnbound(View view, GridItem item);
	
}
