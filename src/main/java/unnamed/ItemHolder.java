/*
 * Immutable wrapper of one GridItem reference.
 */
package unnamed;

public class ItemHolder {
	
	public final GridItem item;

	public ItemHolder(GridItem item) {
		this.item = item;
	}

}
