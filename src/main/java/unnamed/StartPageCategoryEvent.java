/*
 * Event holding a single int: the id of the start-page category to open.
 */
package unnamed;

/**
 * Asks the browser to open the start-page category with this id.
 */
public class StartPageCategoryEvent {

	public final int value;

	/**
	 * Immutable; the value is fixed at construction.
	 */
	public StartPageCategoryEvent(int value) {
		this.value = value;
	}
}
