/*
 * Decides, from a clicked item's id, how the item click listener closes the dropdown.
 */
package unnamed;

public interface DropdownFilter {

	public abstract boolean shouldKeepOpen(int dropdownItemId);
	
}
