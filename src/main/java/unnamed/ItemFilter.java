/*
 * Predicate over GridItems that SavedPageManager's recursive findFirst and findAll searches use.
 */
package unnamed;

interface ItemFilter {

	boolean matches(GridItem i);
	
}
