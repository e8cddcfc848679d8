/*
 * Creates a dropdown view for a bar view and lists the ids of its clickable items.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

public interface DropdownViewFactory {

	public abstract View createView(View view, LayoutInflater inflater);
	public abstract int[] getDropdownItemIds();
	
}
